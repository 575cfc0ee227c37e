/*
 * Gives PostPaymentView its web, progress and error child views through their setters, looked up
 * by id in a source view. unbind passes null to each setter. A child that is missing or of the
 * wrong type makes construction throw.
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

public class PostPaymentView_ViewBinding implements Unbinder {
  private PostPaymentView target;

  @UiThread
  public PostPaymentView_ViewBinding(PostPaymentView target) {
    // The view searches its own children, so it is both the target and the lookup root.
    this(target, target);
  }

  @UiThread
  public PostPaymentView_ViewBinding(PostPaymentView target, View source) {
    this.target = target;

    // The three lookups run in order, so the first missing id throws before the later setters are
    // called.
    target.setWebView(Utils.findRequiredViewAsType(source, R.id.web_browser, "field 'mWebView'", WebView.class));
    target.setProgress(Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgress'", ProgressView.class));
    target.setErrorView(Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PostPaymentView target = this.target;
    // The target reference is cleared first, so a repeated unbind throws rather than calling the
    // setters again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setWebView(null);
    target.setProgress(null);
    target.setErrorView(null);
  }
}
