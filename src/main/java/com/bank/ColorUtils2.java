/*
 * Returns component 2 of a Color, which is blue in RGB color spaces.
 */
package com.bank;

import android.graphics.Color;

public final class ColorUtils2 {
    public static float blueComponent(Color color) {
        return color.getComponent(2);
    }
}
