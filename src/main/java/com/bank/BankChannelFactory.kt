package com.bank

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** Builds the channel [channelId] for bank push messages; the id is also the name the user sees. */
object BankChannelFactory {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(channelId: String): NotificationChannel = NotificationChannel(
        channelId,
        channelId,
        NotificationManager.IMPORTANCE_DEFAULT
    )
}
