/*
 * Binds the view with id list into a SelectWarehouseView's listView field when constructed, and
 * throws if source lacks it. unbind nulls that field and forgets the target, so a second unbind
 * throws.
 */
package ua.telviro.ui.checkout.delivery.warehouse;

import android.view.View;
import android.widget.ListView;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectWarehouseView_ViewBinding implements Unbinder {
  private ua.telviro.ui.checkout.delivery.warehouse.SelectWarehouseView target;

  public SelectWarehouseView_ViewBinding(final ua.telviro.ui.checkout.delivery.warehouse.SelectWarehouseView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = (ListView) view;
  }

  @Override
  public void unbind() {
    ua.telviro.ui.checkout.delivery.warehouse.SelectWarehouseView target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
