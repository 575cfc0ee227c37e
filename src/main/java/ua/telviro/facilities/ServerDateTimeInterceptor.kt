package ua.telviro.facilities

import okhttp3.Interceptor
import okhttp3.Response
import ua.telviro.utils.ServerDateTimeUtils

/**
 * Hands every response to ServerDateTimeUtils, which takes the server clock offset from the Date
 * header of the responses it tracks; the response itself goes on unchanged.
 */
class ServerDateTimeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        ServerDateTimeUtils.updateServerDateTime(response)
        return response
    }
}
