/*
 * Captures an order item, its position, a label, the view model and flags, so that Compose can
 * re-run orderProductView later with exactly those arguments. Each invoke casts the Composer and
 * unboxes the changed value without using it. It then passes the stored flags, with the lowest bit
 * set, through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem;
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel;

public final class OrderItemComposable implements Function2 {
    public final OrderHistoryBasketItem orderItem;
    public final int position;
    public final String label;
    public final NewOrderDetailsViewModel viewModel;
    /**
     * These flags are fixed at construction, and invoke ORs in 1, so 4 becomes 5, before calling
     * updateChangedFlags.
     */
    public final int flags;

    public OrderItemComposable(OrderHistoryBasketItem orderItem, int position, String label, NewOrderDetailsViewModel viewModel, int flags) {
        this.orderItem = orderItem;
        this.position = position;
        this.label = label;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProductOrderViewsKt.orderProductView(this.orderItem, this.position, this.label, this.viewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
