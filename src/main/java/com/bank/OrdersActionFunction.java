package com.bank;

import android.os.Parcelable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.OpenOrders;

/**
 * Binds a Function1 handler to an order item, and kind selects the argument the handler receives.
 */
public final class OrdersActionFunction implements Function0 {
    public final int kind;
    public final Function1 handler;
    public final Parcelable item;

    public OrdersActionFunction(Function1 handler, Parcelable item, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects an OpenOrders item and passes only its order code.
                return this.handler.invoke(((OpenOrders) this.item).getOrderCode());
            default:
                // Every other kind passes the item itself cast to OrderDetails, and the handler's
                // result is returned unchanged.
                return this.handler.invoke((OrderDetails) this.item);
        }
    }
}
