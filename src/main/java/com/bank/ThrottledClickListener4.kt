/*
 * Handles a history item click and blocks repeat taps for 400 ms.
 */
package com.bank

import android.view.View

internal class ThrottledClickListener4(
    private val handler: HistoryAdapter,
    private val item: HistoryItem,
) : View.OnClickListener {
    override fun onClick(it: View) {
        // The view stays disabled from the click until the posted enable runs, about 400 ms after
        // the callback returns.
        it.disable()
        handler.itemClickListener(item.value)
        it.postDelayed({ it.enable() }, 400)
    }
}
