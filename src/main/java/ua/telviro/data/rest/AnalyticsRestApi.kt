/*
 * Declares Retrofit endpoints that post analytics data, either a GTM debug container built by
 * GtmData or a MainAnalyticsObjectRequest. Both return Observable<Void>, so callers see only
 * completion or failure.
 */
package ua.telviro.data.rest

import retrofit.http.Body
import retrofit.http.POST
import rx.Observable
import ua.telviro.data.analytics.models.MainAnalyticsObjectRequest

interface AnalyticsRestApi {

    @POST("/ga-debug")
    fun sendGtmDebugContainer(@Body data: GtmData): Observable<Void>

    @POST("/api/v2/chua")
    fun pushClickHouse(
        @Body data: MainAnalyticsObjectRequest
    ): Observable<Void>

    class GtmData(eventName: String, updateData: Map<String, Any>?, dataLayerData: Any?) {

        @JvmField
        val update: MutableMap<String, Any> = updateData?.toMutableMap() ?: mutableMapOf()

        val dataLayer: Map<String, Any> = (dataLayerData as? Map<String, Any>)?.toMap() ?: emptyMap()

        init {
            // The event name overwrites any "event" key already present in the copied update map.
            update["event"] = eventName
        }
    }
}
