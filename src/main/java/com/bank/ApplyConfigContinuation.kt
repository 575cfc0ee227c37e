/*
 * Applies a server configuration response to the Reteno SDK and records it in shared preferences.
 * It fetches the device id, writes it along with tracking flags, the access key and the platform,
 * checks device registration, and then calls i() and j(). Any failure is logged under the K0 tag
 * and is not rethrown.
 */
package com.bank

import androidx.core.content.edit
import com.reteno.core.RetenoInternalImpl
import kotlinx.coroutines.withContext

internal suspend fun RetenoInternalImpl.applyConfig(config: ServerConfigResponse2) {
    try {
        e.lifecycle.addObserver(t.value)
        // withContext suspends until the block finishes, so i() and j() run only after the
        // preference writes and the registration check.
        withContext(d) {
            e().fetchDeviceId().let {
                // With commit = false the edit goes through apply(), so the values are written to
                // disk in the background. The paused, debug and custom-id flags are reset to false
                // each time, whatever the config holds.
                y.value.prefs().edit(commit = false) {
                    putString("config_last_id", it)
                    putBoolean("config_paused_in_app", false)
                    putBoolean("config_lifecycle_tracking", config.config.lifecycleTracking)
                    putBoolean("config_session_tracking", config.config.sessionTracking)
                    putBoolean("config_push_tracking", config.config.pushTracking)
                    putString("config_access_key", config.accessKey)
                    putBoolean("config_paused_push_in_app", false)
                    putString("config_platform", config.platform)
                    putBoolean("config_debug", false)
                    putBoolean("config_has_custom_id", false)
                }
            }
            e().checkIfDeviceRegistered()
        }
        i()
        j()
    } catch (e: Throwable) {
        Logger.e(RetenoInternalImpl.K0, "init(): ", e)
    }
}
