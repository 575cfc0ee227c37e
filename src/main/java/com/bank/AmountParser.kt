package com.bank

/**
 * Reads an amount sent as text, such as "1 250,50" or "1250.50"; text that is not a number gives 0.0.
 */
object AmountParser {

    @JvmStatic
    fun parse(text: String): Double =
        text.replace(" ", "").replace("\u00a0", "").replace(',', '.').toDoubleOrNull() ?: 0.0
}
