package ua.telviro.data.auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ua.telviro.utils.ServerDateTimeUtils

/**
 * When the user changes the device clock or time zone, the stored clock offsets no longer hold:
 * they are cleared and the network time is queried again.
 */
class TimeChangeBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED -> {
                ServerDateTimeUtils.reset()
                ServerDateTimeUtils.updateNetworkTimeRx()
            }
        }
    }
}
