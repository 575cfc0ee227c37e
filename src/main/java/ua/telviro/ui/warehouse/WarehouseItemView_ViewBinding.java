/*
 * Binds WarehouseItemView's name, schedule and image fields to the views with the matching ids in
 * a source view. Each view must exist with the expected type. unbind clears the fields and may be
 * called only once.
 */
package ua.telviro.ui.warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;

public class WarehouseItemView_ViewBinding implements Unbinder {
  private WarehouseItemView target;

  @UiThread
  public WarehouseItemView_ViewBinding(WarehouseItemView target) {
    // The view acts as its own source for the lookups.
    this(target, target);
  }

  @UiThread
  public WarehouseItemView_ViewBinding(WarehouseItemView target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.description, "field 'mText'", TextView.class);
    target.mSchedule = Utils.findRequiredViewAsType(source, R.id.schedule, "field 'mSchedule'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", MKImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseItemView target = this.target;
    // Calling unbind again after the target was cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mSchedule = null;
    target.mImage = null;
  }
}
