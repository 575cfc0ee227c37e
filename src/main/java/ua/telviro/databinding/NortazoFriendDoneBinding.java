/*
 * Turns a RegistrationNortazoFriendDoneView tree, either inflated from nortazo_friend_done or
 * supplied to bind, into a holder that exposes the nortazo_friend_goto_capmaigns button. The
 * inflate overloads only create the tree and attach it if asked; bind does the validation. bind
 * requires the button first and then casts the root, so a missing button is reported before a
 * wrong root type.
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
import ua.telviro.ui.friends.RegistrationNortazoFriendDoneView;
import ua.telviro.ui.view.MKButton;

/**
 * Binds nortazo_friend_done, whose root is a RegistrationNortazoFriendDoneView exposed both as the
 * root and as registrationNortazoFriendDoneLayout.
 */
public final class NortazoFriendDoneBinding implements ViewBinding {
  @NonNull
  private final RegistrationNortazoFriendDoneView rootView;

  /**
   * Found by the id nortazo_friend_goto_capmaigns anywhere below the root, not only among its
   * direct children.
   */
  @NonNull
  public final MKButton nortazoFriendGotoCapmaigns;

  @NonNull
  public final RegistrationNortazoFriendDoneView registrationNortazoFriendDoneLayout;

  private NortazoFriendDoneBinding(@NonNull RegistrationNortazoFriendDoneView rootView,
      @NonNull MKButton nortazoFriendGotoCapmaigns,
      @NonNull RegistrationNortazoFriendDoneView registrationNortazoFriendDoneLayout) {
    this.rootView = rootView;
    this.nortazoFriendGotoCapmaigns = nortazoFriendGotoCapmaigns;
    this.registrationNortazoFriendDoneLayout = registrationNortazoFriendDoneLayout;
  }

  @Override
  @NonNull
  public RegistrationNortazoFriendDoneView getRoot() {
    return rootView;
  }

  @NonNull
  public static NortazoFriendDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached creation: nothing is added to a parent, and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NortazoFriendDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the addView call, which runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.nortazo_friend_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so the cast in bind sees the layout's own top
    // view even after it has been attached.
    return bind(root);
  }

  @NonNull
  public static NortazoFriendDoneBinding bind(@NonNull View rootView) {
    // The button is required. If it is absent, a NullPointerException is thrown whose message ends
    // with the id's full resource name.
    MKButton nortazoFriendGotoCapmaigns = ViewBindings.findChildViewById(rootView, R.id.nortazo_friend_goto_capmaigns);
    if (nortazoFriendGotoCapmaigns == null) {
      String missingId = rootView.getResources().getResourceName(R.id.nortazo_friend_goto_capmaigns);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws if the root is not a RegistrationNortazoFriendDoneView.
    RegistrationNortazoFriendDoneView registrationNortazoFriendDoneLayout = (RegistrationNortazoFriendDoneView) rootView;

    return new NortazoFriendDoneBinding(registrationNortazoFriendDoneLayout,
        nortazoFriendGotoCapmaigns, registrationNortazoFriendDoneLayout);
  }
}
