package com.bank

import java.math.RoundingMode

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

/**
 * The amount rounded half-up to two digits after the point, the scale money has here (see
 * [BankUtils.parseMoney]); for example 10.005 gives 10.01.
 */
fun Double.roundAmount(): Double = toBigDecimal().setScale(2, RoundingMode.HALF_UP).toDouble()
