/*
 * Binds the new_auth_email_view layout, whose root is a NewEmailView holding two MKEditText
 * fields, an MKButton and five MKTextView hints and links. bind looks each child up by ID in a
 * fixed order, stopping at the first one that is missing and throwing with its resource name; the
 * root is also exposed as emailScreen. Every public field is final and set once in the private
 * constructor, which only bind calls, so a holder is only ever built with all views present.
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
import ua.telviro.ui.auth.NewEmailView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKEditText;
import ua.telviro.ui.view.MKTextView;

public final class NewAuthEmailViewBinding implements ViewBinding {
  @NonNull
  private final NewEmailView rootView;

  @NonNull
  public final MKTextView bottomHint;

  @NonNull
  public final MKTextView bottomHintPass;

  @NonNull
  public final MKEditText editEmail;

  @NonNull
  public final MKEditText editPassword;

  @NonNull
  public final NewEmailView emailScreen;

  @NonNull
  public final MKTextView restore;

  @NonNull
  public final MKButton signIn;

  @NonNull
  public final MKTextView topHint;

  @NonNull
  public final MKTextView topHintPass;

  private NewAuthEmailViewBinding(@NonNull NewEmailView rootView,
      @NonNull MKTextView bottomHint, @NonNull MKTextView bottomHintPass,
      @NonNull MKEditText editEmail, @NonNull MKEditText editPassword,
      @NonNull NewEmailView emailScreen, @NonNull MKTextView restore, @NonNull MKButton signIn,
      @NonNull MKTextView topHint, @NonNull MKTextView topHintPass) {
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
  public NewEmailView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAuthEmailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAuthEmailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_auth_email_view, parent, false);
    // addView runs after inflation, so attachToParent true requires a non-null parent; the
    // one-argument overload passes false and never reaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAuthEmailViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the return; id is reassigned before
    // every lookup so the throw after the block can name the view that was not found.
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

      // emailScreen needs no lookup because it is the root cast to NewEmailView; the cast sits
      // between lookups, so a wrong root type only throws after the four lookups before it
      // succeed.
      NewEmailView emailScreen = (NewEmailView) rootView;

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

      return new NewAuthEmailViewBinding((NewEmailView) rootView, bottomHint, bottomHintPass,
          editEmail, editPassword, emailScreen, restore, signIn, topHint, topHintPass);
    }
    // For example, if edit_password is missing, the bottom_hint, bottom_hint_pass and edit_email
    // lookups succeed, id ends as R.id.edit_password, and the message names id/edit_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
