/*
 * Provides two checks of the system's active network. hasValidatedInternet needs both the internet
 * and the validated capabilities, while isNetworkConnected and isOnline need only the internet
 * capability. Both return false when there is no active network or it has no capabilities.
 */
package ua.nortazo.hubapp.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Internet path уже помічено як підтверджений
 */
fun Context.hasValidatedInternet(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val active = cm.activeNetwork ?: return false
    val caps = cm.getNetworkCapabilities(active) ?: return false
    return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
        caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}

/**
 * This check is looser than hasValidatedInternet: it is true on a network that claims internet but
 * has not passed validation.
 */
fun Context.isNetworkConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return cm.isOnline()
}

fun ConnectivityManager.isOnline(): Boolean {
    val activeNetwork = activeNetwork ?: return false
    val capabilities = getNetworkCapabilities(activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
