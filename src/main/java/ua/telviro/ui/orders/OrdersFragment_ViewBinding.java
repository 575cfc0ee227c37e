/*
 * Binds OrdersFragment's ordersView to the view order_list_view, failing when that view is missing
 * or of another type. unbind clears the field and throws if it is called a second time.
 */
package ua.telviro.ui.orders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class OrdersFragment_ViewBinding implements Unbinder {
  private OrdersFragment target;

  @UiThread
  public OrdersFragment_ViewBinding(OrdersFragment target, View source) {
    this.target = target;

    target.ordersView = Utils.findRequiredViewAsType(source, R.id.order_list_view, "field 'ordersView'", OrdersView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordersView = null;
  }
}
