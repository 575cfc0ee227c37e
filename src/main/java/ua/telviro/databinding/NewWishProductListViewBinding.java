/*
 * Binds the views of a layout that is inflated straight into a caller's parent, so that parent
 * becomes the binding root. inflate adds the layout's views to the parent and then hands the
 * parent to bind. bind looks up seven required descendants by ID and keeps them in public final
 * fields. A binding is built only once every view is found; otherwise bind throws, naming the
 * first missing ID.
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
import ua.telviro.ui.products.FilterPaneView;
import ua.telviro.ui.products.PlayerPane;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class NewWishProductListViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind, rather than a view from inside
   * the layout; getRoot returns it as is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBarTitleLayout;

  @NonNull
  public final FilterPaneView filtersToolbarLayout;

  @NonNull
  public final BetterViewAnimator layoutProducts;

  @NonNull
  public final ProgressView listProgressView;

  @NonNull
  public final PlayerPane playerPane;

  @NonNull
  public final MKTextView recentCaption;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private NewWishProductListViewBinding(@NonNull View rootView,
      @NonNull AppBarLayout appBarTitleLayout, @NonNull FilterPaneView filtersToolbarLayout,
      @NonNull BetterViewAnimator layoutProducts, @NonNull ProgressView listProgressView,
      @NonNull PlayerPane playerPane, @NonNull MKTextView recentCaption,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.appBarTitleLayout = appBarTitleLayout;
    this.filtersToolbarLayout = filtersToolbarLayout;
    this.layoutProducts = layoutProducts;
    this.listProgressView = listProgressView;
    this.playerPane = playerPane;
    this.recentCaption = recentCaption;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewWishProductListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it and it then becomes the
    // root; a null fails here with the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument LayoutInflater.inflate attaches the new views to
    // parent; its return value is not needed because bind searches parent itself.
    inflater.inflate(R.layout.new_wish_product_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static NewWishProductListViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the missing
    // view. For example, if app_bar_title_layout is found but filters_toolbar_layout is not,
    // control jumps past the return, the exception names filters_toolbar_layout, and the five
    // later views are never searched.
    missingId: {
      id = R.id.app_bar_title_layout;
      AppBarLayout appBarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitleLayout == null) {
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

      id = R.id.recent_caption;
      MKTextView recentCaption = ViewBindings.findChildViewById(rootView, id);
      if (recentCaption == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      return new NewWishProductListViewBinding(rootView, appBarTitleLayout, filtersToolbarLayout,
          layoutProducts, listProgressView, playerPane, recentCaption, swipeToRefresh);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
