// Stand-in for Play services' RemoteCall lambda under an obfuscated name.
package operations;

import api.ApiClient;

public final class ClientOperation {
    public final int kind;
    public final ApiClient client;

    public ClientOperation(int kind, ApiClient client) {
        this.kind = kind;
        this.client = client;
    }
}
