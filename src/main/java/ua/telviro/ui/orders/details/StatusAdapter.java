/*
 * Recycler adapter that shows a list of order statuses with a fixed item layout. Each StatusView
 * is told its position, whether it is the last item, and the order id. The holders it creates are
 * neither focusable nor clickable.
 */
package ua.telviro.ui.orders.details;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;
import javax.inject.Singleton;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.OrderStatus;
import ua.telviro.ui.tools.BindableRecyclerAdapter;

@Singleton
public class StatusAdapter extends BindableRecyclerAdapter<OrderStatus> {

    String orderId;
    int itemsCount;

    @Inject
    public StatusAdapter(Application context) {
        super(context, R.layout.item_order_payment_datails);
    }

    public void setItemsCount(int itemsCount) {
        // Stores the index of the last item, so 5 items give 4. With 0 items the value is -1 and
        // no position is marked last.
        this.itemsCount = itemsCount - 1;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void bindView(OrderStatus orderStatus, int position, View view) {
        ((StatusView) view).bind(orderStatus, position, position == itemsCount, orderId);
    }

    @Override
    public BindableViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BindableViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        // Turning off focus and click on the row keeps it from reacting to taps or taking focus.
        holder.itemView.setFocusable(false);
        holder.itemView.setClickable(false);
        return holder;
    }
}
