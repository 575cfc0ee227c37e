/*
 * A clickable text span for InfoFragment that draws its text in linkColor and opens url in an
 * external activity. When opening fails, the exception text is shown in a message dialog styled
 * with the fragment's screenDesign.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bank.domain.model.promo.DesignInfo

class LinkClickSpan(
    fragment: InfoFragment,
    url: String,
    linkColor: Int
) : ClickableSpan() {

    private val fragment: InfoFragment
    private val url: String
    private val linkColor: Int

    init {
        this.fragment = fragment
        this.url = url
        this.linkColor = linkColor
    }

    override fun onClick(widget: View) {
        try {
            // Uri.parse does not validate its input, so a url that no activity can handle fails in
            // startActivity and lands in the catch.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            fragment.startActivity(intent)
        } catch (e: Exception) {
            // The link could not be opened: show the error in a dialog styled by the current design
            val message = e.toString()
            // A null screenDesign leaves the corner radius and button colour null.
            val cornerRadius = fragment.screenDesign?.buttonCornerRadius
            val info = DesignInfo(
                buttonBackgroundColor = fragment.screenDesign?.buttonColor,
                buttonCornerRadius = fragment.screenDesign?.buttonCornerRadius
            )
            DialogExtensions.showMessageDialog(
                fragment, null, null, null, null, info, cornerRadius, message,
                FragmentCallback(fragment, 18), 143
            )
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Super keeps the default link styling, and only the colour is then replaced.
        super.updateDrawState(ds)
        ds.color = linkColor
    }
}
