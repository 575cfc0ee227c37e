/*
 * Warehouse address model built on NameIdSearchItemImp, with city, township and number fields and
 * a nested Info holding phone, coordinates and schedule data. latitude and longitude parse Info's
 * coordinate strings and fall back to 0 when they are missing or unparsable. getSchedule turns the
 * per-day schedule map into text, using two array resources to name and order the days, and joins
 * consecutive days that share the same hours.
 */
package ua.telviro.data.rest.entities.api2.address

import android.content.Context

import java.util.TreeMap

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.warehouse.ServiceLabel
import ua.telviro.ui.tools.NameIdSearchItemImp
import ua.telviro.utils.ResourcesUtils

class WarehousesAddress : NameIdSearchItemImp() {
    var info: Info? = null

    var service_labels: List<ServiceLabel>? = null

    var city: String? = null

    var city_id = 0

    var township: String? = null

    var township_id = 0

    var number = 0

    val latitude: Float
        get() = try {
            // A null info or lat, or a value such as "abc", yields 0.0f instead of throwing.
            info?.lat?.toFloat() ?: 0.0f
        } catch (ignored: NumberFormatException) {
            0.0f
        }

    val longitude: Float
        get() = try {
            info?.lon?.toFloat() ?: 0.0f
        } catch (ignored: NumberFormatException) {
            0.0f
        }

    val schedule: String?
        get() = if (info?.schedule_dict != null && !info?.schedule_dict?.isEmpty()!!) info?.schedule else null

    // Builds a readable schedule, joining consecutive days with the same hours into ranges
    fun getSchedule(context: Context): String? {
        if (info?.schedule_dict != null && !info?.schedule_dict?.isEmpty()!!) {
            val daysMap = ResourcesUtils.getHashMapFromArrayResource(context, R.array.schedule_days)
            val sort = ResourcesUtils.getHashMapFromArrayResource(context, R.array.day_sort)
            // The TreeMap walks the day_sort entries in key order, and each entry's value is the
            // key then looked up in daysMap and schedule_dict.
            val sortedSchedule = TreeMap(sort)
            val entries = ArrayList<String?>()
            val values = ArrayList<String?>()
            val scheduleBuffer = StringBuffer()
            var lastValue: String? = null
            var firstDay: String? = null
            var lastDay: String? = null
            var day: String? = null
            val itr = sortedSchedule.entries.iterator()
            while (itr.hasNext()) {
                val pair = itr.next() as Map.Entry<*, *>
                day = daysMap[pair.value]
                entries.add(day)
                val value = info?.schedule_dict?.get(pair.value)
                values.add(value)
                val nextValue = info?.schedule_dict?.get(pair.value)
                // When the hours change, the finished run is flushed. For days A, B, C with hours
                // 9-18, 9-18, 10-16, reaching C appends "A - B 9-18".
                if (nextValue != lastValue && lastValue != null) {
                    // A run covering a single day prints only that day's name.
                    if (firstDay == lastDay)
                        scheduleBuffer.append(firstDay).append(" ").append(lastValue).append(", \n")
                    else
                        scheduleBuffer.append(firstDay).append(" - ").append(lastDay).append(" ").append(lastValue).append(", \n")
                    firstDay = null
                }
                if (firstDay == null)
                    firstDay = day
                lastValue = info?.schedule_dict?.get(pair.value)
                lastDay = day
            }

            // The final run is appended without the trailing comma and newline.
            if (firstDay == lastDay)
                scheduleBuffer.append(firstDay).append(" ").append(lastValue)
            else
                scheduleBuffer.append(firstDay).append(" - ").append(lastDay).append(" ").append(lastValue)
            return scheduleBuffer.toString()
        }
        return null
    }

    class Info {
        var phone: String? = null

        var lat: String? = null

        var lon: String? = null

        var schedule: String? = null

        var schedule_dict: HashMap<String, String>? = null
    }
}
