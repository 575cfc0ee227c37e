package com.bank

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import ua.telviro.ui.push.NOTIFICATION_CHANNEL_ID_MK_ALARM_EXPIRE_RECEIVER

/** Finds the reserve-expiry channel, or null when it has not been created yet. */
object ExpireChannelLookup {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun find(notificationManager: NotificationManager): NotificationChannel? =
        notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID_MK_ALARM_EXPIRE_RECEIVER)
}
