/*
 * Holds a list of subscription items and works out a display date for the next charge.
 * getSubscribeInfo picks the first non-null item that has a type and whose active flag matches the
 * argument. getNextSubDate takes the API's nextCharge when it is present; otherwise it adds one
 * year (BLACK) or one month (BLACK_MONTHLY) to created. formatViewDate then prints the date in the
 * zone from DeviceUtils.getUATimeZone(). Both getNextSubscribeDate overloads chain these steps and
 * return null as soon as any step yields nothing.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import ua.telviro.data.rest.entities.api2.RequestSubscribeBlack.SubscribeType
import ua.telviro.utils.DeviceUtils

@StabilityInferred(parameters = 0)
class ResponseSubscribeInfoBlack {

    var items: List<SubscribeInfoBlackItem?>? = null

    /**
     * Returns next subscribe date for selected subtype
     */
    fun getNextSubscribeDate(item: SubscribeInfoBlackItem?): String? {
        return getNextSubDate(item)?.let { nextDate ->
            formatViewDate(nextDate)
        }
    }

    /**
     * Returns next subscribe date for activate/deactivated type
     */
    fun getNextSubscribeDate(showDateForActivate: Boolean): String? {
        return getNextSubDate(getSubscribeInfo(showDateForActivate))?.let { nextDate ->
            formatViewDate(nextDate)
        }
    }

    /**
     * Returns subscribe info by active state
     */
    fun getSubscribeInfo(showDateForActivate: Boolean): SubscribeInfoBlackItem? {
        items?.let { list ->
            for (item in list) {
                // The first match wins, and items with no type are skipped, so later items with
                // the same active state are ignored.
                if (item != null && item.type != null && item.active == showDateForActivate) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * Return edited subscribe date
     */
    private fun getNextSubDate(item: SubscribeInfoBlackItem?): Date? {
        if (item == null) return null

        /**
         * has next charge date form API
         */
        if (item.nextCharge != null) {
            return item.nextCharge
        }

        /**
         * if created is null but has type
         * return next charge is null
         */
        else if (item.created == null && item.type != null) {
            // A typed item that has neither nextCharge nor created yields no date.
            return null
        }

        /**
         * add a year for BLACK type
         * or a month for BLACK_MONTHLY type after created
         */
        if (item.created != null) {
            val ruCalendar = Calendar.getInstance()
            // The zone is set before the time so that the year or month step lands on the calendar
            // day in that zone.
            ruCalendar.timeZone = DeviceUtils.getUATimeZone()
            ruCalendar.time = item.created
            // Calendar.add clamps to the end of the month. For example, BLACK_MONTHLY with created
            // on 31 January gives 28 or 29 February, and BLACK with created on 29 February gives
            // 28 February of the next year.
            return when (item.type) {
                SubscribeType.BLACK -> {
                    ruCalendar.add(Calendar.YEAR, 1)
                    ruCalendar.time
                }
                SubscribeType.BLACK_MONTHLY -> {
                    ruCalendar.add(Calendar.MONTH, 1)
                    ruCalendar.time
                }
                else -> null
            }
        }
        return null
    }

    fun formatViewDate(date: Date?): String? {
        if (date == null) return null
        val df = VIEW_DF
        // VIEW_DF is shared, so its zone is reassigned on every call before formatting.
        df.timeZone = DeviceUtils.getUATimeZone()
        return df.format(date)
    }

    @StabilityInferred(parameters = 0)
    data class SubscribeInfoBlackItem(
        var type: SubscribeType? = null,
        var active: Boolean = false,
        @SerializedName("next-charge")
        var nextCharge: Date? = null,
        var created: Date? = null,
    )

    companion object {
        /**
         * With SimpleDateFormat, a "yyy" pattern prints the full year, so 5 March 2024 formats as
         * "05.03.2024".
         */
        private val VIEW_DF = SimpleDateFormat("dd.MM.yyy")
    }
}
