/*
 * Keeps one process-wide Custom Tabs client and session, created when the browser service
 * connects.
 */
package com.bank

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import java.util.concurrent.locks.ReentrantLock

class CustomTabsConnection : CustomTabsServiceConnection() {

    companion object {
        /**
         * Companion fields are shared by every connection instance, so a later connection reuses
         * the existing session.
         */
        val connectionLock: ReentrantLock = ReentrantLock()
        var session: CustomTabsSession? = null
        var client: CustomTabsClient? = null
    }

    override fun onCustomTabsServiceConnected(name: ComponentName, newClient: CustomTabsClient) {
        // Asks the browser to pre-initialize before any session is made.
        newClient.warmup(0)
        client = newClient

        // The lock covers the null check and assignment so concurrent callbacks create at most one
        // session; client is written before the lock.
        connectionLock.lock()
        if (session == null) {
            session = client?.newSession(null)
        }
        connectionLock.unlock()
    }

    /**
     * Disconnecting leaves client and session unchanged.
     */
    override fun onServiceDisconnected(componentName: ComponentName) {
        // Do nothing
    }

}
