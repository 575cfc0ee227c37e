/*
 * Binds WarehouseMapActivity's details field to the warehouse_item view under the given source
 * view, and clears that reference again on unbind.
 */
package ua.telviro.ui.warehouse;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WarehouseMapActivity_ViewBinding implements Unbinder {
  private WarehouseMapActivity target;

  public WarehouseMapActivity_ViewBinding(final WarehouseMapActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks warehouse_item. The description names the field in that error.
    view = Utils.findRequiredView(source, R.id.warehouse_item, "field 'details'");
    // The cast throws a ClassCastException unless warehouse_item is a WarehouseDetails.
    target.details = (WarehouseDetails) view;
  }

  @Override
  public void unbind() {
    WarehouseMapActivity target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.details = null;
  }
}
