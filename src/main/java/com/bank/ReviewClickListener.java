/*
 * Hands every click to AddReviewFragment.consumeWallClick together with the clicked view; the
 * listener holds no state.
 */
package com.bank;

import android.view.View;

import ua.telviro.ui.reviews.AddReviewFragment;

public final class ReviewClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddReviewFragment.consumeWallClick(view);
    }
}
