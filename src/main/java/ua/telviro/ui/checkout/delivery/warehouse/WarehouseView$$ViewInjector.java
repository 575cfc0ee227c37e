/*
 * Binds the address text of an inflated WarehouseView and routes taps on the warehouse layout to
 * its onWarehouseClicked method.
 */
package ua.telviro.ui.checkout.delivery.warehouse;

import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public class WarehouseView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.checkout.delivery.warehouse.WarehouseView target, Object source) {
    View view;
    // Fails with an error naming field 'addressView' if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.addresses_text, "field 'addressView'");
    target.addressView = (MKTextView) view;
    view = finder.findRequiredView(source, R.id.checkout_delivery_warehouse_layout, "method 'onWarehouseClicked'");
    // The anonymous listener keeps the final target parameter and forwards each click to it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onWarehouseClicked();
        }
      });
  }

  public static void reset(ua.telviro.ui.checkout.delivery.warehouse.WarehouseView target) {
    target.addressView = null;
  }
}
