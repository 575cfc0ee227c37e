/*
 * Gives typed access to the views of the basket's related product kinds layout, whose root is a
 * LinearLayout. Either inflate overload creates the layout detached, optionally adds it to the
 * parent, and then runs bind. bind looks up each required child by id in a fixed order and stops
 * at the first missing one with a NullPointerException naming its resource. The resulting fields
 * hold references to those views for the caller to fill.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.related.RelatedProductsPane;
import ua.telviro.ui.view.MKRecyclerView;
import ua.telviro.ui.view.MKTextView;

public final class BasketRelatedProductKindsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView allRelatedProducts;

  /**
   * Refers to the same LinearLayout as rootView; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout basketRelatedProducts;

  @NonNull
  public final RelatedProductsPane productRelatedPane;

  @NonNull
  public final MKTextView productRelatedProductsLabel;

  @NonNull
  public final MKRecyclerView relatedProductKindList;

  private BasketRelatedProductKindsBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView allRelatedProducts, @NonNull LinearLayout basketRelatedProducts,
      @NonNull RelatedProductsPane productRelatedPane,
      @NonNull MKTextView productRelatedProductsLabel,
      @NonNull MKRecyclerView relatedProductKindList) {
    this.rootView = rootView;
    this.allRelatedProducts = allRelatedProducts;
    this.basketRelatedProducts = basketRelatedProducts;
    this.productRelatedPane = productRelatedPane;
    this.productRelatedProductsLabel = productRelatedProductsLabel;
    this.relatedProductKindList = relatedProductKindList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketRelatedProductKindsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketRelatedProductKindsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters, while the
    // explicit addView below does the attaching; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.basket_related_product_kinds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketRelatedProductKindsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id still set to that view, e.g. a missing
    // product_related_pane makes the message name product_related_pane, and the label and list are
    // never searched.
    missingId: {
      id = R.id.all_related_products;
      MKTextView allRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (allRelatedProducts == null) {
        break missingId;
      }

      // The root needs no lookup; a root that is not a LinearLayout fails here with
      // ClassCastException rather than the missing-view exception.
      LinearLayout basketRelatedProducts = (LinearLayout) rootView;

      id = R.id.product_related_pane;
      RelatedProductsPane productRelatedPane = ViewBindings.findChildViewById(rootView, id);
      if (productRelatedPane == null) {
        break missingId;
      }

      id = R.id.product_related_products_label;
      MKTextView productRelatedProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (productRelatedProductsLabel == null) {
        break missingId;
      }

      id = R.id.related_product_kind_list;
      MKRecyclerView relatedProductKindList = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductKindList == null) {
        break missingId;
      }

      return new BasketRelatedProductKindsBinding((LinearLayout) rootView, allRelatedProducts,
          basketRelatedProducts, productRelatedPane, productRelatedProductsLabel,
          relatedProductKindList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
