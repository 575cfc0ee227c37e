/*
 * Binds the item_review_landing layout, whose root is a ReviewView. The root is stored as rootView
 * and again as review1, so either access path gives the same view, and bind only validates and
 * casts it because there are no child views to look up.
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

public final class ItemReviewLandingBinding implements ViewBinding {
  @NonNull
  private final ReviewView rootView;

  /**
   * Holds the same ReviewView as rootView, because bind passes the one cast root for both
   * parameters.
   */
  @NonNull
  public final ReviewView review1;

  private ItemReviewLandingBinding(@NonNull ReviewView rootView, @NonNull ReviewView review1) {
    this.rootView = rootView;
    this.review1 = review1;
  }

  @Override
  @NonNull
  public ReviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewLandingBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass through both casts and yield a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ReviewView fails here with ClassCastException.
    ReviewView review1 = (ReviewView) rootView;

    return new ItemReviewLandingBinding((ReviewView) rootView, review1);
  }
}
