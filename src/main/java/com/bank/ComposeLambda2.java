/*
 * Adapts three composable calls to one Function2: invoke takes a Composer and an Integer, picks
 * the call by $r8$classId and passes it the stored object n$ and int n$1 along with those two
 * arguments.
 */
package com.bank;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent.ReturnInfo;
import ua.telviro.ui.auth.gdpr.GetOffersFragment;
import ua.telviro.ui.orders.details.compose.details.OrderDetailsState;
import ua.telviro.ui.orders.details.compose.details.views.ReturnOrderViewsKt;
import ua.telviro.ui.orders.details.compose.status.OrderStatusViewsKt;

public final class ComposeLambda2 implements Function2 {
    public final int $r8$classId;

    public final Object n$;

    public final int n$1;

    public ComposeLambda2(Object obj, int i, int i2) {
        this.$r8$classId = i2;
        this.n$ = obj;
        this.n$1 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        // obj2 must be a non-null Integer; unboxing null throws NullPointerException.
        int iIntValue = (Integer) obj2;
        int i2 = this.n$1;
        Object obj3 = this.n$;
        // Selectors 0 and 1 pick the first two calls and any other value falls to the
        // return-status view; n$ must have the type that call casts it to.
        switch (i) {
            case 0:
                return GetOffersFragment.renderOfferBackgroundImage((GetOffersFragment) obj3, i2, composer, iIntValue);
            case 1:
                return OrderStatusViewsKt.invokeOrderMockPreview((OrderDetailsState.FullOrderDetails) obj3, i2, composer, iIntValue);
            default:
                return ReturnOrderViewsKt.restartReturnStatusView((ReturnInfo) obj3, i2, composer, iIntValue);
        }
    }
}
