/*
 * Binds the item_review_supplier layout, whose single view is a SupplierReviewView root, and
 * exposes that root both through getRoot and as review1. Both inflate overloads pass the new view
 * to bind, which only validates and casts it because there are no children to look up.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.reviews.SupplierReviewView;

public final class ItemReviewSupplierBinding implements ViewBinding {
  @NonNull
  private final SupplierReviewView rootView;

  /**
   * Holds the same SupplierReviewView as rootView, because bind passes the one cast root twice.
   */
  @NonNull
  public final SupplierReviewView review1;

  private ItemReviewSupplierBinding(@NonNull SupplierReviewView rootView,
      @NonNull SupplierReviewView review1) {
    this.rootView = rootView;
    this.review1 = review1;
  }

  @Override
  @NonNull
  public SupplierReviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; it must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_review_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewSupplierBinding bind(@NonNull View rootView) {
    // A null would pass the casts unchanged, so this check prevents a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not a SupplierReviewView.
    SupplierReviewView review1 = (SupplierReviewView) rootView;

    return new ItemReviewSupplierBinding((SupplierReviewView) rootView, review1);
  }
}
