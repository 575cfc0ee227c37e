/*
 * Picks one of the word forms from the last two digits of a count and formats it together with the
 * number. join concatenates tokens with a delimiter into a SpannableStringBuilder, so any spans
 * carried by the tokens stay in the result.
 */
package ua.telviro.utils

import android.text.SpannableStringBuilder

class Pluralizer(private val wordForms: Array<String>) {

    fun getPlural(number: Int): String = getPlural(number, "%d %s")
    /**
     * Numbers whose tens digit is 1 take form 0; all others are indexed by their last digit. For
     * example, 112 gives 112 % 100 / 10 = 1, so form 0 is used. 23 gives tens digit 2, so
     * FORM_INDICES[3] = 2 selects wordForms[2]. wordForms therefore needs at least three entries.
     */
    fun getPlural(number: Int, formatString: String): String = if (number % 100 / 10 == 1) {
        String.format(
            formatString, number,
            wordForms[FORM_INDICES[0]]
        )
    } else {
        String.format(
            formatString, number,
            wordForms[FORM_INDICES[number % 10]]
        )
    }

    companion object {
        // Word form index for each last digit; numbers ending in 11..19 always take the first form
        private val FORM_INDICES = intArrayOf(0, 1, 2, 2, 2, 0, 0, 0, 0, 0)
        @JvmStatic
        fun join(delimiter: CharSequence, tokens: Iterable<CharSequence>): CharSequence {
            val sb = SpannableStringBuilder()
            var firstTime = true
            for (token in tokens) {
                if (firstTime) {
                    firstTime = false
                } else {
                    sb.append(delimiter)
                }
                sb.append(token)
            }
            return sb
        }
    }
}
