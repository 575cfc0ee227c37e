/*
 * Adapts three composable functions to a single Function2 so that one class can serve as a
 * restartable body. The constructor stores a kind, two arguments and a flags value. Each invoke
 * picks the composable by kind, casts the stored arguments to the types that composable takes, and
 * passes the Composer through.
 */
package com.bank;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.options.ReturnOptions;
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection;
import ua.telviro.ui.orders.details.compose.BottomOrderViewsKt;
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel;
import ua.telviro.ui.orders.details.compose.details.views.DeliveryOrderDetailsMainViewKt;
import ua.telviro.ui.profile.compose.views.SmallLinksSectionKtKt;

public final class ComposableLambda implements Function2 {
    /**
     * 0 selects the card section, 1 selects the delivery details view, and any other value selects
     * the links section.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Composer flags, not a position. Each call ORs in the low bit before handing the value to
     * RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int index;

    public ComposableLambda(int index, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                BottomOrderViewsKt.NortazoCardSectionView(
                        (ReturnOptions) first,
                        (Function0) second,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(index | 1)
                );
                return Unit.INSTANCE;
            case 1: {
                DeliveryOrderDetailsMainViewKt.DeliveryOrderDetailsMainView(
                        (OrderDetails) first,
                        (NewOrderDetailsViewModel) second,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(index | 1)
                );
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 lands here, so out-of-range values still render the links
            // section.
            default:
                SmallLinksSectionKtKt.SmallLinksSection(
                        (MePageSection) first,
                        (Function1) second,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(index | 1)
                );
                return Unit.INSTANCE;
        }
    }

}
