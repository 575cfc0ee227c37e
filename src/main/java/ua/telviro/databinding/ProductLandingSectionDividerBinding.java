/*
 * Wraps the product_landing_section_divider layout, whose root is a ProductSectionViewDivider with
 * no child views to bind, so the binding holds only the root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.divider.ProductSectionViewDivider;

public final class ProductLandingSectionDividerBinding implements ViewBinding {
  @NonNull
  private final ProductSectionViewDivider rootView;

  private ProductLandingSectionDividerBinding(@NonNull ProductSectionViewDivider rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProductSectionViewDivider getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for LayoutParams only; attaching with a null parent fails in addView.
    View root = inflater.inflate(R.layout.product_landing_section_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionDividerBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. There are no child IDs, so no missing-view message can
    // arise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new ProductLandingSectionDividerBinding((ProductSectionViewDivider) rootView);
  }
}
