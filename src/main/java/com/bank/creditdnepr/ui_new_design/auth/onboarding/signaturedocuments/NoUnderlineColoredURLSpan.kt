package com.bank.creditdnepr.ui_new_design.auth.onboarding.signaturedocuments

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * Link span that opens [url] like a plain URLSpan but is drawn in [linkColor] without an underline,
 * so document links match the screen's design colour.
 */
class NoUnderlineColoredURLSpan(url: String, private val linkColor: Int) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = linkColor
        ds.isUnderlineText = false
    }
}
