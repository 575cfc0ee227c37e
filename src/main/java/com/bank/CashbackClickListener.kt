/*
 * Disables the clicked view, reports a CASHBACK click to the holder's callback if one is set, and
 * re-enables the view 400 ms later.
 */
package com.bank

import android.view.View

class CashbackClickListener(private val host: WidgetCashbackViewHolder) :
    View.OnClickListener {

    override fun onClick(v: View) {
        v.disable()
        host.onCashbackClick?.invoke(WidgetType.CASHBACK)

        // Re-enable the view shortly after the click
        v.postDelayed(
            {
                v.enable()
            },
            400L
        )
    }
}
