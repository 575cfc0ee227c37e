/*
 * Binds the order-number text and the done button of PaymentDoneActivity. It also sends clicks on
 * that button to onPaymentDone. reset only nulls the two fields.
 */
package ua.telviro.ui.payment;

import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

public class PaymentDoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PaymentDoneActivity target, Object source) {
        target.mTextViewOrderNumber = (MKTextView) finder.findRequiredView(source, R.id.checkout_done_order_id, "field 'mTextViewOrderNumber'");
        View view;
        // The one view lookup serves both the field and the click listener, so the button must
        // exist in the layout.
        view = finder.findRequiredView(source, R.id.btn_checkout_done, "field 'button' and method 'onPaymentDone'");
        target.button = (MKButton) view;
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override public void onClick(
              View p0
            ) {
              // Each click calls the activity's package-private handler directly.
              target.onPaymentDone();
            }
          });
      }

  public static void reset(PaymentDoneActivity target) {
    target.mTextViewOrderNumber = null;
    target.button = null;
  }
}
