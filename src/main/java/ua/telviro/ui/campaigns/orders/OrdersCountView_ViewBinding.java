/*
 * Butter Knife binding for the badge's count text. The one-argument constructor searches the
 * view's own hierarchy, and unbind clears the field and may run only once.
 */
package ua.telviro.ui.campaigns.orders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class OrdersCountView_ViewBinding implements Unbinder {
  private OrdersCountView target;

  @UiThread
  public OrdersCountView_ViewBinding(OrdersCountView target) {
    this(target, target);
  }

  @UiThread
  public OrdersCountView_ViewBinding(OrdersCountView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target.countValue = Utils.findRequiredViewAsType(source, R.id.campaigns_orders_wait_count_value, "field 'countValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersCountView target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countValue = null;
  }
}
