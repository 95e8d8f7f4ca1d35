// Stand-in for Play services' GoogleApi client base under an obfuscated name.
package api;

import apicalls.ApiCall;

import com.google.android.gms.tasks.Task;

public abstract class ApiClient {
    // Runs the call and returns its task.
    public abstract Task<Void> submit(int method, ApiCall call);
}
