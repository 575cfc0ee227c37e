/*
 * Binds R.layout.item_product_info_reviews_group_landing, whose root is a ReviewViewGroup. It
 * exposes no named children, so callers reach the view only through getRoot. bind checks for null
 * and casts.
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

public final class ItemProductInfoReviewsGroupLandingBinding implements ViewBinding {
  @NonNull
  private final ReviewViewGroup rootView;

  private ItemProductInfoReviewsGroupLandingBinding(@NonNull ReviewViewGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ReviewViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoReviewsGroupLandingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoReviewsGroupLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_info_reviews_group_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoReviewsGroupLandingBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null and the binding would wrap nothing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException here.
    return new ItemProductInfoReviewsGroupLandingBinding((ReviewViewGroup) rootView);
  }
}
