/*
 * Wraps the inflated share_nortazo_friend layout in typed references. inflate builds the tree from
 * the layout resource, and bind looks up nine required children by id beneath the
 * ShareNortazoFriendView root. Binding is all-or-nothing: bind checks the children one at a time
 * in field order and throws a NullPointerException naming the first id it cannot find, so no
 * partly filled instance is ever returned. getRoot() returns the same object as the
 * shareNortazoFriendView field.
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
import ua.telviro.ui.friends.ShareNortazoFriendView;
import ua.telviro.ui.view.MKTextView;

/**
 * Holds the views of share_nortazo_friend: a title, the copy item, six share items, the link text
 * and the ShareNortazoFriendView root.
 */
public final class ShareNortazoFriendBinding implements ViewBinding {
  @NonNull
  private final ShareNortazoFriendView rootView;

  @NonNull
  public final MKTextView nortazoFriendShareTitle;

  @NonNull
  public final LinearLayout shareNortazoFriendCopy;

  /**
   * Each share item is a LinearLayout found by its own id. bind fails if any one of the six is
   * absent, so the layout must contain all of them.
   */
  @NonNull
  public final LinearLayout shareNortazoFriendItemFacebook;

  @NonNull
  public final LinearLayout shareNortazoFriendItemFbmessanger;

  @NonNull
  public final LinearLayout shareNortazoFriendItemMessage;

  @NonNull
  public final LinearLayout shareNortazoFriendItemMore;

  @NonNull
  public final LinearLayout shareNortazoFriendItemTelegram;

  @NonNull
  public final LinearLayout shareNortazoFriendItemViber;

  @NonNull
  public final MKTextView shareNortazoFriendLink;

  /**
   * Holds the same reference as rootView, so the two can be used interchangeably.
   */
  @NonNull
  public final ShareNortazoFriendView shareNortazoFriendView;

  private ShareNortazoFriendBinding(@NonNull ShareNortazoFriendView rootView,
      @NonNull MKTextView nortazoFriendShareTitle, @NonNull LinearLayout shareNortazoFriendCopy,
      @NonNull LinearLayout shareNortazoFriendItemFacebook,
      @NonNull LinearLayout shareNortazoFriendItemFbmessanger,
      @NonNull LinearLayout shareNortazoFriendItemMessage,
      @NonNull LinearLayout shareNortazoFriendItemMore,
      @NonNull LinearLayout shareNortazoFriendItemTelegram,
      @NonNull LinearLayout shareNortazoFriendItemViber, @NonNull MKTextView shareNortazoFriendLink,
      @NonNull ShareNortazoFriendView shareNortazoFriendView) {
    this.rootView = rootView;
    this.nortazoFriendShareTitle = nortazoFriendShareTitle;
    this.shareNortazoFriendCopy = shareNortazoFriendCopy;
    this.shareNortazoFriendItemFacebook = shareNortazoFriendItemFacebook;
    this.shareNortazoFriendItemFbmessanger = shareNortazoFriendItemFbmessanger;
    this.shareNortazoFriendItemMessage = shareNortazoFriendItemMessage;
    this.shareNortazoFriendItemMore = shareNortazoFriendItemMore;
    this.shareNortazoFriendItemTelegram = shareNortazoFriendItemTelegram;
    this.shareNortazoFriendItemViber = shareNortazoFriendItemViber;
    this.shareNortazoFriendLink = shareNortazoFriendLink;
    this.shareNortazoFriendView = shareNortazoFriendView;
  }

  @Override
  @NonNull
  public ShareNortazoFriendView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareNortazoFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached; the
    // caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareNortazoFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params for the root.
    // Attaching is left to addView, so that the view passed to bind stays this layout's root. If
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.share_nortazo_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view inflated elsewhere, as long as it is a
   * ShareNortazoFriendView holding all nine ids among its descendants.
   */
  @NonNull
  public static ShareNortazoFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.nortazo_friend_share_title;
      MKTextView nortazoFriendShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (nortazoFriendShareTitle == null) {
        break missingId;
      }

      id = R.id.share_nortazo_friend_copy;
      LinearLayout shareNortazoFriendCopy = ViewBindings.findChildViewById(rootView, id);
      if (shareNortazoFriendCopy == null) {
        break missingId;
      }

      // The six share items are checked in the order facebook, fbmessanger, message, more,
      // telegram, viber. With telegram and viber both missing, the error names telegram.
      id = R.id.share_nortazo_friend_item_facebook;
      LinearLayout shareNortazoFriendItemFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareNortazoFriendItemFacebook == null) {
        break missingId;
      }

      id = R.id.share_nortazo_friend_item_fbmessanger;
      LinearLayout shareNortazoFriendItemFbmessanger = ViewBindings.findChildViewById(rootView, id);
      if (shareNortazoFriendItemFbmessanger == null) {
        break missingId;
      }

      id = R.id.share_nortazo_friend_item_message;
      LinearLayout shareNortazoFriendItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (shareNortazoFriendItemMessage == null) {
        break missingId;
      }

      id = R.id.share_nortazo_friend_item_more;
      LinearLayout shareNortazoFriendItemMore = ViewBindings.findChildViewById(rootView, id);
      if (shareNortazoFriendItemMore == null) {
        break missingId;
      }

      id = R.id.share_nortazo_friend_item_telegram;
      LinearLayout shareNortazoFriendItemTelegram = ViewBindings.findChildViewById(rootView, id);
      if (shareNortazoFriendItemTelegram == null) {
        break missingId;
      }

      id = R.id.share_nortazo_friend_item_viber;
      LinearLayout shareNortazoFriendItemViber = ViewBindings.findChildViewById(rootView, id);
      if (shareNortazoFriendItemViber == null) {
        break missingId;
      }

      id = R.id.share_nortazo_friend_link;
      MKTextView shareNortazoFriendLink = ViewBindings.findChildViewById(rootView, id);
      if (shareNortazoFriendLink == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of any other type throws ClassCastException here,
      // after all nine lookups have succeeded.
      ShareNortazoFriendView shareNortazoFriendView = (ShareNortazoFriendView) rootView;

      return new ShareNortazoFriendBinding((ShareNortazoFriendView) rootView, nortazoFriendShareTitle,
          shareNortazoFriendCopy, shareNortazoFriendItemFacebook, shareNortazoFriendItemFbmessanger,
          shareNortazoFriendItemMessage, shareNortazoFriendItemMore, shareNortazoFriendItemTelegram,
          shareNortazoFriendItemViber, shareNortazoFriendLink, shareNortazoFriendView);
    }
    // Turns the numeric id left by the failed step into its resource name for the message. For
    // example, a missing share_nortazo_friend_link yields a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
