/*
 * Looks up the view with id warehouse_item in source and stores it, cast to WarehouseDetails, in
 * the activity's details field; reset clears that reference.
 */
package ua.telviro.ui.warehouse;

import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;

public class WarehouseMapActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WarehouseMapActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.warehouse_item, "field 'details'");
    target.details = (WarehouseDetails) view;
  }

  public static void reset(WarehouseMapActivity target) {
    target.details = null;
  }
}
