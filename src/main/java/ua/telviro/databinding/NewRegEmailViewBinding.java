/*
 * Binds the new_reg_email_view layout to typed fields for its email and password inputs, four hint
 * texts and the sign-up button. Either inflate overload loads the layout without attaching it,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each required child
 * by ID and builds a binding only when every lookup succeeds. The root is a NewRegEmailView and is
 * exposed both through getRoot and through emailRegScreen. A missing child makes bind throw a
 * NullPointerException naming that ID instead of returning a partial binding.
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
import ua.telviro.ui.auth.NewRegEmailView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKEditText;
import ua.telviro.ui.view.MKTextView;

public final class NewRegEmailViewBinding implements ViewBinding {
  @NonNull
  private final NewRegEmailView rootView;

  @NonNull
  public final MKTextView bottomHint;

  @NonNull
  public final MKTextView bottomHintPass;

  @NonNull
  public final MKEditText editEmail;

  @NonNull
  public final MKEditText editPassword;

  /**
   * Same object as rootView: bind assigns the cast root to both fields.
   */
  @NonNull
  public final NewRegEmailView emailRegScreen;

  @NonNull
  public final MKButton signUp;

  @NonNull
  public final MKTextView topHint;

  @NonNull
  public final MKTextView topHintPass;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private NewRegEmailViewBinding(@NonNull NewRegEmailView rootView, @NonNull MKTextView bottomHint,
      @NonNull MKTextView bottomHintPass, @NonNull MKEditText editEmail,
      @NonNull MKEditText editPassword, @NonNull NewRegEmailView emailRegScreen,
      @NonNull MKButton signUp, @NonNull MKTextView topHint, @NonNull MKTextView topHintPass) {
    this.rootView = rootView;
    this.bottomHint = bottomHint;
    this.bottomHintPass = bottomHintPass;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.emailRegScreen = emailRegScreen;
    this.signUp = signUp;
    this.topHint = topHint;
    this.topHintPass = topHintPass;
  }

  @Override
  @NonNull
  public NewRegEmailView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRegEmailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRegEmailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it while still
    // returning the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.new_reg_email_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRegEmailViewBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it identifies the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, and reaching its return means every
    // lookup succeeded.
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

      // The root itself serves as emailRegScreen, so there is no lookup and id is left unchanged;
      // a root that is not a NewRegEmailView fails the cast with ClassCastException.
      NewRegEmailView emailRegScreen = (NewRegEmailView) rootView;

      id = R.id.sign_up;
      MKButton signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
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

      return new NewRegEmailViewBinding((NewRegEmailView) rootView, bottomHint, bottomHintPass,
          editEmail, editPassword, emailRegScreen, signUp, topHint, topHintPass);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing sign_up view
    // is reported by its name, not its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
