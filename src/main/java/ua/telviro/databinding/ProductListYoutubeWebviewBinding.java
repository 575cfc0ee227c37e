/*
 * Wraps a layout whose root is itself the YouTube player view and which has no child views to look
 * up, so bind only checks the root and casts it. Both inflate overloads route through bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.player.YoutubePlayerView;

public final class ProductListYoutubeWebviewBinding implements ViewBinding {
  @NonNull
  private final YoutubePlayerView rootView;

  private ProductListYoutubeWebviewBinding(@NonNull YoutubePlayerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public YoutubePlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListYoutubeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListYoutubeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_list_youtube_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListYoutubeWebviewBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no child lookup runs that would otherwise reject a null
    // root; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a YoutubePlayerView throws ClassCastException here.
    return new ProductListYoutubeWebviewBinding((YoutubePlayerView) rootView);
  }
}
