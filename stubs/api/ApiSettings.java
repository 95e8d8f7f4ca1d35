// Stand-in for Play services' GoogleApi.Settings under an obfuscated name.
package api;

public final class ApiSettings {
    public static final ApiSettings defaults = new ApiSettings();
}
