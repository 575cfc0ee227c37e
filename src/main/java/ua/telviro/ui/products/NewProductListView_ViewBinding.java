/*
 * Attaches the views of a NewProductListView to its fields, treats every one as optional, and
 * clears them all on unbind. Because nothing is required, the same view class can be inflated from
 * layouts that hold only some of these IDs. Each absent view leaves its field null, so the view's
 * own code must check before use. Unlike the product-card bindings, it has no superclass binding
 * and wires no clicks.
 */
package ua.telviro.ui.products;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import ua.telviro.R;
import ua.telviro.ui.campaigns.AllProductsHiddenView;
import ua.telviro.ui.market.banner.recycler.MarketPromoRecyclerView;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.EmptyMarketProductListView;

public class NewProductListView_ViewBinding implements Unbinder {
  private NewProductListView target;

  @UiThread
  public NewProductListView_ViewBinding(NewProductListView target) {
    // The list view searches its own tree for the IDs.
    this(target, target);
  }

  @UiThread
  public NewProductListView_ViewBinding(NewProductListView target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the ID is missing, but still fails if a view with
    // that ID has a different class.
    target.mLayoutProducts = Utils.findOptionalViewAsType(source, R.id.layout_products, "field 'mLayoutProducts'", BetterViewAnimator.class);
    target.playerPane = Utils.findOptionalViewAsType(source, R.id.player_pane, "field 'playerPane'", PlayerPane.class);
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_title_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.productListTitle = Utils.findOptionalViewAsType(source, R.id.title, "field 'productListTitle'", ProductListTitle.class);
    target.mSwipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_to_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Plain findViewById also yields null when the view is absent, and the binding applies no
    // class check to these two fields.
    target.progress = source.findViewById(R.id.list_progress_view);
    target.mEmptyProducts = source.findViewById(R.id.empty_list_layout);
    target.mEmptyMarketProducts = Utils.findOptionalViewAsType(source, R.id.empty_market_list_layout, "field 'mEmptyMarketProducts'", EmptyMarketProductListView.class);
    target.mTopFilterPane = Utils.findOptionalViewAsType(source, R.id.filters_toolbar_layout, "field 'mTopFilterPane'", FilterPaneView.class);
    target.allProductsHiddenView = Utils.findOptionalViewAsType(source, R.id.all_products_hidden_view, "field 'allProductsHiddenView'", AllProductsHiddenView.class);
    target.marketPromoRecyclerView = Utils.findOptionalViewAsType(source, R.id.market_banners_layout, "field 'marketPromoRecyclerView'", MarketPromoRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductListView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a repeat call throws rather than passing silently.
    this.target = null;

    target.mLayoutProducts = null;
    target.playerPane = null;
    target.appBarLayout = null;
    target.productListTitle = null;
    target.mSwipeRefreshLayout = null;
    target.progress = null;
    target.mEmptyProducts = null;
    target.mEmptyMarketProducts = null;
    target.mTopFilterPane = null;
    target.allProductsHiddenView = null;
    target.marketPromoRecyclerView = null;
  }
}
