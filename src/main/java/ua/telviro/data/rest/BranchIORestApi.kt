/*
 * Fetches a short link path by GET, ignoring any response body.
 */
package ua.telviro.data.rest

import retrofit.http.GET
import retrofit.http.Path
import rx.Observable

interface BranchIORestApi {

    @GET("/{shortUrl}")
    fun getLink(@Path("shortUrl") shortUrl: String): Observable<Void>
}
