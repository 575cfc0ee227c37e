/*
 * Finds the required view with id web_view in source, casts it to MKWebView and stores it on the
 * activity; reset sets it back to null.
 */
package ua.telviro.ui.black;

import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.ui.webview.MKWebView;

public class BlackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BlackActivity target, Object source) {
    target.mWebView = (MKWebView) finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
  }

  public static void reset(BlackActivity target) {
    target.mWebView = null;
  }
}
