package com.bank

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Amount texts of the SDK screens: thousands grouped with a space and a comma before the coins,
 * as the amount fields expect (AmountTextWatcher2 splits entered text at the comma), for example
 * 1 500,25. A currency symbol goes after the amount with one space: 5 000 ₴.
 */
object AmountFormatter {

    /**
     * Sums of a million or more lose their coins when a caller asks to truncate long sums, so they
     * still fit their views.
     */
    private const val LONG_SUM = 1_000_000

    /**
     * With [shouldRound] the amount is rounded half up to [fractionDigits] coins; without it only
     * the whole units are shown.
     */
    @JvmStatic
    @JvmOverloads
    fun format(
        amount: Double,
        shouldRound: Boolean = true,
        truncateLongSum: Boolean = false,
        fractionDigits: Int = 2
    ): String = formatAmount(amount, true, truncateLongSum, if (shouldRound) fractionDigits else 0)

    /**
     * The amount followed by the currency symbol; coins are shown only when there are any.
     */
    @JvmStatic
    fun format(currencySymbol: String, amount: Number?): String =
        formatWithCurrency(currencySymbol, amount)

    /** The amount rounded half up to whole coins, so a sum from the server shows no float noise. */
    @JvmStatic
    fun normalizeAmount(amount: Double): Double = amount.roundAmount()

    /**
     * [isSpace] groups the thousands with a space. The amount is rounded half up to
     * [fractionDigits] digits after the comma, none by default.
     */
    @JvmStatic
    @JvmOverloads
    fun formatAmount(
        amount: Number,
        isSpace: Boolean = true,
        truncateLongSum: Boolean = false,
        fractionDigits: Int = 0
    ): String {
        val value = BigDecimal(amount.toString())
        val digits = if (truncateLongSum && value.abs() >= BigDecimal(LONG_SUM)) 0 else fractionDigits
        val symbols = DecimalFormatSymbols().apply {
            groupingSeparator = ' '
            decimalSeparator = ','
            minusSign = '-'
        }
        val pattern = if (digits > 0) "#,##0." + "0".repeat(digits) else "#,##0"
        return DecimalFormat(pattern, symbols).apply {
            isGroupingUsed = isSpace
            roundingMode = RoundingMode.HALF_UP
        }.format(value)
    }

    /**
     * The amount with [fractionDigits] coins, followed by [currency].
     */
    @JvmStatic
    fun formatAmount(amount: Number, currency: String, truncateLongSum: Boolean, fractionDigits: Int): String =
        formatAmount(amount, true, truncateLongSum, fractionDigits) + " " + currency

    @JvmStatic
    fun formatAmount(currencySymbol: String, amount: Number?): String =
        formatWithCurrency(currencySymbol, amount)

    @JvmStatic
    fun formatAmountWithSymbol(currencySymbol: String, amount: Number?): String =
        formatWithCurrency(currencySymbol, amount)

    /**
     * A missing amount is shown as 0. Whole amounts are shown without coins (5 000 ₴), others
     * with two (5 000,50 ₴).
     */
    @JvmStatic
    fun formatWithCurrency(currencySymbol: String, amount: Number?): String {
        val value = BigDecimal((amount ?: 0).toString())
        val digits = if (value.stripTrailingZeros().scale() <= 0) 0 else 2
        return formatAmount(value, true, false, digits) + " " + currencySymbol
    }

    /**
     * Whole units grouped by thousands; a missing value is shown as 0.
     */
    @JvmStatic
    fun formatNumber(value: Number?): String = formatAmount(value ?: 0)

    /**
     * [isShortAmount] leaves the thousands ungrouped.
     */
    @JvmStatic
    @JvmOverloads
    fun formatWholeAmount(amount: Int, isShortAmount: Boolean = false, truncateLongSum: Boolean = false): String =
        formatAmount(amount, !isShortAmount, truncateLongSum, 0)

    /**
     * Rounded half up to whole units.
     */
    @JvmStatic
    fun formatRounded(amount: Number): String = formatAmount(amount, true, false, 0)

    /**
     * Reads an amount sent as text, with a dot or a comma before the coins and any spaces;
     * empty or unreadable text gives 0.
     */
    @JvmStatic
    fun parseAmount(value: Any?): Double =
        value?.toString()?.replace(" ", "")?.replace(',', '.')?.toDoubleOrNull() ?: 0.0

    @JvmStatic
    fun toAmount(value: Any?): Double = parseAmount(value)
}
