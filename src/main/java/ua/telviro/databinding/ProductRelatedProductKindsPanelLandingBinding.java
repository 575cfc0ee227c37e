/*
 * Holds typed references into the product_related_product_kinds_panel_landing layout, whose root
 * is a LinkedProductsPaneLanding containing a label, a text view and a kind list. inflate creates
 * the views and hands the root to bind. bind finds the three children by id in order, uses the
 * cast root as the pane, and builds the holder only when all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first child it could not find.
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
import ua.telviro.ui.product.landing.sections.linked.LinkedProductsPaneLanding;
import ua.telviro.ui.view.MKRecyclerView;
import ua.telviro.ui.view.MKTextView;

public final class ProductRelatedProductKindsPanelLandingBinding implements ViewBinding {
  @NonNull
  private final LinkedProductsPaneLanding rootView;

  @NonNull
  public final MKTextView allRelatedProducts;

  /**
   * Refers to the same view as rootView, because the pane is the layout's root.
   */
  @NonNull
  public final LinkedProductsPaneLanding productRelatedPane;

  @NonNull
  public final MKTextView productRelatedProductsLabel;

  @NonNull
  public final MKRecyclerView relatedProductKindList;

  private ProductRelatedProductKindsPanelLandingBinding(
      @NonNull LinkedProductsPaneLanding rootView, @NonNull MKTextView allRelatedProducts,
      @NonNull LinkedProductsPaneLanding productRelatedPane,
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
  public LinkedProductsPaneLanding getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRelatedProductKindsPanelLandingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the root has no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRelatedProductKindsPanelLandingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching so that bind always receives the inflated root itself; the manual
    // addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.product_related_product_kinds_panel_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRelatedProductKindsPanelLandingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.all_related_products;
      MKTextView allRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (allRelatedProducts == null) {
        break missingId;
      }

      // The root is taken directly as the pane; if the root has another class, this throws
      // ClassCastException rather than taking the missing-id exit.
      LinkedProductsPaneLanding productRelatedPane = (LinkedProductsPaneLanding) rootView;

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

      return new ProductRelatedProductKindsPanelLandingBinding((LinkedProductsPaneLanding) rootView,
          allRelatedProducts, productRelatedPane, productRelatedProductsLabel,
          relatedProductKindList);
    }
    // The labelled block is left only through a break, so id names the failed lookup. For example,
    // if related_product_kind_list is missing, the label and text view were found and only the
    // list's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
