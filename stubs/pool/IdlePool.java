// Stand-in for an HTTP connection pool under an obfuscated name.
package pool;

import java.util.ArrayDeque;

public final class IdlePool {
    public final ArrayDeque<PooledEntry> entries = new ArrayDeque<>();
    public final long keepAliveNanos;
    public final int maxIdleCount;
    public boolean cleanupRunning;

    public IdlePool(long keepAliveNanos, int maxIdleCount) {
        this.keepAliveNanos = keepAliveNanos;
        this.maxIdleCount = maxIdleCount;
    }

    /**
     * Ignores now; returns useCount without pruning leaked uses.
     */
    public int activeUseCount(PooledEntry entry, long now) {
        return entry.useCount;
    }
}
