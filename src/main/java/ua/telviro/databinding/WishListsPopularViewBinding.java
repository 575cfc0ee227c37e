/*
 * Binds the popular wish-lists layout, whose root is a PopularWishListView containing a
 * SwipeRefreshLayout and a RecyclerView. Both inflate overloads end in bind. bind casts the root,
 * finds the two children by ID, and throws a NullPointerException naming the first one absent. The
 * root is exposed both through getRoot and through bottomSheet.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.favourites.fragments.fav_popular.PopularWishListView;

public final class WishListsPopularViewBinding implements ViewBinding {
  @NonNull
  private final PopularWishListView rootView;

  /**
   * Same object as rootView, filled from the root cast rather than an ID lookup.
   */
  @NonNull
  public final PopularWishListView bottomSheet;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final RecyclerView wishListsRecyclerView;

  private WishListsPopularViewBinding(@NonNull PopularWishListView rootView,
      @NonNull PopularWishListView bottomSheet, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull RecyclerView wishListsRecyclerView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.swipeToRefresh = swipeToRefresh;
    this.wishListsRecyclerView = wishListsRecyclerView;
  }

  @Override
  @NonNull
  public PopularWishListView getRoot() {
    return rootView;
  }

  @NonNull
  public static WishListsPopularViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishListsPopularViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the view is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.wish_lists_popular_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishListsPopularViewBinding bind(@NonNull View rootView) {
    int id;
    // Each search first records its ID in id, so an early exit from this block leaves the missing
    // one there for the error message.
    missingId: {
      // The cast runs before any lookup, so a root that is not a PopularWishListView throws
      // ClassCastException before missing children are checked.
      PopularWishListView bottomSheet = (PopularWishListView) rootView;

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.wish_lists_recycler_view;
      RecyclerView wishListsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wishListsRecyclerView == null) {
        break missingId;
      }

      return new WishListsPopularViewBinding((PopularWishListView) rootView, bottomSheet,
          swipeToRefresh, wishListsRecyclerView);
    }
    // Converts the recorded ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
