/*
 * Finds the web view, progress view and error view inside PaymentView and passes each to its
 * setter. unbind passes null to the same three setters. A missing or mistyped child makes the
 * constructor throw.
 */
package ua.telviro.ui.payment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.ProgressView;

public class PaymentView_ViewBinding implements Unbinder {
  private PaymentView target;

  @UiThread
  public PaymentView_ViewBinding(PaymentView target) {
    // The view looks up its own children, so it is passed as both target and source.
    this(target, target);
  }

  @UiThread
  public PaymentView_ViewBinding(PaymentView target, View source) {
    this.target = target;

    // Setters are used here rather than direct field writes, so any work the setters do also runs
    // at bind and unbind time.
    target.setWebView(Utils.findRequiredViewAsType(source, R.id.web_browser, "field 'mWebView'", WebView.class));
    target.setProgress(Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgress'", ProgressView.class));
    target.setErrorView(Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentView target = this.target;
    // After the first unbind the stored target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setWebView(null);
    target.setProgress(null);
    target.setErrorView(null);
  }
}
