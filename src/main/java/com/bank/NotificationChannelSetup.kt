package com.bank

/**
 * Step the app runs right before each NotificationManager.createNotificationChannel call. Creating
 * a channel needs nothing set up beforehand, so there is nothing to do here.
 */
object NotificationChannelSetup {
    @JvmStatic
    fun prepare() {
    }

    /** Same as [prepare]. */
    @JvmStatic
    fun ensureInitialized() {
        prepare()
    }
}
