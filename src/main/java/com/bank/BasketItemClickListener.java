/*
 * Forwards a click to the product-click handler of the row view the listener was built with,
 * passing the stored position and amount. The type chooses which row class the group is cast to.
 */
package com.bank;

import android.view.View;
import android.view.ViewGroup;

import ua.telviro.ui.basket.NewBasketProductItem;
import ua.telviro.ui.basket.update.BasketProductItemUpdated;

public final class BasketItemClickListener implements View.OnClickListener {
    public final ViewGroup group;
    public final int position;
    public final int amount;
    public final int type;


    public BasketItemClickListener(ViewGroup viewGroup, int position, int amount, int type) {
        this.type = type;
        this.group = viewGroup;
        this.position = position;
        this.amount = amount;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 expects a BasketProductItemUpdated group, and any other value expects a
        // NewBasketProductItem. A group of the other class throws ClassCastException on click.
        switch (type) {
            case 0:
                ((BasketProductItemUpdated) group).onProductClicked(position, amount);
                return;
            default:
                ((NewBasketProductItem) group).onProductClicked(position, amount);
                return;
        }
    }

}
