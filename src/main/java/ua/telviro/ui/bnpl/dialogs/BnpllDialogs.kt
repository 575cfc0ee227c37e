/*
 * Builds MaterialDialog builders for BNPL screens: a message dialog whose custom view shows text
 * and optional progress, and a progress dialog whose single button logs a cancel event and cancels
 * the dialog. Both return null for a null context.
 */
package ua.telviro.ui.bnpl.dialogs

import android.content.Context
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import unnamed.CompatHelpers

/**
 * Builds BNPL message dialog with progress
 *
 * @param message message for show in progress BNPL message dialog
 * @param pending is visible progress or not
 *
 * @return MaterialDialog.Builder
 */
fun createBnplMessageDialog(context: Context?, message: String?, pending: Boolean = true): MaterialDialog.Builder? {
    if (context == null) return null
    val materialDialog = MaterialDialog.Builder(context)
        .customView(R.layout.bnpl_dialog, true)

    // build() is used here only to reach the inflated custom view. The cast requires the
    // bnpl_dialog layout root to be BnplProgressMessageDialog, or it throws ClassCastException.
    materialDialog
        .build()
        .customView
        .run {
            (this as BnplProgressMessageDialog).apply {
                setMessage(message)
                showProgress(pending)
            }
        }
    return materialDialog
}

fun createBnplProgressDialog(context: Context?, stepName: String?): MaterialDialog.Builder? {
    if (context == null) return null
    val materialDialog = MaterialDialog.Builder(context)
        .customView(R.layout.bnpl_dialog_progress, true)
        .positiveText(R.string.delete_cancel_lower)
        .negativeColor(ContextCompat.getColor(context, R.color.mid_green))
        .onPositive { dialog, _ ->
            val analytics = MKAnalytics.get()
            // Tags the cancel event with the step the user left from, passed as a step_name pair.
            CompatHelpers.putAnalyticsData(MKAnalytics.Companion, arrayOf<Any?>("step_name", stepName), analytics)
                .pushEvent(EventType.BNPL_CHECKOUT_CANCEL_CLICK)
            dialog.cancel()
        }

    return materialDialog
}

fun MaterialDialog.createRoundedCorners(bg: Int = R.drawable.bnpl_dialog_bg) {
    this.window?.setBackgroundDrawableResource(bg)
}
