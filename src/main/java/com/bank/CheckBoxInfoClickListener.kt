package com.bank

import android.view.View

/** Hands the tapped row to the adapter's "more information" callback. */
internal class CheckBoxInfoClickListener(
    private val adapter: CheckBoxAdapter,
    private val item: CheckBoxItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onClickMoreInformation(item)
    }
}
