/*
 * Connects a SettingsView to its layout. The constructor stores the progress view, the three
 * password inputs and the save panel in the view's fields, and sends save-button clicks to
 * onChangePasswordClicked. unbind() nulls those fields, removes the listener, and may run only
 * once.
 */
package ua.telviro.ui.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public class SettingsView_ViewBinding implements Unbinder {
  private SettingsView target;

  private View saveButtonView;

  @UiThread
  public SettingsView_ViewBinding(SettingsView target) {
    // The view itself is the search root, so the ids must be among its own children.
    this(target, target);
  }

  @UiThread
  public SettingsView_ViewBinding(final SettingsView target, View source) {
    this.target = target;

    View view;
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgress'", ProgressView.class);
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.old_password_input, "field 'mOldPassword'", AppCompatEditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.new_password_input, "field 'mNewPassword'", AppCompatEditText.class);
    target.mNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.new_password_again_input, "field 'mNewPasswordAgain'", AppCompatEditText.class);
    // Looked up as a plain View with no class check, since SettingsView only shows and hides it.
    target.saveButton = Utils.findRequiredView(source, R.id.panel_save_layout, "field 'saveButton'");
    // The clickable button has a separate id from the panel. It is held only so unbind() can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onChangePasswordClicked'");
    saveButtonView = view;
    // The debouncing listener ignores a tap that comes while an earlier click is still being
    // handled, so a quick double tap calls onChangePasswordClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsView target = this.target;
    // A second unbind() throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mOldPassword = null;
    target.mNewPassword = null;
    target.mNewPasswordAgain = null;
    target.saveButton = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
