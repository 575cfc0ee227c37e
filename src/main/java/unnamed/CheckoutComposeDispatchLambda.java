/*
 * A Compose restart function, called with a Composer and an Integer. caseIndex selects which
 * composable to rerun, and payload is cast to that composable's argument type.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.ui.checkout.payment.CheckoutPaymentisListsViewKt;
import ua.telviro.ui.orders.details.compose.PriceOrderViewsKt;

public final class CheckoutComposeDispatchLambda implements Function2 {

@Override
public final Object invoke(Object p0, Object p1) {
    // caseIndex values other than 0 and 1 fall through to the order price summary.
    switch (caseIndex) {
        case 0: {
            Composer composer = (Composer) p0;
            ((Integer) p1).intValue();
            // Sets the lowest bit of baseFlags and passes the result through updateChangedFlags.
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1);
            RecomposeViewComposables.orderProductValue((String) payload, composer, changedFlags);
            return Unit.INSTANCE;
        }
        case 1: {
            int changedFlags = (Integer) p1;
            Composer composer = (Composer) p0;

            CheckoutState state = (CheckoutState) payload;

            // This case and the default forward baseFlags and the caller's flags unchanged, and
            // return the callee's result.
            return CheckoutPaymentisListsViewKt.recomposePaymentsList(state,
                    baseFlags,
                    composer,
                    changedFlags);
        }
        default: {

            int changedFlags = (Integer) p1;

            Composer composer = (Composer) p0;

            OrderDetails orderDetails = (OrderDetails) payload;

            return PriceOrderViewsKt.recomposeOrderPriceSummary(orderDetails,
                    baseFlags,
                    composer,
                    changedFlags);
        }
    }
}

    /**
     * Flags captured when the lambda was built and reused on every invocation.
     */
    public final int baseFlags;
    public final int caseIndex;
    /**
     * Its type depends on caseIndex: a String for 0, a CheckoutState for 1, and OrderDetails
     * otherwise; any other type throws ClassCastException.
     */
    public final Object payload;

    public CheckoutComposeDispatchLambda(Object payload, int baseFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.baseFlags = baseFlags;
    }
}
