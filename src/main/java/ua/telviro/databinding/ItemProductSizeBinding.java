/*
 * Binds a view inflated from item_product_size, whose root is a ProductSizeItem with two required
 * MKTextView children for a size name and a count. The inflate overloads create the view and pass
 * it to bind. bind searches for each child, casts the root, and either returns a fully populated
 * instance or throws naming the first child it could not find.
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
import ua.telviro.ui.product.pane.ProductSizeItem;
import ua.telviro.ui.view.MKTextView;

public final class ItemProductSizeBinding implements ViewBinding {
  @NonNull
  private final ProductSizeItem rootView;

  @NonNull
  public final MKTextView itemProductSizeCount;

  /**
   * Holds the same object as rootView, because bind assigns the one cast root to both fields.
   */
  @NonNull
  public final ProductSizeItem itemProductSizeLayout;

  @NonNull
  public final MKTextView itemProductSizeName;

  private ItemProductSizeBinding(@NonNull ProductSizeItem rootView,
      @NonNull MKTextView itemProductSizeCount, @NonNull ProductSizeItem itemProductSizeLayout,
      @NonNull MKTextView itemProductSizeName) {
    this.rootView = rootView;
    this.itemProductSizeCount = itemProductSizeCount;
    this.itemProductSizeLayout = itemProductSizeLayout;
    this.itemProductSizeName = itemProductSizeName;
  }

  @Override
  @NonNull
  public ProductSizeItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to derive layout params; the parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_product_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    missingId: {
      // The count is searched before the name, so when both are absent the exception names
      // item_product_size_count.
      id = R.id.item_product_size_count;
      MKTextView itemProductSizeCount = ViewBindings.findChildViewById(rootView, id);
      if (itemProductSizeCount == null) {
        break missingId;
      }

      // This cast runs only after the count lookup succeeds, so a root of the wrong type is
      // reported as ClassCastException only when that child exists.
      ProductSizeItem itemProductSizeLayout = (ProductSizeItem) rootView;

      id = R.id.item_product_size_name;
      MKTextView itemProductSizeName = ViewBindings.findChildViewById(rootView, id);
      if (itemProductSizeName == null) {
        break missingId;
      }

      return new ItemProductSizeBinding((ProductSizeItem) rootView, itemProductSizeCount,
          itemProductSizeLayout, itemProductSizeName);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
