package com.bank.data.network.mapper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bank.data.network.model.base.ErrorBodyResponse
import com.bank.domain.model.Error401
import com.bank.domain.model.Error403
import com.bank.domain.model.Error423
import com.bank.domain.model.Error430
import com.bank.domain.model.Error500
import com.bank.domain.model.Error502
import com.bank.domain.model.Error503
import com.bank.domain.model.ErrorCancel
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ErrorTimeout
import com.bank.domain.model.ErrorUnknownHost
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import okhttp3.Request
import okio.Buffer
import retrofit2.HttpException

/**
 * Maps network-related exceptions (e.g., [HttpException], [IOException]) into domain-specific [Result.Error] models.
 *
 * This class centralizes the logic for handling various HTTP error codes, parsing error bodies,
 * and converting them into a consistent error model that the domain layer can understand.
 * It also includes robust error reporting to [ErrorReporter] with detailed API request/response context.
 */
class CloudErrorMapper {

    /**
     * Extracts the API URL from an exception, preferring HTTP response data,
     * then falling back to regex parsing of the error description.
     */
    private fun getApiUrlFromException(e: Throwable): String {
        return if (e is HttpException) {
            val response = e.response() ?: return "Unknown URL"
            val request = response.raw().request ?: return "Unknown URL"
            request.url?.toString() ?: "Unknown URL"
        } else {
            val description = e.stackTraceToString()
            // The match stops at the first whitespace, and only the first URL in the description
            // is used.
            val urlRegex = Regex("""https?://[^\s]+""")
            val matchResult = urlRegex.find(description)
            matchResult?.value ?: "Unknown URL"
        }
    }

    /**
     * Parses the JSON error body from an HTTP error response.
     *
     * @param errorBodyString The raw JSON string from the response body.
     * @param errorCode The HTTP status code of the error.
     * @param isShowErrorScreen A flag to indicate if the error should be presented on a dedicated error screen.
     * @return A [Result.Error] containing a list of domain error models.
     */
    private fun getHttpError(
        errorBodyString: String?,
        errorCode: Int? = null,
        isShowErrorScreen: Boolean = false,
    ): Result.Error {
        // 500 has its own branch. Its errors are mapped with mapErrorToDomainModel and the flag,
        // errorCode is not kept, and the fallback is Error500 instead of ProtocolError.
        if (errorCode != 500) {
            return runCatching {
                val errorBodyResponse: ErrorBodyResponse? = if (errorBodyString != null)
                    Gson().fromJson(errorBodyString, object : TypeToken<ErrorBodyResponse>() {}.type)
                else null
                // A null body, unparseable JSON or a body without errors makes checkNotNull throw,
                // so all three become ProtocolError with the code kept. An empty errors array
                // yields an empty list.
                Result.Error(errors = checkNotNull(errorBodyResponse?.errors?.map { it.mapToDomainModel() }),
                    errCode = errorCode
                )
            }
                .getOrElse { Result.Error(error = ProtocolError(), errCode = errorCode) }
        } else {
            runCatching {
                val errorBodyResponse: ErrorBodyResponse? = if (errorBodyString != null)
                    Gson().fromJson(errorBodyString, object : TypeToken<ErrorBodyResponse>() {}.type)
                else null
                val errors = errorBodyResponse?.errors
                checkNotNull(errors)
                // runCatching is inline, so this return leaves getHttpError directly.
                return Result.Error(errors = errors.map { it.mapErrorToDomainModel(isShowErrorScreen) })
            }.getOrElse { return Result.Error(error = Error500(isShowErrorScreen = isShowErrorScreen)) }
        }
    }

    /**
     * Parses the error body for maintenance work errors (HTTP 424-429).
     * Handles both error screens and regular error lists.
     *
     * @param responseBody The raw JSON string from the response body.
     * @return A [Result.Error] containing either error screen data, error list, or protocol error.
     */
    private fun getMaintenanceWorkError(
        responseBody: String?,
    ): Result.Error {
        // errorScreenData takes precedence over errors. If neither is present, or the JSON fails
        // to parse, the result is ProtocolError.
        return runCatching {
            val errorBodyResponse = responseBody?.let {
                Gson().fromJson<ErrorBodyResponse>(it, object : TypeToken<ErrorBodyResponse>() {}.type)
            }
            // Check for errorScreenData first
            errorBodyResponse?.errorScreenData?.let { errorScreenData ->
                return Result.Error(error = errorScreenData.mapToDomainModel())
            }
            // Fall back to errors array
            errorBodyResponse?.errors?.let { errors ->
                return Result.Error(errors = errors.map { it.mapToDomainModel() })
            }
            Result.Error(error = ProtocolError())
        }.getOrElse {
            Result.Error(error = ProtocolError())
        }
    }

