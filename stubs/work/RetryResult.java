// Stand-in for WorkManager's Result.Retry under an obfuscated name.
package work;

public final class RetryResult {
}
