/*
 * A clickable span that opens its url in whatever app handles a VIEW intent and draws its text
 * underlined. The holder supplies the context used to resolve the fallback color.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import ua.telviro.R

class UrlClickableSpan(
    @JvmField val url: String,
    @JvmField val adapter: CarouselAdapter,
    @JvmField val holder: CarouselAdapter.ViewHolder,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // startActivity throws ActivityNotFoundException when no app can handle the URI; catching
        // Exception keeps the click from crashing the widget.
        try {
            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
            intent.setFlags(268435456)
            widget.context.startActivity(intent)
        } catch (e: Exception) {
            // the link cannot be opened
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // super runs first so the base link styling is applied, and the color and underline set
        // below override it.
        super.updateDrawState(ds)
        val color = BankUtils.parseColorOrNull(null)
        // falls back to white when no link color is available
        ds.setColor(color ?: ContextCompat.getColor(holder.binding.rootView.context, R.color.white))
        ds.setUnderlineText(true)
    }
}
