/*
 * Binds the views of the product_recommended_product_list_panel layout to typed fields so callers
 * do not repeat lookups. Both inflate methods build the layout and pass its root to bind. bind
 * looks up the error view, the progress container, the spinner and the grid by id, and uses the
 * root itself as the pane. If all are present it returns a holder whose fields never change; the
 * first child not found ends in a NullPointerException that names its id.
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
import ua.telviro.ui.product.landing.sections.linked.LinkedProductsHorizontalView;
import ua.telviro.ui.view.MKMaterialProgressBar;
import ua.telviro.ui.view.MKRecyclerView;
import ua.telviro.ui.view.NewErrorView;

public final class ProductRecommendedProductListPanelBinding implements ViewBinding {
  @NonNull
  private final LinkedProductsHorizontalView rootView;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final RelativeLayout listProgressView;

  @NonNull
  public final MKMaterialProgressBar loadingSpinner;

  /**
   * Same object as rootView, because the layout's root is the pane itself, so both fields refer to
   * one view.
   */
  @NonNull
  public final LinkedProductsHorizontalView productRelatedListPane;

  @NonNull
  public final MKRecyclerView relatedGridProducts;

  private ProductRecommendedProductListPanelBinding(@NonNull LinkedProductsHorizontalView rootView,
      @NonNull NewErrorView errorView, @NonNull RelativeLayout listProgressView,
      @NonNull MKMaterialProgressBar loadingSpinner,
      @NonNull LinkedProductsHorizontalView productRelatedListPane,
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
  public LinkedProductsHorizontalView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendedProductListPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout params for a container and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendedProductListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater make layout params suited to that parent while
    // the attach is done by hand below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.product_recommended_product_list_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRecommendedProductListPanelBinding bind(@NonNull View rootView) {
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

      // No lookup here: the pane is the root, so a root of another class fails with
      // ClassCastException instead of reaching the missing-id path.
      LinkedProductsHorizontalView productRelatedListPane = (LinkedProductsHorizontalView) rootView;

      id = R.id.related_grid_products;
      MKRecyclerView relatedGridProducts = ViewBindings.findChildViewById(rootView, id);
      if (relatedGridProducts == null) {
        break missingId;
      }

      return new ProductRecommendedProductListPanelBinding((LinkedProductsHorizontalView) rootView,
          errorView, listProgressView, loadingSpinner, productRelatedListPane, relatedGridProducts);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // loading_spinner is absent, the grid is never searched and the message carries
    // loading_spinner's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
