/*
 * Binds the MKWebView of a CaptchaActivity from its layout and releases it again. Each binder
 * holds one activity, and unbind may be called only once.
 */
package ua.telviro.ui.webview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class CaptchaActivity_ViewBinding implements Unbinder {
  private CaptchaActivity target;

  @UiThread
  public CaptchaActivity_ViewBinding(CaptchaActivity target) {
    // With no explicit root, the window's decor view is searched. The activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptchaActivity_ViewBinding(CaptchaActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_browser, "field 'mWebView'", MKWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptchaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
