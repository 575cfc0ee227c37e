/*
 * Binds the activity_post_payment_bank layout, whose root is itself a PostPaymentView, to typed
 * fields for an error view, a progress view and a payment web view. inflate builds the layout and
 * hands its root to bind. bind looks up three children by id, in order, and reuses the root as
 * paymentView. It throws a NullPointerException naming the first id that is not found.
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
import ua.telviro.ui.payment.PostPaymentView;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.MKPaymentWebView;
import ua.telviro.ui.view.ProgressView;

public final class ActivityPostPaymentBankBinding implements ViewBinding {
  @NonNull
  private final PostPaymentView rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final PostPaymentView paymentView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKPaymentWebView webBrowser;

  private ActivityPostPaymentBankBinding(@NonNull PostPaymentView rootView,
      @NonNull ErrorView errorView, @NonNull PostPaymentView paymentView,
      @NonNull ProgressView progressView, @NonNull MKPaymentWebView webBrowser) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.paymentView = paymentView;
    this.progressView = progressView;
    this.webBrowser = webBrowser;
  }

  @Override
  @NonNull
  public PostPaymentView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostPaymentBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostPaymentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_post_payment_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostPaymentBankBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order error_view, progress_view, web_browser. id is updated before each
    // one, so after a break the message names the first view that is absent.
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root itself serves as paymentView, so no lookup is made for it and it can never be the
      // missing id. The cast throws ClassCastException for any other root type.
      PostPaymentView paymentView = (PostPaymentView) rootView;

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

      // rootView and paymentView are the same object, so getRoot and the paymentView field return
      // the same view.
      return new ActivityPostPaymentBankBinding((PostPaymentView) rootView, errorView, paymentView,
          progressView, webBrowser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
