/*
 * Zero-argument action whose variant chooses between running two Function0 values and calling
 * PriceOrderViewsKt with order details.
 */
package com.bank;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.ui.orders.details.compose.PriceOrderViewsKt;

public final class DeferredAction implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public DeferredAction(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }
    @Override
    public final Object invoke() {
        // Variant 0 casts both fields to Function0 and invokes first, then second; any other
        // variant casts them to Context and OrderDetails and returns onOrderDetailsAction's
        // result.
        switch (this.variant) {
            case 0:
                ((Function0) first).invoke();
                ((Function0) second).invoke();
                return Unit.INSTANCE;
            default:
                return PriceOrderViewsKt.onOrderDetailsAction((Context) first,
                        (OrderDetails) second);
        }
    }
}
