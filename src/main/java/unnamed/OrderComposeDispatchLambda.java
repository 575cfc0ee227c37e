/*
 * A Compose restart function with one captured payload that caseIndex routes to a product title,
 * the post-pay view, the profile's empty view, or the order price. Case 0 builds its own flags
 * from baseFlags. The other cases forward baseFlags and the caller's flags to a restart helper and
 * return its result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.ui.orders.details.compose.MainOrderViewKt;
import ua.telviro.ui.orders.details.compose.PriceOrderViewsKt;
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel;
import ua.telviro.ui.profile.compose.NewProfileFragment;

public final class OrderComposeDispatchLambda implements Function2 {

@Override
public final Object invoke(Object p0, Object p1) {
    // Any caseIndex beyond 2 falls to the order-price branch.
    switch (caseIndex) {
        case 0: {
            Composer composer = (Composer) p0;
            ((Integer) p1).intValue();
            // Sets the lowest bit of baseFlags and passes the result through updateChangedFlags.
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1);
            RecomposeViewComposables.orderProductTitle((String) payload, composer, changedFlags);
            return Unit.INSTANCE;
        }
        case 1: {
            int changedFlags = (Integer) p1;
            Composer composer = (Composer) p0;

            NewOrderDetailsViewModel viewModel = (NewOrderDetailsViewModel) payload;

            return MainOrderViewKt.restartPostPayView(
                    viewModel,
                    baseFlags,
                    composer,
                    changedFlags
            );
        }

        case 2: {
            int changedFlags = (Integer) p1;
            Composer composer = (Composer) p0;

            NewProfileFragment fragment = (NewProfileFragment) payload;

            // The fragment instance itself is the captured payload, passed to a static helper.
            return NewProfileFragment.renderEmptyView(
                    fragment,
                    baseFlags,
                    composer,
                    changedFlags
            );
        }

        default: {
            int changedFlags = (Integer) p1;
            Composer composer = (Composer) p0;

            OrderDetails orderDetails = (OrderDetails) payload;

            return PriceOrderViewsKt.recomposeOrderPrice(
                    orderDetails,
                    baseFlags,
                    composer,
                    changedFlags
            );
        }
    }
}
    public final int caseIndex;
    /**
     * Its type varies by case: a String, a NewOrderDetailsViewModel, a NewProfileFragment, or
     * OrderDetails; a mismatch throws ClassCastException.
     */
    public final Object payload;
    public final int baseFlags;

    /**
     * Arguments come payload first and caseIndex last, unlike the field order.
     */
    public OrderComposeDispatchLambda(Object payload, int baseFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.baseFlags = baseFlags;
    }
}
