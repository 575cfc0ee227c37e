/*
 * Binds the new_wish_list layout, whose root is a BetterViewAnimator holding an error view and a
 * wishlist view. The inflate overloads load the layout and pass the root to bind. bind finds
 * error_view, takes the root itself as layoutContainer, then finds wishlist_view, and builds the
 * binding only if both lookups succeed.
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

public final class NewWishListBinding implements ViewBinding {
  @NonNull
  private final BetterViewAnimator rootView;

  @NonNull
  public final NewErrorView errorView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final BetterViewAnimator layoutContainer;

  @NonNull
  public final NewWishlistView wishlistView;

  /**
   * Only bind constructs this, after both lookups have succeeded.
   */
  private NewWishListBinding(@NonNull BetterViewAnimator rootView, @NonNull NewErrorView errorView,
      @NonNull BetterViewAnimator layoutContainer, @NonNull NewWishlistView wishlistView) {
    this.rootView = rootView;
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
  public static NewWishListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.new_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewWishListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits this block to the throw, with id naming the ID that failed.
    missingId: {
      id = R.id.error_view;
      NewErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // No lookup for the container: id still holds R.id.error_view here, but that lookup has
      // already succeeded, so it can't be misreported.
      BetterViewAnimator layoutContainer = (BetterViewAnimator) rootView;

      id = R.id.wishlist_view;
      NewWishlistView wishlistView = ViewBindings.findChildViewById(rootView, id);
      if (wishlistView == null) {
        break missingId;
      }

      return new NewWishListBinding((BetterViewAnimator) rootView, errorView, layoutContainer,
          wishlistView);
    }
    // Turns the ID that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
