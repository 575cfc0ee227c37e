package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem;
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection;
import ua.telviro.ui.orders.details.compose.PriceOrderViewsKt;
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel;
import ua.telviro.ui.orders.details.compose.status.OrderStatusMainViewsKt;
import ua.telviro.ui.orders.details.compose.status.StatusOrderViewModel;
import ua.telviro.ui.profile.compose.views.NortazoCardSectionKt;
import ua.telviro.ui.view.compose.ErrorViewKt;

/**
 * One Function2 serving several composables; caseIndex picks the target and payload and extra are
 * cast to the types that case expects.
 */
public final class ComposeViewDispatchLambda implements Function2 {

@Override
public final Object invoke(Object p0, Object p1) {
    // Any index other than 0 to 3 falls through to the price-row case.
    switch (caseIndex) {
        case 0: {
            Composer composer = (Composer) p0;
            ((Integer) p1).intValue();
            // Case 0 ignores the incoming Integer and sets bit 1 in baseFlags before updating the
            // flags.
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1);
            RecomposeViewComposables.reviewProductView(
                    (OrderHistoryBasketItem) payload,
                    (NewOrderDetailsViewModel) extra,
                    composer,
                    changedFlags
            );
            // Case 0 returns Unit; the other cases return whatever their target returns.
            return Unit.INSTANCE;
        }

        case 1: {
            Composer composer = (Composer) p0;
            // Cases 1 to 4 pass the incoming Integer unchanged alongside baseFlags.
            int changedFlags = (Integer) p1;
            return ErrorViewKt.refreshButtonUpdate(
                    (String) payload,
                    (Function0) extra,
                    baseFlags,
                    composer,
                    changedFlags
            );
        }

        case 2: {
            Composer composer = (Composer) p0;
            int changedFlags = (Integer) p1;
            return NortazoCardSectionKt.updateNortazoCardSection(
                    (MePageSection) payload,
                    (Function1) extra,
                    baseFlags,
                    composer,
                    changedFlags
            );
        }

        case 3: {
            Composer composer = (Composer) p0;
            int changedFlags = (Integer) p1;
            return OrderStatusMainViewsKt.recomposeProlongOrderView(
                    (OrderDetails) payload,
                    (StatusOrderViewModel) extra,
                    baseFlags,
                    composer,
                    changedFlags
            );
        }

        default: {
            Composer composer = (Composer) p0;
            int changedFlags = (Integer) p1;
            return PriceOrderViewsKt.recomposePriceRow(
                    (String) payload,
                    (String) extra,
                    baseFlags,
                    composer,
                    changedFlags
            );
        }
    }
}

    public final int caseIndex;
    public final Object payload;
    public final Object extra;
    public final int baseFlags;

    /**
     * The constructor order (flags, index, payload, extra) differs from the field order.
     */
    public ComposeViewDispatchLambda(int baseFlags, int caseIndex, Object payload, Object extra) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.extra = extra;
        this.baseFlags = baseFlags;
    }
}
