/*
 * Looks up the delivery row's icon, name and price views by id and assigns them to the row's
 * fields. unbind nulls those fields and may run only once. All three views are required.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ProductInfoDeliveryItemView_ViewBinding implements Unbinder {
  private ProductInfoDeliveryItemView target;

  @UiThread
  public ProductInfoDeliveryItemView_ViewBinding(ProductInfoDeliveryItemView target) {
    // Searches inside the row itself.
    this(target, target);
  }

  @UiThread
  public ProductInfoDeliveryItemView_ViewBinding(ProductInfoDeliveryItemView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or has the wrong type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.product_delivery_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.product_delivery_info_name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.product_delivery_info_price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoDeliveryItemView target = this.target;
    // Calling unbind again after the target is released throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.price = null;
  }
}
