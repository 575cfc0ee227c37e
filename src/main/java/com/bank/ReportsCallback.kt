/*
 * Handles a graph request response for a batch of reports. Only when the response has no error and
 * its JSON reports success as true does it clear the cache entry of every report in the list. JSON
 * parsing failures are silently dropped, and the list is left untouched.
 */
package com.bank

import com.facebook.GraphRequest
import org.json.JSONException

class ReportsCallback(
    val validReports: ArrayList<Report>
) : GraphRequest.b {

    override fun b(response: ApiResponse) {
        val default_value = Constants.DEFAULT_VALUE
        try {
            val error = response.error
            if (error == null) {
                val data = response.jsonObject
                if (data?.getBoolean("success") == true) {
                    for (report in validReports) {
                        val threadCount = ThreadUtils.getThreadCount()
                        ThreadUtils.clearCache(report.cacheKey)
                    }
                }
            }
        } catch (e: JSONException) {
            // Ignore parsing error
        }
    }

}
