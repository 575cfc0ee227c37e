/*
 * Binds the market screen layout, collecting banner, category, title, search, scroll and menu
 * views found beneath the inflated root. Fields marked nullable are looked up with no check, so
 * bind stores null when the inflated layout lacks them. Required ones stop binding with a
 * NullPointerException that names the missing id. Two names are easy to confuse: the private
 * rootView_ field holds the whole inflated view that getRoot returns, while the public rootView
 * field is a LinearLayout child found by R.id.root_view. inflate always goes through bind, so both
 * entry points enforce the same checks.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.telviro.R;
import ua.telviro.ui.market.MarketProductListView;
import ua.telviro.ui.market.MarketScrollView;
import ua.telviro.ui.search.SearchLayout;
import ua.telviro.ui.view.ImageBannerItem;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.RoundedLayout;

public final class NewMarketBinding implements ViewBinding {
  /**
   * The whole inflated view, returned by getRoot and also stored as fragmentView; it is not the
   * public rootView child.
   */
  @NonNull
  private final View rootView_;

  /**
   * bind does not check this lookup, so the field is null whenever the inflated layout has no
   * app_bar_layout. Callers must test it before use, as with every other nullable field here.
   */
  @Nullable
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageBannerItem banerCategoryView;

  @NonNull
  public final RoundedLayout banerCategoryViewLayout;

  @Nullable
  public final ImageBannerItem banerView;

  @Nullable
  public final RecyclerView bannerList;

  @Nullable
  public final LinearLayout bannerListLayout;

  @Nullable
  public final MKTextView blackInfoButton;

  @NonNull
  public final LinearLayout categoryView;

  @NonNull
  public final TextView customSubtitle;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final LinearLayout customTitleLayout;

  /**
   * Set to the root view that was passed in, not found by id, so bind can never fail on it.
   */
  @NonNull
  public final View fragmentView;

  @Nullable
  public final LinearLayout infoBlack;

  @Nullable
  public final TextView maketTitle;

  @Nullable
  public final RoundedLayout marketBannerViewLayout;

  @Nullable
  public final MarketScrollView marketScroll;

  @Nullable
  public final LinearLayout marketScrollContent;

  @Nullable
  public final MarketProductListView productListView;

  /**
   * A LinearLayout child with id root_view, not the binding root; bind throws if the layout lacks
   * it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SearchLayout search;

  @Nullable
  public final FrameLayout searchMenu;

  @NonNull
  public final View searchShadow;

  @NonNull
  public final View searchSpace;

  @NonNull
  public final FrameLayout shareMenu;

  @Nullable
  public final ConstraintLayout titleTopBar;

  /**
   * Parameters follow field order. The first one is the inflated root, and the parameter named
   * rootView fills the public child field of that name.
   */
  private NewMarketBinding(@NonNull View rootView_, @Nullable AppBarLayout appBarLayout,
      @NonNull ImageBannerItem banerCategoryView,
      @NonNull RoundedLayout banerCategoryViewLayout, @Nullable ImageBannerItem banerView,
      @Nullable RecyclerView bannerList, @Nullable LinearLayout bannerListLayout,
      @Nullable MKTextView blackInfoButton, @NonNull LinearLayout categoryView,
      @NonNull TextView customSubtitle, @NonNull TextView customTitle,
      @NonNull LinearLayout customTitleLayout, @NonNull View fragmentView,
      @Nullable LinearLayout infoBlack, @Nullable TextView maketTitle,
      @Nullable RoundedLayout marketBannerViewLayout, @Nullable MarketScrollView marketScroll,
      @Nullable LinearLayout marketScrollContent, @Nullable MarketProductListView productListView,
      @NonNull LinearLayout rootView, @NonNull SearchLayout search,
      @Nullable FrameLayout searchMenu, @NonNull View searchShadow, @NonNull View searchSpace,
      @NonNull FrameLayout shareMenu, @Nullable ConstraintLayout titleTopBar) {
    this.rootView_ = rootView_;
    this.appBarLayout = appBarLayout;
    this.banerCategoryView = banerCategoryView;
    this.banerCategoryViewLayout = banerCategoryViewLayout;
    this.banerView = banerView;
    this.bannerList = bannerList;
    this.bannerListLayout = bannerListLayout;
    this.blackInfoButton = blackInfoButton;
    this.categoryView = categoryView;
    this.customSubtitle = customSubtitle;
    this.customTitle = customTitle;
    this.customTitleLayout = customTitleLayout;
    this.fragmentView = fragmentView;
    this.infoBlack = infoBlack;
    this.maketTitle = maketTitle;
    this.marketBannerViewLayout = marketBannerViewLayout;
    this.marketScroll = marketScroll;
    this.marketScrollContent = marketScrollContent;
    this.productListView = productListView;
    this.rootView = rootView;
    this.search = search;
    this.searchMenu = searchMenu;
    this.searchShadow = searchShadow;
    this.searchSpace = searchSpace;
    this.shareMenu = shareMenu;
    this.titleTopBar = titleTopBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView_;
  }

  @NonNull
  public static NewMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.new_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMarketBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // No null check follows, so a missing app bar leaves null in the binding instead of
      // aborting. The next required lookup overwrites id anyway.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.baner_category_view;
      ImageBannerItem banerCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (banerCategoryView == null) {
        break missingId;
      }

      id = R.id.baner_category_view_layout;
      RoundedLayout banerCategoryViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (banerCategoryViewLayout == null) {
        break missingId;
      }

      // Like the app bar, this lookup and the banner list, list layout and info button lookups
      // below are optional and pass null through.
      id = R.id.baner_view;
      ImageBannerItem banerView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.banner_list;
      RecyclerView bannerList = ViewBindings.findChildViewById(rootView, id);

      id = R.id.banner_list_layout;
      LinearLayout bannerListLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.black_info_button;
      MKTextView blackInfoButton = ViewBindings.findChildViewById(rootView, id);

      // Required again: a null here breaks out with id still set to R.id.category_view.
      id = R.id.category_view;
      LinearLayout categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.custom_subtitle;
      TextView customSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (customSubtitle == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.custom_title_layout;
      LinearLayout customTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTitleLayout == null) {
        break missingId;
      }

      // The root itself becomes fragmentView without a lookup, so fragmentView and getRoot refer
      // to the same object.
      View fragmentView = rootView;

      // The lookups from here through the product list are all optional and are stored even when
      // null.
      id = R.id.info_black;
      LinearLayout infoBlack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.maket_title;
      TextView maketTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.market_banner_view_layout;
      RoundedLayout marketBannerViewLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.market_scroll;
      MarketScrollView marketScroll = ViewBindings.findChildViewById(rootView, id);

      id = R.id.market_scroll_content;
      LinearLayout marketScrollContent = ViewBindings.findChildViewById(rootView, id);

      id = R.id.product_list_view;
      MarketProductListView productListView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.root_view;
      // The local is called rootView_ because the parameter already uses rootView. When the
      // binding is built the names swap: this LinearLayout fills the public rootView field, and
      // the parameter fills the private rootView_.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.search;
      SearchLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_menu;
      FrameLayout searchMenu = ViewBindings.findChildViewById(rootView, id);

      id = R.id.search_shadow;
      View searchShadow = ViewBindings.findChildViewById(rootView, id);
      if (searchShadow == null) {
        break missingId;
      }

      id = R.id.search_space;
      View searchSpace = ViewBindings.findChildViewById(rootView, id);
      if (searchSpace == null) {
        break missingId;
      }

      id = R.id.share_menu;
      FrameLayout shareMenu = ViewBindings.findChildViewById(rootView, id);
      if (shareMenu == null) {
        break missingId;
      }

      id = R.id.title_top_bar;
      ConstraintLayout titleTopBar = ViewBindings.findChildViewById(rootView, id);

      // Argument order must match the constructor exactly. Swapping rootView and rootView_ here
      // would make getRoot return the inner LinearLayout instead of the inflated root.
      return new NewMarketBinding(rootView, appBarLayout, banerCategoryView,
          banerCategoryViewLayout, banerView, bannerList, bannerListLayout, blackInfoButton,
          categoryView, customSubtitle, customTitle, customTitleLayout, fragmentView, infoBlack,
          maketTitle, marketBannerViewLayout, marketScroll, marketScrollContent, productListView,
          rootView_, search, searchMenu, searchShadow, searchSpace, shareMenu, titleTopBar);
    }
    // getResourceName turns the id left by the break into its full resource name. For example, a
    // missing share menu reports the name for R.id.share_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
