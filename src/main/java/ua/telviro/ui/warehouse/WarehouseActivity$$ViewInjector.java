/*
 * Looks up the list, progress and error views in the source and assigns them to
 * WarehouseActivity's fields. Each lookup is required and fails with the quoted description if its
 * id is missing. reset nulls all three fields.
 */
package ua.telviro.ui.warehouse;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import ua.telviro.R;

public class WarehouseActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ua.telviro.ui.warehouse.WarehouseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.warehouse_list, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.errorView = view;
  }

  public static void reset(ua.telviro.ui.warehouse.WarehouseActivity target) {
    target.listView = null;
    target.progress = null;
    target.errorView = null;
  }
}
