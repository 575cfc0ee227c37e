/*
 * Binds the owner list header layout, whose root is an OwnerListHeaderView, to typed fields: an
 * icon, a list type text, a share container, and item count and title texts. Callers inflate it or
 * bind an already inflated view. Either way, bind casts the root, finds five children in a fixed
 * order and builds a holder whose fields never change. A missing child ends in a
 * NullPointerException that names its resource id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.favourites.fragments.common.list_header.OwnerListHeaderView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class OwnerListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final OwnerListHeaderView rootView;

  /**
   * Holds the same object as rootView, because it is filled from the root cast rather than from a
   * child lookup.
   */
  @NonNull
  public final OwnerListHeaderView bottomSheet;

  @NonNull
  public final MKImageView listTypeIcon;

  @NonNull
  public final MKTextView listTypeText;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final MKTextView wishListItemCount;

  @NonNull
  public final MKTextView wishListItemTitle;

  private OwnerListHeaderViewBinding(@NonNull OwnerListHeaderView rootView,
      @NonNull OwnerListHeaderView bottomSheet, @NonNull MKImageView listTypeIcon,
      @NonNull MKTextView listTypeText, @NonNull LinearLayout shareView,
      @NonNull MKTextView wishListItemCount, @NonNull MKTextView wishListItemTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.listTypeIcon = listTypeIcon;
    this.listTypeText = listTypeText;
    this.shareView = shareView;
    this.wishListItemCount = wishListItemCount;
    this.wishListItemTitle = wishListItemTitle;
  }

  @Override
  @NonNull
  public OwnerListHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnerListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching, if requested, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.owner_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnerListHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even if children are also missing. id is still unassigned here, which the language allows
      // because every break below follows an assignment.
      OwnerListHeaderView bottomSheet = (OwnerListHeaderView) rootView;

      id = R.id.list_type_icon;
      MKImageView listTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (listTypeIcon == null) {
        break missingId;
      }

      id = R.id.list_type_text;
      MKTextView listTypeText = ViewBindings.findChildViewById(rootView, id);
      if (listTypeText == null) {
        break missingId;
      }

      id = R.id.share_view;
      LinearLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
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

      return new OwnerListHeaderViewBinding((OwnerListHeaderView) rootView, bottomSheet,
          listTypeIcon, listTypeText, shareView, wishListItemCount, wishListItemTitle);
    }
    // getResourceName turns the id of the failed lookup into its package:type/entry name. A
    // missing share_view, for example, yields a message ending in that name after the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
