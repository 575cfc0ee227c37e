/*
 * Binds the product_related_product_list layout: a RelatedProductsView root containing an error
 * view, a filter pane, a progress view, a product grid, a swipe-to-refresh container, a title and
 * an app bar. inflate creates the layout and passes it to bind. bind looks up the seven children
 * by id in field order and casts the root to fill the list-view field. It builds the holder only
 * when every lookup succeeds; any missing child stops the remaining lookups and throws a
 * NullPointerException with that child's resource name.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.telviro.R;
import ua.telviro.ui.products.FilterPaneView;
import ua.telviro.ui.products.ProductListTitle;
import ua.telviro.ui.products.related.RelatedProductsView;
import ua.telviro.ui.view.MKRecyclerView;
import ua.telviro.ui.view.NewErrorView;
import ua.telviro.ui.view.ProgressView;

public final class ProductRelatedProductListBinding implements ViewBinding {
  @NonNull
  private final RelatedProductsView rootView;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final FilterPaneView filtersToolbarLayout;

  @NonNull
  public final ProgressView listProgressView;

  /**
   * The same object as rootView, because the layout's root is itself the related-products view.
   */
  @NonNull
  public final RelatedProductsView productRelatedListView;

  @NonNull
  public final MKRecyclerView relatedGridProducts;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final ProductListTitle title;

  @NonNull
  public final AppBarLayout titleLayout;

  private ProductRelatedProductListBinding(@NonNull RelatedProductsView rootView,
      @NonNull NewErrorView errorView, @NonNull FilterPaneView filtersToolbarLayout,
      @NonNull ProgressView listProgressView, @NonNull RelatedProductsView productRelatedListView,
      @NonNull MKRecyclerView relatedGridProducts, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull ProductListTitle title, @NonNull AppBarLayout titleLayout) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.filtersToolbarLayout = filtersToolbarLayout;
    this.listProgressView = listProgressView;
    this.productRelatedListView = productRelatedListView;
    this.relatedGridProducts = relatedGridProducts;
    this.swipeToRefresh = swipeToRefresh;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelatedProductsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRelatedProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without layout params from any container; callers add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRelatedProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root that parent's layout params without
    // attaching it; attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.product_related_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRelatedProductListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.error_view;
      NewErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filters_toolbar_layout;
      FilterPaneView filtersToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersToolbarLayout == null) {
        break missingId;
      }

      id = R.id.list_progress_view;
      ProgressView listProgressView = ViewBindings.findChildViewById(rootView, id);
      if (listProgressView == null) {
        break missingId;
      }

      // No lookup here: the root must be a RelatedProductsView, or this cast throws
      // ClassCastException instead of taking the missing-id path.
      RelatedProductsView productRelatedListView = (RelatedProductsView) rootView;

      id = R.id.related_grid_products;
      MKRecyclerView relatedGridProducts = ViewBindings.findChildViewById(rootView, id);
      if (relatedGridProducts == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      ProductListTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      AppBarLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Only reached when all seven lookups found a view, so every public field is non-null, as
      // the annotations declare.
      return new ProductRelatedProductListBinding((RelatedProductsView) rootView, errorView,
          filtersToolbarLayout, listProgressView, productRelatedListView, relatedGridProducts,
          swipeToRefresh, title, titleLayout);
    }
    // id holds the lookup that failed. For example, if filters_toolbar_layout is absent, errorView
    // was found but the progress view, grid, swipe container, title and app bar are never
    // searched, and the message names filters_toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
