/*
 * Animator listener that applies each animated Integer value as the alpha of the search view's d
 * member.
 */
package com.bank;

import android.animation.ValueAnimator;

import com.arlib.floatingsearchview.FloatingSearchView;

public final class SearchViewAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingSearchView searchView;

    public SearchViewAlphaUpdater(FloatingSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator value) {
        // The animator must produce Integer values. Any other value type fails this cast.
        int alpha = (Integer) value.getAnimatedValue();
        this.searchView.d.setAlpha(alpha);
    }
}
