/*
 * Title-cases a lowercase first character, so "hello" becomes "Hello"; an empty string is returned
 * as is.
 */
package ua.telviro.utils.extentions

fun String.capitalizeFirst(): String {
    return if (this.isNotEmpty()) {
          "${if (this[0].isLowerCase()) this[0].titlecase() else this[0]}${this.substring(1)}"
    } else this
}
