/*
 * Connects the four view fields of a ConditionItem to the children with ids name, description,
 * position and checked inside a source view, and sets them back to null on unbind.
 */
package ua.telviro.ui.kastaid;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ConditionItem_ViewBinding implements Unbinder {
  private ConditionItem target;

  @UiThread
  public ConditionItem_ViewBinding(ConditionItem target) {
    this(target, target);
  }

  @UiThread
  public ConditionItem_ViewBinding(ConditionItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing. The three text fields also throw if the view is not
    // a TextView, while checked takes any View.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.position, "field 'number'", TextView.class);
    target.checked = Utils.findRequiredView(source, R.id.checked, "field 'checked'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionItem target = this.target;
    // The first unbind clears target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.description = null;
    target.number = null;
    target.checked = null;
  }
}
