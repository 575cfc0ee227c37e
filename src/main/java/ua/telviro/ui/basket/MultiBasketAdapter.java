/*
 * Shows a list whose every entry is one group of basket items, each drawn as a MultiBasketItem row
 * inflated from multi_basket_item. The adapter only passes the group, the BasketController and the
 * Activity to the row, which does all the filling itself.
 */
package ua.telviro.ui.basket;

import android.app.Activity;
import android.view.View;

import java.util.List;

import ua.telviro.R;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.rest.entities.api2.BasketItem;
import ua.telviro.ui.tools.BindableRecyclerAdapter;

public class MultiBasketAdapter extends BindableRecyclerAdapter<List<BasketItem>>{

    private final BasketController basketController;
    private final Activity activity;

    public MultiBasketAdapter(final BasketController basketController, final Activity activity) {
        super(activity, R.layout.multi_basket_item);
        this.basketController = basketController;
        this.activity = activity;
    }

    @Override
    public void bindView(List<BasketItem> basketItems, int position, View view) {
        // The cast requires multi_basket_item's root view to be a MultiBasketItem.
        MultiBasketItem multiBasketItem = (MultiBasketItem) view;
        multiBasketItem.bind(basketItems, basketController, activity);
    }

}
