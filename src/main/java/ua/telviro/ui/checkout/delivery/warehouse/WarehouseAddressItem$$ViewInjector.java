/*
 * Finds the address text and the terminal marker of an inflated WarehouseAddressItem and stores
 * them in its fields; reset clears both.
 */
package ua.telviro.ui.checkout.delivery.warehouse;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ua.telviro.R;

public class WarehouseAddressItem$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.checkout.delivery.warehouse.WarehouseAddressItem target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adress, "field 'adress'");
    target.adress = (TextView) view;
    view = finder.findRequiredView(source, R.id.terminal, "field 'terminal'");
    // No cast is needed here, since terminal is a plain View that is only shown or hidden.
    target.terminal = view;
  }

  public static void reset(ua.telviro.ui.checkout.delivery.warehouse.WarehouseAddressItem target) {
    target.adress = null;
    target.terminal = null;
  }
}
