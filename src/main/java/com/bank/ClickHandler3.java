/*
 * Routes a click to one of two static handlers chosen by the kind value, so a single listener
 * class can serve both views.
 */
package com.bank;

import android.view.View;

import ua.telviro.ui.cashback.available.MainAccountCashBackFragment;
import ua.telviro.ui.products.filter.updated.view.NewFilterListViewUpdated;

public final class ClickHandler3 implements View.OnClickListener {
    public final int kind;
    public ClickHandler3(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(final View v) {
        switch(kind) {
            case 0:
                MainAccountCashBackFragment.onCashBackClick(v);
                return;
            // Any kind other than 0, including negative values, reaches the filter title handler.
            default:
                NewFilterListViewUpdated.NewFilterAdapter.onTitleClick(v);
                return;
        }

    }
}
