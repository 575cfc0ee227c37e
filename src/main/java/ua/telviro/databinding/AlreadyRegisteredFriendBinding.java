/*
 * Binds the already_registered_friend layout, whose root is an AlreadyRegisteredFriendView, to
 * typed fields. The inflate overloads create the view detached and pass its root to bind. bind
 * needs one child, text_sign_in, and throws naming it if that child is absent.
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
import ua.telviro.ui.friends.AlreadyRegisteredFriendView;
import ua.telviro.ui.view.MKButton;

public final class AlreadyRegisteredFriendBinding implements ViewBinding {
  @NonNull
  private final AlreadyRegisteredFriendView rootView;

  /**
   * Refers to the same object as rootView; the binding exposes the root under this name as well.
   */
  @NonNull
  public final AlreadyRegisteredFriendView alreadyRegisteredFriendLayout;

  @NonNull
  public final MKButton textSignIn;

  private AlreadyRegisteredFriendBinding(@NonNull AlreadyRegisteredFriendView rootView,
      @NonNull AlreadyRegisteredFriendView alreadyRegisteredFriendLayout,
      @NonNull MKButton textSignIn) {
    this.rootView = rootView;
    this.alreadyRegisteredFriendLayout = alreadyRegisteredFriendLayout;
    this.textSignIn = textSignIn;
  }

  @Override
  @NonNull
  public AlreadyRegisteredFriendView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlreadyRegisteredFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlreadyRegisteredFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is left to the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.already_registered_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlreadyRegisteredFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself serves as this view, so it is taken by cast instead of a lookup and cannot
      // be reported missing; a root of another type throws ClassCastException here.
      AlreadyRegisteredFriendView alreadyRegisteredFriendLayout = (AlreadyRegisteredFriendView) rootView;

      id = R.id.text_sign_in;
      MKButton textSignIn = ViewBindings.findChildViewById(rootView, id);
      if (textSignIn == null) {
        break missingId;
      }

      return new AlreadyRegisteredFriendBinding((AlreadyRegisteredFriendView) rootView, alreadyRegisteredFriendLayout, textSignIn);
    }
    // Only text_sign_in can reach this point, since it is the one id ever assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
