package com.bank

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** Builds the channel of the "document saved" notification of the PDF viewer. */
object PdfNotificationChannel {
    private const val CHANNEL_ID = "pdf_notification_channel"

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(): NotificationChannel = NotificationChannel(
        CHANNEL_ID,
        "PDF",
        NotificationManager.IMPORTANCE_DEFAULT
    )
}
