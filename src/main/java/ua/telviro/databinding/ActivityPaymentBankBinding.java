/*
 * Binds the activity_payment_bank layout, whose root is itself a PaymentView containing an error
 * view, a progress view and a payment web view. The inflate overloads inflate that layout and call
 * bind. bind looks up the three children, takes the root as the PaymentView and passes everything
 * to the private constructor. Any missing child ends in a NullPointerException naming its id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.payment.PaymentView;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.MKPaymentWebView;
import ua.telviro.ui.view.ProgressView;

public final class ActivityPaymentBankBinding implements ViewBinding {
  @NonNull
  private final PaymentView rootView;

  @NonNull
  public final ErrorView errorView;

  /**
   * This is the same object as rootView, so getRoot() and paymentView return one PaymentView
   * instance.
   */
  @NonNull
  public final PaymentView paymentView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKPaymentWebView webBrowser;

  private ActivityPaymentBankBinding(@NonNull PaymentView rootView, @NonNull ErrorView errorView,
      @NonNull PaymentView paymentView, @NonNull ProgressView progressView,
      @NonNull MKPaymentWebView webBrowser) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.paymentView = paymentView;
    this.progressView = progressView;
    this.webBrowser = webBrowser;
  }

  @Override
  @NonNull
  public PaymentView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added here rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.activity_payment_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The payment view needs no lookup because the root cast covers it. This step can never take
      // the missing-view path; it throws ClassCastException instead if the root is another type.
      PaymentView paymentView = (PaymentView) rootView;

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.web_browser;
      MKPaymentWebView webBrowser = ViewBindings.findChildViewById(rootView, id);
      if (webBrowser == null) {
        break missingId;
      }

      return new ActivityPaymentBankBinding((PaymentView) rootView, errorView, paymentView,
          progressView, webBrowser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
