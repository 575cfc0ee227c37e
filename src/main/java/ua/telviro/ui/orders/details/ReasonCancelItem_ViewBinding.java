/*
 * ButterKnife binding that looks up the check ImageView and the name TextView in a
 * ReasonCancelItem and stores them in its fields. Lookups throw when an id is missing or has the
 * wrong type. unbind nulls both fields and throws if called a second time.
 */
package ua.telviro.ui.orders.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ReasonCancelItem_ViewBinding implements Unbinder {
  private ReasonCancelItem target;

  @UiThread
  public ReasonCancelItem_ViewBinding(ReasonCancelItem target) {
    // The item is its own source, so both ids are searched among its children.
    this(target, target);
  }

  @UiThread
  public ReasonCancelItem_ViewBinding(ReasonCancelItem target, View source) {
    this.target = target;

    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonCancelItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.name = null;
  }
}
