/*
 * Handles the response of a graph request. Only when the response has no error and its JSON has
 * success set to true is the cache entry under the crash reporter's key cleared. JSON errors are
 * ignored.
 */
package com.bank

import com.facebook.GraphRequest
import org.json.JSONException

class InstrumentDataCallback(
    val instrumentData: CrashReporter
) : GraphRequest.b {

    override fun b(response: ApiResponse) {
        val handler = InstrumentDataHandler
        try {
            val error = response.error
            if (error == null) {
                val data = response.jsonObject
                if (data?.getBoolean("success") == true) {
                    val threadCount = ThreadUtils.getThreadCount()
                    ThreadUtils.clearCache(instrumentData.cacheKey)
                }
            }
        } catch (e: JSONException) {
            // Ignore parsing error
        }
    }
}
