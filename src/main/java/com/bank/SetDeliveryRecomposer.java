/*
 * Restart lambda for Compose: when invoked with a composer, it reruns one of two order composables
 * with the captured order details. Kind 0 reruns the cancel-order container; any other kind reruns
 * the delivery price view. The changed flags passed on come from the captured position with its
 * lowest bit set.
 */
package com.bank;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.ui.orders.details.compose.BottomOrderViewsKt;
import ua.telviro.ui.orders.details.compose.PriceOrderViewsKt;

public final class SetDeliveryRecomposer implements Function2 {
    public final int kind;
    public final OrderDetails details;
    public final int position;

    public SetDeliveryRecomposer(OrderDetails details, int position, int kind) {
        this.kind = kind;
        this.details = details;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intVal = ((Integer) changedObj).intValue();
        switch (this.kind) {
            case 0:
                BottomOrderViewsKt.CancelOrderViewContainer(this.details, composer, RecomposeScopeImplKt.updateChangedFlags(this.position | 1));
                return Unit.INSTANCE;
            default:
                PriceOrderViewsKt.SetDelivery(this.details, composer, RecomposeScopeImplKt.updateChangedFlags(this.position | 1));
                return Unit.INSTANCE;
        }
    }
}
