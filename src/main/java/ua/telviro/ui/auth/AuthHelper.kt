/*
 * Turns an API error result into a user-facing string or one of two marker constants. Checks run
 * in a fixed order: a null result, a fail status with a known code, a schema-mismatch message, an
 * invalid-otp error, and finally the raw result text.
 */
package ua.telviro.ui.auth

import android.content.Context
import ua.telviro.R
import ua.telviro.data.rest.entities.ApiResultError
import ua.telviro.ui.view.ConnectionErrorHandler

object AuthHelper {
    /**
     * Returned as-is, not as localized text, for the no-such-user and invalid-password codes.
     */
    const val INVALID_PASSWORD = "INVALID_PASSWORD"
    const val USER_NOT_EXIST = "USER_NOT_EXIST"

    @JvmStatic
    fun getError(resultError: ApiResultError?, context: Context): String {
        var errorMessage: String = ""
        if (resultError == null) {
            ConnectionErrorHandler.show(context, null)
            // A null result counts as a connection failure: the handler is shown and the blank
            // initial message is returned.
            return errorMessage
        }
        // Trimming lets a code such as " no-such-user " still match below.
        val errorCode = if (resultError.errorCode != null) resultError.errorCode!!.trim() else null
        val status = if (resultError["status"] != null) resultError["status"].toString() else null
        errorMessage = context.getString(R.string.message_invalid_code)

        if ("fail" == status) {
            // A fail status with no code key gets the generic invalid-code message.
            if (!resultError.containsKey("code")) {
                return errorMessage
            }

            if (errorCode != null) {
                // Unrecognized codes fall through to the message checks below.
                when (errorCode) {
                    "invalid-otp" -> return errorMessage
                    "no-such-user" -> return USER_NOT_EXIST
                    "invalid-password" -> return INVALID_PASSWORD
                    "exists" -> return context.getString(R.string.message_user_alraedy_exists)
                }
            }
        }

        var message = if (resultError["message"] != null) resultError["message"].toString() else null

        if (message != null && message.startsWith(":body-params do not match schema")) {
            return context.getString(R.string.message_phone_incorrect_server)
        }

        if (resultError.containsKey("error") && errorCode == "invalid-otp") {
            return errorMessage
        }

        // Anything unmatched, such as a fail status with code other-error and no schema message,
        // returns the result's own string form.
        return resultError.toString()
    }
}
