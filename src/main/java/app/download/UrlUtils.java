/*
 * Holds the app's URL constants and the string checks the WebView clients use to route links.
 * upgradeToHttps normalizes a leading http scheme and startsWithIgnoreCase tests scheme prefixes.
 * isAppUrl, with hostMatches, decides whether a URL is on one of the app's own https hosts.
 */
package app.download;

import android.net.Uri;

public abstract class UrlUtils {
    /**
     * PRODUCTION turns off the URL debug logs in both WebView clients and the console logging in
     * WebViewChromeClient, which needs LOCAL.
     */
    public static final BuildEnvironment CURRENT_ENVIRONMENT = BuildEnvironment.PRODUCTION;
    public static final String SCHEME = "https";
    public static final String HOST = "app.example";
    public static final String WWW_HOST = "www.app.example";
    public static final String BASE_URL = SCHEME + "://" + HOST;
    public static final String HOME_URL = BASE_URL + "?source=android-app";

    static boolean startsWithIgnoreCase(String s, String prefix) {
        // For example, ("JavaScript:x", "javascript:") is true. A prefix longer than s makes
        // regionMatches return false instead of throwing.
        return s.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    /**
     * Returns {@code url} with a leading {@code http://} replaced by {@code https://}.
     */
    public static String upgradeToHttps(String url) {
        if (url.startsWith("http://")) {
            int start = url.indexOf("http://");
            if (start >= 0) {
                int end = start + 7;
                if (end < start) {
                    throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start + ").");
                }
                return new StringBuilder().append(url, 0, start).append((CharSequence) "https://").append(url, end, url.length())
                        .toString();
            }
        }
        return url;
    }

    /**
     * Whether {@code url} is an https URL on one of the app's own hosts.
     */
    public static boolean isAppUrl(String url) {
        Uri uri;
        try {
            uri = Uri.parse(url);
        } catch (Throwable th) {
            uri = null;
        }
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (scheme != null) {
            return scheme.equalsIgnoreCase(SCHEME) && (hostMatches(uri, HOST) || hostMatches(uri, WWW_HOST));
        }
        return false;
    }

    public static boolean hostMatches(Uri uri, String str) {
        Uri expected = Uri.parse(SCHEME + "://" + str);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        String expectedHost = expected.getHost();
        if (expectedHost == null) {
            return false;
        }
        int port = expected.getPort();
        return host.equalsIgnoreCase(expectedHost) && (port == -1 || uri.getPort() == port);
    }
}
