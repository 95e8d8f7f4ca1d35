// Stand-in for the cancelled state of AbstractFuture under an obfuscated name.
package futures;

public final class CancellationMarker {
    public final boolean interrupted;

    public CancellationMarker(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
