/*
 * Each function forwards its arguments to one Kotlin standard text call. Without JvmOverloads,
 * Java callers see only the full signature and must pass ignoreCase themselves. Several functions
 * share a body: equals, textEquals and stringEquals compare alike, and contains and matches test
 * alike.
 */
package com.bank

/**
 * Text helpers called as StringUtils2.startsWith(text, prefix, ignoreCase) and so on, by code
 * written against the Kotlin text functions as static calls.
 */
object StringUtils2 {

    /**
     * False for null text.
     */
    @JvmStatic
    fun startsWith(text: String?, prefix: String, ignoreCase: Boolean = false): Boolean =
        text?.startsWith(prefix, ignoreCase) ?: false

    /**
     * As with startsWith, a null text gives false instead of throwing.
     */
    @JvmStatic
    fun endsWith(text: String?, suffix: String, ignoreCase: Boolean = false): Boolean =
        text?.endsWith(suffix, ignoreCase) ?: false

    /**
     * Null counts as blank, and so does text of only whitespace: "  " gives true.
     */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String, ignoreCase: Boolean = false): String =
        text.replace(oldValue, newValue, ignoreCase)

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean = false): Boolean =
        text.contains(other, ignoreCase)

    @JvmStatic
    fun containsIgnoreCase(text: CharSequence, other: CharSequence): Boolean =
        text.contains(other, ignoreCase = true)

    /**
     * Whether the text contains other (a plain substring, not a pattern).
     */
    @JvmStatic
    fun matches(text: CharSequence, other: CharSequence, ignoreCase: Boolean = false): Boolean =
        text.contains(other, ignoreCase)

    /**
     * The nullable equals gives true when both are null and false when only one is.
     */
    @JvmStatic
    fun equals(first: String?, second: String?, ignoreCase: Boolean = false): Boolean =
        first.equals(second, ignoreCase)

    /**
     * The default here is true, so equalsIgnoreCase("ABC", "abc") is true unless the caller passes
     * false.
     */
    @JvmStatic
    fun equalsIgnoreCase(first: String?, second: String?, ignoreCase: Boolean = true): Boolean =
        first.equals(second, ignoreCase)

    @JvmStatic
    fun textEquals(first: String?, second: String?, ignoreCase: Boolean = false): Boolean =
        first.equals(second, ignoreCase)

    @JvmStatic
    fun stringEquals(first: String?, second: String?, ignoreCase: Boolean = false): Boolean =
        first.equals(second, ignoreCase)
}
