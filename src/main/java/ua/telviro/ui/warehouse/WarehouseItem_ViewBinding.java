/*
 * Binds a warehouse row to its layout, putting the title and schedule text views into the item's
 * fields and clearing them on unbind; it uses the same ids as the details binding.
 */
package ua.telviro.ui.warehouse;

import android.view.View;
import android.widget.TextView;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WarehouseItem_ViewBinding implements Unbinder {
  private ua.telviro.ui.warehouse.WarehouseItem target;

  public WarehouseItem_ViewBinding(final ua.telviro.ui.warehouse.WarehouseItem target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.description, "field 'title'");
    target.title = (TextView) view;
    view = Utils.findRequiredView(source, R.id.schedule, "field 'schedule'");
    target.schedule = (TextView) view;
  }

  @Override
  public void unbind() {
    ua.telviro.ui.warehouse.WarehouseItem target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.schedule = null;
  }
}
