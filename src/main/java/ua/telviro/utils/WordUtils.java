package ua.telviro.utils;

import android.content.Context;

import ua.telviro.R;

public class WordUtils {

    // Picks the plural form of the product word that matches the given count
    public static String getProductWord(Context context, int count) {
        String[] array = context.getResources().getStringArray(R.array.product_forms);

        // Examples: 21 gives array[1], 23 gives array[2], 12 and 25 give array[0].
        int temp = count % 100;

        if (temp >= 11 && temp <= 14) {
            return array[0];
        } else {
            temp = temp % 10;
            // Last digits 0 to 2 index the array directly, and 3 and 4 use array[2]. The array
            // needs at least three entries.
            if (temp < 5)
                if (temp > 2)
                    return array[2];
                else
                    return array[temp];
            else
                return array[0];
        }
    }
}
