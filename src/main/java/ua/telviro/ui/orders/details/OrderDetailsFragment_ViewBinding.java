/*
 * ButterKnife binding that finds basket_view in the inflated fragment layout and stores it as
 * orderView. findRequiredViewAsType throws if the id is missing or the view is not an
 * OrderDetailsView. unbind clears the field and may run only once.
 */
package ua.telviro.ui.orders.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class OrderDetailsFragment_ViewBinding implements Unbinder {
  private OrderDetailsFragment target;

  @UiThread
  public OrderDetailsFragment_ViewBinding(OrderDetailsFragment target, View source) {
    this.target = target;

    target.orderView = Utils.findRequiredViewAsType(source, R.id.basket_view, "field 'orderView'", OrderDetailsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderView = null;
  }
}
