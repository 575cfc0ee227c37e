/*
 * Binds the activity_webview layout, whose root is itself an MKWebView. The binding makes no child
 * lookups and returns that one view both from getRoot and as webBrowser.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.webview.MKWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final MKWebView rootView;

  /**
   * Same object as rootView. It exists so callers can use a named field instead of getRoot.
   */
  @NonNull
  public final MKWebView webBrowser;

  private ActivityWebviewBinding(@NonNull MKWebView rootView, @NonNull MKWebView webBrowser) {
    this.rootView = rootView;
    this.webBrowser = webBrowser;
  }

  @Override
  @NonNull
  public MKWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView". This and a wrong root type are the only
    // failures.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root itself, not a child. A root of another class throws ClassCastException
    // here, before the binding is built.
    MKWebView webBrowser = (MKWebView) rootView;

    return new ActivityWebviewBinding((MKWebView) rootView, webBrowser);
  }
}
