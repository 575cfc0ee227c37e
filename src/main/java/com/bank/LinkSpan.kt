/*
 * A clickable text span that paints its text in the given color. On click it opens the URL with a
 * view intent. If building or starting that intent throws, the exception text is shown in the
 * fragment's error dialog, styled from the fragment's design.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.madeinukraine.MadeInUkraineFragment
import com.bank.domain.model.promo.DesignInfo

class LinkSpan(
        private val fragment: MadeInUkraineFragment,
        private val url: String?,
        private val color: Int,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK makes the view intent start in a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            fragment.startActivity(intent)
        } catch (e: Exception) {
            // Any exception, such as no app handling the URL, ends up here, and its toString
            // becomes the dialog message.
            val errorMessage = e.toString()
            // CloseErrorAction is built with the fragment and 11 and is invoked from the dialog's
            // onClose.
            val closeAction = CloseErrorAction(fragment, 11)
            fragment.showErrorDialog(
                    designInfo = DesignInfo(
                            buttonBackgroundColor = fragment.design?.buttonColor,
                            buttonCornerRadius = fragment.design?.buttonCornerRadius),
                    cornerRadius = fragment.design?.buttonCornerRadius,
                    message = errorMessage,
                    onClose = { closeAction() }
            )
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The default link styling is applied first, so the color set next overrides it.
        super.updateDrawState(ds)
        ds.color = this.color
    }
}
