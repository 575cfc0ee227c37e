/*
 * Runs one cleanup pass on a DiskLruCache while holding the cache's own lock: it trims to size,
 * then rebuilds the journal if required, recording each IOException as a flag instead of throwing,
 * and every path returns -1.
 */
package com.bank

import java.io.IOException

import okio.blackholeSink
import okio.buffer

/** A task which performs cleanup actions on a [DiskLruCache]. */
class DiskCacheCleanupTask(
    private val journal: DiskLruCache,
    name: String,
) : NamedCounter(name, true) {
    override fun computeValue(): Long {
        synchronized(journal) {
            if (!journal.initialized || journal.closed) {
                return -1L // Nothing to do.
            }

            try {
                journal.trimToSize()
            } catch (_: IOException) {
                journal.trimFailed = true
            }

            try {
                if (journal.journalRebuildRequired()) {
                    journal.rebuildJournal()
                    journal.opCount = 0
                }
            } catch (_: IOException) {
                journal.rebuildFailed = true
                // After a failed rebuild, later journal writes go to a sink that discards them.
                journal.journalWriter = blackholeSink().buffer()
            }

            return -1L
        }
    }
}
