/*
 * Wraps the all_reviews_fragment layout, whose RelativeLayout root has no child looked up by id.
 * inflate builds the layout and bind only checks and casts the root, so getRoot is the single view
 * this binding offers.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class AllReviewsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AllReviewsFragmentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching to parent is
    // done below when asked.
    View root = inflater.inflate(R.layout.all_reviews_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllReviewsFragmentBinding bind(@NonNull View rootView) {
    // Without this check the cast would let null through and bind would return a binding whose
    // getRoot is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout makes this cast throw ClassCastException.
    return new AllReviewsFragmentBinding((RelativeLayout) rootView);
  }
}
