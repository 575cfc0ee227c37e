/*
 * Holds typed references to the views of the activity_payment_done layout so callers avoid
 * repeated lookups. Callers get an instance in one of two ways: inflate builds the layout and
 * passes its root to bind, or bind is called directly on a view that is already inflated. The
 * private constructor is reached only from bind. bind resolves eight child views by resource id in
 * a fixed order and stops at the first one that is absent, so a returned binding has every public
 * field set.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.payment.landing.PaymentDoneLandingView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class ActivityPaymentDoneBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is typed as RelativeLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MKButton btnCheckoutDone;

  @NonNull
  public final MKTextView checkoutDoneMessage;

  @NonNull
  public final MKTextView checkoutDoneOrderId;

  @NonNull
  public final MKButton myOrdersBtn;

  @NonNull
  public final PaymentDoneLandingView paymentDoneLandingView;

  @NonNull
  public final LinearLayout paymentDoneMainInfoView;

  @NonNull
  public final ProgressView progressView;

  private ActivityPaymentDoneBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull MKButton btnCheckoutDone,
      @NonNull MKTextView checkoutDoneMessage, @NonNull MKTextView checkoutDoneOrderId,
      @NonNull MKButton myOrdersBtn, @NonNull PaymentDoneLandingView paymentDoneLandingView,
      @NonNull LinearLayout paymentDoneMainInfoView, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnCheckoutDone = btnCheckoutDone;
    this.checkoutDoneMessage = checkoutDoneMessage;
    this.checkoutDoneOrderId = checkoutDoneOrderId;
    this.myOrdersBtn = myOrdersBtn;
    this.paymentDoneLandingView = paymentDoneLandingView;
    this.paymentDoneMainInfoView = paymentDoneMainInfoView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The root is inflated without layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityPaymentDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent generate layout params for the
    // root without adding it. The returned view is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_payment_done, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentDoneBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails and the block is left, id still holds
    // the resource id of the view that was not found.
    int id;
    // Every break leaves this labelled block and falls through to the error path below. Only a run
    // in which all eight lookups succeed reaches the return statement.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_checkout_done;
      MKButton btnCheckoutDone = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckoutDone == null) {
        break missingId;
      }

      id = R.id.checkout_done_message;
      MKTextView checkoutDoneMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkoutDoneMessage == null) {
        break missingId;
      }

      id = R.id.checkout_done_order_id;
      MKTextView checkoutDoneOrderId = ViewBindings.findChildViewById(rootView, id);
      if (checkoutDoneOrderId == null) {
        break missingId;
      }

      id = R.id.my_orders_btn;
      MKButton myOrdersBtn = ViewBindings.findChildViewById(rootView, id);
      if (myOrdersBtn == null) {
        break missingId;
      }

      id = R.id.payment_done_landing_view;
      PaymentDoneLandingView paymentDoneLandingView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDoneLandingView == null) {
        break missingId;
      }

      id = R.id.payment_done_main_info_view;
      LinearLayout paymentDoneMainInfoView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDoneMainInfoView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, for
      // example the root of a different layout.
      return new ActivityPaymentDoneBinding((RelativeLayout) rootView, bottomLayout,
          btnCheckoutDone, checkoutDoneMessage, checkoutDoneOrderId, myOrdersBtn,
          paymentDoneLandingView, paymentDoneMainInfoView, progressView);
    }
    // Turns the numeric id into its resource name so the message names the view, for example
    // "ua.telviro:id/progress_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
