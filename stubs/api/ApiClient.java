// Stand-in for Play services' GoogleApi client base under an obfuscated name.
package api;

import apicalls.ApiCall;

import tasks.UpdateChecker;

public abstract class ApiClient {
    // Runs the call and returns its task.
    public abstract UpdateChecker submit(int method, ApiCall call);
}
