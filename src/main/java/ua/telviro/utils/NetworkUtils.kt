/*
 * Reports whether any network is connected, first trusting a connectivity broadcast's NetworkInfo
 * extra, then asking ConnectivityManager.
 */
package ua.telviro.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkUtils {

    @JvmStatic
    fun isNetworkConnected(context: Context?, intent: Intent?): Boolean {
        if (intent?.extras != null) {
            val networkInfo: Any? = intent.extras?.get(ConnectivityManager.EXTRA_NETWORK_INFO)
            // A disconnected or missing extra is not final; the device is queried below.
            if (networkInfo is NetworkInfo && networkInfo.isConnected) {
                return true
            }
        }

        return isNetworkConnected(context)
    }

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        if (context == null) return false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
        // Checks every network, then the per-type NetworkInfo list, returning true at the first
        // connected entry; the result is false when none is connected or no manager is available.
        val networks = cm.allNetworks
        for (net in networks) {
            val ni = cm.getNetworkInfo(net)
            if (ni != null && ni.isConnected) {
                return true
            }
        }
        val infos = cm.allNetworkInfo
        for (ni in infos) {
            if (ni != null && ni.isConnected) {
                return true
            }
        }
        return false
    }
}
