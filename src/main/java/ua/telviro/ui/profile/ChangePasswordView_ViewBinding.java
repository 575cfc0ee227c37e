/*
 * Binds the views of the password-change screen: a progress view, and old, new and repeated
 * password inputs, each paired with its TextInputLayout wrapper. Every lookup is required and
 * type-checked, so a layout that lacks any of these ids fails in the constructor instead of
 * leaving a null field. unbind clears the same seven fields and refuses to run twice.
 */
package ua.telviro.ui.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public class ChangePasswordView_ViewBinding implements Unbinder {
  /**
   * This is held only until unbind and is null afterwards.
   */
  private ChangePasswordView target;

  @UiThread
  public ChangePasswordView_ViewBinding(ChangePasswordView target) {
    this(target, target);
  }

  @UiThread
  public ChangePasswordView_ViewBinding(ChangePasswordView target, View source) {
    this.target = target;

    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgress'", ProgressView.class);
    // The three edit texts are in the order old, new, repeat, matching their wrapper layouts
    // below.
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.old_password_input, "field 'mOldPassword'", AppCompatEditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.new_password_input, "field 'mNewPassword'", AppCompatEditText.class);
    target.mNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.new_password_again_input, "field 'mNewPasswordAgain'", AppCompatEditText.class);
    // Each wrapper layout is bound as its own field, so the target can reach it separately from
    // its input.
    target.mOldPasswordLayout = Utils.findRequiredViewAsType(source, R.id.old_password_input_layout, "field 'mOldPasswordLayout'", TextInputLayout.class);
    target.mNewPasswordLayout = Utils.findRequiredViewAsType(source, R.id.new_password_input_layout, "field 'mNewPasswordLayout'", TextInputLayout.class);
    target.mNewPasswordAgainLayout = Utils.findRequiredViewAsType(source, R.id.new_password_again_layout, "field 'mNewPasswordAgainLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordView target = this.target;
    // unbind can run once, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so none keeps a view after unbind.
    target.mProgress = null;
    target.mOldPassword = null;
    target.mNewPassword = null;
    target.mNewPasswordAgain = null;
    target.mOldPasswordLayout = null;
    target.mNewPasswordLayout = null;
    target.mNewPasswordAgainLayout = null;
  }
}
