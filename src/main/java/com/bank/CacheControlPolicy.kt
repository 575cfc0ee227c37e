/*
 * Decides whether an OkHttp response may be stored in a cache, judging by its status code and by
 * the Cache-Control directives of both the request and the response.
 */
package com.bank

import java.net.HttpURLConnection
import okhttp3.Response
import okhttp3.Request

class CacheControlPolicy(
    val request: Request,
    val response: Response
) {

    companion object {

        /**
         * Codes in the first group are cacheable by default; 302 and 307 need explicit freshness
         * (an Expires header, max-age, public or private). A no-store on either side overrides
         * every case, so a 200 whose request says no-store gives false.
         */
        fun isCacheable(request: Request, response: Response): Boolean {
            return when (response.code) {
                HttpURLConnection.HTTP_NOT_AUTHORITATIVE,
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_NO_CONTENT,
                HttpURLConnection.HTTP_MULT_CHOICE,
                HttpURLConnection.HTTP_MOVED_PERM,
                HttpURLConnection.HTTP_NOT_FOUND,
                HttpURLConnection.HTTP_BAD_METHOD,
                HttpURLConnection.HTTP_GONE,
                HttpURLConnection.HTTP_REQ_TOO_LONG,
                HttpURLConnection.HTTP_NOT_IMPLEMENTED,
                308, // Not in Java's HttpURLConnection.
                -> true

                HttpURLConnection.HTTP_MOVED_TEMP,
                307, // Not in Java's HttpURLConnection.
                -> // Cacheable only with explicit freshness information.
                    response.header("Expires") != null || response.cacheControl.maxAgeSeconds != -1 ||
                        response.cacheControl.isPublic || response.cacheControl.isPrivate

                else -> false
            } && !response.cacheControl.noStore && !request.cacheControl.noStore
        }
    }
}
