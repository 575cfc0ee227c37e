/*
 * Binds the main product list view layout: an app bar with a collapsing toolbar, campaign banner
 * and filter pane, plus the product switcher, progress view, player pane and swipe-to-refresh
 * container. inflate adds the layout's views directly into the given parent and binds against that
 * parent, so the parent becomes the root. bind looks up twelve views by id in a fixed order, all
 * of them required, and the first missing one aborts binding with an exception naming it. A
 * returned binding therefore holds non-null references in all twelve public fields, each fixed for
 * the binding's lifetime.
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
import ua.telviro.ui.campaigns.baner.CampaignBanner;
import ua.telviro.ui.products.FilterPaneView;
import ua.telviro.ui.products.PlayerPane;
import ua.telviro.ui.products.ProductListTitle;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.ProgressView;

public final class NewProductListViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view passed directly to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBarTitleLayout;

  @NonNull
  public final CampaignBanner campaignBanner;

  @NonNull
  public final FrameLayout collapsingContainer;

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

  private NewProductListViewBinding(@NonNull View rootView,
      @NonNull AppBarLayout appBarTitleLayout, @NonNull CampaignBanner campaignBanner,
      @NonNull FrameLayout collapsingContainer, @NonNull FilterPaneView filtersToolbarLayout,
      @NonNull BetterViewAnimator layoutProducts, @NonNull ProgressView listProgressView,
      @NonNull PlayerPane playerPane,
      @NonNull CollapsingToolbarLayout productListCollapsingToolbar,
      @NonNull CoordinatorLayout productListContainer, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull ProductListTitle title, @NonNull FrameLayout wishListToolbarContainer) {
    this.rootView = rootView;
    this.appBarTitleLayout = appBarTitleLayout;
    this.campaignBanner = campaignBanner;
    this.collapsingContainer = collapsingContainer;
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
    return rootView;
  }

  @NonNull
  public static NewProductListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent must be non-null here, because the views are attached into it and it becomes the
    // root; this class offers no overload that leaves them unattached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.new_product_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static NewProductListViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this labeled block through break, skipping the constructor call
    // and reaching the throw. id is reassigned before each lookup, so it always names the view
    // whose search just failed.
    missingId: {
      id = R.id.app_bar_title_layout;
      AppBarLayout appBarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitleLayout == null) {
        break missingId;
      }

      id = R.id.campaign_banner;
      CampaignBanner campaignBanner = ViewBindings.findChildViewById(rootView, id);
      if (campaignBanner == null) {
        break missingId;
      }

      id = R.id.collapsing_container;
      FrameLayout collapsingContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsingContainer == null) {
        break missingId;
      }

      id = R.id.filters_toolbar_layout;
      FilterPaneView filtersToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersToolbarLayout == null) {
        break missingId;
      }

      // Lookups follow this order, so if both campaign_banner and layout_products were missing,
      // only campaign_banner would be reported.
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
      CollapsingToolbarLayout productListCollapsingToolbar =
          ViewBindings.findChildViewById(rootView, id);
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

      // All twelve checks have passed at this point, so the constructor receives only non-null
      // views, matching the NonNull annotations on every field.
      return new NewProductListViewBinding(rootView, appBarTitleLayout, campaignBanner,
          collapsingContainer, filtersToolbarLayout, layoutProducts, listProgressView, playerPane,
          productListCollapsingToolbar, productListContainer, swipeToRefresh, title,
          wishListToolbarContainer);
    }
    // getResourceName maps the integer id back to its resource name. If
    // wish_list_toolbar_container, the last check, is the only missing view, every other view was
    // found and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
