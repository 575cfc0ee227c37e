package com.bank

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import ua.telviro.ui.push.NOTIFICATION_CHANNEL_ID_MK_ALARM_EXPIRE_RECEIVER

/** Builds the channel for reserve-expiry reminders, shown to the user under [name]. */
object ExpireChannelFactory {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(name: String): NotificationChannel = NotificationChannel(
        NOTIFICATION_CHANNEL_ID_MK_ALARM_EXPIRE_RECEIVER,
        name,
        NotificationManager.IMPORTANCE_DEFAULT
    )
}
