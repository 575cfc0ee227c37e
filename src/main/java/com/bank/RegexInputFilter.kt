/*
 * Rejects any edit to a text field when the resulting text would not fully match a regex given at
 * construction.
 */
package com.bank

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class RegexInputFilter(regex: String?) : InputFilter {
    private val pattern: Pattern

    init {
        pattern = Pattern.compile(regex) ?: throw IllegalArgumentException("$TAG requires a regex.")
    }

    /**
     * Rebuilds the text as it would look after the edit. Returning null keeps the edit and
     * returning an empty string drops it. With the pattern \d{0,3}, typing into 123 gives 1234,
     * which fails the match, so the keystroke is dropped.
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Get the resulting new string
        val newString = StringBuilder()
            .append(dest, 0, dstart)
            .append(source, start, end)
            .append(dest, dend, dest.length)
            .toString()

        // Allow the input only if the resulting string matches the pattern
        return if (pattern.matcher(newString).matches()) null else ""
    }

    companion object {
        private val TAG = RegexInputFilter::class.java.simpleName
    }
}
