/*
 * Wires a TabletMarketView to its category banner, title, share menu, category list, banner list,
 * search layout and root panel, and routes two views to click handlers. The title TextView is both
 * a field and a click target, while the black info button is click-only. Both clicked views are
 * kept here so that unbind can remove their listeners after it clears the target's fields.
 */
package ua.telviro.ui.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.search.SearchLayout;
import ua.telviro.ui.view.ImageBannerItem;

public class TabletMarketView_ViewBinding implements Unbinder {
  private TabletMarketView target;

  /**
   * Views holding click listeners that unbind detaches.
   */
  private View titleClickView;
  private View blackInfoView;

  @UiThread
  public TabletMarketView_ViewBinding(TabletMarketView target) {
    this(target, target);
  }

  @UiThread
  public TabletMarketView_ViewBinding(TabletMarketView target, View source) {
    this.target = target;

    View view;
    target.marketBaner = Utils.findRequiredViewAsType(source, R.id.baner_category_view, "field 'marketBaner'", ImageBannerItem.class);
    target.marketBanerLayout = Utils.findRequiredView(source, R.id.baner_category_view_layout, "field 'marketBanerLayout'");
    target.categoryView = Utils.findRequiredView(source, R.id.category_view, "field 'categoryView'");
    // Unlike the phone binding, the title handler sits on the custom_title TextView itself; one
    // lookup feeds both the field and the listener, and castView checks the type.
    view = Utils.findRequiredView(source, R.id.custom_title, "field 'title' and method 'onClickTitle'");
    target.title = Utils.castView(view, R.id.custom_title, "field 'title'", TextView.class);
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitle();
      }
    });
    // The share menu is only stored here; this binding sets no click handler on it.
    target.shareMenu = Utils.findRequiredView(source, R.id.share_menu, "field 'shareMenu'");
    target.marketCategoryList = Utils.findRequiredViewAsType(source, R.id.market_list, "field 'marketCategoryList'", MarketCategoryList.class);
    target.banerList = Utils.findRequiredViewAsType(source, R.id.banner_list, "field 'banerList'", RecyclerView.class);
    target.banerListLayout = Utils.findRequiredView(source, R.id.banner_list_layout, "field 'banerListLayout'");
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchLayout.class);
    // root_view must be a LinearLayout here, otherwise the typed lookup throws.
    target.rootPanel = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootPanel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.black_info_button, "method 'onClickBlack'");
    blackInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBlack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabletMarketView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketBaner = null;
    target.marketBanerLayout = null;
    target.categoryView = null;
    target.title = null;
    target.shareMenu = null;
    target.marketCategoryList = null;
    target.banerList = null;
    target.banerListLayout = null;
    target.search = null;
    target.rootPanel = null;

    // Listeners are detached after the fields are cleared; each one holds the target, so skipping
    // this step keeps the view reachable from its children.
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    blackInfoView.setOnClickListener(null);
    blackInfoView = null;
  }
}
