/*
 * Binds a HostSetDialog to its single HostAutoComplete input. The input is looked up by id inside
 * the source view at construction and cleared from the dialog again on unbind, which throws if
 * called twice.
 */
package ua.telviro.ui.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.HostAutoComplete;

public class HostSetDialog_ViewBinding implements Unbinder {
  private HostSetDialog target;

  @UiThread
  public HostSetDialog_ViewBinding(HostSetDialog target) {
    // Passing the dialog as both target and source makes the lookup search the dialog's own view
    // tree.
    this(target, target);
  }

  @UiThread
  public HostSetDialog_ViewBinding(HostSetDialog target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.custom_host, "field 'editText'", HostAutoComplete.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostSetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
  }
}
