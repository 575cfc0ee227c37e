/*
 * Assigns WarehouseItem's title and schedule fields from the description and schedule views,
 * failing if either id is absent. reset nulls both fields again.
 */
package ua.telviro.ui.warehouse;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ua.telviro.R;

public class WarehouseItem$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ua.telviro.ui.warehouse.WarehouseItem target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.description, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.schedule, "field 'schedule'");
    target.schedule = (TextView) view;
  }

  public static void reset(ua.telviro.ui.warehouse.WarehouseItem target) {
    target.title = null;
    target.schedule = null;
  }
}
