/*
 * Binds the share_nortazo_friend_description_item layout, giving typed access to its divider and
 * description text beneath a ConstraintLayout root. The static inflate methods build the view tree
 * and pass it to bind. bind resolves both ids and either returns a complete binding or throws a
 * NullPointerException naming the absent id.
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
 * Holds the divider and description of share_nortazo_friend_description_item under a
 * ConstraintLayout root; every field is set once and never null.
 */
public final class ShareNortazoFriendDescriptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View nortazoFriendDividerLine;

  @NonNull
  public final MKTextView nortazoFriendShareDescription;

  private ShareNortazoFriendDescriptionItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ShareNortazoFriendDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareNortazoFriendDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout params. Attaching happens through addView and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.share_nortazo_friend_description_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareNortazoFriendDescriptionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.nortazo_friend_divider_line;
      View nortazoFriendDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (nortazoFriendDividerLine == null) {
        break missingId;
      }

      // Reached only when the divider was found; a missing description makes bind report
      // nortazo_friend_share_description.
      id = R.id.nortazo_friend_share_description;
      MKTextView nortazoFriendShareDescription = ViewBindings.findChildViewById(rootView, id);
      if (nortazoFriendShareDescription == null) {
        break missingId;
      }

      // Casting the root last means a root that isn't a ConstraintLayout throws ClassCastException
      // rather than the missing-id NullPointerException.
      return new ShareNortazoFriendDescriptionItemBinding((ConstraintLayout) rootView,
          nortazoFriendDividerLine, nortazoFriendShareDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
