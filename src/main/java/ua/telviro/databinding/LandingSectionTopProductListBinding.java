/*
 * Binds the landing_section_top_product_list layout, rooted in a TopProductListSectionView, to
 * seven required children. Among them are a SwipeRefreshLayout, a ProgressView, an MKRecyclerView
 * and a ProductListTitle. Inflation and direct binding both end in bind, which looks up each child
 * by ID in alphabetical order and builds the holder only if none is missing. The references are
 * fixed at construction and stay tied to the one tree that was bound.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.landing.sections.TopProductListSectionView;
import ua.telviro.ui.products.ProductListTitle;
import ua.telviro.ui.view.MKRecyclerView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class LandingSectionTopProductListBinding implements ViewBinding {
  @NonNull
  private final TopProductListSectionView rootView;

  @NonNull
  public final MKTextView allTopProducts;

  @NonNull
  public final FrameLayout layoutTopProducts;

  @NonNull
  public final ProgressView listProgressView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Bound from R.id.title but typed as ProductListTitle. The same ID is typed MKTextView in the
   * timer and video bindings, which works because each lookup is scoped to its own root.
   */
  @NonNull
  public final ProductListTitle title;

  @NonNull
  public final MKTextView topListLandingLabel;

  @NonNull
  public final MKRecyclerView topProductsList;

  /**
   * bind is the only caller, and it passes the views in this parameter order.
   */
  private LandingSectionTopProductListBinding(@NonNull TopProductListSectionView rootView,
      @NonNull MKTextView allTopProducts, @NonNull FrameLayout layoutTopProducts,
      @NonNull ProgressView listProgressView, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull ProductListTitle title, @NonNull MKTextView topListLandingLabel,
      @NonNull MKRecyclerView topProductsList) {
    this.rootView = rootView;
    this.allTopProducts = allTopProducts;
    this.layoutTopProducts = layoutTopProducts;
    this.listProgressView = listProgressView;
    this.swipeToRefresh = swipeToRefresh;
    this.title = title;
    this.topListLandingLabel = topListLandingLabel;
    this.topProductsList = topProductsList;
  }

  @Override
  @NonNull
  public TopProductListSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionTopProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionTopProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached below by hand so the view
    // handed to bind is the layout root itself.
    View root = inflater.inflate(R.layout.landing_section_top_product_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionTopProductListBinding bind(@NonNull View rootView) {
    int id;
    // Example: if all_top_products, layout_top_products and list_progress_view are found but
    // swipe_to_refresh is not, the block exits with id equal to R.id.swipe_to_refresh. In that
    // case title, top_list_landing_label and top_products_list are never looked up.
    missingId: {
      id = R.id.all_top_products;
      MKTextView allTopProducts = ViewBindings.findChildViewById(rootView, id);
      if (allTopProducts == null) {
        break missingId;
      }

      id = R.id.layout_top_products;
      FrameLayout layoutTopProducts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopProducts == null) {
        break missingId;
      }

      id = R.id.list_progress_view;
      ProgressView listProgressView = ViewBindings.findChildViewById(rootView, id);
      if (listProgressView == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      // The generic result is cast at this assignment, so a view with this ID of another type
      // throws ClassCastException instead of breaking out of the block.
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      ProductListTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_list_landing_label;
      MKTextView topListLandingLabel = ViewBindings.findChildViewById(rootView, id);
      if (topListLandingLabel == null) {
        break missingId;
      }

      id = R.id.top_products_list;
      MKRecyclerView topProductsList = ViewBindings.findChildViewById(rootView, id);
      if (topProductsList == null) {
        break missingId;
      }

      // The cast requires rootView to be a TopProductListSectionView, or it throws
      // ClassCastException.
      return new LandingSectionTopProductListBinding((TopProductListSectionView) rootView,
          allTopProducts, layoutTopProducts, listProgressView, swipeToRefresh, title,
          topListLandingLabel, topProductsList);
    }
    // Turns the numeric ID left by the failed lookup into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
