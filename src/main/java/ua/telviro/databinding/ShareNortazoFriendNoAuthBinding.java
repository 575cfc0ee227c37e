/*
 * Gives typed, non-null access to the three children of share_nortazo_friend_no_auth: a
 * RecyclerView, an MKTextView and an MKButton. Each inflate overload ends in bind, which returns
 * only when all three are found and throws otherwise. As a result, a constructed binding never
 * holds a null child. The root is typed as ShareNortazoFriendIntroView, as in the intro binding.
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
 * Typed handle to the share_nortazo_friend_no_auth layout. It holds a list, a title and a sign-in
 * button, all required, under a ShareNortazoFriendIntroView root.
 */
public final class ShareNortazoFriendNoAuthBinding implements ViewBinding {
  @NonNull
  private final ShareNortazoFriendIntroView rootView;

  @NonNull
  public final RecyclerView nortazoFriendShareNoAuthrv;

  @NonNull
  public final MKTextView nortazoFriendShareTitleNoAuth;

  @NonNull
  public final MKButton textSignIn;

  /**
   * Reachable only through bind. The fields are assigned once and never change, so a binding stays
   * tied to the single hierarchy it was built from.
   */
  private ShareNortazoFriendNoAuthBinding(@NonNull ShareNortazoFriendIntroView rootView,
      @NonNull RecyclerView nortazoFriendShareNoAuthrv,
      @NonNull MKTextView nortazoFriendShareTitleNoAuth, @NonNull MKButton textSignIn) {
    this.rootView = rootView;
    this.nortazoFriendShareNoAuthrv = nortazoFriendShareNoAuthrv;
    this.nortazoFriendShareTitleNoAuth = nortazoFriendShareTitleNoAuth;
    this.textSignIn = textSignIn;
  }

  @Override
  @NonNull
  public ShareNortazoFriendIntroView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareNortazoFriendNoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment; the caller places getRoot() itself and supplies
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareNortazoFriendNoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned View is the layout root that
    // bind casts, not parent.
    View root = inflater.inflate(R.layout.share_nortazo_friend_no_auth, parent, false);
    // A null parent with attachToParent set to true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the three children in field order and throws on the first absent id. The root must be
   * a ShareNortazoFriendIntroView for the cast to succeed.
   */
  @NonNull
  public static ShareNortazoFriendNoAuthBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its id.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first absent child. For
    // example, if only the button is missing, the reported id is text_sign_in.
    missingId: {
      id = R.id.nortazo_friend_share_no_authrv;
      // Searches descendants of rootView at any depth. A match of the wrong class throws
      // ClassCastException on assignment.
      RecyclerView nortazoFriendShareNoAuthrv = ViewBindings.findChildViewById(rootView, id);
      if (nortazoFriendShareNoAuthrv == null) {
        break missingId;
      }

      id = R.id.nortazo_friend_share_title_no_auth;
      MKTextView nortazoFriendShareTitleNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (nortazoFriendShareTitleNoAuth == null) {
        break missingId;
      }

      id = R.id.text_sign_in;
      MKButton textSignIn = ViewBindings.findChildViewById(rootView, id);
      if (textSignIn == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is any other View type.
      return new ShareNortazoFriendNoAuthBinding((ShareNortazoFriendIntroView) rootView,
          nortazoFriendShareNoAuthrv, nortazoFriendShareTitleNoAuth, textSignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
