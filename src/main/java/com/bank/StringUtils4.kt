package com.bank

/**
 * Text helpers for card numbers, called as StringUtils4.keepLast(5, number) and so on, by code
 * written against the Kotlin text functions as static calls.
 */
object StringUtils4 {

    /**
     * Cuts the text into groups of four characters, as a card number is shown: "1234XXXX" gives
     * ["1234", "XXXX"]; a shorter last group stays as it is.
     */
    @JvmStatic
    fun splitToGroups(text: String): List<String> = text.chunked(4)

    /**
     * The last count characters of the text, or the whole text when it is shorter.
     */
    @JvmStatic
    fun keepLast(count: Int, text: String): String = text.takeLast(count)
}
