/*
 * Models product filters as a map from filter key to a widget. Each widget has a type read from
 * its JSON name, a label, a count and a list of FilterItem values. Items can nest through subgroup
 * and sizes. Size values use a "type|name" form that is split on first use and cached. When
 * FixFilterValuesDeserializer is registered with Gson, it builds the values list element by
 * element.
 */
package ua.telviro.data.rest.entities.api2;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductFilters extends HashMap<String, ProductFilters.FilterWidget> {

    public static final String HIDE_SOLD_VALUE = "hide";
    public static final String COLOR_TRANSPARENT_VALUE = "transparent";
    public static final String COLOR_VARICOLOURED_VALUE = "varicoloured";
    public static final int COLOR_VARICOLOURED = Integer.MAX_VALUE;

    public enum FilterWidgetType {
        @SerializedName("color-picker")
        COLOR_PICKER,
        @SerializedName("size-picker")
        SIZE_PICKER,
        @SerializedName("list")
        LIST,
        @SerializedName("static-list")
        STATIC_LIST,
        @SerializedName("tree-list")
        TREE_LIST,
        @SerializedName("range")
        RANGE;
    }

    public static class FilterWidget {
        public FilterWidgetType widget;
        public String label;
        public int doc_count;
        public FilterValues values;
    }

    public static class FilterItem {
        public FilterItem parent;
        public List<FilterItem> subgroup;
        public List<FilterItem> sizes;
        public String label;
        public String value;
        public String type;
        public long doc_count;
        public String mName;
        /**
         * Every item starts with the varicoloured marker and keeps it until a colour is assigned.
         */
        public int mColor = COLOR_VARICOLOURED;

        private String mSizeType;
        private String mSizeName;

        /**
         * The result is computed once and cached, e.g. "EU|42" gives "42". With no pipe, or a
         * trailing pipe, the whole value is kept. A null value leaves the cache empty, so the name
         * is worked out again on the next call.
         */
        public String getSizeName() {
            if (mSizeName == null && value != null) {
                int index = value.indexOf('|');
                if (index < 0 || index + 1 >= value.length()) {
                    mSizeName = value;
                } else {
                    mSizeName = value.substring(index + 1);
                }
            }
            return mSizeName;
        }

        /**
         * Splits off the part before the first pipe, e.g. "EU|42" gives "EU". A pipe at index 0
         * fails the check, so "|42" returns "|42" whole. Unlike getSizeName, "EU|" gives the type
         * "EU".
         */
        public String getSizeType() {
            if (mSizeType == null && value != null) {
                int index = value.indexOf('|');
                if (index > 0) {
                    mSizeType = value.substring(0, index);
                } else {
                    this.mSizeType = value;
                }
            }
            return mSizeType;
        }

        /**
         * An item with a non-empty sizes list acts as a heading over those sizes.
         */
        public boolean isTitle() {
            return sizes != null && !sizes.isEmpty();
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class FilterValues extends ArrayList<FilterItem> {
    }

    public static class FixFilterValuesDeserializer implements JsonDeserializer<FilterValues> {

        @Override
        public FilterValues deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            FilterValues filterValues = null;
            // Null, an object or a primitive gives null rather than an empty list, so a widget's
            // values can be null.
            if (json != null && json.isJsonArray()) {
                JsonArray jsonArray = json.getAsJsonArray();
                filterValues = new FilterValues();
                for (JsonElement jsonElement : jsonArray) {
                    // Each element goes through the context, so any adapter registered for
                    // FilterItem still applies.
                    FilterItem filterItem = (FilterItem) context.deserialize(jsonElement, FilterItem.class);
                    filterValues.add(filterItem);
                }
            }
            return filterValues;
        }
    }
}
