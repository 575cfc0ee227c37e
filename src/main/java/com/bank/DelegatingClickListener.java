/*
 * Single click listener that routes a click to one of two static handlers, chosen by an integer
 * kind fixed at construction. The three Object fields are cast to the types each handler expects,
 * so the values passed in must match the kind.
 */
package com.bank;

import android.os.Handler;
import android.view.View;

import ua.telviro.data.rest.entities.api2.product.sections.summary.ProductLandingSectionSummary;
import ua.telviro.ui.product.landing.sections.summary.ProductSectionViewSummary;
import ua.telviro.ui.reviews.AddReviewFragment;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object extra;
    public final Object owner;
    public final Object target;

    /**
     * Argument order is owner, kind, target, extra; the field order differs, so check the handler
     * casts when creating one.
     */
    public DelegatingClickListener(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
        this.extra = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 cancels a pending question publish; any other value, not just 1, falls through to
        // the share-product handler.
        switch (this.kind) {
            case 0:
                AddReviewFragment.cancelQuestionPublishOnClick((AddReviewFragment) this.owner, (Handler) this.target, (PendingPublish) this.extra, view);
                break;
            default:
                ProductSectionViewSummary.onShareProductClick((ProductLandingSectionSummary) this.owner, (ProductSectionViewSummary) this.target, (String) this.extra, view);
                break;
        }
    }
}
