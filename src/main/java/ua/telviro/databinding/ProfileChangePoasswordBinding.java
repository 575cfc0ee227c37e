/*
 * Holds typed references to the views of the profile_change_poassword layout. Its root must be a
 * ChangePasswordView containing three MKAppCompatEditText password fields, each inside a
 * TextInputLayout, plus a ProgressView. Both inflate overloads funnel into bind, which looks up
 * each child by id in a fixed order. bind either returns a fully populated instance or throws,
 * naming the first id it could not find. The private constructor is reached only from bind, so
 * every field of an instance is non-null.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.profile.ChangePasswordView;
import ua.telviro.ui.view.MKAppCompatEditText;
import ua.telviro.ui.view.ProgressView;

public final class ProfileChangePoasswordBinding implements ViewBinding {
  @NonNull
  private final ChangePasswordView rootView;

  @NonNull
  public final MKAppCompatEditText newPasswordAgainInput;

  @NonNull
  public final TextInputLayout newPasswordAgainLayout;

  @NonNull
  public final MKAppCompatEditText newPasswordInput;

  @NonNull
  public final TextInputLayout newPasswordInputLayout;

  @NonNull
  public final MKAppCompatEditText oldPasswordInput;

  @NonNull
  public final TextInputLayout oldPasswordInputLayout;

  @NonNull
  public final ProgressView progressView;

  private ProfileChangePoasswordBinding(@NonNull ChangePasswordView rootView,
      @NonNull MKAppCompatEditText newPasswordAgainInput,
      @NonNull TextInputLayout newPasswordAgainLayout,
      @NonNull MKAppCompatEditText newPasswordInput,
      @NonNull TextInputLayout newPasswordInputLayout,
      @NonNull MKAppCompatEditText oldPasswordInput,
      @NonNull TextInputLayout oldPasswordInputLayout, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.newPasswordAgainInput = newPasswordAgainInput;
    this.newPasswordAgainLayout = newPasswordAgainLayout;
    this.newPasswordInput = newPasswordInput;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.oldPasswordInput = oldPasswordInput;
    this.oldPasswordInputLayout = oldPasswordInputLayout;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ChangePasswordView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileChangePoasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileChangePoasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done by hand below, so parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.profile_change_poassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileChangePoasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out of the labeled block leaves id
    // naming the view that was missing. For example, if new_password_input is absent, the first
    // two lookups succeed and the message names that id.
    missingId: {
      id = R.id.new_password_again_input;
      MKAppCompatEditText newPasswordAgainInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordAgainInput == null) {
        break missingId;
      }

      id = R.id.new_password_again_layout;
      TextInputLayout newPasswordAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordAgainLayout == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      MKAppCompatEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.new_password_input_layout;
      TextInputLayout newPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.old_password_input;
      MKAppCompatEditText oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.old_password_input_layout;
      TextInputLayout oldPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ChangePasswordView. It runs
      // only after all seven lookups succeed.
      return new ProfileChangePoasswordBinding((ChangePasswordView) rootView, newPasswordAgainInput,
          newPasswordAgainLayout, newPasswordInput, newPasswordInputLayout, oldPasswordInput,
          oldPasswordInputLayout, progressView);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
