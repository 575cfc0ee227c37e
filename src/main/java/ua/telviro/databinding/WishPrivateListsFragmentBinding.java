/*
 * Binds the wish_private_lists_fragment layout, whose FrameLayout root doubles as the bottom sheet
 * and holds a login view, the FrameLayout named for it, and the private wish lists view. bind
 * resolves the three children in a fixed order and wraps the login view and the private lists view
 * in their own bindings. It throws NullPointerException naming the first ID it cannot find, and
 * inflate only creates the tree before calling bind. Of the three children, only
 * wishListLoginViewLayout is kept as a plain view.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class WishPrivateListsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This refers to the root FrameLayout itself, not to a separate child.
   */
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final WishListLoginViewBinding wishListLoginView;

  /**
   * A plain FrameLayout resolved by wish_list_login_view_layout, kept apart from
   * wishListLoginView, which is a binding.
   */
  @NonNull
  public final FrameLayout wishListLoginViewLayout;

  @NonNull
  public final WishListsPrivateViewBinding wishListsPrivateView;

  private WishPrivateListsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheet, @NonNull WishListLoginViewBinding wishListLoginView,
      @NonNull FrameLayout wishListLoginViewLayout,
      @NonNull WishListsPrivateViewBinding wishListsPrivateView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.wishListLoginView = wishListLoginView;
    this.wishListLoginViewLayout = wishListLoginViewLayout;
    this.wishListsPrivateView = wishListsPrivateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishPrivateListsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishPrivateListsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wish_private_lists_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishPrivateListsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Taken from the root without a lookup, so bottomSheet and getRoot return the same view.
      FrameLayout bottomSheet = (FrameLayout) rootView;

      id = R.id.wish_list_login_view;
      View wishListLoginView = ViewBindings.findChildViewById(rootView, id);
      if (wishListLoginView == null) {
        break missingId;
      }
      // This binding is built before the frame is checked, so when wish_list_login_view_layout is
      // missing, the error names that ID even though the login view bound successfully.
      WishListLoginViewBinding binding_wishListLoginView = WishListLoginViewBinding.bind(wishListLoginView);

      id = R.id.wish_list_login_view_layout;
      FrameLayout wishListLoginViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (wishListLoginViewLayout == null) {
        break missingId;
      }

      id = R.id.wish_lists_private_view;
      View wishListsPrivateView = ViewBindings.findChildViewById(rootView, id);
      if (wishListsPrivateView == null) {
        break missingId;
      }
      WishListsPrivateViewBinding binding_wishListsPrivateView = WishListsPrivateViewBinding.bind(wishListsPrivateView);

      return new WishPrivateListsFragmentBinding((FrameLayout) rootView, bottomSheet,
          binding_wishListLoginView, wishListLoginViewLayout, binding_wishListsPrivateView);
    }
    // Only the first missing ID in lookup order is reported: if both the login view and the lists
    // view are absent, the message names wish_list_login_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
