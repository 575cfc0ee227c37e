/*
 * Finds three required views under the given root and hands them to BaseAddressMapEditFragment
 * through setters, then passes null to the same setters in unbind. A missing id or a mismatched
 * type throws during construction.
 */
package ua.telviro.ui.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.address.delivery.carrier.CarrierEditView;
import ua.telviro.ui.address.delivery.warehouse.WarehouseMapEditView;

public class BaseAddressMapEditFragment_ViewBinding implements Unbinder {
  private BaseAddressMapEditFragment target;

  @UiThread
  public BaseAddressMapEditFragment_ViewBinding(BaseAddressMapEditFragment target, View source) {
    this.target = target;

    target.setCarrierView(Utils.findRequiredViewAsType(source, R.id.carrier_view, "field 'carrierView'", CarrierEditView.class));
    // Uses the map id and the WarehouseMapEditView type; the quoted field name only appears in the
    // lookup's error message.
    target.setWarehouseViewNew(Utils.findRequiredViewAsType(source, R.id.warehouse_view_map, "field 'warehouseViewNew'", WarehouseMapEditView.class));
    target.setProgressView(Utils.findRequiredView(source, R.id.progress_view, "field 'mProgress'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAddressMapEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The setters must accept null, since unbind clears the views through them.
    target.setCarrierView(null);
    target.setWarehouseViewNew(null);
    target.setProgressView(null);
  }
}
