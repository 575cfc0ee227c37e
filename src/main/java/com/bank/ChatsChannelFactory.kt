package com.bank

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import ua.telviro.ui.push.NOTIFICATION_CHANNEL_ID_CHATS

/** Builds the channel for chat messages, shown to the user under [name]. */
object ChatsChannelFactory {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(name: String): NotificationChannel = NotificationChannel(
        NOTIFICATION_CHANNEL_ID_CHATS,
        name,
        NotificationManager.IMPORTANCE_DEFAULT
    )
}
