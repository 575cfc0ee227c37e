/*
 * Binds the popular_list_header_view layout, whose root is a PopularListHeaderView holding an
 * influencer image, an avatar image and three MKTextView labels. bind uses the root itself as
 * bottomSheet and looks up the five children by id. If any is absent, it throws a
 * NullPointerException naming the first one missing. inflate creates the tree, optionally adds it
 * to a parent, then binds it.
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
import ua.telviro.ui.favourites.fragments.common.list_header.PopularListHeaderView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

@SuppressWarnings("unused")
public final class PopularListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final PopularListHeaderView rootView;

  /**
   * Holds the same object as rootView: bind fills both from the root view, so it is the root, not
   * a child found by id.
   */
  @NonNull
  public final PopularListHeaderView bottomSheet;

  @NonNull
  public final MKImageView isInfluencer;

  @NonNull
  public final MKTextView userListName;

  @NonNull
  public final MKTextView wishListItemCount;

  @NonNull
  public final MKTextView wishListItemTitle;

  @NonNull
  public final MKImageView wishListUserAvatar;

  private PopularListHeaderViewBinding(@NonNull PopularListHeaderView rootView,
      @NonNull PopularListHeaderView bottomSheet, @NonNull MKImageView isInfluencer,
      @NonNull MKTextView userListName, @NonNull MKTextView wishListItemCount,
      @NonNull MKTextView wishListItemTitle, @NonNull MKImageView wishListUserAvatar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.isInfluencer = isInfluencer;
    this.userListName = userListName;
    this.wishListItemCount = wishListItemCount;
    this.wishListItemTitle = wishListItemTitle;
    this.wishListUserAvatar = wishListUserAvatar;
  }

  @Override
  @NonNull
  public PopularListHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; addView below attaches, and a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.popular_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularListHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked, and bottomSheet needs no missing-view check.
      PopularListHeaderView bottomSheet = (PopularListHeaderView) rootView;

      // The order is is_influencer, user_list_name, wish_list_item_count, wish_list_item_title,
      // then wish_list_user_avatar. If only the avatar is missing, the four earlier lookups
      // succeed and the message names wish_list_user_avatar.
      id = R.id.is_influencer;
      MKImageView isInfluencer = ViewBindings.findChildViewById(rootView, id);
      if (isInfluencer == null) {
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

      // Reached only when all five lookups succeed, so every field of the new binding is non-null.
      return new PopularListHeaderViewBinding((PopularListHeaderView) rootView, bottomSheet,
          isInfluencer, userListName, wishListItemCount, wishListItemTitle, wishListUserAvatar);
    }
    // id still holds the last id tried, which is the first missing one in the order above; its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
