/*
 * Captures a list, an enabled flag and an index as a two-argument function. invoke unpacks the
 * Composer and the int argument and passes all five values to access$invokeBnplScheduleView.
 */
package com.bank;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

import ua.telviro.ui.checkout.payment.ChackoutPaymentViewsKt;

public final class CheckoutPaymentContent implements Function2 {
    public final List $items;
    public final boolean $enabled;
    public final int $index;

    /**
     * The arguments come in the order index, list, flag, which differs from the field order.
     */
    public CheckoutPaymentContent(int index, List list, boolean z) {
        this.$items = list;
        this.$enabled = z;
        this.$index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is unboxed, so a null would throw NullPointerException.
        int intValue = (Integer) obj2;
        return ChackoutPaymentViewsKt.access$invokeBnplScheduleView(this.$items, this.$enabled, this.$index, composer, intValue);
    }
}
