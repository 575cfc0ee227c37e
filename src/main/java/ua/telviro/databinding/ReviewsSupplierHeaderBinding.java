/*
 * Wraps the reviews_supplier_header layout, whose RelativeLayout root is also its one exposed
 * field, ratingGroup. bind looks up no children. It rejects a null root and otherwise wraps the
 * root once as itself and once as ratingGroup.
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

public final class ReviewsSupplierHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, not a child of it.
   */
  @NonNull
  public final RelativeLayout ratingGroup;

  private ReviewsSupplierHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ratingGroup) {
    this.rootView = rootView;
    this.ratingGroup = ratingGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsSupplierHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsSupplierHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reviews_supplier_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsSupplierHeaderBinding bind(@NonNull View rootView) {
    // No child lookup exists that could report a problem, so this check is the only failure path
    // for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RelativeLayout.
    RelativeLayout ratingGroup = (RelativeLayout) rootView;
    return new ReviewsSupplierHeaderBinding((RelativeLayout) rootView, ratingGroup);
  }
}
