/*
 * Holds one target and a flags int, and when invoked with a Composer and a boxed changed int it
 * renders one of seven order, BNPL or preview composables chosen by kind. Each branch casts the
 * target to the type its kind expects, passes the stored flags with the lowest bit set through
 * updateChangedFlags, and returns Unit; the changed argument is unboxed but never read. The kind
 * given to the constructor must therefore match the target's type, or the cast fails with
 * ClassCastException when Compose invokes it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.data.rest.entities.api2.order.OrderSupplierInfo;
import ua.telviro.ui.bnpl.registration.onboarding.BnplOnboardingViewsKt;
import ua.telviro.ui.checkout.payment.ChackoutPaymentViewsKt;
import ua.telviro.ui.orders.compose.views.preview.OrdersDetailsPreview;
import ua.telviro.ui.orders.details.compose.BottomOrderViewsKt;
import ua.telviro.ui.orders.details.compose.MainOrderViewKtKt;
import ua.telviro.ui.orders.details.compose.StatusOrderViewsKt;
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsFragment;
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel;

public final class OrderComposeContent implements Function2 {
    /**
     * Cases 0 to 5 are explicit, and every other value selects the preview branch.
     */
    public final int kind;
    public final Object target;
    public final int flags;

    public OrderComposeContent(Object target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                // The stored flags, not changedArg, decide what reaches Compose: for example,
                // flags 6 becomes 7 before it goes through updateChangedFlags.
                ProductOrderViewsKt.initTitle((OrderSupplierInfo) this.target, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Function0 action = (Function0) this.target;
                Composer actionComposer = (Composer) composerArg;
                int actionChanged = ((Integer) changedArg).intValue();
                BnplOnboardingViewsKt.CloseBnplOnboardingButton(action, actionComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                OrderDetails orderDetails = (OrderDetails) this.target;
                Composer detailsComposer = (Composer) composerArg;
                int detailsChanged = ((Integer) changedArg).intValue();
                BottomOrderViewsKt.CancelOrderView(orderDetails, detailsComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                String text = (String) this.target;
                Composer textComposer = (Composer) composerArg;
                int textChanged = ((Integer) changedArg).intValue();
                ChackoutPaymentViewsKt.OpenMyBnplButtonView(text, textComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                NewOrderDetailsViewModel newOrderDetailsViewModel = (NewOrderDetailsViewModel) this.target;
                Composer viewModelComposer = (Composer) composerArg;
                int viewModelChanged = ((Integer) changedArg).intValue();
                MainOrderViewKtKt.OrderDetailsView(newOrderDetailsViewModel, viewModelComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                NewOrderDetailsFragment newOrderDetailsFragment = (NewOrderDetailsFragment) this.target;
                Composer fragmentComposer = (Composer) composerArg;
                int fragmentChanged = ((Integer) changedArg).intValue();
                // Unlike the other cases, this one calls an instance method, so the fragment held
                // as target is the receiver rather than an argument.
                newOrderDetailsFragment.ComposeContent(fragmentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                OrdersDetailsPreview ordersDetailsPreview = (OrdersDetailsPreview) this.target;
                Composer previewComposer = (Composer) composerArg;
                int previewChanged = ((Integer) changedArg).intValue();
                StatusOrderViewsKt.OrderMockPreview(ordersDetailsPreview, previewComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
