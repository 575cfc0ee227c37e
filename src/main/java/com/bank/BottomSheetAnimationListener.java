/*
 * Forwards each frame's animated value to the SheetShapeDrawable held in the behavior's h field as
 * its interpolation, and does nothing while that field is null.
 */
package com.bank;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetAnimationListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other type fails this cast with
        // ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Read on every frame rather than cached, so a drawable set later is picked up.
        SheetShapeDrawable shapeDrawable = this.behavior.h;
        if (shapeDrawable != null) {
            shapeDrawable.setInterpolation(floatValue);
        }
    }
}
