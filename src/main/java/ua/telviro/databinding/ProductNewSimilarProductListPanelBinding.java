/*
 * Binds the similar-products panel, whose root is a SimilarProductsPane, to typed fields. These
 * are the all-similar label, the error view, the progress view, the product grid and its list
 * container. The inflate overloads build the tree and pass it to bind, or a caller can bind an
 * existing tree. bind resolves every required child before the private constructor stores them,
 * and any missing view aborts with an exception instead of a partial binding.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.similar.SimilarProductsPane;
import ua.telviro.ui.view.MKRecyclerView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.NewErrorView;
import ua.telviro.ui.view.ProgressView;

public final class ProductNewSimilarProductListPanelBinding implements ViewBinding {
  /**
   * Holds the same object as productSimilarListView, since both come from the view passed to bind.
   */
  @NonNull
  private final SimilarProductsPane rootView;

  @NonNull
  public final MKTextView allSimilarProducts;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final ProgressView listProgressView;

  @NonNull
  public final SimilarProductsPane productSimilarListView;

  @NonNull
  public final MKRecyclerView similarGridProducts;

  @NonNull
  public final FrameLayout similarProductsListContainer;

  private ProductNewSimilarProductListPanelBinding(@NonNull SimilarProductsPane rootView,
      @NonNull MKTextView allSimilarProducts, @NonNull NewErrorView errorView,
      @NonNull ProgressView listProgressView, @NonNull SimilarProductsPane productSimilarListView,
      @NonNull MKRecyclerView similarGridProducts,
      @NonNull FrameLayout similarProductsListContainer) {
    this.rootView = rootView;
    this.allSimilarProducts = allSimilarProducts;
    this.errorView = errorView;
    this.listProgressView = listProgressView;
    this.productSimilarListView = productSimilarListView;
    this.similarGridProducts = similarGridProducts;
    this.similarProductsListContainer = similarProductsListContainer;
  }

  @Override
  @NonNull
  public SimilarProductsPane getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left detached.
   */
  @NonNull
  public static ProductNewSimilarProductListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductNewSimilarProductListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. The view is attached
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.product_new_similar_product_list_panel, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductNewSimilarProductListPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing id in this
    // order: all-similar, error, progress, grid, container.
    missingId: {
      id = R.id.all_similar_products;
      MKTextView allSimilarProducts = ViewBindings.findChildViewById(rootView, id);
      if (allSimilarProducts == null) {
        break missingId;
      }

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

      // The root is cast rather than looked up, since findChildViewById searches beneath it. The
      // cast comes after three lookups, so a missing all_similar_products is reported as a
      // NullPointerException before a wrong root type raises ClassCastException.
      SimilarProductsPane productSimilarListView = (SimilarProductsPane) rootView;

      id = R.id.similar_grid_products;
      MKRecyclerView similarGridProducts = ViewBindings.findChildViewById(rootView, id);
      if (similarGridProducts == null) {
        break missingId;
      }

      id = R.id.similar_products_list_container;
      FrameLayout similarProductsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsListContainer == null) {
        break missingId;
      }

      return new ProductNewSimilarProductListPanelBinding((SimilarProductsPane) rootView,
          allSimilarProducts, errorView, listProgressView, productSimilarListView,
          similarGridProducts, similarProductsListContainer);
    }
    // Names the failing id in the message. For example, if error_view is missing, the text ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
