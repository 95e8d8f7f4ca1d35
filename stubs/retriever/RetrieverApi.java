// Stand-in for the SMS Retriever's Api descriptor under an obfuscated name.
package retriever;

import api.ApiDescriptor;

public final class RetrieverApi {
    public static final ApiDescriptor descriptor = new ApiDescriptor("SmsRetriever.API");
}
