/*
 * Keeps one app-wide online flag as a StateFlow, first set from the system at construction. After
 * register(), the system callback sets it again on every network event. Callers can force it to
 * false with markLikelyNoInternet or read it again with syncOnlineFromSystem. Every writer except
 * markLikelyNoInternet stores hasValidatedInternet() for the active network, so a forced false
 * lasts only until the next callback or sync.
 */
package ua.nortazo.hubapp.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Глобальний статус мережі для застосунку: оновлюється через [ConnectivityManager] і кешчований
 * [StateFlow] онлайн. Використовуйте [isOnline] або [syncOnlineFromSystem] обгорткою там, де потрібно
 * миттєве читання.
 */
class HubConnectivityObserver(
    context: Context,
) {
    private val appContext: Context = context.applicationContext
    private val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The value is read synchronously, so collectors see the real state even before register() is
     * called.
     */
    private val _isOnline = MutableStateFlow(appContext.hasValidatedInternet())
    val isOnline: StateFlow<Boolean> = _isOnline.asStateFlow()

    /** Одразу позначити мережу як недоступну. */
    fun markLikelyNoInternet() {
        _isOnline.value = false
    }

    /** Повторно зчитати стан з системи. */
    fun syncOnlineFromSystem() {
        _isOnline.value = appContext.hasValidatedInternet()
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Each callback ignores the network it is given and checks the system's active network
            // again, so an event on any network can change the flag.
            _isOnline.value = appContext.hasValidatedInternet()
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities,
        ) {
            _isOnline.value = appContext.hasValidatedInternet()
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            // На API 28+ одразу перечитуємо стан активної мережі.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                _isOnline.value = appContext.hasValidatedInternet()
            }
        }

        override fun onLost(network: Network) {
            _isOnline.value = appContext.hasValidatedInternet()
        }
    }

    fun register() {
        _isOnline.value = appContext.hasValidatedInternet()
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // Callbacks fire only for networks with the internet capability; validation is not part of
        // the request and is checked inside each callback instead.
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    fun unregister() {
        try {
            // Swallowing the exception lets unregister run without a prior register, or run twice,
            // without throwing.
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
        }
    }
}
