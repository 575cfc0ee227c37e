/*
 * Scroll listener that shows a fragment's shadow whenever its view is scrolled below the top, that
 * is, whenever scrollY is greater than 0.
 */
package com.bank;

import android.view.View;

import ua.telviro.ui.cashback.identification.IdentificationCashBackFragment;
import ua.telviro.ui.freebank.onboard.user.BankUserPhoneFragment;
import ua.telviro.ui.main.BaseFragment;

public final class ScrollChangeDispatcher implements View.OnScrollChangeListener {
    public final int listenerType;
    public final BaseFragment fragment;

    public ScrollChangeDispatcher(BaseFragment fragment, int listenerType) {
        this.listenerType = listenerType;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // listenerType 0 casts fragment to BankUserPhoneFragment and any other value to
        // IdentificationCashBackFragment; a fragment of the wrong type throws ClassCastException.
        switch (this.listenerType) {
            case 0:
                ((BankUserPhoneFragment) this.fragment).showShadow(scrollY > 0);
                return;
            default:
                ((IdentificationCashBackFragment) this.fragment).showShadow(scrollY > 0);
                return;
        }
    }
}
