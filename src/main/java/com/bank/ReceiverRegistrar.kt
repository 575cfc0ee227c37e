package com.bank

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Registers the SDK's broadcast receivers through the flags overload of registerReceiver, which
 * exists from API 26; Freebank calls it only there and uses the plain overload below that.
 */
object ReceiverRegistrar {

    /**
     * The receiver is registered as exported: the SMS Retriever broadcast it waits for is sent by
     * Google Play services, another app, so a not-exported receiver would never get it.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
    }
}
