/*
 * Holds one target object and a flags int, and when Compose calls it as a two-argument function
 * with a Composer and a boxed changed int, it picks one of four composable calls by kind. Kind 0
 * renders a text value and passes the stored flags, with the lowest bit set, through
 * updateChangedFlags. Kinds 1 and 2 and the default branch instead pass the raw flags and the
 * unboxed changed value to helper functions and return whatever those return.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ua.telviro.data.rest.entities.api2.checkout.black_hint.CheckoutHint;
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent.ReturnInfo;
import ua.telviro.ui.auth.gdpr.GetOffersFragment;
import ua.telviro.ui.checkout.payment.ChackoutPaymentViewsKt;
import ua.telviro.ui.orders.details.compose.details.views.ReturnOrderViewsKt;

public final class CheckoutComposable implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and every other value,
     * negatives included, falls through to the ReturnInfo branch.
     */
    public final int kind;
    public final Object target;
    public final int flags;

    public CheckoutComposable(Object target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                String text = (String) this.target;
                ((Integer) changedArg).intValue();
                ProductOrderViews.orderProductValueThrough(text, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                CheckoutHint checkoutHint = (CheckoutHint) this.target;
                int hintFlags = this.flags;
                Composer hintComposer = (Composer) composerArg;
                int hintChanged = ((Integer) changedArg).intValue();
                return ChackoutPaymentViewsKt.recomposeCheckoutHint(checkoutHint, hintFlags, hintComposer, hintChanged);
            case 2:
                GetOffersFragment getOffersFragment = (GetOffersFragment) this.target;
                int fragmentFlags = this.flags;
                Composer fragmentComposer = (Composer) composerArg;
                int fragmentChanged = ((Integer) changedArg).intValue();
                return GetOffersFragment.recomposeContent(getOffersFragment, fragmentFlags, fragmentComposer, fragmentChanged);
            default:
                ReturnInfo returnInfo = (ReturnInfo) this.target;
                int returnFlags = this.flags;
                Composer returnComposer = (Composer) composerArg;
                int returnChanged = ((Integer) changedArg).intValue();
                return ReturnOrderViewsKt.recomposeReturnInfo(returnInfo, returnFlags, returnComposer, returnChanged);
        }
    }
}
