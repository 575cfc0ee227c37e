/*
 * Binds the views of the password-change-by-email screen: a progress view and two new-password
 * inputs, each with its own TextInputLayout wrapper. All five are required, so a missing or
 * mistyped id fails in the constructor. unbind nulls the same fields and then rejects any later
 * call.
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

public class ChangePasswordByEmailView_ViewBinding implements Unbinder {
  /**
   * The bound view, kept only so unbind can clear its fields.
   */
  private ChangePasswordByEmailView target;

  @UiThread
  public ChangePasswordByEmailView_ViewBinding(ChangePasswordByEmailView target) {
    this(target, target);
  }

  @UiThread
  public ChangePasswordByEmailView_ViewBinding(ChangePasswordByEmailView target, View source) {
    this.target = target;

    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgress'", ProgressView.class);
    // The two edit texts hold the entered password and its repeat.
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.new_password_input, "field 'mNewPassword'", AppCompatEditText.class);
    target.mNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.new_password_again_input, "field 'mNewPasswordAgain'", AppCompatEditText.class);
    // The wrapper layouts are bound separately from their inputs, so the target can address each
    // layout apart from its text field.
    target.mNewPasswordLayout = Utils.findRequiredViewAsType(source, R.id.new_password_input_layout, "field 'mNewPasswordLayout'", TextInputLayout.class);
    target.mNewPasswordAgainLayout = Utils.findRequiredViewAsType(source, R.id.new_password_again_layout, "field 'mNewPasswordAgainLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordByEmailView target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mNewPassword = null;
    target.mNewPasswordAgain = null;
    target.mNewPasswordLayout = null;
    target.mNewPasswordAgainLayout = null;
  }
}
