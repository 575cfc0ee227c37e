package com.bank

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import ua.telviro.ui.push.NOTIFICATION_CHANNEL_ID_MK_FIREBASE_MESSAGING_SERVICE

/** Finds the promotions channel (the default channel of push messages), or null when it is not created yet. */
object PromotionsChannelLookup {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun find(notificationManager: NotificationManager): NotificationChannel? =
        notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID_MK_FIREBASE_MESSAGING_SERVICE)
}
