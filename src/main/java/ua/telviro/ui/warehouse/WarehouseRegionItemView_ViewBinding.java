/*
 * Binds WarehouseRegionItemView's city and count fields to the views with the matching ids in a
 * source view. Both views must exist as TextViews. unbind clears the fields and works only once.
 */
package ua.telviro.ui.warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class WarehouseRegionItemView_ViewBinding implements Unbinder {
  private WarehouseRegionItemView target;

  @UiThread
  public WarehouseRegionItemView_ViewBinding(WarehouseRegionItemView target) {
    // The row searches within itself for its child views.
    this(target, target);
  }

  @UiThread
  public WarehouseRegionItemView_ViewBinding(WarehouseRegionItemView target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.warehouse_region_text, "field 'mText'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.warehouse_region_count, "field 'mCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseRegionItemView target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mCount = null;
  }
}
