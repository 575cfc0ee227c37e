/*
 * Binds the payment view field of BankPaymentActivity from its layout, and clears it on reset.
 */
package ua.telviro.ui.payment;

import butterknife.ButterKnife;

import ua.telviro.R;

public class BankPaymentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BankPaymentActivity target, Object source) {
        // Throws a descriptive error if R.id.payment_view is missing from the layout.
        target.mPaymentView = (PaymentView) finder.findRequiredView(source, R.id.payment_view, "field 'mPaymentView'");
      }

  public static void reset(BankPaymentActivity target) {
    target.mPaymentView = null;
  }
}
