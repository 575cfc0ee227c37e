/*
 * Builds and shows a modal dialog from the black_return_dialog layout with two action buttons,
 * both in mixed case; the positive action opens BlackInfoFragment and the negative one only closes
 * the dialog. BlackReturnDialog is the root view of that layout: it binds its children once
 * inflation finishes and drops the binding when it is detached. Callers go through the companion's
 * showDialog with any Context.
 */
package ua.telviro.ui.black.annual

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import ua.telviro.R
import ua.telviro.databinding.BlackReturnDialogBinding
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.bnpl.dialogs.createRoundedCorners

@StabilityInferred(parameters = 0)
class BlackReturnDialog : LinearLayout {

    /**
     * Non-null only between onFinishInflate and onDetachedFromWindow, so any code reading it
     * outside that span must handle null.
     */
    var binding: BlackReturnDialogBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BlackReturnDialogBinding.bind(this)
    }

    companion object {

        fun showDialog(context: Context?) {
            // A null context makes the call a no-op, so no dialog is built or shown.
            context ?: return

            val dialog = MaterialDialog.Builder(context)
                .customView(R.layout.black_return_dialog, false)
                .positiveColor(ContextCompat.getColor(context, R.color.black_dilog_button_text_color))
                .negativeColor(ContextCompat.getColor(context, R.color.black_dilog_button_text_color))
                .positiveText(R.string.black_return_negative_text)
                .negativeText(R.string.black_return_positive_text)
                .onNegative { dialog, _ -> }
                .onPositive { _, _ ->
                    BlackInfoFragment.show(context)
                }
                .build()

            // This runs after build() because the action buttons exist only on the built dialog;
            // turning off all-caps keeps the string resources' own letter case.
            dialog.getActionButton(DialogAction.NEGATIVE).setAllCapsCompat(false);
            dialog.getActionButton(DialogAction.POSITIVE).setAllCapsCompat(false);

            // Applied before show() so the styling is in place when the dialog first appears.
            dialog.createRoundedCorners()

            dialog.show()
        }
    }
}
