/*
 * Binds the new_wish_list_simple layout: a BetterViewAnimator root containing an empty-list view,
 * an error view and the wishlist view. It matches the plain wish-list binding but adds
 * emptyListLayout, whose ID must also be present or bind fails. inflate always goes through bind,
 * which looks up empty_list_layout, error_view and wishlist_view in that order and uses the root
 * itself as layoutContainer.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.NewWishlistView;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.NewErrorView;
import ua.telviro.ui.wishlist.EmptyWishListView;

public final class NewWishListSimpleBinding implements ViewBinding {
  @NonNull
  private final BetterViewAnimator rootView;

  @NonNull
  public final EmptyWishListView emptyListLayout;

  @NonNull
  public final NewErrorView errorView;

  /**
   * Same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final BetterViewAnimator layoutContainer;

  @NonNull
  public final NewWishlistView wishlistView;

  /**
   * Private; every argument has been checked non-null by bind before this is called.
   */
  private NewWishListSimpleBinding(@NonNull BetterViewAnimator rootView,
      @NonNull EmptyWishListView emptyListLayout, @NonNull NewErrorView errorView,
      @NonNull BetterViewAnimator layoutContainer, @NonNull NewWishlistView wishlistView) {
    this.rootView = rootView;
    this.emptyListLayout = emptyListLayout;
    this.errorView = errorView;
    this.layoutContainer = layoutContainer;
    this.wishlistView = wishlistView;
  }

  @Override
  @NonNull
  public BetterViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static NewWishListSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewWishListSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding manually keeps the return value as the inflated
    // root in both cases.
    View root = inflater.inflate(R.layout.new_wish_list_simple, parent, false);
    if (attachToParent) {
      // attachToParent true is only valid when parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewWishListSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups guard the return; the first one to come back null skips to the throw.
    missingId: {
      id = R.id.empty_list_layout;
      EmptyWishListView emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      NewErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root itself is the container, so there is no lookup that could fail here, but a root
      // of another type throws ClassCastException.
      BetterViewAnimator layoutContainer = (BetterViewAnimator) rootView;

      id = R.id.wishlist_view;
      NewWishlistView wishlistView = ViewBindings.findChildViewById(rootView, id);
      if (wishlistView == null) {
        break missingId;
      }

      return new NewWishListSimpleBinding((BetterViewAnimator) rootView, emptyListLayout, errorView,
          layoutContainer, wishlistView);
    }
    // For example, when only the wishlist view is absent, id is R.id.wishlist_view and its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
