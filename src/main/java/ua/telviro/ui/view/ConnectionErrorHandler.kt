/*
 * Decides how to report a failed request: a "no internet" dialog for connection problems, or a
 * generic server-error toast for any other message. A single flag on the object lets only one
 * dialog open at a time; it is set just before show and cleared in the dismiss listener.
 * showNoConnectionIfNeeded checks the live network state, while show sorts an error message with
 * isConnectionError. Both do nothing for a null context or a finishing activity, and show can also
 * send back navigation to a given activity once the dialog closes.
 */
package ua.telviro.ui.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

import androidx.compose.runtime.internal.StabilityInferred

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import ua.telviro.R
import ua.telviro.utils.NetworkUtils

@StabilityInferred(parameters = 0)
object ConnectionErrorHandler {
    /**
     * Shared by both entry points for the whole process and reset only by the dismiss listener.
     */
    private var isDialogShowing: Boolean = false

    private fun createDialog(
        context: Context,
        activityForClose: Activity?
    ): MaterialDialog {
        return MaterialDialog.Builder(context)
            .customView(R.layout.dialog_no_internet, true)
            .positiveText(android.R.string.ok)
            .onPositive({ dialog: MaterialDialog, _: DialogAction -> })
            .cancelable(true)
            .dismissListener({ _: DialogInterface ->
                isDialogShowing = false
                // After any dismissal, through OK or cancel, the given activity receives back
                // navigation; with null nothing more happens.
                activityForClose?.onBackPressed()
            })
            .build()
    }

    @JvmStatic
    fun showNoConnectionIfNeeded(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        if (context is Activity
            && context.isFinishing
        ) {
            return false
        }

        if (NetworkUtils.isNetworkConnected(context)) {
            return false
        }

        if (!isDialogShowing) {
            isDialogShowing = true
            // No activity is passed, so dismissing this dialog never triggers back navigation.
            createDialog(context, null).show()
        }

        return true
    }

    @JvmStatic
    @JvmOverloads
    fun show(context: Context?, message: String?, activityForClose: Activity? = null) {
        if (context == null) {
            return
        }
        if (context is Activity
            && context.isFinishing
        ) {
            return
        }
        // Skips the whole call when the activity that should close afterwards is already
        // finishing.
        if (activityForClose != null
            && activityForClose.isFinishing
        ) {
            return
        }

        // A null message counts as a connection error and gets the dialog.
        if (isConnectionError(message)) {
            if (!isDialogShowing) {
                isDialogShowing = true
                createDialog(context, activityForClose).show()
            }
        } else {
            // The original message text is not shown; only the generic resource string is.
            MKToast.show(context, R.string.server_connection_error)
        }
    }

    @JvmStatic
    fun isConnectionError(message: String?): Boolean {
        if (message == null) {
            return true
        }
        // Case-sensitive substring match, so "Unable to resolve host \"api\": No address" matches
        // the first entry, while "unable to resolve host" does not.
        return listOf(
            "Unable to resolve host",
            "java.lang.reflect.UndeclaredThrowableException",
            "net::ERR_INTERNET_DISCONNECTED",
            "net::ERR_NAME_NOT_RESOLVED",
            "Не удалось найти страницу по этому URL.",
            "Failed to connect to",
        ).any {
            message.contains(it)
        }
    }
}
