// Stand-in for a scheduler service (RxJava's Scheduler) under an obfuscated name.
package execution;

public class Service {
}
