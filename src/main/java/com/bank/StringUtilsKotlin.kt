package com.bank

/**
 * Text helpers called as StringUtilsKotlin.appendString(text, other), by code written against the
 * Kotlin string concatenation as a static call.
 */
object StringUtilsKotlin {

    /**
     * The two strings joined, text first.
     */
    @JvmStatic
    fun appendString(text: String, other: String): String = text + other
}
