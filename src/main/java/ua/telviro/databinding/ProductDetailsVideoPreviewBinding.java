/*
 * Binds a layout whose root is an MKWebView and which has no child lookups. bind validates and
 * casts the root, and getRoot returns it typed as MKWebView.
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

public final class ProductDetailsVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final MKWebView rootView;

  private ProductDetailsVideoPreviewBinding(@NonNull MKWebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MKWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the web view root itself and not parent.
    View root = inflater.inflate(R.layout.product_details_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsVideoPreviewBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here, since @NonNull is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than an MKWebView makes this cast throw ClassCastException.
    return new ProductDetailsVideoPreviewBinding((MKWebView) rootView);
  }
}
