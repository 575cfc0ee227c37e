/*
 * Supplies a corner size that scales with the shape's height: getCornerSize multiplies the bounds
 * height by the stored fraction, and equality and hashing depend on that fraction alone.
 */
package com.bank;

import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class HeightFractionSize implements CornerSize {

    public final float fraction;

    /**
     * FloatRange only informs lint tools, and the constructor itself does not check the range.
     */
    public HeightFractionSize(@FloatRange(from = 0.0d, to = 1.0d) float fraction) {
        this.fraction = fraction;
    }

    @Override
    public float getCornerSize(@NonNull RectF rectF) {
        // For a rect 40 pixels high and a fraction of 0.5, this yields 20, half the height, which
        // rounds the ends fully.
        return rectF.height() * fraction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeightFractionSize)) {
            return false;
        }
        HeightFractionSize heightFractionSize = (HeightFractionSize) obj;
        return fraction == heightFractionSize.fraction;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(fraction)});
    }
}
