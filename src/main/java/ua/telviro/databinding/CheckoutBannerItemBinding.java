/*
 * Wraps the checkout banner item layout, whose root is an ImageBannerItem and which binds no child
 * views. inflate builds the view from its layout resource and may attach it to a parent. bind only
 * checks the root for null and casts it.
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

public final class CheckoutBannerItemBinding implements ViewBinding {
  @NonNull
  private final ImageBannerItem rootView;

  private CheckoutBannerItemBinding(@NonNull ImageBannerItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageBannerItem getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_banner_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutBannerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is any other view type, this cast throws ClassCastException.
    return new CheckoutBannerItemBinding((ImageBannerItem) rootView);
  }
}
