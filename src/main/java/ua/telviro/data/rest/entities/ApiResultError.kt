/*
 * Holds a server error body as a raw map and turns it into a message for the user. toString tries
 * several sources in order: the message entry, a localized string resource chosen by the code
 * entry, the trace entry, the first key's value as text, and then that value read as a list of
 * strings. If all of these fail, it returns a generic resource text. Callers set the Application
 * and Gson first. Without the Application no code lookup happens and the fallback is the map's own
 * toString, and without Gson the list parsing is skipped.
 */
package ua.telviro.data.rest.entities

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import ua.telviro.R

class ApiResultError : HashMap<String, Any>() {

    private var mApplication: Application? = null
    private var mGson: Gson? = null
    val errorCode: String?
        get() = getStringError(ERROR_CODE)

    val messageByCode: String?
        get() {
            var resultError: String? = null
            val errorCode = errorCode
            if (errorCode != null) {
                resultError = getMessageByCode(mApplication, errorCode)
            }
            return resultError
        }

    /**
     * Returns the entry only when it is a non-empty String, so numbers, lists and empty strings
     * give null.
     */
    private fun getStringError(key: String): String? {
        if (get(key) is String) {
            val errorValue = get(key) as String?
            if (errorValue != null && errorValue.toString().length != 0) {
                return errorValue.toString()
            }
        }
        return null
    }

    override fun toString(): String {
        var resultError: String? = null
        // An empty map skips every lookup and goes straight to the fallback.
        if (size > 0) {
            resultError = getStringError(ERROR_MESSAGE)
            if (resultError != null) {
                return resultError
            }

            val errorCode = errorCode
            if (errorCode != null) {
                resultError = getMessageByCode(mApplication, errorCode)
                // A code with no matching resource does not return here and falls through to the
                // trace entry.
                if (resultError == null) {
                    resultError = ""
                }
                if (!TextUtils.isEmpty(resultError)) {
                    return resultError
                }
            }

            resultError = getStringError(ERROR_TRACE)
            if (resultError != null) {
                return resultError
            }

            // Takes whichever key the HashMap iterates first, so when several unknown keys are
            // present the choice is not fixed.
            val keyError = keys.iterator().next()
            // With a single entry, a String value is returned even when it is empty.
            if (size == 1) {
                val oneError = this[keyError]
                if (oneError is String) {
                    return oneError
                }
            }
            resultError = getStringError(keyError)
            if (resultError != null) {
                return resultError
            }

            // An array-of-strings value is re-serialized through Gson and joined with CRLF.
            val errorList = getErrorByName(keyError, ErrorList::class.java)
            if (errorList != null) {
                return convertToString(errorList)
            }
        }

        return if (mApplication == null) {
            super.toString()
        } else mApplication!!.resources.getString(R.string.api_unknown_error)
    }


    /**
     * Converts an entry to the requested type by round-tripping it through JSON with the stored
     * Gson. Returns null when Gson is unset, the entry is missing, or the JSON does not fit the
     * type.
     */
    fun <T> getErrorByName(errorName: String?, classOfT: Class<T>): T? {
        if (mGson == null || get(errorName) == null) {
            return null
        }

        val jsonError: String
        return try {
            jsonError = mGson!!.toJson(get(errorName))
            mGson!!.fromJson(jsonError, classOfT)
        } catch (jsonSyntaxException: JsonSyntaxException) {
            null
        }

    }

    fun setApplication(application:  Application?) {
        mApplication = application
    }

    fun setGson(gson: Gson?) {
        mGson = gson
    }

    /**
     * List collection for errors.
     */
    class ErrorList : ArrayList<String>()

    companion object {

        private const val ERROR_CODE = "code"
        private const val ERROR_MESSAGE = "message"
        private const val ERROR_TRACE = "trace"

        @JvmStatic
        fun getMessageByCode(context:  Context?, code: String?): String? {
            val errorName = convertCodeErrorToResourceName(code)
            if (TextUtils.isEmpty(errorName)) {
                return null
            }

            val resources = context?.resources ?: return null

            val nameIdentifier = "mk_api_error_$errorName"

            val identifier = resources.getIdentifier(
                    nameIdentifier, "string", context!!.packageName)
            // getIdentifier returns 0 for an unknown name.
            return if (identifier > 0) {
                resources.getString(identifier)
            } else null
        }

        private fun convertCodeErrorToResourceName(code:  String?): String? {
            var resultName: String? = null
            if (!TextUtils.isEmpty(code)) {
                // Dashes, pluses, spaces, dots and colons become underscores, and brackets are
                // removed to suit resource naming, so "Bad (x)" becomes "Bad_x".
                resultName = code!!.replace('-', '_').replace('+', '_').replace(' ', '_').replace('.', '_').replace(':', '_')
                        .replace(")", "")
                        .replace("(", "")
                        .replace("[", "")
                        .replace("]", "")
            }
            return resultName
        }

        /**
         * Joins the entries with CRLF and no trailing separator, and an empty list gives an empty
         * string.
         */
        private fun convertToString(errorList: List<String>): String {
            val resultError = StringBuilder()

            val size = errorList.size
            var isFirst = true
            for (i in 0 until size) {
                if (isFirst) {
                    isFirst = false
                } else {
                    resultError.append("\r\n")
                }

                resultError.append(errorList[i])
            }

            return resultError.toString()
        }
    }
}
