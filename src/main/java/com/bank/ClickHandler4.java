/*
 * One click listener class serves three kinds of views and picks the static handler to call by
 * variant. Variant 0 is the review list's add-comment button, 1 is an onboarding select-list item,
 * and any other value is a supplier contact value. The three Object fields are cast to that
 * handler's parameter types, so they have to match the variant or onClick throws
 * ClassCastException.
 */
package com.bank;

import android.view.View;

import kotlin.jvm.functions.Function1;

import ua.telviro.data.rest.entities.api2.onboarding.SelectGroupedComponent;
import ua.telviro.ui.onboarding.views.SelectListItemView;
import ua.telviro.ui.reviews.AbstractReviewListAdapter;
import ua.telviro.ui.supplier.contacts.adapter.value.SupplierContactValueItemView;

public final class ClickHandler4 implements View.OnClickListener {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickHandler4(Object obj, int i, Object obj2, Object obj3) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The first String goes into second and the second into first. onClick passes them back in
     * swapped order, so onContactClick receives (str, str2).
     */
    public ClickHandler4(String str, String str2, SupplierContactValueItemView supplierContactValueItemView) {
        this.variant = 2;
        this.second = str;
        this.first = str2;
        this.third = supplierContactValueItemView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
            AbstractReviewListAdapter.onAddCommentClicked((AbstractReviewListAdapter) this.first, (String) this.second, (AbstractReviewListAdapter.AddCommentViewHolder) this.third, view);
            return;
            case 1:
            SelectListItemView.onItemClicked((SelectGroupedComponent) this.first, (Function1) this.second, (SelectListItemView) this.third, view);
            return;
            // Any variant other than 0 and 1 lands here.
            default:
            SupplierContactValueItemView.onContactClick((String) this.second, (String) this.first, (SupplierContactValueItemView) this.third, view);
            return;
        }
    }
}
