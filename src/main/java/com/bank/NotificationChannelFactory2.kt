package com.bank

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import ua.telviro.ui.push.NOTIFICATION_CHANNEL_ID_CHATS
import ua.telviro.ui.push.NOTIFICATION_CHANNEL_ID_MK_UPDATE

/** Channel helpers for the app-update channel, the chats channel and channels named by push messages. */
object NotificationChannelFactory2 {
    /** Builds the app-update channel, shown to the user under [name]. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun createUpdateChannel(name: String): NotificationChannel = NotificationChannel(
        NOTIFICATION_CHANNEL_ID_MK_UPDATE,
        name,
        NotificationManager.IMPORTANCE_DEFAULT
    )

    /** Finds the chats channel, or null when it has not been created yet. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun findChatsChannel(notificationManager: NotificationManager): NotificationChannel? =
        notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID_CHATS)

    /** Builds the channel [channelId], shown to the user under [name]. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(channelId: String, name: String): NotificationChannel = NotificationChannel(
        channelId,
        name,
        NotificationManager.IMPORTANCE_DEFAULT
    )
}
