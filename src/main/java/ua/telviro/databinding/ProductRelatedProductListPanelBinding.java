/*
 * Binds the product_related_product_list_panel layout, a RelatedProductsHorizontalView root
 * holding an error view, a progress container, a spinner and a product grid. inflate builds the
 * layout and passes its root to bind. bind resolves the four children by id in order and uses the
 * root itself as the pane. It returns the holder only if every child is found, and otherwise
 * throws a NullPointerException that names the first missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.related.RelatedProductsHorizontalView;
import ua.telviro.ui.view.MKMaterialProgressBar;
import ua.telviro.ui.view.MKRecyclerView;
import ua.telviro.ui.view.NewErrorView;

public final class ProductRelatedProductListPanelBinding implements ViewBinding {
  @NonNull
  private final RelatedProductsHorizontalView rootView;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final RelativeLayout listProgressView;

  @NonNull
  public final MKMaterialProgressBar loadingSpinner;

  /**
   * Points at the same view as rootView, because the pane is the layout's root.
   */
  @NonNull
  public final RelatedProductsHorizontalView productRelatedListPane;

  @NonNull
  public final MKRecyclerView relatedGridProducts;

  private ProductRelatedProductListPanelBinding(@NonNull RelatedProductsHorizontalView rootView,
      @NonNull NewErrorView errorView, @NonNull RelativeLayout listProgressView,
      @NonNull MKMaterialProgressBar loadingSpinner,
      @NonNull RelatedProductsHorizontalView productRelatedListPane,
      @NonNull MKRecyclerView relatedGridProducts) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.listProgressView = listProgressView;
    this.loadingSpinner = loadingSpinner;
    this.productRelatedListPane = productRelatedListPane;
    this.relatedGridProducts = relatedGridProducts;
  }

  @Override
  @NonNull
  public RelatedProductsHorizontalView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRelatedProductListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRelatedProductListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below so the parent only supplies layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.product_related_product_list_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRelatedProductListPanelBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.error_view;
      NewErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.list_progress_view;
      RelativeLayout listProgressView = ViewBindings.findChildViewById(rootView, id);
      if (listProgressView == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      MKMaterialProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // The pane is the root itself, so no lookup is made; a root of another class throws
      // ClassCastException here.
      RelatedProductsHorizontalView productRelatedListPane = (RelatedProductsHorizontalView) rootView;

      id = R.id.related_grid_products;
      MKRecyclerView relatedGridProducts = ViewBindings.findChildViewById(rootView, id);
      if (relatedGridProducts == null) {
        break missingId;
      }

      return new ProductRelatedProductListPanelBinding((RelatedProductsHorizontalView) rootView,
          errorView, listProgressView, loadingSpinner, productRelatedListPane, relatedGridProducts);
    }
    // Reached only by a break, with id naming the failed lookup. For example, if error_view is
    // missing, none of the later children are searched and the message carries error_view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
