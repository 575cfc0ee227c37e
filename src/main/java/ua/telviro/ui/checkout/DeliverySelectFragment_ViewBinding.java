/*
 * Binds the delivery picker fragment's list and progress view from a caller-supplied root, then
 * clears them on unbind.
 */
package ua.telviro.ui.checkout;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public class DeliverySelectFragment_ViewBinding implements Unbinder {
  private DeliverySelectFragment target;

  @UiThread
  public DeliverySelectFragment_ViewBinding(DeliverySelectFragment target, View source) {
    this.target = target;

    // The list field reads the id delivery.
    target.list = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'list'", RecyclerView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgress'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws instead of silently doing nothing.
    DeliverySelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.mProgress = null;
  }
}
