/*
 * Binds a view inflated from item_product_size_new, whose root is a ProductSizeItemNew holding two
 * required MKTextView children for a size name and a count. The child ids are the same ones that
 * ItemProductSizeBinding uses, and only the root type and the layout differ. The inflate overloads
 * create the view and hand it to bind, which returns a complete instance or throws naming the
 * first missing child.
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
import ua.telviro.ui.product.pane.ProductSizeItemNew;
import ua.telviro.ui.view.MKTextView;

public final class ItemProductSizeNewBinding implements ViewBinding {
  @NonNull
  private final ProductSizeItemNew rootView;

  @NonNull
  public final MKTextView itemProductSizeCount;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ProductSizeItemNew itemProductSizeLayout;

  @NonNull
  public final MKTextView itemProductSizeName;

  private ItemProductSizeNewBinding(@NonNull ProductSizeItemNew rootView,
      @NonNull MKTextView itemProductSizeCount,
      @NonNull ProductSizeItemNew itemProductSizeLayout,
      @NonNull MKTextView itemProductSizeName) {
    this.rootView = rootView;
    this.itemProductSizeCount = itemProductSizeCount;
    this.itemProductSizeLayout = itemProductSizeLayout;
    this.itemProductSizeName = itemProductSizeName;
  }

  @Override
  @NonNull
  public ProductSizeItemNew getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSizeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSizeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true the parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_product_size_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSizeNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    missingId: {
      // The count is searched first, so when both children are missing only
      // item_product_size_count appears in the message.
      id = R.id.item_product_size_count;
      MKTextView itemProductSizeCount = ViewBindings.findChildViewById(rootView, id);
      if (itemProductSizeCount == null) {
        break missingId;
      }

      // A root that is not a ProductSizeItemNew fails here with ClassCastException, and this
      // happens only after the count lookup has succeeded.
      ProductSizeItemNew itemProductSizeLayout = (ProductSizeItemNew) rootView;

      id = R.id.item_product_size_name;
      MKTextView itemProductSizeName = ViewBindings.findChildViewById(rootView, id);
      if (itemProductSizeName == null) {
        break missingId;
      }

      return new ItemProductSizeNewBinding((ProductSizeItemNew) rootView, itemProductSizeCount,
          itemProductSizeLayout, itemProductSizeName);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
