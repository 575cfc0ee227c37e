/*
 * Looks up four required views under a given root, stores them in fields of
 * BaseAddressEditFragment, and nulls them again in unbind. Only the two-argument constructor
 * exists, so the caller must supply the root view to search. A missing id or a view of the wrong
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
import ua.telviro.ui.address.delivery.carrier_pl.CarrierPlEditView;
import ua.telviro.ui.address.delivery.warehouse.WarehouseNewEditView;

public class BaseAddressEditFragment_ViewBinding implements Unbinder {
  private BaseAddressEditFragment target;

  @UiThread
  public BaseAddressEditFragment_ViewBinding(BaseAddressEditFragment target, View source) {
    // Kept so unbind knows which fragment to clear; it is set to null there to mark the binding as
    // spent.
    this.target = target;

    target.carrierView = Utils.findRequiredViewAsType(source, R.id.carrier_view, "field 'carrierView'", CarrierEditView.class);
    target.carrierPlView = Utils.findRequiredViewAsType(source, R.id.carrier_pl_view, "field 'carrierPlView'", CarrierPlEditView.class);
    target.warehouseViewNew = Utils.findRequiredViewAsType(source, R.id.warehouse_view_new, "field 'warehouseViewNew'", WarehouseNewEditView.class);
    // Bound as a plain View with no type cast, so any view with this id is accepted.
    target.mProgress = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAddressEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carrierView = null;
    target.carrierPlView = null;
    target.warehouseViewNew = null;
    target.mProgress = null;
  }
}
