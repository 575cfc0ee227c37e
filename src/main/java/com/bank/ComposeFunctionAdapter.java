/*
 * Adapts one of two composable calls to the two-argument function form that Compose passes a
 * Composer and changed flags to. The call is picked by a case index fixed at construction. invoke
 * casts the first argument to a Composer and unboxes the second as the changed int. It then
 * forwards both, with the stored receiver and integer argument.
 */
package com.bank;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

import ua.telviro.ui.checkout.payment.ChackoutPaymentViewsKt;
import ua.telviro.ui.orders.details.compose.status.OrderStatusMainViewsKt;
import ua.telviro.ui.orders.details.compose.status.StatusOrderViewModel;

public final class ComposeFunctionAdapter implements Function2 {
    public final int caseIndex;
    public final Object receiver;
    public final int argument;

    public ComposeFunctionAdapter(Object receiver, int argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Case 0 treats the receiver as a List. Every other index, including negative ones, treats
        // it as a StatusOrderViewModel, so a receiver of the wrong type fails with
        // ClassCastException.
        switch (caseIndex) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ChackoutPaymentViewsKt.invokeBnplPaymentInfoViewFromList((List) this.receiver, this.argument, composer, changed);
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                return OrderStatusMainViewsKt.recomposeErrorReturnInfoDialog((StatusOrderViewModel) this.receiver, this.argument, composer2, changed2);
        }
    }
}
