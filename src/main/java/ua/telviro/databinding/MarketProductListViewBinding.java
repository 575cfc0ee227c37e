/*
 * Binds the product list screen onto a container supplied by the caller. The layout is inflated
 * into that parent, and the parent itself becomes the binding's root. bind then resolves five
 * children (the filter pane, the products animator, a progress view, the swipe-to-refresh layout
 * and the title) and throws on the first one absent. There is no detached inflate, and the root is
 * held as a plain View.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.FilterPaneView;
import ua.telviro.ui.products.ProductListTitle;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.ProgressView;

public final class MarketProductListViewBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate, or whatever view was given to bind. Its type is not
   * narrowed because any parent can serve as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FilterPaneView filtersToolbarLayout;

  @NonNull
  public final BetterViewAnimator layoutProducts;

  @NonNull
  public final ProgressView listProgressView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final ProductListTitle title;

  private MarketProductListViewBinding(@NonNull View rootView,
      @NonNull FilterPaneView filtersToolbarLayout, @NonNull BetterViewAnimator layoutProducts,
      @NonNull ProgressView listProgressView, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull ProductListTitle title) {
    this.rootView = rootView;
    this.filtersToolbarLayout = filtersToolbarLayout;
    this.layoutProducts = layoutProducts;
    this.listProgressView = listProgressView;
    this.swipeToRefresh = swipeToRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketProductListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this explicit check fails fast, naming
    // the parameter, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, so parent already contains
    // them once the call returns.
    inflater.inflate(R.layout.market_product_list_view, parent);
    // Binding the parent rather than the inflate result makes the container the root, and its
    // descendants are searched for the five ids.
    return bind(parent);
  }

  @NonNull
  public static MarketProductListViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filters_toolbar_layout;
      FilterPaneView filtersToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersToolbarLayout == null) {
        break missingId;
      }

      id = R.id.layout_products;
      BetterViewAnimator layoutProducts = ViewBindings.findChildViewById(rootView, id);
      if (layoutProducts == null) {
        break missingId;
      }

      id = R.id.list_progress_view;
      ProgressView listProgressView = ViewBindings.findChildViewById(rootView, id);
      if (listProgressView == null) {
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

      // No cast is applied to rootView, so any view type is accepted as long as all five ids are
      // found beneath it.
      return new MarketProductListViewBinding(rootView, filtersToolbarLayout, layoutProducts,
          listProgressView, swipeToRefresh, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
