// Stand-in for Play services' TaskApiCall (and its builder) under an obfuscated name.
package apicalls;

import features.ApiFeature;

import operations.ClientOperation;

public final class ApiCall {
    public boolean autoResolve;
    public ClientOperation operation;
    public Object features;
    public int methodKey;

    public ApiCall() {
    }

    public ApiCall(ApiCall builder, ApiFeature[] features, boolean autoResolve, int methodKey) {
        this.operation = builder.operation;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
