// Stand-in for a task posted to the main handler (obfuscated kotlinx name).
package jobs;

public interface PendingTask extends Runnable {
}
