/*
 * Binds the wish_public_lists_fragment layout: a FrameLayout root that doubles as the bottom
 * sheet, a login view, the FrameLayout that frames it, and the public wish lists view. bind
 * resolves the three children in order, wraps the login view and the public lists view in their
 * own bindings, and stops at the first missing ID with a NullPointerException that names it.
 * inflate only builds the tree and passes its root to bind.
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

public final class WishPublicListsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout as the root, assigned by a cast in bind rather than found by ID.
   */
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final WishListLoginViewBinding wishListLoginView;

  @NonNull
  public final FrameLayout wishListLoginViewLayout;

  /**
   * Nested binding over the wish_lists_public_view child; its bind resolves that child's own
   * views.
   */
  @NonNull
  public final WishListsPublicViewBinding wishListsPublicView;

  private WishPublicListsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheet, @NonNull WishListLoginViewBinding wishListLoginView,
      @NonNull FrameLayout wishListLoginViewLayout,
      @NonNull WishListsPublicViewBinding wishListsPublicView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.wishListLoginView = wishListLoginView;
    this.wishListLoginViewLayout = wishListLoginViewLayout;
    this.wishListsPublicView = wishListsPublicView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishPublicListsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishPublicListsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout parameters here; the addView call below
    // attaches the root when requested.
    View root = inflater.inflate(R.layout.wish_public_lists_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishPublicListsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      FrameLayout bottomSheet = (FrameLayout) rootView;

      id = R.id.wish_list_login_view;
      View wishListLoginView = ViewBindings.findChildViewById(rootView, id);
      if (wishListLoginView == null) {
        break missingId;
      }
      // This binding is built as soon as the login view is found, before the next lookup; if a
      // later ID is missing, bind still throws and this binding is discarded.
      WishListLoginViewBinding binding_wishListLoginView = WishListLoginViewBinding.bind(wishListLoginView);

      id = R.id.wish_list_login_view_layout;
      FrameLayout wishListLoginViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (wishListLoginViewLayout == null) {
        break missingId;
      }

      id = R.id.wish_lists_public_view;
      View wishListsPublicView = ViewBindings.findChildViewById(rootView, id);
      if (wishListsPublicView == null) {
        break missingId;
      }
      WishListsPublicViewBinding binding_wishListsPublicView = WishListsPublicViewBinding.bind(wishListsPublicView);

      return new WishPublicListsFragmentBinding((FrameLayout) rootView, bottomSheet,
          binding_wishListLoginView, wishListLoginViewLayout, binding_wishListsPublicView);
    }
    // The ID in the message is always the first missing one in lookup order: the login view, then
    // its frame, then the public lists view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
