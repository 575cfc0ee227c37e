/*
 * Lists OrderDetails entries with the item_global_order_details layout, each row filled by
 * BasketGlobalItemView.bind.
 */
package ua.telviro.ui.orders.details;

import android.app.Application;
import android.view.View;

import javax.inject.Inject;
import javax.inject.Singleton;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.ui.tools.BindableRecyclerAdapter;

@Singleton
public class GlobalOrderBasketAdapter extends BindableRecyclerAdapter<OrderDetails> {
    @Inject
    public GlobalOrderBasketAdapter(Application application) {
        super(application, R.layout.item_global_order_details);
    }

    /**
     * The cast requires every row view passed here to be a BasketGlobalItemView; any other view
     * type raises ClassCastException.
     */
    @Override
    public void bindView(OrderDetails item, int position, View view) {
        ((BasketGlobalItemView) view).bind(item, position);
    }
}
