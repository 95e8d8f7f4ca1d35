// Stand-in for an HTTP library's URL builder, under an obfuscated name.
package urls;

public final class UrlBuilder {
    public String scheme;
    public String host;
    // -1 when no port was given.
    public int port = -1;

    @Override
    public String toString() {
        return scheme + "://" + host + (port == -1 ? "" : ":" + port);
    }
}
