package com.bank

/**
 * The amount grouped by thousands; coins (two digits after the comma) are shown only when
 * [isNeedShowCoins] is set.
 */
fun Double.formatAmount(isNeedShowCoins: Boolean): String =
    AmountFormatter.formatAmount(this, true, false, if (isNeedShowCoins) 2 else 0)

/**
 * Same as [formatAmount], but a masked balance shows only asterisks.
 */
fun Double.formatMaskedAmount(isNeedShowCoins: Boolean, isMasked: Boolean): String =
    if (isMasked) "****" else formatAmount(isNeedShowCoins)
