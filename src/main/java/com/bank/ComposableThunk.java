/*
 * Turns a composable call into a two-argument function taking a Composer and an Integer. kind
 * chooses the composable, and value travels along as its flags. Kinds 0 and 1 delegate to preview
 * helpers, and any other kind draws BlackBadge directly.
 */
package com.bank;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ua.nortazo.hubapp.presentation.orderdetails.OrderDetailsScreenKt;
import ua.telviro.ui.bnpl.registration.onboarding.BnplOnboardingViewsKt;
import ua.telviro.ui.checkout.payment.ChackoutPaymentViewsKt;

public final class ComposableThunk implements Function2 {
    public final int kind;
    public final int value;

    /**
     * Arguments arrive as (value, kind), the reverse of the field order.
     */
    public ComposableThunk(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.value;
        int i2 = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i2) {
            case 0:
                return BnplOnboardingViewsKt.invokeTitleOnlyPreview(i, composer, num);
            case 1:
                return ChackoutPaymentViewsKt.invokePaymentBnplDeclinedViewPreview(i, composer, num);
            default:
                num.intValue();
                RoundedCornerShape roundedCornerShape = OrderDetailsScreenKt.cardShape;
                // value is ORed with 1 before updateChangedFlags adjusts it; for example, value 4
                // becomes 5 at that step.
                OrderDetailsScreenKt.BlackBadge(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }
}
