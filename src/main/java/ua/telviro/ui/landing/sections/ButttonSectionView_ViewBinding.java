/*
 * Binds a ButttonSectionView to its single MKButton, searched for under the source view (the
 * section view itself by default). The field is cleared on the one allowed unbind call.
 */
package ua.telviro.ui.landing.sections;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;

public class ButttonSectionView_ViewBinding implements Unbinder {
  private ButttonSectionView target;

  @UiThread
  public ButttonSectionView_ViewBinding(ButttonSectionView target) {
    this(target, target);
  }

  @UiThread
  public ButttonSectionView_ViewBinding(ButttonSectionView target, View source) {
    this.target = target;

    // Throws on a missing id, or on a view that is not an MKButton, instead of leaving button
    // null.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", MKButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButttonSectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
