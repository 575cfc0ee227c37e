/*
 * Holds category filter data as public fields, with nested types for groups, brands, affiliations,
 * sizes, colours and counts. The min and max price come from hyphenated JSON names, which Gson
 * maps through SerializedName. Group can nest through parent and subgroup. Two helpers derive
 * display values: Size takes the text after a pipe, and MinMaxPrice parses its string as an int.
 */
package ua.telviro.data.rest.entities.api2;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryFilters {

    public static final String HIDE_SOLD_VALUE = "Скрыть проданное";

    public Count count;
    public List<Group> group;
    public List<Brand> brand;
    public List<Affiliation> affiliation;
    public List<Size> size;
    public List<Color> color;
    @SerializedName("min-price")
    public MinMaxPrice minPrice;
    @SerializedName("max-price")
    public MinMaxPrice maxPrice;

    public static class Group {
        public long id;
        public Group parent;
        public String value;
        public List<Group> subgroup;
    }

    public static class Brand {
        public long id;
        public String value;
    }

    public static class Affiliation {
        public long id;
        public String value;
    }

    public static class Color {
        public long doc_count;
    }

    public static class Size {
        public String value;
        public long doc_count;

        /**
         * Returns the text after the first pipe, e.g. "EU|42" gives "42". With no pipe, or a pipe
         * as the last character as in "EU|", the whole value is returned, and a null value gives
         * null.
         */
        public String getSizeName() {
            String sizeName = null;
            if (value == null) {
                sizeName = this.value;
            } else {
                int indexDelimiter = value.indexOf('|');
                if (indexDelimiter < 0 || indexDelimiter + 1 >= value.length()) {
                    sizeName = value;
                } else {
                    sizeName = value.substring(indexDelimiter + 1);
                }
            }
            return sizeName;
        }
    }

    public static class MinMaxPrice {
        public String value;

        public int getIntValue() {
            int intValue = 0;

            // Null, empty or non-numeric text all fall back to 0, e.g. "12.5" fails
            // Integer.parseInt and gives 0.
            if (!TextUtils.isEmpty(value)) {
                try {
                    intValue = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                }
            }
            return intValue;
        }
    }

    public static class Count {
        public long doc_count;
    }
}
