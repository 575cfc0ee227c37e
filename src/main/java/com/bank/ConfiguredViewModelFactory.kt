/*
 * Builds a DeviceIdLogger from the application context and the value returned by the shared-prefs
 * provider, after also calling the config provider's get().
 */
package com.bank

import android.app.Application

class ConfiguredViewModelFactory(
    private val context: Application,
    private val sharedPrefsManagerProvider: ApplicationViewModelFactory,
    private val configProvider: ConfigProvider,
) : WeakProvider() {

    override fun create(): Any {
        val sharedPrefsManager = sharedPrefsManagerProvider.get()
        configProvider.get()
        return DeviceIdLogger(context, sharedPrefsManager)
    }
}
