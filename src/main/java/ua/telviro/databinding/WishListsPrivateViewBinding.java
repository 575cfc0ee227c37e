/*
 * Binds the private wish-lists layout: a PrivateWishListView root with swipe refresh, a floating
 * card, a recycler list and a nested empty-state container. bind casts the root and finds each
 * child by ID. It hands the empty container to WishListEmptyMainViewBinding.bind, so that
 * container's own children are resolved in the same pass. Any absent ID ends in a
 * NullPointerException naming it, whether the gap is in this layout or in the nested one.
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
import ua.telviro.ui.favourites.fragments.fav_private.PrivateWishListView;

public final class WishListsPrivateViewBinding implements ViewBinding {
  @NonNull
  private final PrivateWishListView rootView;

  /**
   * Same object as rootView, taken from the root cast.
   */
  @NonNull
  public final PrivateWishListView bottomSheet;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * A nested binding rather than a view. Its getRoot returns the container found under
   * wish_list_empty_con.
   */
  @NonNull
  public final WishListEmptyMainViewBinding wishListEmptyCon;

  @NonNull
  public final CardView wishListFab;

  @NonNull
  public final RecyclerView wishListsRecyclerView;

  private WishListsPrivateViewBinding(@NonNull PrivateWishListView rootView,
      @NonNull PrivateWishListView bottomSheet, @NonNull SwipeRefreshLayout swipeToRefresh,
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
  public PrivateWishListView getRoot() {
    return rootView;
  }

  @NonNull
  public static WishListsPrivateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishListsPrivateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching. attachToParent true then adds the view itself and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.wish_lists_private_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishListsPrivateViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the first child not found in
    // the order swipe refresh, empty container, fab, list.
    missingId: {
      // A root that is not a PrivateWishListView throws ClassCastException here, before any ID is
      // checked.
      PrivateWishListView bottomSheet = (PrivateWishListView) rootView;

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
      // The nested bind casts this view to EmptyWishListMainView and needs add_new,
      // empty_description, empty_title and header inside it. A gap there throws from the nested
      // call with its own ID, before wish_list_fab is checked.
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

      return new WishListsPrivateViewBinding((PrivateWishListView) rootView, bottomSheet,
          swipeToRefresh, binding_wishListEmptyCon, wishListFab, wishListsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
