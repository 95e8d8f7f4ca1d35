// Stand-in for a coroutine-backed ListenableFuture holder of WorkManager under an obfuscated name.
package work;

import futures.SettableResult;

public final class FutureHolder {
    public final SettableResult future = new SettableResult();
}
