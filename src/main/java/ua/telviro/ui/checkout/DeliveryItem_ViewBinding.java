/*
 * Binds a delivery option row's icon, name, info container, price list and hint, searching within
 * the row itself. All five ids are required, so a layout lacking any of them fails when the
 * binding is created. unbind nulls the same five fields once and throws if called again.
 */
package ua.telviro.ui.checkout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;

public class DeliveryItem_ViewBinding implements Unbinder {
  private DeliveryItem target;

  @UiThread
  public DeliveryItem_ViewBinding(DeliveryItem target) {
    this(target, target);
  }

  @UiThread
  public DeliveryItem_ViewBinding(DeliveryItem target, View source) {
    this.target = target;

    // Shares the delivery_icon and delivery_price_recycler_view ids with the address row binding,
    // but each lookup is scoped to this row's own view tree.
    target.icon = Utils.findRequiredViewAsType(source, R.id.delivery_icon, "field 'icon'", MKImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.delivery_name, "field 'name'", TextView.class);
    // Typed only as View, so no cast is checked.
    target.deliveryInfoContent = Utils.findRequiredView(source, R.id.delivery_info_content, "field 'deliveryInfoContent'");
    target.deliveryPriceRecyclerView = Utils.findRequiredViewAsType(source, R.id.delivery_price_recycler_view, "field 'deliveryPriceRecyclerView'", RecyclerView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.deliveryInfoContent = null;
    target.deliveryPriceRecyclerView = null;
    target.hint = null;
  }
}
