/*
 * Adapts a Compose (Composer, Integer) callback to one of five composable functions chosen by id,
 * passing the stored argument, the stored flags and the unboxed changed value. The argument is
 * cast to the type the chosen function takes, so the id given to the constructor must match the
 * argument's type or invoke throws ClassCastException.
 */
package com.bank;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.data.rest.entities.kvc.KvcFooterSection;
import ua.telviro.ui.campaigns.landing.kvc.sections.KvcFooterSectionViewKt;
import ua.telviro.ui.orders.compose.views.OrdersViewKt;
import ua.telviro.ui.orders.details.compose.MainOrderViewKt;
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel;
import ua.telviro.ui.orders.details.compose.details.views.DeliveryOrderViewsKt;
import ua.telviro.ui.orders.details.compose.status.OrderStatusMainViewsKt;
import ua.telviro.ui.orders.details.compose.status.StatusOrderViewModel;

public final class KvcFooterBinderUpdateLambda implements Function2 {
    public final int id;
    public final Object argument;
    public final int flags;

    /**
     * Parameters arrive as argument, flags, id, an order different from the fields.
     */
    public KvcFooterBinderUpdateLambda(Object argument, int flags, int id) {
        this.id = id;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int id = this.id;
        Object argument = this.argument;
        int flags = this.flags;
        Composer composer2 = (Composer) composer;
        int changed = ((Integer) obj).intValue();
        // id 0 expects a WarehouseAddress, 1 a KvcFooterSection, 2 a NewOrderDetailsViewModel and
        // 3 a StatusOrderViewModel. Every other id, negatives included, calls restartOrdersView
        // with an Integer argument.
        switch (id) {
            case 0:
                return DeliveryOrderViewsKt.serviceLabels((WarehouseAddress) argument, flags, composer2, changed);
            case 1:
                return KvcFooterSectionViewKt.updateKvcFooterBinder((KvcFooterSection) argument, flags, composer2, changed);
            case 2:
                return MainOrderViewKt.restartOrderDetailsView((NewOrderDetailsViewModel) argument, flags, composer2, changed);
            case 3:
                return OrderStatusMainViewsKt.recomposeOrderStatusList((StatusOrderViewModel) argument, flags, composer2, changed);
            default:
                return OrdersViewKt.restartOrdersView((Integer) argument, flags, composer2, changed);
        }
    }
}
