/*
 * Butter Knife view binder for CarrierView. inject finds the required views by id, assigns the
 * address text and layout fields, and attaches click listeners that call the view's own methods.
 * reset nulls the two fields again.
 */
package ua.telviro.ui.checkout.delivery.carrier;

import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public class CarrierView$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ua.telviro.ui.checkout.delivery.carrier.CarrierView target, Object source) {
    target.addressView = (MKTextView) finder.findRequiredView(source, R.id.address_text, "field 'addressView'");
    View view;
    // The same layout view is both stored in a field and wired to onBonusClicked. findRequiredView
    // fails with the given description if the id is missing.
    view = finder.findRequiredView(source, R.id.address_layout, "field 'addressViewLayout' and method 'onBonusClicked'");
    target.addressViewLayout = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onBonusClicked();
      }
    });
    // The add-address view gets only a listener; it is not stored in any field.
    view = finder.findRequiredView(source, R.id.add_address_layout, "method 'addAddressClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.addAddressClicked();
      }
    });
  }

  public static void reset(ua.telviro.ui.checkout.delivery.carrier.CarrierView target) {
    // Only the fields are cleared. The click listeners stay on the views.
    target.addressView = null;
    target.addressViewLayout = null;
  }
}
