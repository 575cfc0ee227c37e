/*
 * Connects OrdersActivity to its layout. The constructor finds the required view order_list_view
 * under source and stores it, cast to OrdersView, in target.ordersView. unbind clears that field
 * and the target, so a second unbind throws.
 */
package ua.telviro.ui.orders;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrdersActivity_ViewBinding implements Unbinder {
  private ua.telviro.ui.orders.OrdersActivity target;

  public OrdersActivity_ViewBinding(final ua.telviro.ui.orders.OrdersActivity target, View source) {
    this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.order_list_view, "field 'ordersView'");
        target.ordersView = (ua.telviro.ui.orders.OrdersView) view;
  }

  @Override
  public void unbind() {
    ua.telviro.ui.orders.OrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.ordersView = null;
  }
}
