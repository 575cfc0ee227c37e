/*
 * Dispatches one click to one of two handlers chosen by type. With type 0 it forwards to
 * BnplDetailsBankCardView.onCreditAgreementClick; any other value, negatives included, goes to
 * SubscribeSectionView.onSubscribeClicked. Both calls receive the stored item, container and
 * payload together with the clicked view.
 */
package com.bank;

import android.view.View;
import android.widget.LinearLayout;

import ua.telviro.data.rest.entities.api2.LandingSectionSubscribe;
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplListItem;
import ua.telviro.databinding.LandingSectionSubscribeBinding;
import ua.telviro.ui.bnpl.profile.details.view.BnplDetailsBankCardView;
import ua.telviro.ui.landing.sections.main.subscribe.SubscribeSectionView;

public final class ClickHandler5 implements View.OnClickListener{

    public final int type;
    public final Object item;
    public final LinearLayout container;
    public final Object payload;

    public ClickHandler5(final Object item, final LinearLayout container,  final Object payload, final int type){
        this.type = type;
        this.item = item;
        this.container = container;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View v) {
        // The casts are checked only when a click arrives, so fields that do not match the chosen
        // type fail with ClassCastException at click time rather than in the constructor.
        switch (type) {
            case 0:
                BnplDetailsBankCardView.onCreditAgreementClick((BnplListItem) item, (BnplDetailsBankCardView) container, (BnplDetailsBankCardView.Companion.IBankPaymentInfoLister) payload, v);
                break;
            default:
                SubscribeSectionView.onSubscribeClicked((LandingSectionSubscribeBinding) item, (SubscribeSectionView) container, (LandingSectionSubscribe) payload, v);
                break;
        }
    }
}
