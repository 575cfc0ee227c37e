/*
 * Finds the list in an inflated SelectWarehouseView and stores it in listView; reset drops the
 * reference again.
 */
package ua.telviro.ui.checkout.delivery.warehouse;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import ua.telviro.R;

public class SelectWarehouseView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.checkout.delivery.warehouse.SelectWarehouseView target, Object source) {
    View view;
    // Fails with an error naming field 'listView' if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = (ListView) view;
  }

  public static void reset(ua.telviro.ui.checkout.delivery.warehouse.SelectWarehouseView target) {
    target.listView = null;
  }
}
