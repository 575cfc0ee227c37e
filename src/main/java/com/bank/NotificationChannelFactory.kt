package com.bank

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** Builds the channel of the bank onboarding pushes, shown to the user under [name]. */
object NotificationChannelFactory {
    private const val CHANNEL_ID = "bank_onboarding_push"

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(name: String): NotificationChannel = NotificationChannel(
        CHANNEL_ID,
        name,
        NotificationManager.IMPORTANCE_HIGH
    )
}
