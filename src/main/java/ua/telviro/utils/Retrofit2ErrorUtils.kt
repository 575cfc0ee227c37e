/*
 * Routes a failure to a user-facing dialog or to the connection-error handler, recording unhandled
 * cases in Crashlytics. error and errorWithTitle try three sources in order: an ApiResultError
 * parsed by RestUtils.getError, then a message read from a retrofit2 HTTP error body by
 * RestUtils.onResponseError, and otherwise the throwable is recorded and ConnectionErrorHandler is
 * shown. The show methods build MaterialDialogs with an OK button, and the callback variant calls
 * refresh when OK is pressed.
 */
package ua.telviro.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog
import okhttp3.ResponseBody

import ua.telviro.R
import ua.telviro.ui.view.ConnectionErrorHandler

class Retrofit2ErrorUtils {
    interface IRefreshListener {
        fun refresh()
    }

    /**
     * The callback only changes what OK does; passing null gives a plain dialog.
     */
    fun error(e: Throwable?, activity: Context, callback: IRefreshListener? = null) {
        // Any exception thrown while parsing or showing a dialog is recorded in Crashlytics and
        // not rethrown.
        try {
            val result = RestUtils.getError(e)
            if (result == null) {
                val error_title = RestUtils.onResponseError(e)
                if (error_title != null) {
                    if(callback!=null){
                        showErrorDialogWithCallback(error_title, activity, callback)
                    } else {
                        showErrorDialog(error_title, activity)
                    }
                } else {
                    // A null throwable is replaced by a new Exception so that Crashlytics still
                    // receives a record.
                    FirebaseCrashlytics.getInstance().recordException(e ?: Exception())
                    ConnectionErrorHandler.show(activity, e?.message)
                }
            } else {
                val content = result.toString()
                if(callback!=null){
                    showErrorDialogWithCallback(content, activity, callback)
                } else {
                    showErrorDialog(content, activity)
                }
            }
        } catch (nullError: NullPointerException) {
            FirebaseCrashlytics.getInstance().recordException(nullError)
        } catch (illegalArgumentException: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().recordException(illegalArgumentException)
        } catch (illegalStateException: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(illegalStateException)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Same routing as error, but both dialog paths use the caller's title instead of
     * R.string.error_title, and there is no callback.
     */
    fun errorWithTitle(e: Throwable?, activity: Context, title: String) {
        try {
            val result = RestUtils.getError(e)
            if (result == null) {
                val error_title = RestUtils.onResponseError(e)
                if (error_title != null) {
                    showErrorDialogWithTitle(error_title, activity, title)
                } else {
                    FirebaseCrashlytics.getInstance().recordException(e ?: Exception())
                    ConnectionErrorHandler.show(activity, e?.message)
                }
            } else {
                val content = result.toString()
                showErrorDialogWithTitle(content, activity, title)
            }
        } catch (nullError: NullPointerException) {
            FirebaseCrashlytics.getInstance().recordException(nullError)
        } catch (illegalArgumentException: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().recordException(illegalArgumentException)
        } catch (illegalStateException: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(illegalStateException)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun handleError(errorBody: ResponseBody, context: Context) {
    }

    fun showErrorDialog(errorMessage: String, activity: Context) {
        MaterialDialog.Builder(activity)
            .title(R.string.error_title)
            .content(errorMessage)
            .positiveText(R.string.button_ok)
            .show()
    }

    /**
     * refresh runs before the dialog is dismissed; with a null callback, OK only dismisses the
     * dialog.
     */
    fun showErrorDialogWithCallback(errorMessage: String, activity: Context, callback: IRefreshListener?) {
        MaterialDialog.Builder(activity)
            .title(R.string.error_title)
            .content(errorMessage)
            .positiveText(R.string.button_ok)
            .onPositive { dialog, which ->
                callback?.refresh()
                dialog?.dismiss()
            }
            .show()
    }

    fun showErrorDialogWithTitle(errorMessage: String, activity: Context, title: String) {
        MaterialDialog.Builder(activity)
            .title(title)
            .content(errorMessage)
            .positiveText(R.string.button_ok)
            .show()
    }

    fun showErrorDialog(throwable: Throwable?, activity: Context?) {
        val errorMessage = throwable?.message
        // Shows the throwable's own message; nothing appears when the message is null or empty or
        // there is no context.
        if(errorMessage.isNullOrEmpty() || activity==null) return

        MaterialDialog.Builder(activity)
            .title(R.string.error_title)
            .content(errorMessage)
            .positiveText(R.string.button_ok)
            .show()
    }
    
}
