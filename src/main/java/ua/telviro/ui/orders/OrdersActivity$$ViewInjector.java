/*
 * Binds and clears OrdersActivity's ordersView: inject finds order_list_view in source and casts
 * it to OrdersView, and reset sets the field back to null.
 */
package ua.telviro.ui.orders;

import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;

public class OrdersActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.orders.OrdersActivity target, Object source) {
        View view;
        // findRequiredView throws when the view is absent; the description string names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.order_list_view, "field 'ordersView'");
        target.ordersView = (ua.telviro.ui.orders.OrdersView) view;
    }

    public static void reset(ua.telviro.ui.orders.OrdersActivity target) {
        target.ordersView = null;
    }
}
