/*
 * Binds the warehouse list screen to its layout. The constructor finds the list, progress and
 * error views under the given root and stores them in the activity's fields, and unbind clears
 * those fields again.
 */
package ua.telviro.ui.warehouse;

import android.view.View;
import android.widget.ListView;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WarehouseActivity_ViewBinding implements Unbinder {
  private ua.telviro.ui.warehouse.WarehouseActivity target;

  public WarehouseActivity_ViewBinding(final ua.telviro.ui.warehouse.WarehouseActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.warehouse_list, "field 'listView'");
    target.listView = (ListView) view;
    view = Utils.findRequiredView(source, R.id.progress_view, "field 'progress'");
    target.progress = view;
    view = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.errorView = view;
  }

  @Override
  public void unbind() {
    ua.telviro.ui.warehouse.WarehouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind call fail at the check above.
    this.target = null;

    target.listView = null;
    target.progress = null;
    target.errorView = null;
  }
}
