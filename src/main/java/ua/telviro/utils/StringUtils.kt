/*
 * Normalizes phone strings and wraps query words in HTML font tags.
 */
package ua.telviro.utils

import ua.telviro.ui.tools.TextTools

object StringUtils {

    @JvmStatic
    fun getPhone(phone: String?): String {
        val phoneEdited: String = TextTools.clearPhoneNumber(phone) ?: return ""

        // A 10-character result gets 38 prepended, giving 12 characters; any other length passes
        // through unchanged.
        return if (phoneEdited.length == 10) "38$phoneEdited" else phoneEdited
    }

    @JvmStatic
    fun highlightText(original: String?, query: String?): String? {
        if (original == null)
            return null

        var result: String = original

        if (query != null && query.length > 0) {
            val words = query.split(" ")
            for (word in words) {
                if (word.length > 0) {
                    val regExp = "(?i)(${Regex.escape(word)})"
                    // (?i) plus the escaped word gives a literal, case-insensitive match, and $1
                    // reinserts the matched text in its own casing.
                    result = result.replace(regExp.toRegex(), "<font color=#5eaa23>\$1</font>")
                }
            }
        }

        return result;
    }
}
