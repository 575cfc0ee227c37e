/*
 * Builds the title row of a product info pane. Once inflated, it caches its child text view, and
 * callers then set a leading icon or the title text from a resource id or a string. The nested
 * listener holds a dialog weakly and closes it through MaterialDialogHelper on a click. The
 * companion attaches that listener to the title view inside a MaterialDialog's custom view, and
 * does nothing if there is no custom view or no title view.
 */
package ua.telviro.ui.product.pane

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import java.lang.ref.WeakReference

import ua.telviro.R
import ua.telviro.ui.tools.MaterialDialogHelper

@StabilityInferred(parameters = 0)
class ProductPaneInfoTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * This is assigned in onFinishInflate, so every setter below must be called only after
     * inflation has finished.
     */
    private lateinit var titleText: TextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleText = findViewById(R.id.product_details_info_title_text)
    }

    fun setTitleIcon(drawableId: Int) {
        // The drawable goes on the left side at its intrinsic bounds, and the other three sides
        // are cleared. An id of 0 removes the left icon.
        titleText.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
    }

    fun setTitleText(textId: Int) {
        titleText.setText(textId)
    }

    fun setTitleText(text: String) {
        titleText.text = text
    }

    @StabilityInferred(parameters = 0)
    class CloseDialogOnClickListener(dialog: Dialog) : View.OnClickListener {
        /**
         * The view keeps the listener but, through this weak reference, does not keep the dialog
         * alive. Once the dialog is collected, get() passes null on to closeDialog.
         */
        private val dialogRef: WeakReference<Dialog> = WeakReference(dialog)

        override fun onClick(v: View) {
            MaterialDialogHelper.closeDialog(dialogRef.get())
        }
    }

    companion object {
        /**
         * Closes the dialog on a tap on the pane title of its custom view, as DescriptionInfoPane
         * wires it by hand. Written from its callers (the old product panes).
         */
        @JvmStatic
        fun closeDialogOnClickProductPaneTitle(dialog: com.afollestad.materialdialogs.MaterialDialog) {
            dialog.customView?.findViewById<View>(R.id.product_details_info_title)
                ?.setOnClickListener(CloseDialogOnClickListener(dialog))
        }
    }
}
