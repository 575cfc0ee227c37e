/*
 * Binds the two views of a NortazoIdActivateDialog from a source view and clears them again in
 * unbind. The one-argument constructor uses the target itself as the source, so the dialog type
 * must itself be a View.
 */
package ua.telviro.ui.kastaid;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class NortazoIdActivateDialog_ViewBinding implements Unbinder {
  private NortazoIdActivateDialog target;

  @UiThread
  public NortazoIdActivateDialog_ViewBinding(NortazoIdActivateDialog target) {
    this(target, target);
  }

  @UiThread
  public NortazoIdActivateDialog_ViewBinding(NortazoIdActivateDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the source or
    // the view is of another type.
    target.statusDescription = Utils.findRequiredViewAsType(source, R.id.status_description, "field 'statusDescription'", TextView.class);
    target.conditionsList    = Utils.findRequiredViewAsType(source, R.id.conditions_list, "field 'conditionsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NortazoIdActivateDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusDescription = null;
    target.conditionsList    = null;
  }
}
