/*
 * Screen-level analytics data seeded from the parent screen's export; renameScreen keeps the name
 * and the CH_SCREEN_NAME entry in step.
 */
package ua.telviro.data.analytics

import android.text.TextUtils

class AnalyticsScreen(
    recordId: String?,
    parentScreen: AnalyticsScreen?,
    screenName: String
) : AnalyticsData(
    recordId, parentScreen?.export(), null
) {
    /**
     * Returns true only when the name actually changed, but writes the data entry either way.
     */
    fun renameScreen(newName: String): Boolean {
        data["CH_SCREEN_NAME"] = newName

        if (!TextUtils.equals(name, newName)) {
            name = newName
            return true
        }
        return false
    }

    @JvmField
    var name: String? = null

    init {
        renameScreen(screenName)
    }
}
