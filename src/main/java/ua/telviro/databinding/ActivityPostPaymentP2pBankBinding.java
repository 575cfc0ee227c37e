/*
 * Binds the activity_post_payment_p2p_bank layout, whose root is a P2pPostPaymentView, to its
 * error view, progress view and payment web view. Use inflate to create the layout, or bind to
 * wrap an existing root. bind fetches three children by id and uses the root itself for
 * paymentView. If a child is absent, it raises a NullPointerException carrying that child's
 * resource name.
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
import ua.telviro.ui.payment.P2pPostPaymentView;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.MKPaymentWebView;
import ua.telviro.ui.view.ProgressView;

public final class ActivityPostPaymentP2pBankBinding implements ViewBinding {
  /**
   * Same object as the public paymentView field. bind passes the root in for both.
   */
  @NonNull
  private final P2pPostPaymentView rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final P2pPostPaymentView paymentView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKPaymentWebView webBrowser;

  private ActivityPostPaymentP2pBankBinding(@NonNull P2pPostPaymentView rootView,
      @NonNull ErrorView errorView, @NonNull P2pPostPaymentView paymentView,
      @NonNull ProgressView progressView, @NonNull MKPaymentWebView webBrowser) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.paymentView = paymentView;
    this.progressView = progressView;
    this.webBrowser = webBrowser;
  }

  @Override
  @NonNull
  public P2pPostPaymentView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostPaymentP2pBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostPaymentP2pBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only on request. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_post_payment_p2p_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostPaymentP2pBankBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, control breaks out of this block. For example, when error_view and
    // progress_view are found but web_browser is not, id is R.id.web_browser at the throw.
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Not a child lookup: the root is the payment view. A root that is not a P2pPostPaymentView
      // throws ClassCastException at this cast.
      P2pPostPaymentView paymentView = (P2pPostPaymentView) rootView;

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

      // Only reached when error_view, progress_view and web_browser were all found.
      return new ActivityPostPaymentP2pBankBinding((P2pPostPaymentView) rootView, errorView,
          paymentView, progressView, webBrowser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
