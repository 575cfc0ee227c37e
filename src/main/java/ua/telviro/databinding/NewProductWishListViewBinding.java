/*
 * Wraps a screen's view tree so callers reach twelve child views through typed final fields
 * instead of repeated id lookups. inflate adds the layout's views into a parent that the caller
 * supplies, then binds against that parent. bind works on any tree that is already built. It looks
 * up every required id in a fixed order and either builds a binding with all views found or throws
 * naming the first absent id. An instance therefore never holds a partial set of views, and its
 * fields are set once in the private constructor.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ua.telviro.R;
import ua.telviro.ui.products.FilterPaneView;
import ua.telviro.ui.products.PlayerPane;
import ua.telviro.ui.products.ProductListTitle;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.ui.wishlist.EmptyWishListView;

public final class NewProductWishListViewBinding implements ViewBinding {
  /**
   * Top of the bound tree; for instances made by inflate this is the caller's parent container,
   * not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBarTitleLayout;

  @NonNull
  public final FrameLayout collapsingContainer;

  @NonNull
  public final EmptyWishListView emptyListLayoutNew;

  @NonNull
  public final FilterPaneView filtersToolbarLayout;

  @NonNull
  public final BetterViewAnimator layoutProducts;

  @NonNull
  public final ProgressView listProgressView;

  @NonNull
  public final PlayerPane playerPane;

  @NonNull
  public final CollapsingToolbarLayout productListCollapsingToolbar;

  @NonNull
  public final CoordinatorLayout productListContainer;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final ProductListTitle title;

  @NonNull
  public final FrameLayout wishListToolbarContainer;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private NewProductWishListViewBinding(@NonNull View rootView,
      @NonNull AppBarLayout appBarTitleLayout, @NonNull FrameLayout collapsingContainer,
      @NonNull EmptyWishListView emptyListLayoutNew, @NonNull FilterPaneView filtersToolbarLayout,
      @NonNull BetterViewAnimator layoutProducts, @NonNull ProgressView listProgressView,
      @NonNull PlayerPane playerPane, @NonNull CollapsingToolbarLayout productListCollapsingToolbar,
      @NonNull CoordinatorLayout productListContainer, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull ProductListTitle title, @NonNull FrameLayout wishListToolbarContainer) {
    this.rootView = rootView;
    this.appBarTitleLayout = appBarTitleLayout;
    this.collapsingContainer = collapsingContainer;
    this.emptyListLayoutNew = emptyListLayoutNew;
    this.filtersToolbarLayout = filtersToolbarLayout;
    this.layoutProducts = layoutProducts;
    this.listProgressView = listProgressView;
    this.playerPane = playerPane;
    this.productListCollapsingToolbar = productListCollapsingToolbar;
    this.productListContainer = productListContainer;
    this.swipeToRefresh = swipeToRefresh;
    this.title = title;
    this.wishListToolbarContainer = wishListToolbarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns exactly the view bind received, so after inflate it is the parent passed in.
    return rootView;
  }

  /**
   * Takes no attach flag: the two-argument LayoutInflater.inflate adds the inflated views to
   * parent, and parent then serves as the root that bind searches.
   */
  @NonNull
  public static NewProductWishListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the attach target and the binding root, so null is rejected here with a
    // NullPointerException naming parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored; with a non-null parent and attachment this call returns parent
    // itself, so binding from parent is equivalent.
    inflater.inflate(R.layout.new_product_wish_list_view, parent);
    // If an id is missing, bind throws after the inflated views have already been added to parent.
    return bind(parent);
  }

  /**
   * Resolves each required child under rootView in declaration order, and the first null result
   * stops the search so later ids are never looked up. For example, if collapsing_container is
   * absent, app_bar_title_layout is found first, then id is set to collapsing_container, the break
   * fires, and the exception names that id.
   */
  @NonNull
  public static NewProductWishListViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Labeled block: every break skips the return and lands on the exception code below, the only
    // other way out.
    missingId: {
      id = R.id.app_bar_title_layout;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // a view of a different class with this id would fail with a ClassCastException at this
      // assignment instead.
      AppBarLayout appBarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitleLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_container;
      FrameLayout collapsingContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsingContainer == null) {
        break missingId;
      }

      id = R.id.empty_list_layout_new;
      EmptyWishListView emptyListLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayoutNew == null) {
        break missingId;
      }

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

      id = R.id.player_pane;
      PlayerPane playerPane = ViewBindings.findChildViewById(rootView, id);
      if (playerPane == null) {
        break missingId;
      }

      id = R.id.product_list_collapsing_toolbar;
      CollapsingToolbarLayout productListCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productListCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.product_list_container;
      CoordinatorLayout productListContainer = ViewBindings.findChildViewById(rootView, id);
      if (productListContainer == null) {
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

      id = R.id.wish_list_toolbar_container;
      FrameLayout wishListToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (wishListToolbarContainer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views, matching the @NonNull fields.
      return new NewProductWishListViewBinding(rootView, appBarTitleLayout, collapsingContainer,
          emptyListLayoutNew, filtersToolbarLayout, layoutProducts, listProgressView, playerPane,
          productListCollapsingToolbar, productListContainer, swipeToRefresh, title,
          wishListToolbarContainer);
    }
    // getResourceName turns the numeric id of the failed lookup into its package:type/entry name
    // for the message; an id unknown to rootView's resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
