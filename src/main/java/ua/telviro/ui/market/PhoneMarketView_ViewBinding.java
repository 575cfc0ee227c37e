/*
 * Wires a PhoneMarketView to its toolbar, search bar, banners, category list, scroll area and
 * promo list, and routes five clickable views to the view's handler methods. Each handler is
 * reached through a DebouncingOnClickListener that holds the target. The clicked views are also
 * stored in this binding's own fields so that unbind can detach the listeners later. unbind runs
 * once, after construction; it clears the target's view fields and then removes each listener.
 */
package ua.telviro.ui.market;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import ua.telviro.R;
import ua.telviro.ui.market.banner.recycler.MarketPromoRecyclerView;
import ua.telviro.ui.search.SearchLayout;
import ua.telviro.ui.view.ImageBannerItem;
import ua.telviro.ui.view.MKEditText;

public class PhoneMarketView_ViewBinding implements Unbinder {
  private PhoneMarketView target;

  /**
   * Views that carry a click listener, kept so unbind can remove it; only the share menu is also
   * exposed on the target.
   */
  private View shareMenuClickView;
  private View searchMenuView;
  private View searchClearView;
  private View titleClickView;
  private View searchBackView;

  @UiThread
  public PhoneMarketView_ViewBinding(PhoneMarketView target) {
    this(target, target);
  }

  @UiThread
  public PhoneMarketView_ViewBinding(PhoneMarketView target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a click listener.
    View view;
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.categoryView = Utils.findRequiredView(source, R.id.category_view, "field 'categoryView'");
    target.title = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.custom_subtitle, "field 'subtitle'", TextView.class);
    target.marketCategoryList = Utils.findRequiredViewAsType(source, R.id.market_list, "field 'marketCategoryList'", MarketCategoryList.class);
    target.rootBaner = Utils.findRequiredViewAsType(source, R.id.baner_view, "field 'rootBaner'", ImageBannerItem.class);
    target.rootBannerLayout = Utils.findRequiredView(source, R.id.market_banner_view_layout, "field 'rootBannerLayout'");
    target.marketBaner = Utils.findRequiredViewAsType(source, R.id.baner_category_view, "field 'marketBaner'", ImageBannerItem.class);
    target.marketBanerLayout = Utils.findRequiredView(source, R.id.baner_category_view_layout, "field 'marketBanerLayout'");
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchLayout.class);
    // The only optional lookup here: productListView stays null when the layout lacks it, while
    // every other lookup throws on a missing id.
    target.productListView = Utils.findOptionalViewAsType(source, R.id.product_list_view, "field 'productListView'", MarketProductListView.class);
    target.marketScrollView = Utils.findRequiredViewAsType(source, R.id.market_scroll, "field 'marketScrollView'", MarketScrollView.class);
    // One lookup serves both the shareMenu field and the click handler, which is why the
    // description names both; castView then checks that the view is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.share_menu, "field 'shareMenu' and method 'onClickShareMenu'");
    target.shareMenu = Utils.castView(view, R.id.share_menu, "field 'shareMenu'", FrameLayout.class);
    shareMenuClickView = view;
    // The debouncing listener drops a repeat tap that arrives before clicks are re-enabled after
    // the previous one, so a fast double tap calls onClickShareMenu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareMenu();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.titleTopBar = Utils.findRequiredView(source, R.id.title_top_bar, "field 'titleTopBar'");
    target.searchTopBar = Utils.findRequiredView(source, R.id.search_top_bar, "field 'searchTopBar'");
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_query, "field 'searchView'", MKEditText.class);
    target.marketPromoRecyclerView = Utils.findRequiredViewAsType(source, R.id.market_banners_layout, "field 'marketPromoRecyclerView'", MarketPromoRecyclerView.class);
    // Click-only views: the search menu, clear button, title layout and back button are never
    // stored on the target, only in this binding's fields.
    view = Utils.findRequiredView(source, R.id.search_menu, "method 'onClickSearchMenu'");
    searchMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_clear_button, "method 'onSearchClearButton'");
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClearButton();
      }
    });
    // The title handler is attached to the surrounding custom_title_layout rather than to the
    // title TextView, so a tap anywhere in that layout reaches onClickTitle.
    view = Utils.findRequiredView(source, R.id.custom_title_layout, "method 'onClickTitle'");
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back_button, "method 'onSearchBackButton'");
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBackButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy before nulling this.target lets the method keep using the view while
    // making a second unbind throw.
    PhoneMarketView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.categoryView = null;
    target.title = null;
    target.subtitle = null;
    target.marketCategoryList = null;
    target.rootBaner = null;
    target.rootBannerLayout = null;
    target.marketBaner = null;
    target.marketBanerLayout = null;
    target.search = null;
    target.productListView = null;
    target.marketScrollView = null;
    target.shareMenu = null;
    target.appBarLayout = null;
    target.titleTopBar = null;
    target.searchTopBar = null;
    target.searchView = null;
    target.marketPromoRecyclerView = null;

    // Removing the listeners matters because each one holds the target; without this step the
    // child views would still reach handlers on an unbound view.
    shareMenuClickView.setOnClickListener(null);
    shareMenuClickView = null;
    searchMenuView.setOnClickListener(null);
    searchMenuView = null;
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
  }
}
