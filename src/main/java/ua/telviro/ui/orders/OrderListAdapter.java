/*
 * Fills list rows inflated from item_order_list with OrderDetails items. Each row's view is cast
 * to OrderItemView and bound, so that layout's root must be an OrderItemView.
 */
package ua.telviro.ui.orders;

import android.content.Context;
import android.view.View;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.ui.tools.BindableArrayAdapter;

public class OrderListAdapter extends BindableArrayAdapter<OrderDetails> {

    public OrderListAdapter(Context context) {
        super(context, R.layout.item_order_list);
    }

    @Override
    public void bindView(OrderDetails item, int position, View convertView) {
        ((OrderItemView) convertView).bindTo(item, position);
    }
}
