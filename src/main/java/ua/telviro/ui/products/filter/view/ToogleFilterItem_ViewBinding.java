/*
 * Binds a ToogleFilterItem's SwitchButton and its label TextView by id. Both are required, so a
 * missing id or a view of another type throws during construction. unbind nulls both fields and
 * the target, and throws if called again.
 */
package ua.telviro.ui.products.filter.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import ua.telviro.R;

public class ToogleFilterItem_ViewBinding implements Unbinder {
  private ToogleFilterItem target;

  @UiThread
  public ToogleFilterItem_ViewBinding(ToogleFilterItem target) {
    // Searches the item's own children, with the item passed as the source root.
    this(target, target);
  }

  @UiThread
  public ToogleFilterItem_ViewBinding(ToogleFilterItem target, View source) {
    this.target = target;

    target.toogle = Utils.findRequiredViewAsType(source, R.id.toogle, "field 'toogle'", SwitchButton.class);
    target.toogleLable = Utils.findRequiredViewAsType(source, R.id.toogle_lable, "field 'toogleLable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToogleFilterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails at the check above.
    this.target = null;

    target.toogle = null;
    target.toogleLable = null;
  }
}
