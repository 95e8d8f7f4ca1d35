// Stand-in for the push subscription status of a push SDK, under an obfuscated name.
package status;

public enum RegistrationStatus {
}
