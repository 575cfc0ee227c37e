/*
 * Butter Knife binding for RegistrationSmsView, built on the SMS view binding: the parent binds
 * first, then this one finds the code field, enter button and progress view as required views;
 * unbind clears them before calling the parent's unbind.
 */
package ua.telviro.ui.friends;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.auth.SMSView_ViewBinding;

public class RegistrationSmsView_ViewBinding extends SMSView_ViewBinding {
  private RegistrationSmsView target;

  @UiThread
  public RegistrationSmsView_ViewBinding(RegistrationSmsView target) {
    this(target, target);
  }

  @UiThread
  public RegistrationSmsView_ViewBinding(RegistrationSmsView target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or wrong type throws IllegalStateException here, after the parent has already
    // bound its fields.
    target.sms = Utils.findRequiredViewAsType(source, R.id.edit_sms, "field 'sms'", EditText.class);
    target.enter = Utils.findRequiredViewAsType(source, R.id.enter, "field 'enter'", Button.class);
    target.progress = Utils.findRequiredView(source, R.id.progress_sms, "field 'progress'");
  }

  @Override
  public void unbind() {
    RegistrationSmsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sms = null;
    target.enter = null;
    target.progress = null;

    super.unbind();
  }
}
