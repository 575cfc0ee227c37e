/*
 * Binds the item_review layout, whose only view is a ReviewView root, and exposes it both through
 * getRoot and as review1. bind has no child lookups and just validates and casts the root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.reviews.ReviewView;

public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final ReviewView rootView;

  /**
   * Holds the same ReviewView as rootView, because bind passes the one cast root twice.
   */
  @NonNull
  public final ReviewView review1;

  private ItemReviewBinding(@NonNull ReviewView rootView, @NonNull ReviewView review1) {
    this.rootView = rootView;
    this.review1 = review1;
  }

  @Override
  @NonNull
  public ReviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a binding with null fields from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is not a ReviewView.
    ReviewView review1 = (ReviewView) rootView;

    return new ItemReviewBinding((ReviewView) rootView, review1);
  }
}
