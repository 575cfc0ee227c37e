/*
 * Connects OrderDetailsActivity to its layout. The constructor finds the required view basket_view
 * under source and stores it, cast to OrderDetailsView, in target.orderView. unbind clears that
 * field and the target and throws if called twice.
 */
package ua.telviro.ui.orders.details;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

        target.orderView = (OrderDetailsView) Utils.findRequiredView(source, R.id.basket_view, "field 'orderView'");
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderView = null;
  }
}
