/*
 * Two-argument function object: invoke casts its arguments to a Composer and an Integer of change
 * flags, then forwards them with the stored value to one of two recompose functions chosen by
 * variant.
 */
package com.bank;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ua.telviro.ui.checkout.payment.ChackoutPaymentViewsKt;
import ua.telviro.ui.profile.compose.views.AnonBlackSectionKt;

public final class ComposeContentLambda implements Function2 {
    public final int variant;
    public final int value;

    public ComposeContentLambda(int value, int variant) {
        this.value = value;
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int value = this.value;
        Composer composer = (Composer) composerArg;
        // A non-Integer argument throws ClassCastException, and a null one throws
        // NullPointerException on unboxing.
        int intValue = ((Integer) changedArg).intValue();
        // Only 0 is tested; any other variant, such as 1 or -1, goes to the payment views.
        switch (variant) {
            case 0:
                return AnonBlackSectionKt.recomposeAnonBlackSection(value, composer, intValue);
            default:
                return ChackoutPaymentViewsKt.recomposePaymentViews(value, composer, intValue);
        }
    }
}
