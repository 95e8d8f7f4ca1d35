// Stand-in for Guava's ListenableFuture under an obfuscated name.
package concurrent;

import java.util.concurrent.Executor;

public interface ListenableResult {
    void addListener(Runnable listener, Executor executor);

    boolean cancel(boolean mayInterrupt);
}
