/*
 * Snapshot of a UrlBuilder holding its host, an effective port and the rendered URL. Equality,
 * hashing and the text form depend only on that rendered URL.
 */
package app.url;

import urls.UrlBuilder;

public final class ParsedUrl {
    public final String host;
    public final int port;
    public final String fullUrl;

    public ParsedUrl(UrlBuilder builder) {
        int port;
        String scheme = (String) builder.scheme;
        String host = (String) builder.host;
        int explicitPort = builder.port;
        // A port of -1 means none was given: https gives 443, http gives 80, and any other scheme
        // keeps -1. The scheme match is case-sensitive.
        if (explicitPort == -1) {
            if (scheme.equals("http")) {
                port = 80;
            } else if (scheme.equals("https")) {
                port = 443;
            } else {
                port = -1;
            }
        } else {
            port = explicitPort;
        }
        this.host = host;
        this.port = port;
        this.fullUrl = builder.toString();
    }

    public static int hexDigitValue(char c) {
        // Accepts 0-9, a-f and A-F. For example, 'c' gives 12 and 'g' gives -1.
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('a' <= c && c < 'g') {
            return c - 'W';  // 'a' - 10 = 97 - 10 = 87
        }
        if ('A' <= c && c < 'G') {
            return c - '7';  // 'A' - 10 = 65 - 10 = 55
        }
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal exactly when their fullUrl strings match, which keeps equals
        // consistent with hashCode.
        if (obj instanceof ParsedUrl) {
            ParsedUrl other = (ParsedUrl) obj;
            if (other.fullUrl.equals(this.fullUrl)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.fullUrl.hashCode();
    }

    @Override
    public final String toString() {
        return this.fullUrl;
    }
}
