/*
 * Binds the share_nortazo_friend_progress_view layout to a NewErrorView and a ProgressView that
 * sit below a ShareNortazoFriendIntroView root. Callers either inflate through one of the
 * overloads or bind an existing view, and both paths end in bind. bind looks up the error view
 * first and the progress view second, and throws NullPointerException naming whichever id is found
 * missing first.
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
import ua.telviro.ui.friends.ShareNortazoFriendIntroView;
import ua.telviro.ui.view.NewErrorView;
import ua.telviro.ui.view.ProgressView;

/**
 * Typed handle to the share_nortazo_friend_progress_view layout. The error view and the progress
 * view are both required children of a ShareNortazoFriendIntroView root.
 */
public final class ShareNortazoFriendProgressViewBinding implements ViewBinding {
  @NonNull
  private final ShareNortazoFriendIntroView rootView;

  @NonNull
  public final NewErrorView nortazoFriendErrorView;

  @NonNull
  public final ProgressView nortazoFriendProgressView;

  /**
   * Private constructor: bind has already verified both children, so the fields stay non-null for
   * the life of the binding.
   */
  private ShareNortazoFriendProgressViewBinding(@NonNull ShareNortazoFriendIntroView rootView,
      @NonNull NewErrorView nortazoFriendErrorView, @NonNull ProgressView nortazoFriendProgressView) {
    this.rootView = rootView;
    this.nortazoFriendErrorView = nortazoFriendErrorView;
    this.nortazoFriendProgressView = nortazoFriendProgressView;
  }

  @Override
  @NonNull
  public ShareNortazoFriendIntroView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareNortazoFriendProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareNortazoFriendProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; parent, when given, only supplies
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.share_nortazo_friend_progress_view, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareNortazoFriendProgressViewBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its id.
    int id;
    // If both children are absent, the break at the first lookup leaves id on
    // nortazo_friend_error_view, so only that name appears in the message.
    missingId: {
      id = R.id.nortazo_friend_error_view;
      NewErrorView nortazoFriendErrorView = ViewBindings.findChildViewById(rootView, id);
      if (nortazoFriendErrorView == null) {
        break missingId;
      }

      id = R.id.nortazo_friend_progress_view;
      ProgressView nortazoFriendProgressView = ViewBindings.findChildViewById(rootView, id);
      if (nortazoFriendProgressView == null) {
        break missingId;
      }

      // The root must already be a ShareNortazoFriendIntroView; any other type throws
      // ClassCastException here.
      return new ShareNortazoFriendProgressViewBinding((ShareNortazoFriendIntroView) rootView, nortazoFriendErrorView, nortazoFriendProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