    /**
     * Safely extracts the request body as a string, handling potential errors.
     */
    private fun getRequestBody(request: Request?): String {
        return try {
            val requestBody = request?.body
            if (requestBody != null) {
                try {
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)
                    val bodyString = buffer.readUtf8()
                    // Limit body size
                    val maxLength = 1000
                    // For example, a 1500-char body becomes its first 970 chars plus the 15-char
                    // suffix, giving 985 chars, which stays under maxLength.
                    val finalResult = if (bodyString.length > maxLength) {
                        bodyString.take(maxLength - 30) + "... [truncated]"
                    } else bodyString
                    finalResult
                } catch (e: Exception) {
                    "Error reading request body: ${e.message}"
                }
            } else {
                "No request body"
            }
        } catch (e: Exception) {
            "Unknown error reading request body: ${e.message}"
        }
    }

    /**
     * Records detailed API failure information to Firebase Crashlytics.
     */
    private fun recordApiErrorToCrashlytics(
        e: Exception,
        responseBodyString: String? = null
    ) {
        // Every reporting failure is swallowed, so mapping always continues and returns a
        // Result.Error.
        try {
            val errorReporter = FirebaseCrashlytics.getInstance()

            if (e is HttpException) {
                val requestObj = e.response()?.raw()?.request
                val url = requestObj?.url?.toString() ?: "Unknown URL"
                val httpCode = e.code()

                val errorBody = responseBodyString ?: "No error body"
                val method = requestObj?.method ?: "Unknown"

                // The original exception is kept as the cause, so its real stack trace stays
                // reachable even though the frame below is replaced.
                val apiException = CloudErrorMapper.ApiErrorException(
                    "API Error: $method $url - HTTP $httpCode",
                    e
                )

                // Replace the stack trace with a single fixed frame
                apiException.stackTrace = arrayOf(
                    StackTraceElement(
                        "ApiCallErrors",
                        "recordApiErrorToCrashlytics",
                        "CallApi.kt",
                        75
                    )
                )

                // Keys are set before recordException so they accompany this report.
                errorReporter.setCustomKey("api_url", url)
                errorReporter.setCustomKey("api_method", method)
                errorReporter.setCustomKey("http_code", httpCode)
                errorReporter.setCustomKey("response_body", errorBody)
                errorReporter.setCustomKey("error_type", "HTTP_EXCEPTION")
                errorReporter.setCustomKey("error_message", "N/A")

                errorReporter.recordException(apiException)

            } else {
                // Non-HTTP failures carry no request object, so the URL can only be recovered from
                // the exception text. The api_method, http_code and response_body keys are set to
                // placeholders on this path.
                val url = getApiUrlFromException(e)

                val apiException =
                    CloudErrorMapper.ApiErrorException("API Error: $url - ${e::class.java.simpleName}", e)

                // Replace the stack trace with a single fixed frame
                apiException.stackTrace = arrayOf(
                    StackTraceElement(
                        "ApiCallErrors",
                        "recordApiErrorToCrashlytics",
                        "CallApi.kt",
                        95
                    )
                )

                errorReporter.setCustomKey("api_url", url)
                errorReporter.setCustomKey("error_type", e::class.java.simpleName)
                errorReporter.setCustomKey("error_message", e.message ?: "Unknown error")
                errorReporter.setCustomKey("api_method", "N/A")
                errorReporter.setCustomKey("http_code", "N/A")
                errorReporter.setCustomKey("response_body", "N/A")

                errorReporter.recordException(apiException)
            }

        } catch (e: Exception) {
            // Reporting failures are ignored
        }
    }

    /**
     * Maps a general [Exception] to a [Result.Error] domain model.
     *
     * @param throwable The exception to map.
     * @param isShowErrorScreen A flag for 500-level errors to indicate if a dedicated error screen should be shown.
     * @return A [Result.Error] containing the appropriate domain error model.
     */
    fun mapToDomainErrorException(
        throwable: Exception,
        isShowErrorScreen: Boolean = false,
    ): Result.Error {
        // The error body is read once and the same string is used for both reporting and mapping.
        // It is null for non-HTTP exceptions.
        val errorBodyString = (throwable as? HttpException)?.response()?.errorBody()?.string()

        recordApiErrorToCrashlytics(
            e = throwable,
            responseBodyString = errorBodyString
        )

        return when (throwable) {
            is HttpException -> {
                val errorCode = throwable.code()
                // Only 500 receives isShowErrorScreen. Other unlisted codes go to getHttpError
                // with the flag left false.
                when (errorCode) {
                    401 -> Result.Error(errors = listOf(element = Error401(true)))
                    403 -> Result.Error(errors = listOf(element = Error403))
                    423 -> Result.Error(errors = listOf(element = Error423))
                    in 424..429 -> getMaintenanceWorkError(errorBodyString)
                    500 -> getHttpError(errorBodyString, errorCode, isShowErrorScreen)
                    430 -> Result.Error(errors = listOf(element = Error430))
                    502 -> Result.Error(errors = listOf(element = Error502))
                    503 -> Result.Error(errors = listOf(element = Error503))
                    else -> getHttpError(errorBodyString, errorCode)
                }
            }
            is SocketTimeoutException -> Result.Error(error = ErrorTimeout)
            is UnknownHostException -> Result.Error(error = ErrorUnknownHost)
            is IOException -> Result.Error(error = ErrorIo)
            is CancellationException -> Result.Error(error = ErrorCancel)
            else -> {
                // Anything else, such as a parsing failure inside call(), is reported as Error500
                // with the caller's flag.
                throwable.printStackTrace()
                Result.Error(error = Error500(isShowErrorScreen = isShowErrorScreen))
            }
        }
    }

    /**
     * Custom exception class for API errors to provide better context in crash reports.
     */
    class ApiErrorException(message: String, cause: Throwable? = null) : Exception(message, cause)
}
