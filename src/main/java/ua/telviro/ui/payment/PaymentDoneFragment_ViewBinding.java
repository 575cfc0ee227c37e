/*
 * Fills PaymentDoneFragment's text, button and container fields from a source view. It routes the
 * done button to onPaymentDone and the my-orders button to onMyOrdersClicked through debouncing
 * listeners. unbind clears the fields and detaches both listeners through the views kept for that
 * purpose.
 */
package ua.telviro.ui.payment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.payment.landing.PaymentDoneLandingView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

public class PaymentDoneFragment_ViewBinding implements Unbinder {
  private PaymentDoneFragment target;

  private View doneButtonView;
  private View myOrdersButtonView;

  @UiThread
  public PaymentDoneFragment_ViewBinding(final PaymentDoneFragment target, View source) {
    this.target = target;

    View view;
    target.mTextViewOrderNumber = Utils.findRequiredViewAsType(source, R.id.checkout_done_order_id, "field 'mTextViewOrderNumber'", MKTextView.class);
    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.checkout_done_message, "field 'mTextMessage'", MKTextView.class);
    // The done button is looked up once as a plain View, then cast to MKButton for the field. The
    // uncast reference is kept for unbind, and the cast throws if the layout holds another type.
    view = Utils.findRequiredView(source, R.id.btn_checkout_done, "field 'button' and method 'onPaymentDone'");
    target.button = Utils.castView(view, R.id.btn_checkout_done, "field 'button'", MKButton.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentDone();
      }
    });
    target.paymentDoneMainInfoView = Utils.findRequiredViewAsType(source, R.id.payment_done_main_info_view, "field 'paymentDoneMainInfoView'", LinearLayout.class);
    target.paymentDoneLandingView = Utils.findRequiredViewAsType(source, R.id.payment_done_landing_view, "field 'paymentDoneLandingView'", PaymentDoneLandingView.class);
    // The my-orders button has no field on the fragment; the only reference to it is
    // myOrdersButtonView, which unbind needs to remove its listener.
    view = Utils.findRequiredView(source, R.id.my_orders_btn, "method 'onMyOrdersClicked'");
    myOrdersButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrdersClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDoneFragment target = this.target;
    // Clearing this.target before the fields makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewOrderNumber = null;
    target.mTextMessage = null;
    target.button = null;
    target.paymentDoneMainInfoView = null;
    target.paymentDoneLandingView = null;

    // Both listeners are removed through the kept references, because the fragment holds no field
    // for the my-orders button.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    myOrdersButtonView.setOnClickListener(null);
    myOrdersButtonView = null;
  }
}
