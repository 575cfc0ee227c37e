/*
 * Binds the favourite_suppliers_fragment layout to a holder whose fields point at the root
 * FrameLayout and its four required children: an EmptyWishListView, an error view, the suppliers
 * RecyclerView and a SwipeRefreshLayout. Callers either inflate, which creates the tree and
 * delegates to bind, or call bind on a tree they already have. Both fail with a
 * NullPointerException naming the first child id not found.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.NortazoErrorView;
import ua.telviro.ui.wishlist.EmptyWishListView;

public final class FavouriteSuppliersFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EmptyWishListView emptyListLayout;

  @NonNull
  public final NortazoErrorView errorView;

  @NonNull
  public final RecyclerView favSuppliersRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FavouriteSuppliersFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull EmptyWishListView emptyListLayout,
      @NonNull NortazoErrorView errorView, @NonNull RecyclerView favSuppliersRecyclerView,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.container = container;
    this.emptyListLayout = emptyListLayout;
    this.errorView = errorView;
    this.favSuppliersRecyclerView = favSuppliersRecyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteSuppliersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteSuppliersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation, not by the inflater, so passing true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.favourite_suppliers_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteSuppliersFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // The root doubles as container, so container and getRoot return the same FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      // Each step stores the id before searching, which lets the code after the block report
      // exactly which view was missing.
      id = R.id.empty_list_layout;
      EmptyWishListView emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      NortazoErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fav_suppliers_recycler_view;
      RecyclerView favSuppliersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favSuppliersRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Returning inside the labeled block skips the error path; only a break reaches the throw
      // below.
      return new FavouriteSuppliersFragmentBinding((FrameLayout) rootView, container,
          emptyListLayout, errorView, favSuppliersRecyclerView, swipeToRefresh);
    }
    // The exception message ends with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
