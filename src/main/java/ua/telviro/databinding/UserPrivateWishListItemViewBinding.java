/*
 * Binds the user_private_wish_list_item_view layout, rooted in a PrivateWishListItemView, to typed
 * fields for five child views and a nested binding for the product images list. The inflate
 * overloads create the view tree and give its root to bind; bind may also be called on an existing
 * item view. bind looks the children up in a fixed order and throws at the first missing id, so no
 * partially filled binding is returned.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.favourites.fragments.fav_private.adapter.PrivateWishListItemView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class UserPrivateWishListItemViewBinding implements ViewBinding {
  @NonNull
  private final PrivateWishListItemView rootView;

  @NonNull
  public final MKImageView approvalIcon;

  @NonNull
  public final FrameLayout imagesContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final MKTextView wishListItemTitle;

  @NonNull
  public final MKTextView wishListStatusText;

  /**
   * A binding made from the wish_products_images_list_view child, not the child view itself.
   */
  @NonNull
  public final WishProductsImagesListViewBinding wishProductsImagesListView;

  private UserPrivateWishListItemViewBinding(@NonNull PrivateWishListItemView rootView,
      @NonNull MKImageView approvalIcon, @NonNull FrameLayout imagesContainer,
      @NonNull LinearLayout titleContainer, @NonNull MKTextView wishListItemTitle,
      @NonNull MKTextView wishListStatusText,
      @NonNull WishProductsImagesListViewBinding wishProductsImagesListView) {
    this.rootView = rootView;
    this.approvalIcon = approvalIcon;
    this.imagesContainer = imagesContainer;
    this.titleContainer = titleContainer;
    this.wishListItemTitle = wishListItemTitle;
    this.wishListStatusText = wishListStatusText;
    this.wishProductsImagesListView = wishProductsImagesListView;
  }

  @Override
  @NonNull
  public PrivateWishListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPrivateWishListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the item root detached without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPrivateWishListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root comes back for bind even when a parent is given; the
    // parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.user_private_wish_list_item_view, parent, false);
    // Requires a non-null parent when true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPrivateWishListItemViewBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break leaves the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.approval_icon;
      MKImageView approvalIcon = ViewBindings.findChildViewById(rootView, id);
      if (approvalIcon == null) {
        break missingId;
      }

      id = R.id.images_container;
      FrameLayout imagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.wish_list_item_title;
      MKTextView wishListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (wishListItemTitle == null) {
        break missingId;
      }

      id = R.id.wish_list_status_text;
      MKTextView wishListStatusText = ViewBindings.findChildViewById(rootView, id);
      if (wishListStatusText == null) {
        break missingId;
      }

      id = R.id.wish_products_images_list_view;
      // Fetched as a plain View since it is only passed to WishProductsImagesListViewBinding.bind.
      View wishProductsImagesListView = ViewBindings.findChildViewById(rootView, id);
      if (wishProductsImagesListView == null) {
        break missingId;
      }
      WishProductsImagesListViewBinding binding_wishProductsImagesListView = WishProductsImagesListViewBinding.bind(wishProductsImagesListView);

      // The cast fails with ClassCastException unless the root is a PrivateWishListItemView.
      return new UserPrivateWishListItemViewBinding((PrivateWishListItemView) rootView, approvalIcon,
          imagesContainer, titleContainer, wishListItemTitle, wishListStatusText,
          binding_wishProductsImagesListView);
    }
    // E.g. a missing approval_icon gives a message ending in id/approval_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
