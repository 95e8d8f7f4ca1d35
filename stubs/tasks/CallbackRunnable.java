// Stand-in for a coroutine resume task posted to the main handler (obfuscated kotlinx name).
package tasks;

public interface CallbackRunnable extends Runnable {
}
