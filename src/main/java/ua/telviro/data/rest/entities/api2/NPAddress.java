/*
 * Models an address entry with city and township ids and names, a number, and an optional Info of
 * string coordinates, per-day hours and a phone. Coordinates are parsed on each call and fall back
 * to 0. getSchedule reads day names and ordering from two string-array resources and renders the
 * hours, merging neighbouring days with equal hours into ranges.
 */
package ua.telviro.data.rest.entities.api2;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import ua.telviro.R;
import ua.telviro.ui.tools.NameIdSearchItemImp;
import ua.telviro.utils.ResourcesUtils;

public class NPAddress extends NameIdSearchItemImp {
    public int city_id;
    public int township_id;
    public String city;
    public String township;
    public int number;
    public Info info;

    public float getLatitude() {
        // Only info is checked before parsing, so a null lat or lon string goes straight to
        // Float.valueOf.
        if (info != null){
           try {
               // Float.valueOf(null) throws NullPointerException, not NumberFormatException, so
               // both are caught here.
               Float lat = Float.valueOf(info.lat);
               return lat;
           } catch (NumberFormatException | NullPointerException ex){
           }
        }
        // Also the result for unparseable text, e.g. "12,5" with a comma, which Float.valueOf
        // rejects.
        return 0f;
    }

    /**
     * Same handling as getLatitude, applied to info.lon.
     */
    public float getLongitude() {
        if (info != null){
            try {
                Float lon = Float.valueOf(info.lon);
                return lon;
            } catch (NumberFormatException | NullPointerException ex){
            }
        }
        return 0f;
    }

    public String getSchedule(Context context) {
        if (info == null || info.schedule_dict == null || info.schedule_dict.isEmpty()){
            return null;
        }

        // day_sort's values are day keys shared with schedule_dict and schedule_days, and its
        // keys, compared as strings, set the order the TreeMap gives.
        Map<String, String> dayArray = ResourcesUtils.getHashMapFromArrayResource(context, R.array.schedule_days);
        Map<String, String> daySortArray = ResourcesUtils.getHashMapFromArrayResource(context, R.array.day_sort);

        TreeMap <String,String> sorted = new TreeMap <String,String> (daySortArray);
        ArrayList<String> sortedDays = new ArrayList<String>();
        ArrayList<String> sortedValues = new ArrayList<String>();
        StringBuffer result = new StringBuffer();

        // State of the run being built: its first day name (null when none is open), its latest
        // day name, and the hours common to it.
        String lastDstring = null;
        String lastDay = null;
        String lastValue = null;

        // group consecutive days that share the same hours into ranges
        for ( Map.Entry<String,String> entry : sorted.entrySet()) {
            sortedDays.add(dayArray.get(entry.getValue()));
            sortedValues.add(info.schedule_dict.get(entry.getValue()));
            // A day in day_sort without an entry in schedule_dict has a null value and starts
            // its own run.
            if (!TextUtils.equals(info.schedule_dict.get(entry.getValue()), lastValue) && lastDstring != null) {
                if (lastDstring.equals(lastDay)){
                    result.append(lastDstring).append(" ").append(lastValue).append(", \n");
                } else {
                    // A run longer than one day is written as its first and last names joined by "
                    // - ".
                    result.append(lastDstring).append(" - ").append(lastDay).append(" ").append(lastValue).append(", \n");
                }
                lastDstring = null;
            }
            if (lastDstring == null){
                lastDstring = dayArray.get(entry.getValue());
            }
            lastValue = info.schedule_dict.get(entry.getValue());
            lastDay = dayArray.get(entry.getValue());
        }
        // Appends the last open run with no trailing separator. E.g. if day_sort held only keys p
        // and q, both with hours 9-18 and named P and Q, this produces "P - Q 9-18".
        if (lastDstring.equals(lastDay)){
            result.append(lastDstring).append(" ").append(lastValue);
        } else {
            result.append(lastDstring).append(" - ").append(lastDay).append(" ").append(lastValue);
        }

        return result.toString();
    }

    public static class Info {
        public HashMap<String, String> schedule_dict;
        public String lat;
        public String lon;
        public String phone;
    }
}
