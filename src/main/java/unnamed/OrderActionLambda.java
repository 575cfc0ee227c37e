/*
 * A Kotlin no-argument callback whose caseIndex picks one order- or supplier-related action. The
 * two captured arguments are cast per case: the supplier screen, order cancellation, a callback
 * followed by a user-info reload, or the chat view. The convenience constructor fixes the
 * cancellation case.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.nortazo.hubapp.presentation.orders.OrdersViewModel;
import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.data.rest.entities.api2.order.OrderSupplierInfo;
import ua.telviro.data.rest.entities.api2.product.sections.chat.Chat;
import ua.telviro.ui.orders.details.compose.BottomOrderViewsKt;
import ua.telviro.ui.product.landing.sections.supplier.ProductSectionViewSupplier;
import ua.telviro.ui.supplier.info.SupplierInfoFragment;

public final class OrderActionLambda implements Function0 {

    @Override
    public final Object invoke() {
        // Any caseIndex other than 0, 1 or 2 opens chat messages.
        switch (caseIndex) {
            case 0: {
                String slug = ((OrderSupplierInfo) sourceArg).getSlug();
                // Without a slug, nothing is shown and Unit is still returned.
                if (slug != null) {
                    SupplierInfoFragment.Companion.show(slug, (Context) targetArg);
                }
                return Unit.INSTANCE;
            }

            case 1:
                // Returns whatever the helper returns, not necessarily Unit.
                return BottomOrderViewsKt.showCancelOrderFragment((Context) targetArg,
                                                  (OrderDetails) sourceArg);

            case 2:
                Function0<Unit> callback = (Function0<Unit>) sourceArg;
                // The stored callback runs before loadUserInfo, so its effects come first.
                callback.invoke();
                ((OrdersViewModel) targetArg).loadUserInfo();
                return Unit.INSTANCE;

            default:
                return ProductSectionViewSupplier.showChatMessages((ProductSectionViewSupplier) sourceArg,
                                                (Chat) targetArg);
        }
    }

    public final int caseIndex;

    /**
     * Its type varies by case: OrderSupplierInfo, OrderDetails, a callback, or the supplier
     * section view.
     */
    public final Object sourceArg;
    public final Object targetArg;

    public OrderActionLambda(int caseIndex, Object sourceArg, Object targetArg) {
        this.caseIndex = caseIndex;
        this.sourceArg = sourceArg;
        this.targetArg = targetArg;
    }

    /**
     * This constructor stores the Context as the target and the order as the source, the reverse
     * of its parameter order.
     */
    public OrderActionLambda(Context context, OrderDetails orderDetails) {
        this.caseIndex = 1;
        this.sourceArg = orderDetails;
        this.targetArg = context;
    }
}
