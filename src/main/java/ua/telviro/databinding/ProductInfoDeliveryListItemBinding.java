/*
 * Binds the product_info_delivery_list_item layout, whose root is a ProductInfoDeliveryItemView,
 * to fields for its icon, name text and price text. Both inflate overloads end in bind, which
 * looks up the three children in order. bind throws naming the first missing ID, and otherwise
 * builds a binding whose fields are all non-null.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.pane.ProductInfoDeliveryItemView;
import ua.telviro.ui.view.MKTextView;

public final class ProductInfoDeliveryListItemBinding implements ViewBinding {
  @NonNull
  private final ProductInfoDeliveryItemView rootView;

  @NonNull
  public final ImageView productDeliveryIcon;

  @NonNull
  public final MKTextView productDeliveryInfoName;

  @NonNull
  public final MKTextView productDeliveryInfoPrice;

  /**
   * The root view again, the same object as rootView.
   */
  @NonNull
  public final ProductInfoDeliveryItemView productInfoView;

  private ProductInfoDeliveryListItemBinding(@NonNull ProductInfoDeliveryItemView rootView,
      @NonNull ImageView productDeliveryIcon, @NonNull MKTextView productDeliveryInfoName,
      @NonNull MKTextView productDeliveryInfoPrice,
      @NonNull ProductInfoDeliveryItemView productInfoView) {
    this.rootView = rootView;
    this.productDeliveryIcon = productDeliveryIcon;
    this.productDeliveryInfoName = productDeliveryInfoName;
    this.productDeliveryInfoPrice = productDeliveryInfoPrice;
    this.productInfoView = productInfoView;
  }

  @Override
  @NonNull
  public ProductInfoDeliveryItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoDeliveryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoDeliveryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_info_delivery_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfoDeliveryListItemBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup, so a break leaves the missing ID in it. For example, if the
    // price view is absent, the first two lookups pass and id ends as
    // R.id.product_delivery_info_price.
    missingId: {
      id = R.id.product_delivery_icon;
      ImageView productDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (productDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.product_delivery_info_name;
      MKTextView productDeliveryInfoName = ViewBindings.findChildViewById(rootView, id);
      if (productDeliveryInfoName == null) {
        break missingId;
      }

      id = R.id.product_delivery_info_price;
      MKTextView productDeliveryInfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (productDeliveryInfoPrice == null) {
        break missingId;
      }

      // A root that is not a ProductInfoDeliveryItemView throws ClassCastException here, after all
      // three children have been found.
      ProductInfoDeliveryItemView productInfoView = (ProductInfoDeliveryItemView) rootView;

      return new ProductInfoDeliveryListItemBinding((ProductInfoDeliveryItemView) rootView,
          productDeliveryIcon, productDeliveryInfoName, productDeliveryInfoPrice, productInfoView);
    }
    // Turns the failed ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
