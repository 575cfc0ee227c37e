/*
 * Models a warehouse address as a searchable and selectable list item, and can turn its opening
 * hours into display text. Most fields are public JVM fields that the parcel code reads and writes
 * directly. The nested info object holds the location, the schedule and the services. The schedule
 * text merges days in a row that have the same hours.
 */
package ua.telviro.data.rest.entities.api2

import android.content.Context
import org.parceler.Parcel
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.warehouse.ServiceLabel
import ua.telviro.ui.tools.NameIdSearchItem
import ua.telviro.utils.ResourcesUtils
import java.util.TreeMap

/**
 * Works with the Parceler library, and its fields are read and written directly by
 * WarehouseAddress$$Parcelable.
 */
@Parcel
class WarehouseAddress : NameIdSearchItem {
    @JvmField var id: Int = 0

    /**
     * Null here counts as not available in isAvailable.
     */
    @JvmField var can_select: Boolean? = null
    @JvmField var select_error_hint: String? = null

    @JvmField var number: Int = 0
    @JvmField var name: String? = null

    @JvmField var city: String? = null
    @JvmField var city_id: Int = 0

    @JvmField var township: String? = null
    @JvmField var township_id: Int = 0

    @JvmField var photo: String? = null

    @JvmField var dimension_type: List<String>? = null
    @JvmField var service_labels: List<ServiceLabel>? = null

    @JvmField var mRegionOrder = 0L

    @JvmField var info: WarehouseInfo? = null

    /**
     * Selection state is kept inside the item and is also sent along in the parcel.
     */
    @JvmField var mIsSelected = false

    /**
     * Holds the location, schedule and services. WarehouseAddress$WarehouseInfo$$Parcelable reads
     * and writes all ten fields in its own fixed order.
     */
    @Parcel
    class WarehouseInfo {
        @JvmField var schedule: String? = null
        @JvmField var schedule_dict: HashMap<String, String>? = null
        @JvmField var map_url: String? = null
        @JvmField var photo: String? = null
        @JvmField var lon: Float = 0.toFloat()
        @JvmField var services: List<String>? = null
        @JvmField var postal_code: String? = null
        @JvmField var with_terminal: Boolean = false
        @JvmField var map_image: String? = null
        @JvmField var lat: Float = 0.toFloat()
    }

    /**
     * A missing can_select counts as not selectable.
     */
    override fun isAvailable(): Boolean {
        return can_select ?: false
    }

    override fun getHint(): String? {
        return select_error_hint
    }

    override fun isSelected(): Boolean {
        return mIsSelected
    }

    override fun setSelected(selected: Boolean) {
        mIsSelected = selected
    }

    override fun getStringForSearch(): String? {
        return name
    }

    override fun getStringForView(): String? {
        return name
    }

    /**
     * Gives 0f when there is no info object.
     */
    fun getLatitude(): Float {
        try {
            info?.run {
                return info!!.lat
            }
        } catch (e: NumberFormatException) {
            // do nothing
        }

        return 0f
    }

    /**
     * Gives 0f when there is no info object.
     */
    fun getLongitude(): Float {
        try {
            info?.run {
                return info!!.lon
            }
        } catch (e: NumberFormatException) {
            return 0f
        }

        return 0f
    }

    /**
     * Returns the plain schedule text only when the schedule map has at least one entry; otherwise
     * it returns null.
     */
    fun getSchedule(): String? {
        info?.run {
            val dict = info!!.schedule_dict
            if (dict == null || dict.isEmpty()) return null
            return info!!.schedule
        }

        return null
    }

    /**
     * Builds hours text that groups days in a row with the same hours. It returns null when there
     * is no info or the map is null or empty.
     */
    fun getSchedule(context: Context): String? {
        info?.run {
            if (info!!.schedule_dict == null || info!!.schedule_dict!!.isEmpty()) return null
            val days = ResourcesUtils.getHashMapFromArrayResource(context, R.array.schedule_days_full)
            val daysSorted = ResourcesUtils.getHashMapFromArrayResource(context, R.array.day_sort)

            // The TreeMap sorts the resource map by its keys in natural string order, which fixes
            // the order the days are visited in.
            val compare: MutableMap<String, String> = TreeMap(daysSorted)

            val tmpList = ArrayList<String?>()
            val tmpSchedule = ArrayList<String?>()
            val scheduleBuilder = StringBuffer()

            var start: String? = null
            var end: String? = null
            var preScheduleNeedle: String? = null

            // Each key looks up that day's hours in schedule_dict, and each value looks up the day
            // label in days.
            for ((key, value) in compare) {
                tmpList.add(days[value])
                tmpSchedule.add(info!!.schedule_dict!![key])
                if (start != null) {
                    // When the hours change, the run that just ended is written out. With labels
                    // A, B, C and hours 9-18, 9-18, 10-15, the first run gives "A - B 9-18, " and
                    // a new line.
                    if (info!!.schedule_dict!![key] != preScheduleNeedle) {
                        // A run of one day prints its label once and no range.
                        if (start == end) {
                            scheduleBuilder.append(start).append(" ").append(preScheduleNeedle).append(", \n")
                        } else {
                            scheduleBuilder.append(start).append(" - ").append(end).append(" ").append(preScheduleNeedle).append(", \n")
                        }
                        start = null
                    }
                }

                if (start == null) {
                    // first day of a run of days with the same hours
                    start = days[value]
                }
                // Remembers this day's hours, so the next day can be compared with them.
                preScheduleNeedle = info!!.schedule_dict!![key]

                end = days[value]
            }
            // The last run has no following change to trigger it, so it is written here with no
            // trailing separator; the example ends with "C 10-15".
            if (start == end) {
                scheduleBuilder.append(start).append(" ").append(preScheduleNeedle)
            } else {
                scheduleBuilder.append(start).append(" - ").append(end).append(" ").append(preScheduleNeedle)
            }

            return scheduleBuilder.toString()
        }

        return null
    }

}
