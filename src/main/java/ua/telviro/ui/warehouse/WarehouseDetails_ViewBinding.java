/*
 * Binds a warehouse detail view to its layout: the title and schedule text views go into its
 * fields, and a click on the hide view calls onhideClicked on the target.
 */
package ua.telviro.ui.warehouse;

import android.view.View;
import android.widget.TextView;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WarehouseDetails_ViewBinding implements Unbinder {
  private ua.telviro.ui.warehouse.WarehouseDetails target;

  public WarehouseDetails_ViewBinding(final ua.telviro.ui.warehouse.WarehouseDetails target, View source) {
    this.target = target;

    View view;
    // The title field is read from the description id, not a title id.
    view = Utils.findRequiredView(source, R.id.description, "field 'title'");
    target.title = (TextView) view;
    view = Utils.findRequiredView(source, R.id.schedule, "field 'schedule'");
    target.schedule = (TextView) view;
    view = Utils.findRequiredView(source, R.id.hide, "method 'onhideClicked'");
    // The listener holds the target directly and stays on the view after unbind, which clears only
    // the two text fields.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onhideClicked();
        }
      });
  }

  @Override
  public void unbind() {
    ua.telviro.ui.warehouse.WarehouseDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.schedule = null;
  }
}
