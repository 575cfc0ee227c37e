/*
 * A Compose restart function that reruns one of five composables selected by caseIndex. Each
 * composable takes two captured arguments, payload and extra, cast to the types that composable
 * expects. Every branch ignores the value of the Integer argument, derives its flags from
 * baseFlags alone, and returns Unit.
 */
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

public final class ComposeViewDispatchLambda implements Function2 {

@Override
public final Object invoke(Object p0, Object p1) {
    // Any caseIndex above 3, or a negative one, reaches the price row in the default branch.
    switch (caseIndex) {
        case 0: {
            Composer composer = (Composer) p0;
            ((Integer) p1).intValue();
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1);
            // The payload must be an OrderHistoryBasketItem and extra a NewOrderDetailsViewModel.
            ProductOrderViewsKt.reviewProductView(
                    (OrderHistoryBasketItem) payload,
                    (NewOrderDetailsViewModel) extra,
                    composer,
                    changedFlags
            );
            return Unit.INSTANCE;
        }

        case 1: {
            Composer composer = (Composer) p0;
            // Like case 0, the other cases recompose their composable with bit 1 set in baseFlags.
            ErrorViewKt.RefreshButton(
                    (String) payload,
                    (Function0) extra,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1)
            );
            return Unit.INSTANCE;
        }

        case 2: {
            Composer composer = (Composer) p0;
            // extra is a one-argument callback passed through to the section.
            NortazoCardSectionKt.NortazoCardSection(
                    (MePageSection) payload,
                    (Function1) extra,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1)
            );
            return Unit.INSTANCE;
        }

        case 3: {
            Composer composer = (Composer) p0;
            OrderStatusMainViewsKt.ProlongOrderView(
                    (OrderDetails) payload,
                    (StatusOrderViewModel) extra,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1)
            );
            return Unit.INSTANCE;
        }

        default: {
            Composer composer = (Composer) p0;
            // Both captured values are strings here.
            PriceOrderViewsKt.PriceRow(
                    (String) payload,
                    (String) extra,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1)
            );
            return Unit.INSTANCE;
        }
    }
}

    public final int caseIndex;
    public final Object payload;
    /**
     * The second captured argument, whose type varies with caseIndex just as payload's does.
     */
    public final Object extra;
    public final int baseFlags;

    /**
     * Arguments come in a different order from the fields: flags and case first, then the two
     * captured values.
     */
    public ComposeViewDispatchLambda(int baseFlags, int caseIndex, Object payload, Object extra) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.extra = extra;
        this.baseFlags = baseFlags;
    }
}
