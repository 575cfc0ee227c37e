/*
 * Binds the carrier delivery view's address text and address layout and handles taps on two
 * layouts. A tap on the address layout calls onBonusClicked, and a tap on the add-address layout
 * calls addAddressClicked. unbind clears the two fields and leaves both listeners on their views.
 */
package ua.telviro.ui.checkout.delivery.carrier;

import android.view.View;
import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CarrierView_ViewBinding implements Unbinder {
  private ua.telviro.ui.checkout.delivery.carrier.CarrierView target;

  public CarrierView_ViewBinding(final ua.telviro.ui.checkout.delivery.carrier.CarrierView target, View source) {
    this.target = target;

    // The cast needs an MKTextView under address_text.
    target.addressView = (MKTextView) Utils.findRequiredView(source, R.id.address_text, "field 'addressView'");
    View view;
    // One lookup serves as both field and click source, so the error message names both.
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressViewLayout' and method 'onBonusClicked'");
    target.addressViewLayout = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onBonusClicked();
      }
    });
    // Only a listener is bound here; no field refers to the add-address layout.
    view = Utils.findRequiredView(source, R.id.add_address_layout, "method 'addAddressClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.addAddressClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ua.telviro.ui.checkout.delivery.carrier.CarrierView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressView = null;
    target.addressViewLayout = null;
  }
}
