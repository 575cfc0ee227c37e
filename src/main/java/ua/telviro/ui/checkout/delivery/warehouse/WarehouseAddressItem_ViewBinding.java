/*
 * Connects a WarehouseAddressItem to its row layout: adress is cast to a TextView, while terminal
 * is kept as a plain View, and both must exist in source. unbind nulls both fields and can be
 * called only once.
 */
package ua.telviro.ui.checkout.delivery.warehouse;

import android.view.View;
import android.widget.TextView;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WarehouseAddressItem_ViewBinding implements Unbinder {
  private ua.telviro.ui.checkout.delivery.warehouse.WarehouseAddressItem target;

  public WarehouseAddressItem_ViewBinding(final ua.telviro.ui.checkout.delivery.warehouse.WarehouseAddressItem target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.adress, "field 'adress'");
    target.adress = (TextView) view;
    view = Utils.findRequiredView(source, R.id.terminal, "field 'terminal'");
    // No cast here, so a view of any type with id terminal is accepted.
    target.terminal = view;
  }

  @Override
  public void unbind() {
    ua.telviro.ui.checkout.delivery.warehouse.WarehouseAddressItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adress = null;
    target.terminal = null;
  }
}
