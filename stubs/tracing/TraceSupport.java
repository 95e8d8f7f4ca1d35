// Stand-in for androidx.tracing's TraceCompat state under an obfuscated name.
package tracing;

public final class TraceSupport {
    public static int state;
}
