package com.bank

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import ua.telviro.ui.push.NOTIFICATION_CHANNEL_ID_MK_FIREBASE_MESSAGING_SERVICE

/** Builds the promotions channel (the default channel of push messages), shown under [name]. */
object PromotionsChannelFactory {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(name: String): NotificationChannel = NotificationChannel(
        NOTIFICATION_CHANNEL_ID_MK_FIREBASE_MESSAGING_SERVICE,
        name,
        NotificationManager.IMPORTANCE_DEFAULT
    )
}
