/*
 * Binds a WarehouseView: the addresses text goes into addressView as an MKTextView, and a click
 * anywhere on the warehouse layout calls onWarehouseClicked on the target. unbind nulls
 * addressView only.
 */
package ua.telviro.ui.checkout.delivery.warehouse;

import android.view.View;
import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WarehouseView_ViewBinding implements Unbinder {
  private ua.telviro.ui.checkout.delivery.warehouse.WarehouseView target;

  public WarehouseView_ViewBinding(final ua.telviro.ui.checkout.delivery.warehouse.WarehouseView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addresses_text, "field 'addressView'");
    target.addressView = (MKTextView) view;
    // No field keeps this row. The listener holds target directly, so unbind does not detach it.
    view = Utils.findRequiredView(source, R.id.checkout_delivery_warehouse_layout, "method 'onWarehouseClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onWarehouseClicked();
        }
      });
  }

  @Override
  public void unbind() {
    ua.telviro.ui.checkout.delivery.warehouse.WarehouseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressView = null;
  }
}
