/*
 * Binds the product list layout, which holds a view animator, a progress view and a
 * swipe-to-refresh container. Unlike a standalone layout, inflate adds the content straight into a
 * required parent and then binds against that parent, so the parent becomes the root. bind fails
 * on the first child that is missing.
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
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.ProgressView;

public final class ProductListViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received; after inflate, that view is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BetterViewAnimator layoutProducts;

  @NonNull
  public final ProgressView listProgressView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private ProductListViewBinding(@NonNull View rootView,
      @NonNull BetterViewAnimator layoutProducts, @NonNull ProgressView listProgressView,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.layoutProducts = layoutProducts;
    this.listProgressView = listProgressView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at run time, so this check fails early with the
    // parameter name instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. The view it returns is discarded,
    // and binding continues against parent.
    inflater.inflate(R.layout.product_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductListViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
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

      // No cast is applied to the root, so any view that contains these three IDs can be bound.
      return new ProductListViewBinding(rootView, layoutProducts, listProgressView, swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
