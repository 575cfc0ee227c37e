/*
 * Refreshes the stored gatekeepers: when the loaded result is non-empty, it saves it, writes its
 * string form to private shared preferences under gateKeepersKey, and records the fetch time.
 * finish() and clearing isFetching run in both cases.
 */
package com.bank

import android.content.Context

class GatekeepersFetchTask(val context: Context, val applicationId: String, val gateKeepersKey: String) :
    Runnable {
    override fun run() {
        val gateKeepersFromServer = GatekeeperStore.loadGatekeepers()

        // An empty response keeps the cached gatekeepers, otherwise they are refreshed
        if (gateKeepersFromServer.length() != 0) {
            GatekeeperStore.saveGatekeepers(applicationId, gateKeepersFromServer)
            val preferences =
                context.getSharedPreferences(
                    "com.facebook.internal.preferences.APP_GATEKEEPERS",
                    Context.MODE_PRIVATE
                )
            val editor = preferences.edit()
            editor.putString(gateKeepersKey, gateKeepersFromServer.toString())
            // apply writes in the background, so the fetch time below can be recorded before the
            // preferences reach disk.
            editor.apply()
            GatekeeperStore.setLastFetchTime(System.currentTimeMillis())
        }
        GatekeeperStore.finish()
        GatekeeperStore.isFetching.set(false)
    }
}
