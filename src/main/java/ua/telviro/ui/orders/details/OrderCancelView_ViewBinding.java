/*
 * Connects OrderCancelView's progress and reasons fields to children by id, and routes taps on the
 * cancel child to onCancelClicked. The cancel view is held only here, so that unbind can remove
 * its listener, since no field of the target refers to it. A second unbind throws
 * IllegalStateException.
 */
package ua.telviro.ui.orders.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class OrderCancelView_ViewBinding implements Unbinder {
  private OrderCancelView target;

  private View cancelView;

  @UiThread
  public OrderCancelView_ViewBinding(OrderCancelView target) {
    this(target, target);
  }

  @UiThread
  public OrderCancelView_ViewBinding(final OrderCancelView target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredView(source, R.id.progress_view, "field 'progress'");
    target.reasons = Utils.findRequiredViewAsType(source, R.id.reasons, "field 'reasons'", RecyclerView.class);
    // Throws if the layout lacks R.id.cancel; the debouncing listener drops rapid repeat taps.
    View view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderCancelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.reasons = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
