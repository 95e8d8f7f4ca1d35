// Stand-in for kotlinx-coroutines' DisposableHandle under an obfuscated name.
package jobs;

public interface CancellableHandle {
    void cancel();
}
