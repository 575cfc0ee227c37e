package com.bank

/**
 * Text helpers called as StringUtils3.trim(text) and so on, by code written against the Kotlin
 * text functions as static calls.
 */
object StringUtils3 {

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isBlankText(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun trimText(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun trimSequence(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun contains(text: CharSequence?, other: CharSequence, ignoreCase: Boolean = false): Boolean =
        text?.contains(other, ignoreCase) ?: false

    @JvmStatic
    fun containsChar(text: CharSequence, char: Char, ignoreCase: Boolean = false): Boolean =
        text.contains(char, ignoreCase)

    @JvmStatic
    fun matchesText(text: CharSequence, other: CharSequence, ignoreCase: Boolean = false): Boolean =
        text.contains(other, ignoreCase)

    @JvmStatic
    fun startsWith(text: String?, prefix: String, ignoreCase: Boolean = false): Boolean =
        text?.startsWith(prefix, ignoreCase) ?: false

    /**
     * Callers carried over from compiled code pass a trailing default-argument mask; it is
     * ignored.
     */
    @JvmStatic
    fun split(
        text: CharSequence,
        delimiters: Array<String>,
        limit: Int = 0,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0
    ): List<String> = text.split(*delimiters, limit = limit)

    @JvmStatic
    fun substringAfter(text: String, delimiter: String, missingDelimiterValue: String = text): String =
        text.substringAfter(delimiter, missingDelimiterValue)

    /**
     * Delimiter first, as the callers pass it.
     */
    @JvmStatic
    fun substringAfter(delimiter: Char, text: String, missingDelimiterValue: String = text): String =
        text.substringAfter(delimiter, missingDelimiterValue)

    @JvmStatic
    fun substringBefore(text: String, delimiter: Char, missingDelimiterValue: String = text): String =
        text.substringBefore(delimiter, missingDelimiterValue)

    /**
     * Pads the text with padChar up to length (longer text stays as it is).
     */
    @JvmStatic
    fun mask(text: String, length: Int, padChar: Char): String = text.padEnd(length, padChar)

    /**
     * Drops a leading delimiter, so an API path such as "/banners" becomes relative.
     */
    @JvmStatic
    fun stripDelimiter(text: String, delimiter: String): String = text.removePrefix(delimiter)

    @JvmStatic
    fun trimDelimiter(text: String, delimiter: String): String = text.removePrefix(delimiter)
}
