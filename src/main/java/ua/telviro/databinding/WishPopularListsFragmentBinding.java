/*
 * Binds the wish_popular_lists_fragment layout, whose FrameLayout root also serves as the bottom
 * sheet and contains a nested binding for the popular wish lists view. inflate creates the tree
 * and delegates to bind, which resolves the one required child and throws NullPointerException
 * naming it when it is absent.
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

public final class WishPopularListsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the root, because bind assigns the cast root view to both fields.
   */
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final WishListsPopularViewBinding popularWishListsView;

  private WishPopularListsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheet, @NonNull WishListsPopularViewBinding popularWishListsView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.popularWishListsView = popularWishListsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishPopularListsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishPopularListsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given; attaching, if requested, happens in
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.wish_popular_lists_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishPopularListsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The bottom sheet needs no lookup because it is the root itself, and this cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout bottomSheet = (FrameLayout) rootView;

      id = R.id.popular_wish_lists_view;
      View popularWishListsView = ViewBindings.findChildViewById(rootView, id);
      if (popularWishListsView == null) {
        break missingId;
      }
      // Delegates to WishListsPopularViewBinding.bind, which resolves that child's own views.
      WishListsPopularViewBinding binding_popularWishListsView = WishListsPopularViewBinding.bind(popularWishListsView);

      return new WishPopularListsFragmentBinding((FrameLayout) rootView, bottomSheet,
          binding_popularWishListsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
