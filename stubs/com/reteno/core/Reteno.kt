/*
 * Stand-in for the Reteno push and marketing SDK (com.reteno:fcm), which no registry serves: a
 * plain stand-in that lets the app run. It keeps the configuration it is started with and the
 * push token it is given, and sends nothing anywhere.
 */
package com.reteno.core

import android.util.Log

interface Reteno {

    /** True once initWithConfig has run in this process. */
    val isInitialized: Boolean

    /** The configuration the SDK was started with, or null before that. */
    val config: RetenoConfig?

    companion object {
        const val TAG: String = "Reteno"

        private val impl = RetenoStandIn()

        @JvmStatic
        val instance: Reteno
            get() = impl

        /** Starts the SDK with this configuration; a second call is ignored. */
        @JvmStatic
        fun initWithConfig(config: RetenoConfig) {
            impl.start(config)
        }

        internal fun onNewPushToken(token: String) {
            impl.pushToken = token
        }
    }
}

private class RetenoStandIn : Reteno {
    @Volatile
    override var isInitialized: Boolean = false
        private set

    @Volatile
    override var config: RetenoConfig? = null
        private set

    @Volatile
    var pushToken: String? = null

    @Synchronized
    fun start(config: RetenoConfig) {
        if (isInitialized) {
            Log.d(Reteno.TAG, "RetenoSDK was already initialized, skipping")
            return
        }
        this.config = config
        isInitialized = true
    }
}
