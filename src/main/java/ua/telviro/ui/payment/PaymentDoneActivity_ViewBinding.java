/*
 * Binds the order-number text view and the done button of a PaymentDoneActivity from the source
 * view, and sends clicks on that button to the activity's onPaymentDone; unbind drops both field
 * references.
 */
package ua.telviro.ui.payment;

import android.view.View;
import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentDoneActivity_ViewBinding implements Unbinder {
  private PaymentDoneActivity target;

  public PaymentDoneActivity_ViewBinding(final PaymentDoneActivity target, View source) {
    this.target = target;

        target.mTextViewOrderNumber = (MKTextView) Utils.findRequiredView(source, R.id.checkout_done_order_id, "field 'mTextViewOrderNumber'");
        View view;
        // One lookup serves both the button field and its click listener; findRequiredView throws
        // if btn_checkout_done is absent.
        view = Utils.findRequiredView(source, R.id.btn_checkout_done, "field 'button' and method 'onPaymentDone'");
        target.button = (MKButton) view;
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override public void onClick(
              View p0
            ) {
              target.onPaymentDone();
            }
          });
  }

  @Override
  public void unbind() {
    PaymentDoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind throw.
    this.target = null;

    target.mTextViewOrderNumber = null;
    target.button = null;
  }
}
