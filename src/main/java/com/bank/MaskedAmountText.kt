package com.bank

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.rebbix.telviro.R

/**
 * Shows a balance as "amount currency", for example "1 250,50 ₴". Coins are shown only when
 * [needShowCoins] is set, and a masked balance shows asterisks instead of the amount (see
 * [formatMaskedAmount]). [isDarkText] picks dark text (for light backgrounds) or white text (for
 * the dark card blocks).
 */
fun TextView.setAmountText(
    value: Double,
    currency: String?,
    needShowCoins: Boolean,
    isDarkText: Boolean,
    isMasked: Boolean
) {
    val amount = value.formatMaskedAmount(needShowCoins, isMasked)
    text = if (currency.isNullOrEmpty()) amount else "$amount $currency"
    setTextColor(
        ContextCompat.getColor(
            context,
            if (isDarkText) R.color.black_text_color_title else R.color.white
        )
    )
}
