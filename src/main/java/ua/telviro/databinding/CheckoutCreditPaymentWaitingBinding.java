/*
 * Gives typed access to eight child views of the checkout_credit_payment_waiting layout, whose
 * root is a CreditWaitingView. The inflate overloads create the tree and hand it to bind, which
 * looks up a back button, two LinearLayout containers, four text views and a WhiteErrorView in
 * that order. Unlike the address bindings, there is no second field for the root; getRoot is the
 * only way to reach it. Any missing child makes bind throw a NullPointerException naming the first
 * absent ID.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.payment.CreditWaitingView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.WhiteErrorView;

public final class CheckoutCreditPaymentWaitingBinding implements ViewBinding {
  @NonNull
  private final CreditWaitingView rootView;

  @NonNull
  public final MKTextView buttonCreditWaitingBack;

  @NonNull
  public final LinearLayout creditError;

  @NonNull
  public final LinearLayout creditWaiting;

  @NonNull
  public final MKTextView creditWaitingFailedText;

  @NonNull
  public final MKTextView creditWaitingFailedTitle;

  @NonNull
  public final MKTextView creditWaitingMessageText;

  @NonNull
  public final MKTextView creditWaitingMessageTitle;

  @NonNull
  public final WhiteErrorView errorView;

  /**
   * Every argument is non-null because bind reaches the constructor only after all eight lookups
   * succeed.
   */
  private CheckoutCreditPaymentWaitingBinding(@NonNull CreditWaitingView rootView,
      @NonNull MKTextView buttonCreditWaitingBack, @NonNull LinearLayout creditError,
      @NonNull LinearLayout creditWaiting, @NonNull MKTextView creditWaitingFailedText,
      @NonNull MKTextView creditWaitingFailedTitle, @NonNull MKTextView creditWaitingMessageText,
      @NonNull MKTextView creditWaitingMessageTitle, @NonNull WhiteErrorView errorView) {
    this.rootView = rootView;
    this.buttonCreditWaitingBack = buttonCreditWaitingBack;
    this.creditError = creditError;
    this.creditWaiting = creditWaiting;
    this.creditWaitingFailedText = creditWaitingFailedText;
    this.creditWaitingFailedTitle = creditWaitingFailedTitle;
    this.creditWaitingMessageText = creditWaitingMessageText;
    this.creditWaitingMessageTitle = creditWaitingMessageTitle;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public CreditWaitingView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutCreditPaymentWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutCreditPaymentWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attaching is deferred to addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_credit_payment_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutCreditPaymentWaitingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each sets id first, so the first missing view wins.
    // Example: if credit_waiting_failed_title and error_view are both absent, the search breaks at
    // the fifth lookup and the message names R.id.credit_waiting_failed_title, never reaching
    // error_view.
    missingId: {
      id = R.id.button_credit_waiting_back;
      MKTextView buttonCreditWaitingBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreditWaitingBack == null) {
        break missingId;
      }

      id = R.id.credit_error;
      LinearLayout creditError = ViewBindings.findChildViewById(rootView, id);
      if (creditError == null) {
        break missingId;
      }

      id = R.id.credit_waiting;
      LinearLayout creditWaiting = ViewBindings.findChildViewById(rootView, id);
      if (creditWaiting == null) {
        break missingId;
      }

      id = R.id.credit_waiting_failed_text;
      MKTextView creditWaitingFailedText = ViewBindings.findChildViewById(rootView, id);
      if (creditWaitingFailedText == null) {
        break missingId;
      }

      id = R.id.credit_waiting_failed_title;
      MKTextView creditWaitingFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditWaitingFailedTitle == null) {
        break missingId;
      }

      id = R.id.credit_waiting_message_text;
      MKTextView creditWaitingMessageText = ViewBindings.findChildViewById(rootView, id);
      if (creditWaitingMessageText == null) {
        break missingId;
      }

      id = R.id.credit_waiting_message_title;
      MKTextView creditWaitingMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditWaitingMessageTitle == null) {
        break missingId;
      }

      // This id comes from the com.rebbix.telviro R class, not ua.telviro.R like the others,
      // so it must be present in that resource set for the lookup to succeed.
      id = com.rebbix.telviro.R.id.error_view;
      // As the final lookup, this is reported only when all seven earlier views were found.
      WhiteErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup, so a root that is not a
      // CreditWaitingView throws ClassCastException only when all children are present.
      return new CheckoutCreditPaymentWaitingBinding((CreditWaitingView) rootView,
          buttonCreditWaitingBack, creditError, creditWaiting, creditWaitingFailedText,
          creditWaitingFailedTitle, creditWaitingMessageText, creditWaitingMessageTitle, errorView);
    }
    // Resolved through the root's resources, so the name shown is whatever those resources hold
    // for the ID left in id by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
