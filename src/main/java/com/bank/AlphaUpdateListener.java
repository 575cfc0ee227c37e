/*
 * Sets the alpha of the search view's d member from each frame of a ValueAnimator. The animated
 * value must be an Integer, or the cast throws ClassCastException.
 */
package com.bank;

import android.animation.ValueAnimator;

import com.arlib.floatingsearchview.FloatingSearchView;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingSearchView searchView;

    public AlphaUpdateListener(FloatingSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int alpha = (Integer) animator.getAnimatedValue();
        this.searchView.d.setAlpha(alpha);
    }
}
