/*
 * Binds the second product list view layout, exposing the product switcher, progress view, player
 * pane, swipe-to-refresh container, title and app bar. inflate adds the layout's views into the
 * given parent and binds against it, so the parent is the root that getRoot returns. bind requires
 * all six views and throws, naming the first missing one, so no field of a returned binding is
 * null.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.telviro.R;
import ua.telviro.ui.products.PlayerPane;
import ua.telviro.ui.products.ProductListTitle;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.ProgressView;

public final class NewProductListView2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BetterViewAnimator layoutProducts;

  @NonNull
  public final ProgressView listProgressView;

  @NonNull
  public final PlayerPane playerPane;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final ProductListTitle title;

  @NonNull
  public final AppBarLayout titleLayout;

  private NewProductListView2Binding(@NonNull View rootView,
      @NonNull BetterViewAnimator layoutProducts, @NonNull ProgressView listProgressView,
      @NonNull PlayerPane playerPane, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull ProductListTitle title, @NonNull AppBarLayout titleLayout) {
    this.rootView = rootView;
    this.layoutProducts = layoutProducts;
    this.listProgressView = listProgressView;
    this.playerPane = playerPane;
    this.swipeToRefresh = swipeToRefresh;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProductListView2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before inflate, so a null parent fails with a message naming parent rather
    // than somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this inflate overload attaches the layout's views to it, so the
    // views are found by searching parent.
    inflater.inflate(R.layout.new_product_list_view2, parent);
    return bind(parent);
  }

  @NonNull
  public static NewProductListView2Binding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here and falls through to the throw. id is set before each lookup,
    // so the error names the view that was not found, checked in the order layout_products,
    // list_progress_view, player_pane, swipe_to_refresh, title, title_layout.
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

      id = R.id.player_pane;
      PlayerPane playerPane = ViewBindings.findChildViewById(rootView, id);
      if (playerPane == null) {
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

      return new NewProductListView2Binding(rootView, layoutProducts, listProgressView, playerPane,
          swipeToRefresh, title, titleLayout);
    }
    // For example, if only title_layout is missing, all five earlier checks pass and the message
    // ends with the resource name for R.id.title_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
