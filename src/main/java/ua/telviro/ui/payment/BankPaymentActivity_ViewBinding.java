/*
 * Fills the PaymentView field of a BankPaymentActivity from the source view tree when constructed,
 * and clears that field again on unbind.
 */
package ua.telviro.ui.payment;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BankPaymentActivity_ViewBinding implements Unbinder {
  private BankPaymentActivity target;

  public BankPaymentActivity_ViewBinding(final BankPaymentActivity target, View source) {
    this.target = target;

        target.mPaymentView = (PaymentView) Utils.findRequiredView(source, R.id.payment_view, "field 'mPaymentView'");
  }

  @Override
  public void unbind() {
    BankPaymentActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaymentView = null;
  }
}
