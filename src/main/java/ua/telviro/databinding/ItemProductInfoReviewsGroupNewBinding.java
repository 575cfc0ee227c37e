/*
 * Binds R.layout.item_product_info_reviews_group_new, whose root is a ReviewViewGroup. It exposes
 * no named children, so getRoot is the only handle on the view. bind checks for null and casts.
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

public final class ItemProductInfoReviewsGroupNewBinding implements ViewBinding {
  @NonNull
  private final ReviewViewGroup rootView;

  private ItemProductInfoReviewsGroupNewBinding(@NonNull ReviewViewGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ReviewViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoReviewsGroupNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoReviewsGroupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_info_reviews_group_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoReviewsGroupNewBinding bind(@NonNull View rootView) {
    // Rejects null explicitly because the cast alone would let a null root through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    return new ItemProductInfoReviewsGroupNewBinding((ReviewViewGroup) rootView);
  }
}
