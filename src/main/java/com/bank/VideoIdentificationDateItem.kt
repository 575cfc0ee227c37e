package com.bank

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One day offered for a video identification appointment; isChecked marks the day picked in the
 * date list, isEnabled whether the day can be picked (the date list greys out and blocks the others).
 */
data class VideoIdentificationDateItem(
    val date: Date,
    var isChecked: Boolean = false,
    val isEnabled: Boolean = true
) {
    /** The day as dd.MM.yyyy, the form the time slots are requested with. */
    fun getSelectedDate(): String = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)
}

/**
 * The booked appointment for a message: [date] (dd.MM.yyyy) and [time] (HH:mm) become e.g.
 * "5 March 10:00" in the default locale; text that does not parse is shown as given.
 */
fun convertDate(date: String, time: String): String =
    try {
        SimpleDateFormat("d MMMM HH:mm", Locale.getDefault()).format(
            SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).parse("$date $time")!!
        )
    } catch (e: ParseException) {
        "$date $time"
    }
