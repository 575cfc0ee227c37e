/*
 * Gson model of a countdown section with a theme, some text and a raw time string. finishDate
 * parses that string into a Date each time it is read.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@StabilityInferred(parameters = 0)
class LandingSectionTimer : LandingBaseSection() {
    @JvmField
    var theme: Theme? = null
    @JvmField
    var text: String? = null

    /**
     * в формате YYYY-MM-DD HH:MM:SS
     */
    var time: String? = null

    /**
     * Null when time is null or does not match the pattern.
     */
    val finishDate: Date?
        get() {
            val time = time ?: return null
            try {
                return SERVER_DF.parse(time)
            } catch (e: ParseException) {
                return null
            }
        }

    companion object {
        /**
         * Reading the pattern yyyy-MM-dd HH:mm:ss as GMT gives the same instant whatever the
         * device time zone.
         */
        val SERVER_DF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
    }
}
