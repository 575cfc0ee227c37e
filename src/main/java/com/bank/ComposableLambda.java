package com.bank;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.options.ReturnOptions;
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection;
import ua.telviro.ui.orders.details.compose.BottomOrderViewsKt;
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel;
import ua.telviro.ui.orders.details.compose.details.views.DeliveryOrderViewsKt;
import ua.telviro.ui.profile.compose.views.SmallLinksSectionKt;

/**
 * One class stands for three composable calls, chosen by kind. first and second must match the
 * types cast in that branch, or invoke throws ClassCastException.
 */
public final class ComposableLambda implements Function2 {
    public final int kind;

    public final Object first;

    public final Object second;

    public final int index;

    /**
     * The parameter order (index, kind) differs from the field order. Swapping them still
     * compiles.
     */
    public ComposableLambda(int index, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // kind 0 and 1 select a branch; any other value falls to the links section. changed must
        // be an Integer, and index is always passed third.
        switch (kind) {
            case 0:
                return BottomOrderViewsKt.returnOptionsBottomView(
                        (ReturnOptions) first,
                        (Function0) second,
                        index,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );
            case 1: {
                return DeliveryOrderViewsKt.recomposeDeliveryOrderDetailsMain(
                        (OrderDetails) first,
                        (NewOrderDetailsViewModel) second,
                        index,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );
            }
            default:
                return SmallLinksSectionKt.invokeSection(
                        (MePageSection) first,
                        (Function1) second,
                        index,
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );
        }
    }

}
