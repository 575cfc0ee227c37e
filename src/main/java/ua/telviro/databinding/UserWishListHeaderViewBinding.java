/*
 * Binds the user_wish_list_header_view layout, exposing its WishListHeaderView root and one title
 * text view. The inflate overloads inflate the layout and pass the root to bind, which finds the
 * title by id or throws.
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
import ua.telviro.ui.favourites.fragments.common.images.header.WishListHeaderView;
import ua.telviro.ui.view.MKTextView;

public final class UserWishListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final WishListHeaderView rootView;

  @NonNull
  public final MKTextView wishListTitle;

  private UserWishListHeaderViewBinding(@NonNull WishListHeaderView rootView,
      @NonNull MKTextView wishListTitle) {
    this.rootView = rootView;
    this.wishListTitle = wishListTitle;
  }

  @Override
  @NonNull
  public WishListHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWishListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWishListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the header root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.user_wish_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWishListHeaderViewBinding bind(@NonNull View rootView) {
    // With a single required child, the lookup throws directly instead of using a labeled block to
    // share the error path.
    int id = R.id.wish_list_title;
    MKTextView wishListTitle = ViewBindings.findChildViewById(rootView, id);
    if (wishListTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }


    // The cast throws ClassCastException if the root is not a WishListHeaderView.
    return new UserWishListHeaderViewBinding((WishListHeaderView) rootView, wishListTitle);
  }
}
