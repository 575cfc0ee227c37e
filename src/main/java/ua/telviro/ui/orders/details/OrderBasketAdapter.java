/*
 * Lists OrderHistoryBasketItem entries with the item_order_details layout. Each row is filled
 * through BasketItemView.bind, and the adapter's click events get a type of their own.
 */
package ua.telviro.ui.orders.details;

import android.app.Application;
import android.view.View;

import javax.inject.Inject;
import javax.inject.Singleton;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem;
import ua.telviro.ui.tools.BindableRecyclerAdapter;

@Singleton
public class OrderBasketAdapter extends BindableRecyclerAdapter<OrderHistoryBasketItem> {

    /**
     * An empty subclass whose only role is to make this adapter's click events distinguishable by
     * class.
     */
    public static class OnItemClickEvent extends BindableRecyclerAdapter.OnItemClickEvent<OrderHistoryBasketItem> {
    }

    @Inject
    public OrderBasketAdapter(Application application) {
        super(application, R.layout.item_order_details);
    }

    /**
     * The cast requires each row view to be a BasketItemView, or a ClassCastException results.
     */
    @Override
    public void bindView(OrderHistoryBasketItem item, int position, View view) {
        ((BasketItemView) view).bind(item, position);
    }

    @Override
    public OnItemClickEvent createOnClickEvent() {
        return new OnItemClickEvent();
    }
}
