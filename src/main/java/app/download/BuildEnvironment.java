/*
 * Build targets that UrlUtils.CURRENT_ENVIRONMENT is compared against to switch debug logging on
 * or off.
 */
package app.download;

public enum BuildEnvironment {
    PRODUCTION,
    STAGING,
    LOCAL
}
