/*
 * Wraps item_image_banner, whose root is an ImageBannerItem with no child views referenced, so
 * this binding only exposes that root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.ImageBannerItem;

public final class ItemImageBannerBinding implements ViewBinding {
  @NonNull
  private final ImageBannerItem rootView;

  private ItemImageBannerBinding(@NonNull ImageBannerItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageBannerItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true and parent is null, the
    // call fails at addView.
    View root = inflater.inflate(R.layout.item_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBannerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path. The null check and the cast are the only
    // failure points, and the cast throws ClassCastException for a root that is not an
    // ImageBannerItem.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemImageBannerBinding((ImageBannerItem) rootView);
  }
}
