/*
 * Puts the fragment's web_view into mWebView as an MKWebView and clears it on unbind. It uses the
 * same id and field name as the BlackActivity binding.
 */
package ua.telviro.ui.black;

import android.view.View;
import ua.telviro.R;
import ua.telviro.ui.webview.MKWebView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BlackFragment_ViewBinding implements Unbinder {
  private ua.telviro.ui.black.BlackFragment target;

  public BlackFragment_ViewBinding(final ua.telviro.ui.black.BlackFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    // findRequiredView throws when web_view is absent, so mWebView is never left null after the
    // constructor returns.
    target.mWebView = (MKWebView) view;
  }

  @Override
  public void unbind() {
    ua.telviro.ui.black.BlackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
