// Stand-in for WorkManager's TaskExecutor under an obfuscated name.
package scheduling;

public interface TaskScheduler {
}
