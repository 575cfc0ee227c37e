/*
 * Daemon task for a connection pool that evicts at most one connection per run. It scans every
 * connection, counting the ones in use and the idle ones, and records the connection that has been
 * idle longest. Its return value is derived from those counts and the pool's keep-alive duration.
 */
package com.bank

class IdleConnectionCleanupTask(
    private val pool: TimeoutGuard,
    name: String,
) : NamedCounter(
        name = name,
        daemon = true,
    ) {
    /**
     * Performs a single cleanup pass over the connection pool.
     * Returns the amount of nanoseconds to wait until the next cleanup.
     */
    override fun computeValue(): Long {
        val pool = this.pool
        val now = System.nanoTime()
        var idleConnectionCount = 0
        var longestIdleDurationNs = Long.MIN_VALUE
        var longestIdleConnection: PooledConnection? = null
        var inUseConnectionCount = 0
        for (connection in pool.connections) {
            synchronized(connection) {
                // A connection counts as in use while the pool still reports allocations after
                // pruning. Otherwise its idle time competes for the longest.
                if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
                    inUseConnectionCount++
                } else {
                    idleConnectionCount++
                    val idleDurationNs = now - connection.idleAtNs
                    if (idleDurationNs > longestIdleDurationNs) {
                        longestIdleConnection = connection
                        longestIdleDurationNs = idleDurationNs
                    }
                }
            }
        }
        var delayNs = pool.keepAliveDurationNs
        // Nothing is evicted while the longest idle time is under keep-alive and at most five
        // connections are idle. Example: with a keep-alive of 300 s and one connection idle for
        // 120 s, the delay is 180 s. With only in-use connections, the full keep-alive is
        // returned; with no connections at all, -1.
        if (longestIdleDurationNs < delayNs && idleConnectionCount <= 5) {
            if (idleConnectionCount > 0) {
                delayNs -= longestIdleDurationNs
            } else if (inUseConnectionCount <= 0) {
                delayNs = -1L
            }
        } else {
            // Never null here, because this branch needs an idle connection past keep-alive or
            // more than five idle connections.
            val connection = longestIdleConnection!!
            synchronized(connection) {
                delayNs = 0L
                // This check is repeated under the lock. If the connection gained a call, or its
                // idle time changed since the scan, it stays in the pool and 0 is returned.
                if (connection.calls.isNotEmpty()) {
                    return delayNs
                }
                if (connection.idleAtNs + longestIdleDurationNs != now) {
                    return delayNs
                }
                // The connection is marked before removal so that it takes no new exchanges. The
                // socket is closed after the lock is released.
                connection.noNewExchanges = true
                pool.connections.remove(connection)
            }
            CloseUtils.closeQuietly(connection.socket!!)
            // Once the pool is empty, the cleanup queue's pending tasks are cancelled.
            if (pool.connections.isEmpty()) {
                pool.cleanupQueue.cancelAll()
            }
        }
        return delayNs
    }
}
