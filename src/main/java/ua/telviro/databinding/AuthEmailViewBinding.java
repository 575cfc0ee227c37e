/*
 * Binds the auth_email_view layout, rooted in a LinearLayout, to typed fields for the email and
 * password edit texts, their top and bottom hints, restore and signIn. inflate builds the tree
 * detached, optionally adds it to the parent, and hands the root to bind. bind searches the root's
 * children for eight ids in a fixed order and takes emailScreen from the root itself. It returns
 * only when every lookup succeeds and otherwise throws, naming the first missing id.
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
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKEditText;
import ua.telviro.ui.view.MKTextView;

public final class AuthEmailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView bottomHint;

  @NonNull
  public final MKTextView bottomHintPass;

  @NonNull
  public final MKEditText editEmail;

  @NonNull
  public final MKEditText editPassword;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout emailScreen;

  @NonNull
  public final MKTextView restore;

  @NonNull
  public final MKButton signIn;

  @NonNull
  public final MKTextView topHint;

  @NonNull
  public final MKTextView topHintPass;

  private AuthEmailViewBinding(@NonNull LinearLayout rootView, @NonNull MKTextView bottomHint,
      @NonNull MKTextView bottomHintPass, @NonNull MKEditText editEmail,
      @NonNull MKEditText editPassword, @NonNull LinearLayout emailScreen,
      @NonNull MKTextView restore, @NonNull MKButton signIn, @NonNull MKTextView topHint,
      @NonNull MKTextView topHintPass) {
    this.rootView = rootView;
    this.bottomHint = bottomHint;
    this.bottomHintPass = bottomHintPass;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.emailScreen = emailScreen;
    this.restore = restore;
    this.signIn = signIn;
    this.topHint = topHint;
    this.topHintPass = topHintPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthEmailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthEmailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; if attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.auth_email_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthEmailViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup but not at the root cast, so a break always carries the id
    // of a searched view. With edit_password absent, for instance, the message names
    // edit_password, and restore, sign_in and both top hints are not searched.
    missingId: {
      id = R.id.bottom_hint;
      MKTextView bottomHint = ViewBindings.findChildViewById(rootView, id);
      if (bottomHint == null) {
        break missingId;
      }

      id = R.id.bottom_hint_pass;
      MKTextView bottomHintPass = ViewBindings.findChildViewById(rootView, id);
      if (bottomHintPass == null) {
        break missingId;
      }

      id = R.id.edit_email;
      MKEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      MKEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      // Taken from the root by cast rather than searched for, so it cannot trigger the
      // missing-view error; a root that is not a LinearLayout throws ClassCastException here,
      // after the first four lookups have run.
      LinearLayout emailScreen = (LinearLayout) rootView;

      id = R.id.restore;
      MKTextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.sign_in;
      MKButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.top_hint;
      MKTextView topHint = ViewBindings.findChildViewById(rootView, id);
      if (topHint == null) {
        break missingId;
      }

      id = R.id.top_hint_pass;
      MKTextView topHintPass = ViewBindings.findChildViewById(rootView, id);
      if (topHintPass == null) {
        break missingId;
      }

      return new AuthEmailViewBinding((LinearLayout) rootView, bottomHint, bottomHintPass, editEmail,
          editPassword, emailScreen, restore, signIn, topHint, topHintPass);
    }
    // The numeric id left by the break is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
