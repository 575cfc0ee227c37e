package com.bank

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A link inside a PagesAdapter page text: drawn in the adapter's link colour (when the design
 * gives one that parses) and opening [url] in the browser on tap.
 */
class HyperLinkSpan(
    private val url: String,
    private val adapter: PagesAdapter,
    private val holder: RecyclerView.ViewHolder
) : ClickableSpan() {

    override fun onClick(widget: View) {
        holder.itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        BankUtils.parseColorOrNull(adapter.linkColor)?.let { ds.color = it }
    }
}
