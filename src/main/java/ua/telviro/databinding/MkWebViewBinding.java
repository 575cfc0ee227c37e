/*
 * Binds the mk_web_view layout, whose FrameLayout root doubles as webviewLayout, and finds two
 * children under it: a ProgressView and a WebView. bind looks them up in order and returns a
 * binding only when both exist, so every field is non-null afterwards.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public final class MkWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout webviewLayout;

  @NonNull
  public final ProgressView wvProgressView;

  @NonNull
  public final WebView wvWebBrowser;

  private MkWebViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout webviewLayout,
      @NonNull ProgressView wvProgressView, @NonNull WebView wvWebBrowser) {
    this.rootView = rootView;
    this.webviewLayout = webviewLayout;
    this.wvProgressView = wvProgressView;
    this.wvWebBrowser = wvWebBrowser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MkWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the FrameLayout root, not the parent, is handed to bind;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.mk_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike in the child lookups, this root cast runs first, so a non-FrameLayout root throws
      // ClassCastException before any missing id is reported. rootView and webviewLayout both end
      // up as this same object.
      FrameLayout webviewLayout = (FrameLayout) rootView;

      // Checked before wv_web_browser, so if both are absent the message names wv_progress_view.
      id = R.id.wv_progress_view;
      ProgressView wvProgressView = ViewBindings.findChildViewById(rootView, id);
      if (wvProgressView == null) {
        break missingId;
      }

      id = R.id.wv_web_browser;
      WebView wvWebBrowser = ViewBindings.findChildViewById(rootView, id);
      if (wvWebBrowser == null) {
        break missingId;
      }

      return new MkWebViewBinding((FrameLayout) rootView, webviewLayout, wvProgressView,
          wvWebBrowser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
