package ua.telviro.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Resource lookups that work on every API level.
 */
public final class ResourcesUtils {

    private static final String KEY_VALUE_SEPARATOR = "|";

    private ResourcesUtils() {
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * Reads a string array whose items are "key|value" into a map in item order. An item without
     * the separator maps to itself.
     */
    public static Map<String, String> getHashMapFromArrayResource(Context context, int arrayId) {
        String[] items = context.getResources().getStringArray(arrayId);
        Map<String, String> result = new LinkedHashMap<>();
        for (String item : items) {
            int separator = item.indexOf(KEY_VALUE_SEPARATOR);
            if (separator < 0) {
                result.put(item, item);
            } else {
                result.put(item.substring(0, separator), item.substring(separator + 1));
            }
        }
        return result;
    }
}
