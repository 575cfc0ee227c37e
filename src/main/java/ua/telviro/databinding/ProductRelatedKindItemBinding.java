/*
 * Wraps the product_related_kind_item layout, whose root is a single text view, in a binding.
 * inflate builds the layout, and bind casts that root and stores it twice, as the root and as the
 * text field.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ProductRelatedKindItemBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView productRelatedKindItemText;

  private ProductRelatedKindItemBinding(@NonNull MKTextView rootView,
      @NonNull MKTextView productRelatedKindItemText) {
    this.rootView = rootView;
    this.productRelatedKindItemText = productRelatedKindItemText;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRelatedKindItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRelatedKindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_related_kind_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRelatedKindItemBinding bind(@NonNull View rootView) {
    // A null root fails here, at once, rather than producing a binding whose two fields are both
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made; the root must itself be an MKTextView or the cast throws
    // ClassCastException.
    MKTextView productRelatedKindItemText = (MKTextView) rootView;

    return new ProductRelatedKindItemBinding((MKTextView) rootView, productRelatedKindItemText);
  }
}
