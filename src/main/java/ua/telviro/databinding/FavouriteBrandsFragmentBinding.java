/*
 * Binds the favourite_brands_fragment layout, whose root is a FrameLayout, to a holder with direct
 * references to its empty-list view, error view, RecyclerView and SwipeRefreshLayout. inflate
 * creates the view tree and hands it to bind. bind looks up each child by id and returns the
 * holder only when all four are found; otherwise it throws, naming the first missing id. The root
 * is exposed twice, through getRoot and as container.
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
import ua.telviro.ui.wishlist.EmptyBrandsWishListView;

public final class FavouriteBrandsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EmptyBrandsWishListView emptyListLayout;

  @NonNull
  public final NortazoErrorView errorView;

  @NonNull
  public final RecyclerView favBrandsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FavouriteBrandsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull EmptyBrandsWishListView emptyListLayout,
      @NonNull NortazoErrorView errorView, @NonNull RecyclerView favBrandsRecyclerView,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.container = container;
    this.emptyListLayout = emptyListLayout;
    this.errorView = errorView;
    this.favBrandsRecyclerView = favBrandsRecyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteBrandsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteBrandsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Adding to the parent is
    // done by hand and only when asked, so a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.favourite_brands_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteBrandsFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // container is not looked up by id; it is the root itself, cast to FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      // Lookups run in field order and each sets id first, so after a break, id holds the view
      // that was missing.
      id = R.id.empty_list_layout;
      EmptyBrandsWishListView emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      NortazoErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fav_brands_recycler_view;
      RecyclerView favBrandsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favBrandsRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      return new FavouriteBrandsFragmentBinding((FrameLayout) rootView, container, emptyListLayout,
          errorView, favBrandsRecyclerView, swipeToRefresh);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
