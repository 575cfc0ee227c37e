/*
 * String helpers for phone display, date reformatting and checking, and number parsing that
 * returns zero instead of throwing.
 */
package com.bank

import android.annotation.SuppressLint
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Only two shapes are grouped: 13 chars starting with '+' become "+380 67 123 45 67", and 12 chars
 * become "380 67 123 45 67". Anything else, including an empty string, is returned as given.
 */
fun formatPhoneNumber(s: String): String {
    val chars = s.toCharArray()
    val builder = java.lang.StringBuilder()
    var number = s
    // The size check comes before chars[0], so empty input is never indexed.
    if (chars.size == 13 && chars[0] == '+') {
        for (i in chars.indices) {
            builder.append(chars[i])
            if (i == 3 || i == 5 || i == 8 || i == 10) {
                builder.append(" ")
            }
        }
        number = builder.toString()
    } else if (chars.size == 12) {
        for (i in chars.indices) {
            builder.append(chars[i])
            if (i == 2 || i == 4 || i == 7 || i == 9) {
                builder.append(" ")
            }
        }
        number = builder.toString()
    }
    return number
}

@SuppressLint("SimpleDateFormat")
fun convertDateFormat(dateOld: String): String? {
    // Stays null when parsing gives no date or throws ParseException, so callers get null, not an
    // exception; a yyyy-MM-dd input comes back as dd.MM.yyyy.
    var dateNew: String? = null
    try {
        val originalFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date: Date? = originalFormat.parse(dateOld)
        val targetFormat: DateFormat = SimpleDateFormat("dd.MM.yyyy")
        if (date != null) {
            dateNew = targetFormat.format(date)
        }
    } catch (e: ParseException) {

    }
    return dateNew
}

/**
 * Checks a dd.MM.yyyy string: exactly 10 chars, three dot-separated parts, year 1900 to 9999, and
 * a day limit that depends on the month.
 */
internal fun isValidDate(string: String): Boolean {
    if (string.length != 10) {
        return false
    }
    val date = string.split(".")
    if (date.size != 3) {
        return false
    }
    // A non-numeric part becomes 0, which then fails its range check.
    val day = date[0].parseIntOrZero()
    val month = date[1].parseIntOrZero()
    val year = date[2].parseIntOrZero()
    return year <= 9999 && year >= 1900 && month >= 1 && month <= 12
            && day >= 1 && day <= 31
            && if (month == 2) {
        // Leap rule: year 2000 allows day 29, but 1900 does not, since it divides by 100 but not
        // by 400.
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) day <= 29 else day <= 28
    } else if (month == 4 || month == 6 || month == 9 || month == 11) {
        day <= 30
    } else {
        true
    }
}

fun String.parseIntOrZero(): Int{
    return try {
        toInt()
    }catch (e: NumberFormatException){
        0
    }
}

fun String.parseDoubleOrZero(): Double {
    return try {
         toDouble()
    }catch (e: NumberFormatException){
        0.0
    }
}

fun String.parseLocalizedDouble(): Double {
    return try {
        // The comma becomes a dot and both no-break and plain spaces are removed, so "1 234,5"
        // parses as 1234.5; anything still unparsable gives 0.0.
        this.replace(',', '.').replace(
            "\u00A0",
            ""
        ).replace(" ", "").toDouble()
    }catch (e: NumberFormatException){
        0.0
    }
}
