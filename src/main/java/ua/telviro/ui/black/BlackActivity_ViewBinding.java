/*
 * Looks up web_view in the activity's layout and stores it as the activity's MKWebView. unbind
 * clears that field and marks the binding as released.
 */
package ua.telviro.ui.black;

import android.view.View;
import ua.telviro.R;
import ua.telviro.ui.webview.MKWebView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BlackActivity_ViewBinding implements Unbinder {
  private BlackActivity target;

  public BlackActivity_ViewBinding(final BlackActivity target, View source) {
    this.target = target;

    target.mWebView = (MKWebView) Utils.findRequiredView(source, R.id.web_view, "field 'mWebView'");
  }

  @Override
  public void unbind() {
    BlackActivity target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
