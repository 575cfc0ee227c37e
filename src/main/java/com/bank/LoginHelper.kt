/*
 * Contract for registering keyed listeners, initialising with an Application, and reporting the
 * current activity and whether the helper is ready or running.
 */
package com.bank

import android.app.Activity
import android.app.Application

interface LoginHelper {
    fun register(key: String, lambda: RegistrationListener)
    fun initialize(ctx: Application)
    fun getCurrentActivity(): Activity?
    fun isReady(): Boolean
    fun isRunning(): Boolean
}
