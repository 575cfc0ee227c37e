/*
 * Keeps a shared state object informed of whether any network offers capability 12. The
 * constructor registers a callback for networks with that capability. The companion's
 * refreshNetworkState takes one network's reported flag, queries the others, and writes the result
 * into the state while holding its lock. shutdown unregisters the callback.
 */
package com.bank

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
class NetworkConnectivityMonitor(
    val connectivityManager: ConnectivityManager,
    val state: MemoryTrimCallbacks
) : NetworkMonitor {

    /**
     * Property initializers run before init in declaration order, so registration receives this
     * callback already built.
     */
    val networkCallback: NetworkStateCallback = NetworkStateCallback(this)

    init {
        val builder = NetworkRequest.Builder()
        builder.addCapability(12)
        connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
    }

    override fun hasInternetCapability(): Boolean {
        // Implementation of check if any connected network has NET_CAPABILITY_INTERNET
        return connectivityManager.allNetworks.any { network ->
            connectivityManager.getNetworkCapabilities(network)?.hasCapability(12) == true
        }
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    companion object {
        fun refreshNetworkState(monitor: NetworkConnectivityMonitor, specificNetwork: Network, isSpecificNetworkCapable: Boolean) {
            // Stays false when no networks are listed, so an empty list marks the state
            // unavailable.
            var found = false
            for (network in monitor.connectivityManager.allNetworks) {
                found = if (network == specificNetwork) {
                    isSpecificNetworkCapable
                } else {
                    monitor.connectivityManager.getNetworkCapabilities(network)?.hasCapability(12) == true
                }
                if (found) break
            }

            synchronized(monitor.state) {
                // Once the image loader reference is cleared, the state is released instead of
                // updated.
                if (monitor.state.imageLoaderRef.get() != null) {
                    monitor.state.isNetworkAvailable = found
                } else {
                    monitor.state.release()
                }
            }
        }
    }
}
