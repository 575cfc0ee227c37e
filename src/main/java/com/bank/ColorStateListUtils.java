/*
 * Static helpers that derive or check ColorStateList values for ripple-style state colours, plus a
 * test of whether a view state set is interactive. The public int arrays serve both as lookup keys
 * and as specs of the lists built here. Callers share them, so their contents must stay unchanged.
 */
package com.bank;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ColorStateListUtils {
    public static final int[] statePressed = new int[]{android.R.attr.state_pressed};
    public static final int[] stateSelectedPressed = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] stateSelected = new int[]{android.R.attr.state_selected};
    public static final int[] stateEnabledPressed = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
    @VisibleForTesting
    public static final String TAG = ColorStateListUtils.class.getSimpleName();

    private ColorStateListUtils() {
    }


    /**
     * Doubles the alpha of two colours taken from cs. The selected-plus-pressed colour becomes the
     * selected entry, and the pressed colour becomes the fallback for every other state. Alpha 64
     * becomes 128, while 144 would reach 288 and is capped at 255. A null cs gives colour 0, so
     * both entries stay fully transparent.
     */
    @NonNull
    public static ColorStateList createDoubleAlphaStateList(@Nullable ColorStateList cs) {
        int colorSelected = cs != null ? cs.getColorForState(stateSelectedPressed, cs.getDefaultColor()) : 0;
        int alphaSelected = Math.min(Color.alpha(colorSelected) * 2, 255);
        colorSelected = ColorUtils.setAlphaComponent(colorSelected, alphaSelected);

        int colorDefault = cs != null ? cs.getColorForState(statePressed, cs.getDefaultColor()) : 0;
        int alphaDefault = Math.min(Color.alpha(colorDefault) * 2, 255);
        colorDefault = ColorUtils.setAlphaComponent(colorDefault, alphaDefault);

        // Selected must come first because a ColorStateList returns the first spec that matches,
        // and the empty StateSet.NOTHING matches every state.
        return new ColorStateList(
                new int[][]{stateSelected, StateSet.NOTHING},
                new int[]{colorSelected, colorDefault});
    }

    @NonNull
    public static ColorStateList validateRippleColor(@Nullable ColorStateList color) {
        if (color == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
        // Only on API 27 and lower does a transparent default with a visible enabled-plus-pressed
        // colour log a warning. The list comes back unchanged either way.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                && Color.alpha(color.getDefaultColor()) == 0
                && Color.alpha(color.getColorForState(stateEnabledPressed, 0)) != 0) {
            Log.w(
                    TAG,
                    "Use a non-transparent color for the default color as it will be used to finish"
                            + " ripple animations.");
        }
        return color;
    }

    /**
     * True only when the set holds state_enabled and also focused, pressed or hovered, in any
     * order. For example, {enabled, pressed} gives true, while {pressed} alone or an empty array
     * gives false.
     */
    public static boolean isInteractiveState(@NonNull int[] stateSet) {
        boolean enabled = false;
        boolean interactionFound = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                interactionFound = true;
            }
        }
        return enabled && interactionFound;
    }


}
