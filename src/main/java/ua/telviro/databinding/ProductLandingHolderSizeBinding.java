/*
 * Binds the size item layout, whose root is a ProductLandingSizeItem, to typed references for its
 * count and name text views. inflate reads the layout and hands the root to bind. bind checks both
 * children before it builds the object, so the returned binding never holds a null view.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.size.ProductLandingSizeItem;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingHolderSizeBinding implements ViewBinding {
  @NonNull
  private final ProductLandingSizeItem rootView;

  @NonNull
  public final MKTextView itemProductSizeCount;

  /**
   * The same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final ProductLandingSizeItem itemProductSizeLayout;

  @NonNull
  public final MKTextView itemProductSizeName;

  private ProductLandingHolderSizeBinding(@NonNull ProductLandingSizeItem rootView,
      @NonNull MKTextView itemProductSizeCount, @NonNull ProductLandingSizeItem itemProductSizeLayout,
      @NonNull MKTextView itemProductSizeName) {
    this.rootView = rootView;
    this.itemProductSizeCount = itemProductSizeCount;
    this.itemProductSizeLayout = itemProductSizeLayout;
    this.itemProductSizeName = itemProductSizeName;
  }

  @Override
  @NonNull
  public ProductLandingSizeItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingHolderSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingHolderSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.product_landing_holder_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingHolderSizeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.item_product_size_count;
      MKTextView itemProductSizeCount = ViewBindings.findChildViewById(rootView, id);
      if (itemProductSizeCount == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root of the wrong class throws
      // ClassCastException after item_product_size_count is found, but before
      // item_product_size_name is checked.
      ProductLandingSizeItem itemProductSizeLayout = (ProductLandingSizeItem) rootView;

      id = R.id.item_product_size_name;
      MKTextView itemProductSizeName = ViewBindings.findChildViewById(rootView, id);
      if (itemProductSizeName == null) {
        break missingId;
      }

      return new ProductLandingHolderSizeBinding((ProductLandingSizeItem) rootView,
          itemProductSizeCount, itemProductSizeLayout, itemProductSizeName);
    }
    // id holds whichever of the two ids failed, so the message names that child by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
