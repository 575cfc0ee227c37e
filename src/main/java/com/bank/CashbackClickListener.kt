package com.bank

import android.view.View

class CashbackClickListener(private val host: WidgetCashbackViewHolder) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Clicks stay disabled for 400 ms, so taps within that window do nothing.
        v.disableClick()
        host.onCashbackClick?.invoke(WidgetType.CASHBACK)

        // Re-enable the view shortly after the click
        v.postDelayed(
            {
                v.enableClick()
            },
            400L
        )
    }
}
