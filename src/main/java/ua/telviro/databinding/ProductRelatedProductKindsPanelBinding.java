/*
 * Binds the product_related_product_kinds_panel layout, whose root is a RelatedProductsPane
 * holding a label, a text view and a list of kinds. inflate builds the layout and passes the root
 * to bind. bind resolves the three children by id in a fixed order and casts the root to fill the
 * pane field. The first child not found stops the sequence and raises a NullPointerException that
 * names its id.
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
import ua.telviro.ui.product.related.RelatedProductsPane;
import ua.telviro.ui.view.MKRecyclerView;
import ua.telviro.ui.view.MKTextView;

public final class ProductRelatedProductKindsPanelBinding implements ViewBinding {
  @NonNull
  private final RelatedProductsPane rootView;

  @NonNull
  public final MKTextView allRelatedProducts;

  /**
   * The same instance as rootView, exposed publicly under the root's own id.
   */
  @NonNull
  public final RelatedProductsPane productRelatedPane;

  @NonNull
  public final MKTextView productRelatedProductsLabel;

  @NonNull
  public final MKRecyclerView relatedProductKindList;

  private ProductRelatedProductKindsPanelBinding(@NonNull RelatedProductsPane rootView,
      @NonNull MKTextView allRelatedProducts, @NonNull RelatedProductsPane productRelatedPane,
      @NonNull MKTextView productRelatedProductsLabel,
      @NonNull MKRecyclerView relatedProductKindList) {
    this.rootView = rootView;
    this.allRelatedProducts = allRelatedProducts;
    this.productRelatedPane = productRelatedPane;
    this.productRelatedProductsLabel = productRelatedProductsLabel;
    this.relatedProductKindList = relatedProductKindList;
  }

  @Override
  @NonNull
  public RelatedProductsPane getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRelatedProductKindsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRelatedProductKindsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_related_product_kinds_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRelatedProductKindsPanelBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.all_related_products;
      MKTextView allRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (allRelatedProducts == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing all_related_products breaks out before it; a
      // root of the wrong class only surfaces as ClassCastException once that first child is
      // found.
      RelatedProductsPane productRelatedPane = (RelatedProductsPane) rootView;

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

      return new ProductRelatedProductKindsPanelBinding((RelatedProductsPane) rootView,
          allRelatedProducts, productRelatedPane, productRelatedProductsLabel,
          relatedProductKindList);
    }
    // id is the last one assigned before the break. For example, with the label missing, the
    // message names product_related_products_label and the kind list is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
