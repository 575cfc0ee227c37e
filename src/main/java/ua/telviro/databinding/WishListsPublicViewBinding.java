/*
 * Binds the public wish-lists layout, whose PublicWishListView root holds a swipe-refresh wrapper,
 * a floating card, a recycler list and a nested empty-state container. bind casts the root, then
 * resolves the children by ID, delegating the empty container to
 * WishListEmptyMainViewBinding.bind. The finished binding therefore carries a fully resolved
 * nested binding as well. A missing ID at either level ends in a NullPointerException that names
 * it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.favourites.fragments.fav_public.PublicWishListView;

public final class WishListsPublicViewBinding implements ViewBinding {
  @NonNull
  private final PublicWishListView rootView;

  /**
   * The root itself under another name, so it equals getRoot.
   */
  @NonNull
  public final PublicWishListView bottomSheet;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Holds a complete WishListEmptyMainViewBinding whose root is the view found under
   * wish_list_empty_con.
   */
  @NonNull
  public final WishListEmptyMainViewBinding wishListEmptyCon;

  @NonNull
  public final CardView wishListFab;

  @NonNull
  public final RecyclerView wishListsRecyclerView;

  private WishListsPublicViewBinding(@NonNull PublicWishListView rootView,
      @NonNull PublicWishListView bottomSheet, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull WishListEmptyMainViewBinding wishListEmptyCon, @NonNull CardView wishListFab,
      @NonNull RecyclerView wishListsRecyclerView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.swipeToRefresh = swipeToRefresh;
    this.wishListEmptyCon = wishListEmptyCon;
    this.wishListFab = wishListFab;
    this.wishListsRecyclerView = wishListsRecyclerView;
  }

  @Override
  @NonNull
  public PublicWishListView getRoot() {
    return rootView;
  }

  @NonNull
  public static WishListsPublicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishListsPublicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and only when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.wish_lists_public_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishListsPublicViewBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each search, leaving this block early keeps the ID of the
    // child that was not found.
    missingId: {
      // The cast runs first, so a root of the wrong type fails with ClassCastException before any
      // child lookup.
      PublicWishListView bottomSheet = (PublicWishListView) rootView;

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.wish_list_empty_con;
      View wishListEmptyCon = ViewBindings.findChildViewById(rootView, id);
      if (wishListEmptyCon == null) {
        break missingId;
      }
      // The nested bind requires the container to be an EmptyWishListMainView with its four
      // children. If one is absent, it throws with that child's ID, and the fab and list lookups
      // below never run.
      WishListEmptyMainViewBinding binding_wishListEmptyCon = WishListEmptyMainViewBinding.bind(wishListEmptyCon);

      id = R.id.wish_list_fab;
      CardView wishListFab = ViewBindings.findChildViewById(rootView, id);
      if (wishListFab == null) {
        break missingId;
      }

      id = R.id.wish_lists_recycler_view;
      RecyclerView wishListsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wishListsRecyclerView == null) {
        break missingId;
      }

      return new WishListsPublicViewBinding((PublicWishListView) rootView, bottomSheet,
          swipeToRefresh, binding_wishListEmptyCon, wishListFab, wishListsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
