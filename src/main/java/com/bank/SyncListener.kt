/*
 * Receives sync progress: the current state, the last sync time and a retry count that may be
 * null.
 */
package com.bank

import java.time.ZonedDateTime

interface SyncListener {
    fun setState(s: SyncState)
    fun setLastSyncTime(syncTime: ZonedDateTime)
    fun setRetryCount(retryCount: Int?)
}
