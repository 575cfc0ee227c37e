/*
 * Binds the product_similar_product_list layout, whose top view must be a SimilarProductsView, to
 * an error view, a progress view and an MKRecyclerView found by id. The root is exposed twice,
 * through getRoot and as productSimilarListView. inflate creates the tree detached, optionally
 * adds it to a parent, and calls bind. bind searches error_view, list_progress_view and
 * similar_grid_products in that order, and throws NullPointerException naming the first one that
 * is absent.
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
import ua.telviro.ui.product.similar.SimilarProductsView;
import ua.telviro.ui.view.MKRecyclerView;
import ua.telviro.ui.view.NewErrorView;
import ua.telviro.ui.view.ProgressView;

public final class ProductSimilarProductListBinding implements ViewBinding {
  @NonNull
  private final SimilarProductsView rootView;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final ProgressView listProgressView;

  /**
   * The root view under another name, not a child looked up by id.
   */
  @NonNull
  public final SimilarProductsView productSimilarListView;

  @NonNull
  public final MKRecyclerView similarGridProducts;

  private ProductSimilarProductListBinding(@NonNull SimilarProductsView rootView,
      @NonNull NewErrorView errorView, @NonNull ProgressView listProgressView,
      @NonNull SimilarProductsView productSimilarListView,
      @NonNull MKRecyclerView similarGridProducts) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.listProgressView = listProgressView;
    this.productSimilarListView = productSimilarListView;
    this.similarGridProducts = similarGridProducts;
  }

  @Override
  @NonNull
  public SimilarProductsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSimilarProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the tree is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSimilarProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated SimilarProductsView; with true, LayoutInflater
    // would return the parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.product_similar_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSimilarProductListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.error_view;
      NewErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.list_progress_view;
      ProgressView listProgressView = ViewBindings.findChildViewById(rootView, id);
      if (listProgressView == null) {
        break missingId;
      }

      // The cast sits between lookups. A root of the wrong class fails here with
      // ClassCastException only after error_view and list_progress_view have been found; if either
      // is absent, the NullPointerException comes first.
      SimilarProductsView productSimilarListView = (SimilarProductsView) rootView;

      id = R.id.similar_grid_products;
      // Searched last, so its absence is reported only when both earlier children exist and the
      // root cast succeeded.
      MKRecyclerView similarGridProducts = ViewBindings.findChildViewById(rootView, id);
      if (similarGridProducts == null) {
        break missingId;
      }

      return new ProductSimilarProductListBinding((SimilarProductsView) rootView, errorView,
          listProgressView, productSimilarListView, similarGridProducts);
    }
    // id holds whichever of the three ids broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
