/*
 * Shows a single bottom message dialog at a time, with an optional product image, text that may
 * contain a clickable link, and an error or success icon. A shared instance from getInstance keeps
 * a weak reference to the last dialog. Each showBottomMessage call first closes that dialog if it
 * is still showing, then builds, fills and shows a new one.
 */
package ua.telviro.ui.tools

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.ui.view.MKImageView
import java.lang.ref.WeakReference

/**
 * Instances come only from getInstance, which creates the shared one on first call.
 */
class MaterialDialogController private constructor() {

    /**
     * Held weakly so a dialog that is no longer referenced elsewhere can be collected; it is then
     * treated as absent.
     */
    private var mDialog: WeakReference<MaterialDialog?>? = null

    /**
     * A dialog already dismissed or collected is left alone.
     */
    private fun dismissCurrentDialog() {
        if (mDialog != null && mDialog!!.get() != null && mDialog!!.get()!!.isShowing) {
            MaterialDialogHelper.closeDialog(mDialog!!.get())
        }
    }

    @Suppress("deprecation")
    fun showBottomMessage(context: Context,
                          message: String,
                          clickableMessageText: String,
                          mProductDetails: ProductInfo?,
                          clickRunnable: Runnable,
                          isError: Boolean,
                          isShowInFullScreen: Boolean) {
        dismissCurrentDialog()
        // The full-screen flag only picks which helper builds the dialog; both use the same
        // layout, so the lookups below work either way.
        val timerContent = if (isShowInFullScreen) {
            MaterialDialogHelper.buildBottomDialogWithoutTabBar(context, R.layout.product_details_white_action_result_message, false)
        } else {
            MaterialDialogHelper.buildBottomDialog(context, R.layout.product_details_white_action_result_message, false)
        }
        mDialog = WeakReference(timerContent)
        if (mDialog!!.get() != null) {
            val d = mDialog!!.get()!!
            val productImage = d.findViewById(R.id.buy_result_message_icon) as MKImageView
            // The image is hidden when there is no product or its first image is empty; otherwise
            // it is shown and set to hide itself if loading fails.
            if (mProductDetails == null || TextUtils.isEmpty(mProductDetails.firstImage)) {
                UiUtils.hide(productImage)
            } else {
                productImage.hideOnLoadError = true
                productImage.setImageUrl(mProductDetails.firstImage)
                UiUtils.show(productImage)
            }
            val tvMessage = d.findViewById(R.id.buy_result_message_text) as TextView
            // With no clickable text the message is shown plainly; otherwise the helper builds the
            // link that runs clickRunnable.
            if (TextUtils.isEmpty(clickableMessageText)) {
                tvMessage.text = message
            } else {
                MaterialDialogHelper.buildTextWithLink(message, clickableMessageText, clickRunnable, d, tvMessage)
            }
            // The icon goes at the right end of the text: an error icon when isError is set, a
            // round check otherwise.
            tvMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isError) R.drawable.ic_error else R.drawable.ic_selected_round, 0)
            d.show()
            MaterialDialogHelper.PostDialogClose(d)
        }
    }

    companion object {
        private const val TAG = "MaterialDialogController"

        private var instance: MaterialDialogController? = null

        fun getInstance(): MaterialDialogController {
            if (instance == null) {
                instance = MaterialDialogController()
            }
            return instance!!
        }
    }
}
