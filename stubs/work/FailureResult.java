// Stand-in for WorkManager's Result.Failure under an obfuscated name.
package work;

public final class FailureResult {
}
