// Stand-in for the SMS Retriever's Feature constants under an obfuscated name.
package otpclient;

import features.ApiFeature;

public final class RetrieverFeatures {
    public static final ApiFeature REQUIRED = new ApiFeature("sms_retrieve", 1L);
}
