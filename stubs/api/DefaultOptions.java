// Stand-in for Play services' Api.ApiOptions.NO_OPTIONS under an obfuscated name.
package api;

public final class DefaultOptions extends ApiOptions {
    public static final ApiOptions instance = new DefaultOptions();
}
