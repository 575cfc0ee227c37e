/*
 * Turns a failed request's Throwable into the exception the UI shows. HTTP 401 becomes
 * HubSessionExpiredException, 5xx and TLS errors become HubServerException, and DNS or routing
 * failures become HubOfflineException. For timeouts, connect errors and other IO errors,
 * hasValidatedInternet decides the case: the server is blamed if the device is online, and the
 * connection if it is not. Anything else is returned unchanged, or wrapped if it is not an
 * Exception.
 */
package ua.nortazo.hubapp.data.network

import android.content.Context
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import retrofit2.HttpException

/**
 * Перетворює типові мережеві помилки на [HubOfflineException] (немає зв’язку) або
 * [HubServerException] (збій сервера) для коректного відображення на екрані.
 */
fun Throwable.toHubException(context: Context): Exception {
    // Order matters: every specific IO type here is an IOException, so each must come before the
    // IOException catch-all or that branch would absorb it.
    when (this) {
        is HttpException -> {
            val c = code()
            // Example: 503 falls in 500..599 and yields HubServerException with message "HTTP
            // 503", while 404 returns the HttpException itself.
            return when {
                c == 401 -> HubSessionExpiredException()
                c in 500..599 -> HubServerException("HTTP $c")
                else -> this as? Exception ?: Exception(this)
            }
        }

        is UnknownHostException ->
            return HubOfflineException(message)

        is NoRouteToHostException ->
            return HubOfflineException(message)

        is SocketTimeoutException ->
            return if (context.hasValidatedInternet()) {
                HubServerException(message)
            } else {
                HubOfflineException(message)
            }

        is ConnectException -> {
            val m = message?.lowercase().orEmpty()
            // A refused connection is treated as a server fault without checking connectivity.
            if (m.contains("refused") || m.contains("econnrefused")) {
                return HubServerException(message)
            }
            return if (context.hasValidatedInternet()) {
                HubServerException(message)
            } else {
                HubOfflineException(message)
            }
        }

        is SSLException ->
            return HubServerException(message)

        is IOException ->
            return if (context.hasValidatedInternet()) {
                HubServerException(message)
            } else {
                HubOfflineException(message)
            }

        else -> return this as? Exception ?: Exception(this)
    }
}
