/*
 * Binds the subscriptions_suppliers_fragment layout: a FrameLayout root holding an empty-list
 * view, an error view, a RecyclerView and a SwipeRefreshLayout. inflate builds the tree and passes
 * its root to bind, which checks the four child ids in order and throws on the first one absent.
 * Otherwise bind hands the views to the private constructor. The root itself doubles as the
 * container field, so getRoot and container return the same FrameLayout.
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

public final class SubscriptionsSuppliersFragmentBinding implements ViewBinding {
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

  private SubscriptionsSuppliersFragmentBinding(@NonNull FrameLayout rootView,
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
  public static SubscriptionsSuppliersFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller adds the returned root
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsSuppliersFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. Attaching, when
    // asked, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.subscriptions_suppliers_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsSuppliersFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is the root cast directly, not a looked-up child, so id is not set for it. A
      // root of the wrong type fails here with ClassCastException before any child is checked.
      FrameLayout container = (FrameLayout) rootView;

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

      return new SubscriptionsSuppliersFragmentBinding((FrameLayout) rootView, container,
          emptyListLayout, errorView, favSuppliersRecyclerView, swipeToRefresh);
    }
    // Reached only by a break, when id holds the first of the four child ids whose view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
