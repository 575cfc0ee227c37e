/*
 * Wraps the reviews_fragment_container layout, whose root view is also its only bound view. For
 * that reason bind does no child lookups, and reviewFragmentParent and getRoot return the same
 * object. inflate inflates the layout, optionally attaches it, and passes it to bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class ReviewsFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The same reference as rootView, not a child of it.
   */
  @NonNull
  public final View reviewFragmentParent;

  private ReviewsFragmentContainerBinding(@NonNull View rootView,
      @NonNull View reviewFragmentParent) {
    this.rootView = rootView;
    this.reviewFragmentParent = reviewFragmentParent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.reviews_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsFragmentContainerBinding bind(@NonNull View rootView) {
    // With no lookup that could fail, this explicit check is the only guard. A null root throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Passes the root twice, once as the root and once as reviewFragmentParent.
    return new ReviewsFragmentContainerBinding(rootView, rootView);
  }
}
