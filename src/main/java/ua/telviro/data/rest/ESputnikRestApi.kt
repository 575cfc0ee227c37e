/*
 * Fetches a short link by GET, and encode = false passes the path value through without
 * URL-escaping.
 */
package ua.telviro.data.rest

import retrofit.http.GET
import retrofit.http.Path
import rx.Observable

interface ESputnikRestApi {

    @GET("/{shortUrl}")
    fun getLink(@Path(value = "shortUrl", encode = false) shortUrl: String): Observable<Void>
}
