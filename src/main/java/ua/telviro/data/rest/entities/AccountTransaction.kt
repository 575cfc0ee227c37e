/*
 * Transaction record that parses its date string on demand and uses its type string to decide
 * whether it is a debit.
 */
package ua.telviro.data.rest.entities

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class AccountTransaction {

    var id: Int = 0

    @JvmField var date: String? = null

    @JvmField var type: String? = null
    @JvmField var reason: String? = null
    @JvmField var amount: Float = 0f

    fun getDate(): Date? {
        if (date == null) {
            return null
        }

        try {
            // Text after the pattern is ignored, so "2020-01-02T03:04:05Z" parses. An unparseable
            // string returns null, as a missing one does.
            return SERVER_DF.parse(date!!)
        } catch (e: ParseException) {
        }

        return null
    }

    fun isDebet(): Boolean {
        // Only an exact match of the type string counts, and any other value or null gives false.
        return "Начисление" == type
    }

    companion object {

        private val SERVER_DF = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    }
}
