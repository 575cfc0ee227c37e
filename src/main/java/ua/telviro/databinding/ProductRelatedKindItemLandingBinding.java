/*
 * Gives typed access to the product_related_kind_item_landing layout, whose root is one text view.
 * inflate creates the layout and hands it to bind, which casts the root and keeps it both as the
 * root and as the text field.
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

public final class ProductRelatedKindItemLandingBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView productRelatedKindItemText;

  private ProductRelatedKindItemLandingBinding(@NonNull MKTextView rootView,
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
  public static ProductRelatedKindItemLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRelatedKindItemLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_related_kind_item_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRelatedKindItemLandingBinding bind(@NonNull View rootView) {
    // Checked up front because casting null does not throw, so without this check a null root
    // would pass through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself; a layout whose root has another class throws
    // ClassCastException here.
    MKTextView productRelatedKindItemText = (MKTextView) rootView;

    return new ProductRelatedKindItemLandingBinding((MKTextView) rootView,
        productRelatedKindItemText);
  }
}
