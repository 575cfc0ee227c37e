/*
 * Posts an InstabugFeedback body to the issues endpoint, and the Observable<Void> reports only
 * success or failure.
 */
package ua.telviro.data.rest

import retrofit.http.Body
import retrofit.http.POST
import rx.Observable
import ua.telviro.data.rest.entities.InstabugFeedback

interface InstabugRestApi {

    @POST("/api/sdk/v2/issues")
    fun sendFeedback(@Body feedback: InstabugFeedback): Observable<Void>
}
