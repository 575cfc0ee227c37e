/*
 * Binds the list field of a CreditSelectView to the RecyclerView with id credit_list inside a
 * source view, and clears that field again on unbind. The one-argument constructor uses the target
 * itself as the source view.
 */
package ua.telviro.ui.checkout;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class CreditSelectView_ViewBinding implements Unbinder {
  private CreditSelectView target;

  @UiThread
  public CreditSelectView_ViewBinding(CreditSelectView target) {
    this(target, target);
  }

  @UiThread
  public CreditSelectView_ViewBinding(CreditSelectView target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.credit_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditSelectView target = this.target;
    // The first unbind sets target to null, so a second call on the same binding fails here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
