// Stand-in for a stream library's failure event under an obfuscated name.
package streams;

public final class StreamFailure {
    public final Throwable cause;

    public StreamFailure(Throwable cause) {
        this.cause = cause;
    }
}
