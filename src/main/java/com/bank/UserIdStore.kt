/*
 * Reads a stored user id once from default shared preferences, using double-checked locking so
 * that concurrent callers load it at most once.
 */
package com.bank

import android.preference.PreferenceManager
import java.util.concurrent.locks.ReentrantReadWriteLock

object UserIdStore {
    val TAG: String = UserIdStore::class.java.simpleName
    val lock = ReentrantReadWriteLock()
    @Volatile
    var isInitialized: Boolean = false
    var userId: String? = null

    @JvmStatic
    fun loadUserId() {
        // The volatile flag gives a lock-free fast path; the second check under the lock stops a
        // waiting caller from reloading.
        if (isInitialized) return

        lock.writeLock().lock()
        try {
            if (isInitialized) return

            userId = PreferenceManager.getDefaultSharedPreferences(com.facebook.FacebookSdk.getApplicationContext())
                .getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)
            isInitialized = true
        } finally {
            lock.writeLock().unlock()
        }
    }
}
