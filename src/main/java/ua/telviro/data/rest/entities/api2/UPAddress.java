/*
 * Describes an address item with its city, township, number and an optional Info block, built on
 * NameIdSearchItemImp. Coordinates arrive as strings and are parsed into floats when asked for.
 * getSchedule turns the per-day opening hours into display text, taking day labels and day order
 * from two array resources.
 */
package ua.telviro.data.rest.entities.api2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import ua.telviro.R;
import ua.telviro.ui.tools.NameIdSearchItemImp;
import ua.telviro.utils.ResourcesUtils;

public class UPAddress extends NameIdSearchItemImp {

    public String city;
    public int city_id;
    public String township;
    public int township_id;

    public Info info;

    /**
     * getSchedule looks up schedule_dict by the values of the day_sort resource map, and shows the
     * hours it finds as they are.
     */
    public static class Info {
        public String lat;
        public String lon;
        public String phone;
        public HashMap<String, String> schedule_dict;

    }

    public int number;

    /**
     * Returns 0 when info or lat is absent or lat does not parse.
     */
    public float getLatitude() {
        if (info != null && info.lat != null) {
            try {
                return Float.valueOf(info.lat);
            } catch (NumberFormatException e) {
            }
        }
        return 0;
    }

    /**
     * Same rule as getLatitude but for lon: a missing Info, a null lon or text that does not parse
     * gives 0.
     */
    public float getLongitude() {
        if (info != null && info.lon != null) {
            try {
                return Float.valueOf(info.lon);
            } catch (NumberFormatException e) {
            }
        }
        return 0;
    }

    public String getSchedule(Context context) {
        if (info != null) {
            if (info.schedule_dict != null && info.schedule_dict.isEmpty() == false) {


                Map<String, String> days = ResourcesUtils.getHashMapFromArrayResource(context, R.array.schedule_days);
                Map<String, String> order = ResourcesUtils.getHashMapFromArrayResource(context, R.array.day_sort);
                // The TreeMap orders days by the string keys of the day_sort map, so those keys
                // set the order; its values are the day keys used for both labels and hours.
                Map<String, String> sortedMap = new TreeMap<>(order);



                ArrayList<String> allDays = new ArrayList<>();
                ArrayList<String> allDaysTime = new ArrayList<>();
                String prev = null;
                String prevTime = null;
                String first = null;
                StringBuffer sb = new StringBuffer();
                // Consecutive days with the same hours are merged into one "first - last hours" range
                for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
                    allDays.add(days.get(entry.getValue()));
                    allDaysTime.add(info.schedule_dict.get(entry.getValue()));

                    // A run ends when this day's hours differ from the previous day's, with two
                    // nulls counting as equal. For example, days d1 to d5 at 9-18 and d6, d7 at
                    // 10-15 give "d1 - d5 9-18, ", a new line, then "d6 - d7 10-15".
                    if (first != null && (prev == null ? info.schedule_dict.get(entry.getValue()) != null : !prev.equals(info.schedule_dict.get(entry.getValue())))) {
                        // A run of a single day prints its label once instead of a range.
                        if (first.equals(prevTime)) {
                            sb.append(first);
                            sb.append(" ");
                            sb.append(prev);
                            sb.append(", ");
                            sb.append("\n");
                        } else {
                            sb.append(first);
                            sb.append(" - ");
                            sb.append(prevTime);
                            sb.append(" ");
                            sb.append(prev);
                            sb.append(", ");
                            sb.append("\n");
                        }
                        first = null;
                    }
                    if (first == null) {
                        first = days.get(entry.getValue());
                    }
                    prev = info.schedule_dict.get(entry.getValue());
                    prevTime = days.get(entry.getValue());
                }
                // The last run is added after the loop, without the trailing comma and new line.
                if (first.equals(prevTime)) {
                    sb.append(first);
                    sb.append(" ");
                    sb.append(prev);
                } else {
                    sb.append(first);
                    sb.append(" - ");
                    sb.append(prevTime);
                    sb.append(" ");
                    sb.append(prev);
                }
                return sb.toString();
            }
        }
        // null when there is no Info or the schedule map is null or empty.
        return null;
    }
}
