// Stand-in for the SMS Retriever client under an obfuscated name; it hands on to Play services' SmsRetriever.
package otpclient;

import android.app.Activity;
import android.content.Context;

import api.ApiClient;
import api.ApiDescriptor;
import api.ApiOptions;
import api.ApiSettings;

import apicalls.ApiCall;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

public final class RetrieverClient extends ApiClient {
    public final Context context;
    public final Activity activity;

    public RetrieverClient(Context context, Activity activity, ApiDescriptor descriptor, ApiOptions options, ApiSettings settings) {
        this.context = context;
        this.activity = activity;
    }

    // The only call made through this client starts the SMS Retriever.
    @Override
    public Task<Void> submit(int method, ApiCall call) {
        return SmsRetriever.getClient(activity).startSmsRetriever();
    }
}
