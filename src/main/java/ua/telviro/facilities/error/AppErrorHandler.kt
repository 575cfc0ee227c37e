/*
 * Turns Retrofit failures into typed exceptions for callers: handleError picks a class by HTTP
 * status, and the nested RestApiError keeps the failure kind, request URL, status, headers and raw
 * body bytes. Statuses 401 and 403 become AuthenticationException, a RestApiError subclass. When
 * an AuthController is present, those statuses also reset the cookie session, may request a new
 * session and report the event to Crashlytics. Every other status, including a missing response,
 * gives a plain RestApiError.
 */
package ua.telviro.facilities.error

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Application

import com.bank.StringUtils2
import com.google.gson.Gson

import retrofit.ErrorHandler
import retrofit.RetrofitError
import retrofit.client.Header
import retrofit.client.Response
import retrofit.mime.TypedByteArray

import ua.telviro.data.auth.AuthController

class AppErrorHandler(
    private val application: Application,
    private val gson: Gson,
    private val authController: AuthController?
) : ErrorHandler {

    override fun handleError(cause: RetrofitError): Throwable {
        // With no response the status is -1, which falls to the else branch, so failures without a
        // response still produce RestApiError.
        val status = cause.response?.status ?: -1
        return when (status) {
            400 -> RestApiError(application, gson, cause)
            401, 403 -> {
                // When authController is null the session steps and the Crashlytics report are
                // skipped, but an AuthenticationException is still returned.
                authController?.let { controller ->
                    controller.resetCookieSession()
                    cause.response?.let { response ->
                        if (!(StringUtils2.startsWith(response.url, STAGING_TELVIRO_URL, false) ||
                                StringUtils2.startsWith(response.url, STAGING_NORTAZO_URL, false))
                        ) {
                            controller.getSession(true)
                        }
                    }
                    FirebaseCrashlytics.getInstance().recordException(
                        IllegalStateException(
                            "AuthenticationException:${status}-${cause.response?.url}"
                        )
                    )
                }
                // The message passed here is cause.message; the status prefix is added only when
                // RestApiError.message is read.
                AuthenticationException(application, gson, cause.message, cause.kind, cause.url, cause.response)
            }
            else -> RestApiError(application, gson, cause)
        }
    }

    open class RestApiError(
        val application: Application? = null,
        val gson: Gson,
        message: String?,
        val kind: RetrofitError.Kind,
        val requestUrl: String?,
        response: Response?
    ) : Exception(message) {

        constructor(gson: Gson, cause: RetrofitError) : this(null, gson, cause)

        constructor(application: Application?, gson: Gson, cause: RetrofitError) : this(
            application = application,
            gson = gson,
            message = cause.message,
            kind = cause.kind,
            requestUrl = cause.url,
            response = cause.response
        )

        /**
         * Is 0 when there is no response, which tells the message getter to leave out the prefix.
         */
        val responseStatus: Int = response?.status ?: 0
        val responseHeaders: List<Header>? = response?.headers
        /**
         * Body bytes are kept only when Retrofit delivered a TypedByteArray; any other body type
         * makes responseBody null.
         */
        private val typedResponseBody = response?.body as? TypedByteArray

        val responseBody: ByteArray?
            get() = typedResponseBody?.bytes

        /**
         * For status 401 and a Retrofit message "Unauthorized" this yields "401:Unauthorized";
         * with status 0 the original message is returned unchanged.
         */
        override val message: String?
            get() = if (responseStatus > 0) {
                "$responseStatus:${super.message}"
            } else {
                super.message
            }
    }

    class AuthenticationException(
        application: Application?,
        gson: Gson,
        message: String?,
        kind: RetrofitError.Kind,
        url: String?,
        response: Response?
    ) : RestApiError(application, gson, message, kind, url, response)

    companion object {
        private const val STAGING_TELVIRO_URL = "https://staging.telviro.ua"
        private const val STAGING_NORTAZO_URL = "https://staging.nortazo.ua"
    }

}
