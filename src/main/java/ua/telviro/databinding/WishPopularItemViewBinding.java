/*
 * Holds typed references to the views of one popular wish list item, built from the
 * wish_popular_item_view layout. Either inflate overload creates the view tree and hands it to
 * bind, or bind can be called directly on a view that is already inflated. bind resolves nine
 * required descendants by ID, wraps the product image strip in its own
 * WishProductsImagesListViewBinding, and stores everything in final fields. A missing view stops
 * construction with a NullPointerException that names that view's resource, so a binding that is
 * returned has every field set.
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
import ua.telviro.ui.favourites.fragments.fav_popular.adapter.PopularWishListItemView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class WishPopularItemViewBinding implements ViewBinding {
  /**
   * The root is typed as PopularWishListItemView, and bind casts the passed view to this type, so
   * binding a view of any other class throws ClassCastException.
   */
  @NonNull
  private final PopularWishListItemView rootView;

  @NonNull
  public final MKImageView approvalIcon;

  @NonNull
  public final FrameLayout imagesContainer;

  @NonNull
  public final MKImageView listStatus;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final MKTextView userListName;

  @NonNull
  public final MKTextView wishListItemCount;

  @NonNull
  public final MKTextView wishListItemTitle;

  @NonNull
  public final MKImageView wishListUserAvatar;

  /**
   * This is a nested binding over the wish_products_images_list_view child, not a view, and gives
   * access to that child's own image and count views.
   */
  @NonNull
  public final WishProductsImagesListViewBinding wishProductsImagesListView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private WishPopularItemViewBinding(@NonNull PopularWishListItemView rootView,
      @NonNull MKImageView approvalIcon, @NonNull FrameLayout imagesContainer,
      @NonNull MKImageView listStatus, @NonNull LinearLayout titleContainer,
      @NonNull MKTextView userListName, @NonNull MKTextView wishListItemCount,
      @NonNull MKTextView wishListItemTitle, @NonNull MKImageView wishListUserAvatar,
      @NonNull WishProductsImagesListViewBinding wishProductsImagesListView) {
    this.rootView = rootView;
    this.approvalIcon = approvalIcon;
    this.imagesContainer = imagesContainer;
    this.listStatus = listStatus;
    this.titleContainer = titleContainer;
    this.userListName = userListName;
    this.wishListItemCount = wishListItemCount;
    this.wishListItemTitle = wishListItemTitle;
    this.wishListUserAvatar = wishListUserAvatar;
    this.wishProductsImagesListView = wishProductsImagesListView;
  }

  @Override
  @NonNull
  public PopularWishListItemView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static WishPopularItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishPopularItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from the parent while
    // attachment is decided below, and it returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.wish_popular_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishPopularItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it holds the ID that failed; any lookup
      // added later must set id first, or the error would name the wrong view.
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

      id = R.id.list_status;
      MKImageView listStatus = ViewBindings.findChildViewById(rootView, id);
      if (listStatus == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.user_list_name;
      MKTextView userListName = ViewBindings.findChildViewById(rootView, id);
      if (userListName == null) {
        break missingId;
      }

      id = R.id.wish_list_item_count;
      MKTextView wishListItemCount = ViewBindings.findChildViewById(rootView, id);
      if (wishListItemCount == null) {
        break missingId;
      }

      id = R.id.wish_list_item_title;
      MKTextView wishListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (wishListItemTitle == null) {
        break missingId;
      }

      id = R.id.wish_list_user_avatar;
      MKImageView wishListUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (wishListUserAvatar == null) {
        break missingId;
      }

      id = R.id.wish_products_images_list_view;
      View wishProductsImagesListView = ViewBindings.findChildViewById(rootView, id);
      if (wishProductsImagesListView == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and throws its own NullPointerException, naming one
      // of its children, if the strip's layout lacks a view.
      WishProductsImagesListViewBinding binding_wishProductsImagesListView = WishProductsImagesListViewBinding.bind(wishProductsImagesListView);

      return new WishPopularItemViewBinding((PopularWishListItemView) rootView, approvalIcon,
          imagesContainer, listStatus, titleContainer, userListName, wishListItemCount,
          wishListItemTitle, wishListUserAvatar, binding_wishProductsImagesListView);
    }
    // getResourceName gives the full package:type/entry name, so a missing list_status produces a
    // message ending in id/list_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
