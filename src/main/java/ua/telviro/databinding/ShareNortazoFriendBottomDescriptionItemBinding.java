/*
 * Binds the share_nortazo_friend_bottom_description_item layout to a divider view and a
 * description text under its ConstraintLayout root. inflate creates the tree and passes its root
 * to bind. bind fetches both children by id and throws a NullPointerException naming the first one
 * missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

/**
 * Holds the two children of share_nortazo_friend_bottom_description_item under a ConstraintLayout
 * root. It uses the same ids as ShareNortazoFriendDescriptionItemBinding, so each binds only views
 * inside its own root.
 */
public final class ShareNortazoFriendBottomDescriptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget with this id is accepted and no narrowing cast is made for
   * it.
   */
  @NonNull
  public final View nortazoFriendDividerLine;

  @NonNull
  public final MKTextView nortazoFriendShareDescription;

  private ShareNortazoFriendBottomDescriptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View nortazoFriendDividerLine, @NonNull MKTextView nortazoFriendShareDescription) {
    this.rootView = rootView;
    this.nortazoFriendDividerLine = nortazoFriendDividerLine;
    this.nortazoFriendShareDescription = nortazoFriendShareDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareNortazoFriendBottomDescriptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareNortazoFriendBottomDescriptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null. The root is added after inflation, so
    // the binding still wraps this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.share_nortazo_friend_bottom_description_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareNortazoFriendBottomDescriptionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The divider is checked first, so with both children missing the error names
      // nortazo_friend_divider_line.
      id = R.id.nortazo_friend_divider_line;
      View nortazoFriendDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (nortazoFriendDividerLine == null) {
        break missingId;
      }

      id = R.id.nortazo_friend_share_description;
      MKTextView nortazoFriendShareDescription = ViewBindings.findChildViewById(rootView, id);
      if (nortazoFriendShareDescription == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check. Any other root type throws ClassCastException
      // once both children are found.
      return new ShareNortazoFriendBottomDescriptionItemBinding((ConstraintLayout) rootView,
          nortazoFriendDividerLine, nortazoFriendShareDescription);
    }
    // id here is whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
