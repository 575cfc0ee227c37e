/*
 * Sets the fragment's mWebView from the view with id web_view found in the source, failing if that
 * id is missing. reset clears the field again.
 */
package ua.telviro.ui.black;

import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.ui.webview.MKWebView;

public class BlackFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.black.BlackFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = (MKWebView) view;
  }

  public static void reset(ua.telviro.ui.black.BlackFragment target) {
    target.mWebView = null;
  }
}
