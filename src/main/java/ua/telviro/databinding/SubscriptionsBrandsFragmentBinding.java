/*
 * Binds the subscriptions_brands_fragment layout to typed references for its empty-list view,
 * NortazoErrorView, brand RecyclerView and SwipeRefreshLayout; the root FrameLayout doubles as the
 * container field. inflate creates the tree and hands it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind checks the four children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so the holder is never built with a
 * null field.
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

public final class SubscriptionsBrandsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, set from the root cast in bind rather than from a child
   * lookup.
   */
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

  private SubscriptionsBrandsFragmentBinding(@NonNull FrameLayout rootView,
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
  public static SubscriptionsBrandsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsBrandsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflation from attaching, so the parent, when given, only informs
    // layout parameters. With attachToParent true and a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.subscriptions_brands_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsBrandsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout raises
      // ClassCastException even when every child is present.
      FrameLayout container = (FrameLayout) rootView;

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

      return new SubscriptionsBrandsFragmentBinding((FrameLayout) rootView, container,
          emptyListLayout, errorView, favBrandsRecyclerView, swipeToRefresh);
    }
    // Reached only by a break. For example, with no error_view, id is R.id.error_view, and
    // getResourceName turns it into the readable name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
