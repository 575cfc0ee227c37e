/*
 * Binds the linked products section layout, rooted at a ProductSectionViewLinked, to typed
 * references for two MKTextViews and an MKRecyclerView. Both inflate overloads go through bind.
 * bind resolves the three children by id in order and builds the binding through the private
 * constructor only once every one is found. The root is reached only through getRoot; no second
 * field repeats it.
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
import ua.telviro.ui.product.landing.sections.linked.ProductSectionViewLinked;
import ua.telviro.ui.view.MKRecyclerView;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingSectionLinkedBinding implements ViewBinding {
  @NonNull
  private final ProductSectionViewLinked rootView;

  @NonNull
  public final MKTextView allLinkedProducts;

  @NonNull
  public final MKRecyclerView linkedProductKindList;

  @NonNull
  public final MKTextView productRecommendedProductsLabel;

  private ProductLandingSectionLinkedBinding(@NonNull ProductSectionViewLinked rootView,
      @NonNull MKTextView allLinkedProducts, @NonNull MKRecyclerView linkedProductKindList,
      @NonNull MKTextView productRecommendedProductsLabel) {
    this.rootView = rootView;
    this.allLinkedProducts = allLinkedProducts;
    this.linkedProductKindList = linkedProductKindList;
    this.productRecommendedProductsLabel = productRecommendedProductsLabel;
  }

  @Override
  @NonNull
  public ProductSectionViewLinked getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionLinkedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionLinkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.product_landing_section_linked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionLinkedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource id.
    int id;
    // The first null lookup ends the block. For example, if only the label is absent,
    // all_linked_products and linked_product_kind_list pass and the exception names
    // product_recommended_products_label.
    missingId: {
      id = R.id.all_linked_products;
      MKTextView allLinkedProducts = ViewBindings.findChildViewById(rootView, id);
      if (allLinkedProducts == null) {
        break missingId;
      }

      id = R.id.linked_product_kind_list;
      MKRecyclerView linkedProductKindList = ViewBindings.findChildViewById(rootView, id);
      if (linkedProductKindList == null) {
        break missingId;
      }

      id = R.id.product_recommended_products_label;
      MKTextView productRecommendedProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (productRecommendedProductsLabel == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type throws ClassCastException after the
      // lookups succeed.
      return new ProductLandingSectionLinkedBinding((ProductSectionViewLinked) rootView,
          allLinkedProducts, linkedProductKindList, productRecommendedProductsLabel);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
