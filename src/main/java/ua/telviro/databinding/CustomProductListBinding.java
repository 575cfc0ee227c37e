/*
 * Gives typed access to the custom_product_list layout, whose BetterViewAnimator root contains an
 * EmptyListWhiteView, a NewErrorView and a SharedWishListView. inflate builds the layout and
 * delegates to bind, which looks up the three children in order and fails on the first missing
 * one. The root is exposed twice, through getRoot and through layoutContainer, which are the same
 * object.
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
import ua.telviro.ui.favourites.fragments.shared.SharedWishListView;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.EmptyListWhiteView;
import ua.telviro.ui.view.NewErrorView;

public final class CustomProductListBinding implements ViewBinding {
  @NonNull
  private final BetterViewAnimator rootView;

  @NonNull
  public final EmptyListWhiteView emptyListLayout;

  @NonNull
  public final NewErrorView errorView;

  /**
   * Same object as the root: bind fills it by casting the root view rather than by a child lookup,
   * so it is never null once a binding exists.
   */
  @NonNull
  public final BetterViewAnimator layoutContainer;

  @NonNull
  public final SharedWishListView wishlistView;

  private CustomProductListBinding(@NonNull BetterViewAnimator rootView,
      @NonNull EmptyListWhiteView emptyListLayout, @NonNull NewErrorView errorView,
      @NonNull BetterViewAnimator layoutContainer, @NonNull SharedWishListView wishlistView) {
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
  public static CustomProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; the addView below does it when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProductListBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is reported after leaving the block.
    int id;
    // Trace: if empty_list_layout is found but error_view is not, id holds R.id.error_view at the
    // break and the message names it; the container and wishlist steps are skipped.
    missingId: {
      id = R.id.empty_list_layout;
      EmptyListWhiteView emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      NewErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // No lookup happens and id is left unchanged here; if the wishlist lookup below fails, the
      // message names wishlist_view, not the container.
      BetterViewAnimator layoutContainer = (BetterViewAnimator) rootView;

      id = R.id.wishlist_view;
      SharedWishListView wishlistView = ViewBindings.findChildViewById(rootView, id);
      if (wishlistView == null) {
        break missingId;
      }

      return new CustomProductListBinding((BetterViewAnimator) rootView, emptyListLayout, errorView,
          layoutContainer, wishlistView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
