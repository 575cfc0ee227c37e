package com.bank

import android.widget.TextView

/**
 * Writes an amount with its currency symbol, for example "1 250,50 ₴"; coins are shown only when
 * [showCoins] is set.
 */
object BalanceFormatter2 {

    @JvmStatic
    fun setAmount(textView: TextView, amount: Double, currencySymbol: String, showCoins: Boolean) {
        textView.text = AmountFormatter.formatAmount(amount, currencySymbol, false, if (showCoins) 2 else 0)
    }

    /**
     * Writes a balance as "amount currency" with [TextView.setAmountText] (dark or white text,
     * asterisks when [isMasked]); a non-null [textColor] then replaces the text colour.
     */
    @JvmStatic
    @JvmOverloads
    fun setAmountText(
        textView: TextView,
        amount: Double,
        currencySymbol: String,
        showCoins: Boolean,
        isDarkText: Boolean = true,
        textColor: Int? = null,
        isMasked: Boolean = false
    ) {
        textView.setAmountText(amount, currencySymbol, showCoins, isDarkText, isMasked)
        textColor?.let(textView::setTextColor)
    }
}
