package com.bank

import android.view.View

/**
 * Tap on one currency tile of the deposit calculator (CallbackDispatcher kind 20 builds a tile per
 * currency): the calculator switches to that currency and the tile is highlighted.
 */
class CurrencyClickListener(
    private val itemView: View,
    private val fragment: DepositCalculatorFragment,
    private val item: DepositCalculatorFragment.CalculatorCurrencyItem
) : View.OnClickListener {

    /**
     * The tile stays disabled for 400 ms after a tap, so a double tap does not rebuild the terms
     * twice.
     */
    override fun onClick(view: View) {
        itemView.disable()
        fragment.onCurrencySelected(item.currency)
        fragment.highlightCurrency(item)
        itemView.postDelayed({ itemView.enable() }, 400L)
    }
}
