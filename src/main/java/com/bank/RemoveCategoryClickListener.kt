package com.bank

import android.view.View

/**
 * Removes a selected cashback category: hands the item's current position in the strip to the
 * adapter's listener.
 */
class RemoveCategoryClickListener(
    private val adapter: SelectedCashbackAdapter,
    private val item: CashbackItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.listener(adapter.items.indexOf(item))
    }
}
