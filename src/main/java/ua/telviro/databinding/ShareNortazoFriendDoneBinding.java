package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.friends.ShareNortazoFriendIntroView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

/**
 * Typed handle to the share_nortazo_friend_done layout. The root is a ShareNortazoFriendIntroView, and
 * both child views are required.
 */
public final class ShareNortazoFriendDoneBinding implements ViewBinding {
  @NonNull
  private final ShareNortazoFriendIntroView rootView;

  @NonNull
  public final MKButton nortazoFriendGotoCapmaigns;

  @NonNull
  public final MKTextView startShareNortazoFriend;

  private ShareNortazoFriendDoneBinding(@NonNull ShareNortazoFriendIntroView rootView,
      @NonNull MKButton nortazoFriendGotoCapmaigns, @NonNull MKTextView startShareNortazoFriend) {
    this.rootView = rootView;
    this.nortazoFriendGotoCapmaigns = nortazoFriendGotoCapmaigns;
    this.startShareNortazoFriend = startShareNortazoFriend;
  }

  @Override
  @NonNull
  public ShareNortazoFriendIntroView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached. Layout params that would come
   * from a parent are not applied.
   */
  @NonNull
  public static ShareNortazoFriendDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareNortazoFriendDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout's own root and not the
    // parent. That root is what bind expects to cast.
    View root = inflater.inflate(R.layout.share_nortazo_friend_done, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in field order and throws for the first id that is missing. The cast below throws
   * ClassCastException if the root is not a ShareNortazoFriendIntroView.
   */
  @NonNull
  public static ShareNortazoFriendDoneBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.nortazo_friend_goto_capmaigns;
      MKButton nortazoFriendGotoCapmaigns = ViewBindings.findChildViewById(rootView, id);
      if (nortazoFriendGotoCapmaigns == null) {
        break missingId;
      }

      id = R.id.start_share_nortazo_friend;
      MKTextView startShareNortazoFriend = ViewBindings.findChildViewById(rootView, id);
      if (startShareNortazoFriend == null) {
        break missingId;
      }

      return new ShareNortazoFriendDoneBinding((ShareNortazoFriendIntroView) rootView,
          nortazoFriendGotoCapmaigns, startShareNortazoFriend);
    }
    // Turns the numeric id into its resource name so the message points at the layout entry. The
    // id always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
