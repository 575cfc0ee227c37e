/*
 * Gives typed access to the user_public_wish_list_item_view layout: its PublicWishListItemView
 * root, five child views and a nested binding for the product images list. The layout is inflated
 * by the inflate overloads and handed to bind, or bind is called on a view that already exists.
 * bind resolves every child by id in the order declared and throws on the first absent one, so a
 * returned binding has all its fields set.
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
import ua.telviro.ui.favourites.fragments.fav_public.adapter.PublicWishListItemView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class UserPublicWishListItemViewBinding implements ViewBinding {
  @NonNull
  private final PublicWishListItemView rootView;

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
   * Holds a binding built from the wish_products_images_list_view child rather than that view.
   */
  @NonNull
  public final WishProductsImagesListViewBinding wishProductsImagesListView;

  private UserPublicWishListItemViewBinding(@NonNull PublicWishListItemView rootView,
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
  public PublicWishListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPublicWishListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root is created detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPublicWishListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the item root that bind expects, while a
    // given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.user_public_wish_list_item_view, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPublicWishListItemViewBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup; on a break it still holds the id that returned null.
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
      // Kept as a plain View because it only feeds WishProductsImagesListViewBinding.bind.
      View wishProductsImagesListView = ViewBindings.findChildViewById(rootView, id);
      if (wishProductsImagesListView == null) {
        break missingId;
      }
      WishProductsImagesListViewBinding binding_wishProductsImagesListView = WishProductsImagesListViewBinding.bind(wishProductsImagesListView);

      // Throws ClassCastException if the root is not a PublicWishListItemView.
      return new UserPublicWishListItemViewBinding((PublicWishListItemView) rootView, approvalIcon,
          imagesContainer, titleContainer, wishListItemTitle, wishListStatusText,
          binding_wishProductsImagesListView);
    }
    // For instance, a missing title_container yields a message ending in id/title_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
