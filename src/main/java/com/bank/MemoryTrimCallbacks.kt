/*
 * Passes system memory-trim callbacks to an image loader's memory cache and tracks network
 * availability, while holding the loader only weakly. Any callback that finds the loader collected
 * calls release, which runs once and then unregisters from appContext, shuts down the network
 * observer and clears the reference. initNetworkMonitor has to be called before any network
 * observer exists. It falls back to a no-op observer when the option is off, ConnectivityManager
 * is missing, ACCESS_NETWORK_STATE is not granted, or construction throws. All public methods are
 * synchronized on the instance.
 */
package com.bank

import android.Manifest
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

/**
 * Mechanism for handling Component callbacks and memory flushing.
 */
class MemoryTrimCallbacks(imageLoader: ImageLoaderImpl) : ComponentCallbacks2 {

    val imageLoaderRef = WeakReference(imageLoader)
    var networkObserver: NetworkStateObserver? = null

    /** Context is retained to remove the callback when the [ImageLoaderImpl] is no longer in use. */
    var appContext: Context? = null
    var isShutdown = false
    var isNetworkAvailable = true

    /**
     * Register a [NetworkStateObserver] to listen for network changes.
     */
    @Synchronized
    fun initNetworkMonitor() {
        val imageLoader = imageLoaderRef.get()
        if (imageLoader != null) {
            // The observer is created once; later calls keep the first one.
            if (networkObserver == null) {
                val networkObserver: NetworkStateObserver = if (imageLoader.options.networkObserverEnabled) {
                    val appContext = imageLoader.appContext
                    val connectivityManager = ContextCompat.getSystemService(appContext, ConnectivityManager::class.java)
                    if (connectivityManager != null &&
                        ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_NETWORK_STATE)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        try {
                            ConnectivityNetworkObserver(connectivityManager, this)
                        } catch (e: Exception) {
                            NoopNetworkObserver()
                        }
                    } else {
                        NoopNetworkObserver()
                    }
                } else {
                    NoopNetworkObserver()
                }

                this.networkObserver = networkObserver
                // Gives the starting availability; later changes reach this instance, which is
                // passed to ConnectivityNetworkObserver.
                isNetworkAvailable = networkObserver.hasInternetCapability()
            }
        } else {
            release()
        }
    }

    @Synchronized
    fun release() {
        // The flag makes repeated release calls do nothing.
        if (isShutdown) return
        isShutdown = true

        // Unregister this callback from the application context.
        appContext?.unregisterComponentCallbacks(this)
        // Unregister the network observer.
        networkObserver?.shutdown()
        // Clear references.
        imageLoaderRef.clear()
    }

    @Synchronized
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Configuration changes are used only to notice that the loader has been collected.
        if (imageLoaderRef.get() == null) release()
    }

    @Synchronized
    @Suppress("DEPRECATION")
    override fun onLowMemory() {
        // Treated as the most severe trim level and passed on to the cache like any other level.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    @Synchronized
    override fun onTrimMemory(level: Int) {
        val imageLoader = imageLoaderRef.get()
        if (imageLoader != null) {
            // A null memoryCache value skips trimming without releasing.
            imageLoader.memoryCache.value?.trimMemory(level)
        } else {
            release()
        }
    }

    private companion object
}
