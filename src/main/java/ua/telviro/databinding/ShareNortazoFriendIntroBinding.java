/*
 * Wraps an inflated share_nortazo_friend_intro hierarchy so callers reach its five required
 * children through public final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which resolves every child once and then either returns a complete binding or throws, so
 * no instance ever holds a null child. getRoot exposes the ShareNortazoFriendIntroView root under
 * its own type, the same root type the other share_nortazo_friend bindings use.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.friends.ShareNortazoFriendIntroView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

/**
 * Typed handle to the share_nortazo_friend_intro layout. It holds two lists, two texts and a start
 * button, all required, under a ShareNortazoFriendIntroView root.
 */
public final class ShareNortazoFriendIntroBinding implements ViewBinding {
  @NonNull
  private final ShareNortazoFriendIntroView rootView;

  @NonNull
  public final RecyclerView nortazoFriendBottomShareRv;

  @NonNull
  public final MKTextView nortazoFriendShareDescriptionBottom;

  @NonNull
  public final RecyclerView nortazoFriendShareRv;

  @NonNull
  public final MKTextView nortazoFriendShareTitleIntro;

  @NonNull
  public final MKButton startShareNortazoFriend;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null there.
   */
  private ShareNortazoFriendIntroBinding(@NonNull ShareNortazoFriendIntroView rootView,
      @NonNull RecyclerView nortazoFriendBottomShareRv,
      @NonNull MKTextView nortazoFriendShareDescriptionBottom,
      @NonNull RecyclerView nortazoFriendShareRv, @NonNull MKTextView nortazoFriendShareTitleIntro,
      @NonNull MKButton startShareNortazoFriend) {
    this.rootView = rootView;
    this.nortazoFriendBottomShareRv = nortazoFriendBottomShareRv;
    this.nortazoFriendShareDescriptionBottom = nortazoFriendShareDescriptionBottom;
    this.nortazoFriendShareRv = nortazoFriendShareRv;
    this.nortazoFriendShareTitleIntro = nortazoFriendShareTitleIntro;
    this.startShareNortazoFriend = startShareNortazoFriend;
  }

  @Override
  @NonNull
  public ShareNortazoFriendIntroView getRoot() {
    // The return type is narrower than View, so callers can use ShareNortazoFriendIntroView
    // members without a cast.
    return rootView;
  }

  @NonNull
  public static ShareNortazoFriendIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to build layout params for the root, so whoever
    // later adds getRoot() to a parent must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareNortazoFriendIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is what bind expects; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.share_nortazo_friend_intro, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all five children below rootView in the order written. The first one missing stops
   * the lookup, so a layout lacking several ids reports only the earliest. The root must be a
   * ShareNortazoFriendIntroView or the cast throws.
   */
  @NonNull
  public static ShareNortazoFriendIntroBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its id.
    int id;
    // id is written before each lookup, so after a break it holds the id that failed. Example: if
    // nortazo_friend_share_rv and start_share_nortazo_friend are both absent, the break at the
    // third lookup leaves id at nortazo_friend_share_rv, and only that name is reported.
    missingId: {
      id = R.id.nortazo_friend_bottom_share_rv;
      // The lookup only searches inside a ViewGroup root, so a root with no children makes this
      // first check fail. A view of another class under this id throws ClassCastException on
      // assignment instead of counting as missing.
      RecyclerView nortazoFriendBottomShareRv = ViewBindings.findChildViewById(rootView, id);
      if (nortazoFriendBottomShareRv == null) {
        break missingId;
      }

      id = R.id.nortazo_friend_share_description_bottom;
      MKTextView nortazoFriendShareDescriptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (nortazoFriendShareDescriptionBottom == null) {
        break missingId;
      }

      id = R.id.nortazo_friend_share_rv;
      RecyclerView nortazoFriendShareRv = ViewBindings.findChildViewById(rootView, id);
      if (nortazoFriendShareRv == null) {
        break missingId;
      }

      id = R.id.nortazo_friend_share_title_intro;
      MKTextView nortazoFriendShareTitleIntro = ViewBindings.findChildViewById(rootView, id);
      if (nortazoFriendShareTitleIntro == null) {
        break missingId;
      }

      // The done-layout binding looks up this same id as an MKTextView; each binding casts to its
      // own declared type.
      id = R.id.start_share_nortazo_friend;
      MKButton startShareNortazoFriend = ViewBindings.findChildViewById(rootView, id);
      if (startShareNortazoFriend == null) {
        break missingId;
      }

      return new ShareNortazoFriendIntroBinding((ShareNortazoFriendIntroView) rootView,
          nortazoFriendBottomShareRv, nortazoFriendShareDescriptionBottom, nortazoFriendShareRv,
          nortazoFriendShareTitleIntro, startShareNortazoFriend);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing id
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
