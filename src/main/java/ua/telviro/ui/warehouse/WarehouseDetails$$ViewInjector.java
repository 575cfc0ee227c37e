/*
 * Binds WarehouseDetails' title and schedule fields to the description and schedule views, and
 * makes a click on the hide view call onhideClicked. Every lookup is required. reset clears the
 * two fields but leaves the click listener in place.
 */
package ua.telviro.ui.warehouse;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ua.telviro.R;

public class WarehouseDetails$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ua.telviro.ui.warehouse.WarehouseDetails target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.description, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.schedule, "field 'schedule'");
    target.schedule = (TextView) view;
    view = finder.findRequiredView(source, R.id.hide, "method 'onhideClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onhideClicked();
        }
      });
  }

  public static void reset(ua.telviro.ui.warehouse.WarehouseDetails target) {
    target.title = null;
    target.schedule = null;
  }
}
