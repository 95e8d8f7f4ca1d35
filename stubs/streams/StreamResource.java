// Stand-in for a stream library's resource under an obfuscated name.
package streams;

public final class StreamResource {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
