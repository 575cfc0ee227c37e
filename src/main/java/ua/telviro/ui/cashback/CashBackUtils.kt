/*
 * Formatting helpers for cashback screens. They extract digits from text, format numbers with the
 * uk-UA number format, and format dates for list items in the app's current language. They also
 * decide whether a date should be shown between two consecutive items. Date failures are
 * swallowed, yielding an empty string or true.
 */
package ua.telviro.ui.cashback

import android.annotation.SuppressLint
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ua.telviro.utils.LocaleHelper

fun String.extractDigitsValue(): String {
    val digitsOnly = StringBuilder()
    forEach { c ->
        if (Character.isDigit(c))
            digitsOnly.append(c)
    }
    val result = digitsOnly.toString()
    // Every non-digit character is dropped, so "1 250,00 UAH" gives "125000"; text without digits
    // yields "0" rather than an empty string.
    return if (result.isEmpty()) "0" else result
}

const val CB_ADAPTER_DATE_FORMAT = "dd MMMM, yyyy"

fun Int.formatPrice() : String {
    return getNumberFormat().format(this)
}

fun Float.formatPrice() : String {
    return getNumberFormat().format(this)
}

private fun getNumberFormat() : NumberFormat {
    // A new formatter is created on each call; for this locale 1250 formats as "1 250" with a
    // non-breaking space as the grouping separator.
    return NumberFormat.getNumberInstance(Locale("uk", "UA"))
}

@SuppressLint("SimpleDateFormat")
fun getAdapterCashBackDate(date: Date) : String {
    return try{
        SimpleDateFormat(CB_ADAPTER_DATE_FORMAT, Locale(LocaleHelper.getLanguage())).format(date)
    } catch (ex: Exception){ "" }
}

const val CB_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ"

const val CB_DATE_FORMAT_WITH_ZERO_TIME = "dd-MM-yyyy"

@SuppressLint("SimpleDateFormat")
fun isShowDate(prevDate: Date, currentDate: Date) : Boolean {
    try {
        // Formatting to day-month-year and parsing back drops the time of day in the default time
        // zone, so 10:00 and 23:59 on the same day give false, while dates on different days give
        // true.
        val dateFormat = SimpleDateFormat(CB_DATE_FORMAT_WITH_ZERO_TIME)

        val prevDay = dateFormat.parse(dateFormat.format(prevDate))
        val currentDay = dateFormat.parse(dateFormat.format(currentDate))

        //not show date if day is equal
        if (prevDay != null && currentDay != null && prevDay.time == currentDay.time)
            return false
    } catch (ex: Exception) {}

    // Any parse or format exception falls through to true, so the date is shown whenever the
    // comparison fails.
    return true
}
