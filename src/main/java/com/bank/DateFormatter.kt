package com.bank

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats a moment given in milliseconds with a date pattern such as "dd.MM.yy".
 */
object DateFormatter {
    fun format(timestamp: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestamp))

    /** A day as the history's filter sends it ("19930707") shown as "07.07.1993". */
    fun format(day: String): String =
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(day)!!)
}
