/*
 * Turns REST failures into parsed error objects or message strings, shows them in dialogs, and
 * wraps files as upload bodies with a MIME type guessed from the file extension. The Throwable
 * overloads of getError unwrap a RestApiError, either directly or as the cause of a RetrofitError,
 * and parse its raw response body with that error's own Gson. getErrorMessage, showError and
 * showErrorWithCallback build on that result and take a connection-error path when nothing parses.
 * onResponseError and parseErrorMessage read a message from JSON text instead.
 */
package ua.telviro.utils

import android.content.Context
import android.content.res.Resources
import android.webkit.MimeTypeMap

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStreamReader

import com.afollestad.materialdialogs.MaterialDialog

import org.json.JSONObject

import retrofit.RetrofitError
import retrofit.mime.TypedFile

import retrofit2.HttpException

import ua.telviro.R
import ua.telviro.data.rest.entities.ApiResultError
import ua.telviro.facilities.error.AppErrorHandler.RestApiError
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.tools.CountingTypedFile
import ua.telviro.ui.tools.ProgressListener
import ua.telviro.ui.view.ConnectionErrorHandler

object RestUtils {
    /**
     * Callbacks for showErrorWithCallback: connectionError runs when the error cannot be parsed,
     * and otherErrorClicked runs after the user confirms a parsed error.
     */
    interface ICheckTypeError {
        fun connectionError()
        fun otherErrorClicked()
    }

    @JvmStatic
    fun getCountingTypedFile(file: File, listener: ProgressListener): CountingTypedFile {
        // MimeTypeMap returns null when the extension is unknown or empty, so the file may carry a
        // null type.
        val mime =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(file.name))
        return CountingTypedFile(mime, file, listener)
    }

    @JvmStatic
    fun <T> getError(error: RestApiError, classOfT: Class<T>): T? {
        // Returns null when the error carries no body or no Gson, or when the body is not valid
        // JSON for classOfT; the syntax exception is printed and swallowed.
        val body: ByteArray? = error.responseBody
        val gson: Gson? = error.gson
        if (body == null || gson == null) {
            return null
        }
        try {
            val result = gson.fromJson(InputStreamReader(ByteArrayInputStream(body)), classOfT)
            // Only ApiResultError results receive the error's application and Gson; other types
            // are returned exactly as parsed.
            if (result is ApiResultError) {
                result.setApplication(error.application)
                result.setGson(gson)
            }
            return result
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun <T> getError(error: RetrofitError, gson: Gson, classOfT: Class<T>): T? {
        return getError(
            RestApiError(gson, error), classOfT
        )
    }

    @JvmStatic
    fun getError(error: RetrofitError, gson: Gson): ApiResultError? {
        // RestApiError is a Throwable, so this resolves to the Throwable overload, which parses
        // the body as ApiResultError.
        return getError(RestApiError(gson, error))
    }

    @JvmStatic
    fun getError(error: Throwable?): ApiResultError? {
        return getError(error, ApiResultError::class.java)
    }

    @JvmStatic
    fun <T> getError(error: Throwable?, classOfT: Class<T>): T? {
        // Only two shapes are recognised: a RestApiError itself, or a RetrofitError whose direct
        // cause is one. Any other throwable, including null, gives null. The smart cast on the
        // next line calls the RestApiError overload rather than this one.
        if (error is RestApiError) {
            return getError(error, classOfT)
        } else if (error is RetrofitError) {
            if (error.cause is RestApiError) {
                return getError(error.cause as RestApiError, classOfT)
            }
        }
        return null
    }

    @JvmStatic
    fun getErrorMessage(resources: Resources, error: Throwable?): String {
        val result = getError(error)
        if (result != null) {
            return result.toString()
        }
        // Falls back to the no_internet_connection string whenever getError yields null.
        return resources.getString(R.string.no_internet_connection)
    }

    @JvmStatic
    fun getFileExtension(fullName: String): String {
        // Only the last path segment is examined, so dots in directory names are ignored. For
        // example, "archive.tar.gz" gives "gz" and "README" gives an empty string.
        val file = File(fullName)
        val filename = file.name
        val lastDotIndex = filename.lastIndexOf('.')
        return if (lastDotIndex == -1) "" else filename.substring(lastDotIndex + 1)
    }

    @JvmStatic
    fun getRestApiError(error: Throwable?): RestApiError? {
        return if (error is RestApiError) {
            error
        } else {
            null
        }
    }

    @JvmStatic
    fun getTypedFile(file: File): TypedFile {
        val mime =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(file.name))
        return TypedFile(mime, file)
    }

    @JvmStatic
    fun getTypedFile(type: String, file: File): TypedFile {
        return TypedFile(type, file)
    }

    @JvmStatic
    fun onResponseError(exception: Throwable?): String? {
        // Only retrofit2 HttpException bodies are read. A nested error.message takes precedence
        // over a top-level message. Non-JSON text, a missing key or any other exception yields
        // null, because exceptions are swallowed. string() consumes the OkHttp body, so it cannot
        // be read again afterwards.
        if (exception is HttpException) {
            val response = exception.response()
            if (response != null) {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    try {
                        // The error body text is expected to be a JSON object
                        val responseJSONObject = JSONObject(errorBody.string())
                        if (responseJSONObject.has("error") && responseJSONObject.getJSONObject("error") != null) {
                            return responseJSONObject.getJSONObject("error").getString("message")
                        } else if (responseJSONObject.has("message") && responseJSONObject["message"] != null) {
                            return responseJSONObject.getString("message")
                        }
                    } catch (ex: Exception) {
                    }
                }
            }
        }
        return null
    }

    @JvmStatic
    fun parseErrorMessage(error: String): String? {
        try {
            val json = JSONObject(error)
            // Same precedence as onResponseError, but applied to raw text: error.message first,
            // then message, otherwise null.
            if (json.has("error")) {
                return json.getJSONObject("error").getString("message")
            } else if (json.has("message")) {
                return json.getString("message")
            }
        } catch (ex: Exception) {
        }
        return null
    }

    @JvmStatic
    fun showError(context: Context?, error: Throwable?) {
        // Unparsed errors go to ConnectionErrorHandler with the throwable's message. A parsed
        // error opens a dialog only when the context is non-null and BaseActivity does not report
        // its activity as destroyed.
        val result = getError(error)
        if (result == null) {
            ConnectionErrorHandler.show(context, error?.message)
        } else if (context != null && !BaseActivity.isActivityDestroyed(context)) {
            MaterialDialog.Builder(context).title(R.string.error_title).content(result.toString())
                .positiveText(R.string.ok).show()
        }
    }

    @JvmStatic
    fun showErrorWithCallback(
        context: Context?,
        error: Throwable?,
        iCheckTypeError: ICheckTypeError
    ) {
        // The dialog is not cancelable, so pressing OK is the only way to dismiss it, and doing so
        // triggers otherErrorClicked. With a null context nothing is shown and no callback fires.
        val result = getError(error)
        if (result == null) {
            iCheckTypeError.connectionError()
            return
        }
        if (context != null) {
            MaterialDialog.Builder(context).title(R.string.error_title).content(result.toString())
                .cancelable(false).positiveText(R.string.ok)
                .onPositive { _, _ ->
                    iCheckTypeError.otherErrorClicked()
                }.show()
        }
    }
}
