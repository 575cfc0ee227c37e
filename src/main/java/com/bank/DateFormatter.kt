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
}
