// Stand-in for an HTTP connection pool's connection under an obfuscated name.
package pool;

import java.io.Closeable;

public final class PooledEntry {
    public final Closeable resource;
    public long idleAtNanos;
    public int useCount;

    public PooledEntry(Closeable resource, long idleAtNanos) {
        this.resource = resource;
        this.idleAtNanos = idleAtNanos;
    }
}
