/*
 * Opens the phone dialer on click, using the given number with all whitespace removed as a tel
 * URI.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.view.View

class DialPhoneClickListener( private val url: String, private val fragment: NeedToCallFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // ACTION_DIAL only pre-fills the dialer, so nothing is called yet; for example "+38 044
        // 123" becomes tel:+38044123.
        fragment.startActivity(
            Intent(
                Intent.ACTION_DIAL, Uri.fromParts(
                    "tel", url.replace("\\s+".toRegex(), ""),
                    null
                )
            )
        )
    }

}
