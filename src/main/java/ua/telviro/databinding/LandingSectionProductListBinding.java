/*
 * Holds the views of a product list section rooted at a ProductListSectionView: a FilterPaneView,
 * a BetterViewAnimator, a ProgressView, a SwipeRefreshLayout and a ProductListTitle. Inflation
 * funnels into bind, which looks the five children up by ID in a fixed order. It then either
 * returns a fully populated holder or throws a NullPointerException naming the first missing ID.
 * The fields are final and set only by the private constructor, so a holder never carries a
 * partial set of views.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.landing.sections.ProductListSectionView;
import ua.telviro.ui.products.FilterPaneView;
import ua.telviro.ui.products.ProductListTitle;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.ProgressView;

public final class LandingSectionProductListBinding implements ViewBinding {
  @NonNull
  private final ProductListSectionView rootView;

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

  private LandingSectionProductListBinding(@NonNull ProductListSectionView rootView,
      @NonNull FilterPaneView filtersToolbarLayout,
      @NonNull BetterViewAnimator layoutProducts, @NonNull ProgressView listProgressView,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull ProductListTitle title) {
    this.rootView = rootView;
    this.filtersToolbarLayout = filtersToolbarLayout;
    this.layoutProducts = layoutProducts;
    this.listProgressView = listProgressView;
    this.swipeToRefresh = swipeToRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public ProductListSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching is done by addView below, so the view
    // handed to bind is always this layout's root.
    View root = inflater.inflate(R.layout.landing_section_product_list, parent, false);
    // With attachToParent true, a null parent fails in addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionProductListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The lookup order decides which ID is reported when several are absent: with both
    // layout_products and title missing, the block exits at layout_products and the message names
    // only that one.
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

      // findChildViewById searches only beneath this root, so a view with the same generic title
      // ID elsewhere in the window is not picked up.
      id = R.id.title;
      ProductListTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ProductListSectionView.
      return new LandingSectionProductListBinding((ProductListSectionView) rootView,
          filtersToolbarLayout, layoutProducts, listProgressView, swipeToRefresh, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
