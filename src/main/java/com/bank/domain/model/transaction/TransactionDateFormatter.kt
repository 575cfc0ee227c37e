/*
 * Converts a transaction timestamp string into whole seconds since the epoch, read in the default
 * time zone.
 */
package com.bank.domain.model.transaction

import java.text.SimpleDateFormat
import java.util.Locale

object TransactionDateFormatter {

    private const val TRANSACTION_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:sss"

    /**
     * Builds a new formatter on every call, and any parse failure or null date yields 0.
     */
    fun timeToInt(stringTime: String): Int = try {
        val dateFormat = SimpleDateFormat(TRANSACTION_DATE_FORMAT, Locale.getDefault())
        val date = dateFormat.parse(stringTime)
        date?.let { (it.time / 1000).toInt() } ?: 0
    } catch (e: Exception) {
        0
    }
}
