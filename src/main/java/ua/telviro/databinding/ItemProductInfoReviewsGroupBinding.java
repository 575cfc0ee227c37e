/*
 * Binds R.layout.item_product_info_reviews_group, whose root is a ReviewViewGroup, and exposes no
 * named children, so getRoot is the only way to reach the view. bind checks for null and casts.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.product.pane.ReviewViewGroup;

public final class ItemProductInfoReviewsGroupBinding implements ViewBinding {
  @NonNull
  private final ReviewViewGroup rootView;

  private ItemProductInfoReviewsGroupBinding(@NonNull ReviewViewGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ReviewViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoReviewsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoReviewsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_info_reviews_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoReviewsGroupBinding bind(@NonNull View rootView) {
    // Needed because casting null would succeed and leave the binding holding no view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ReviewViewGroup throws ClassCastException here.
    return new ItemProductInfoReviewsGroupBinding((ReviewViewGroup) rootView);
  }
}
