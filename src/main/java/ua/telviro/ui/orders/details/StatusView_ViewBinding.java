/*
 * Fills StatusView's view fields by looking each id up in a source view, and routes cancel-button
 * clicks to onCancelOrderClicked. unbind clears the fields and the click listener. If any id is
 * missing or has the wrong type, construction throws, and the description string names the field
 * in the message.
 */
package ua.telviro.ui.orders.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class StatusView_ViewBinding implements Unbinder {
  private StatusView target;

  /**
   * Holds the cancel button separately so unbind can still remove its listener after the target's
   * fields are set to null.
   */
  private View cancelOrderButtonView;

  @UiThread
  public StatusView_ViewBinding(StatusView target) {
    // A custom view holds its own children, so the view serves as both target and lookup root.
    this(target, target);
  }

  @UiThread
  public StatusView_ViewBinding(final StatusView target, View source) {
    this.target = target;

    View view;
    target.created_at = Utils.findRequiredViewAsType(source, R.id.created_at, "field 'created_at'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.order_status_text, "field 'status'", TextView.class);
    target.mStatusIcon = Utils.findRequiredViewAsType(source, R.id.order_status_done, "field 'mStatusIcon'", ImageView.class);
    target.mStatusCounter = Utils.findRequiredViewAsType(source, R.id.order_status_future, "field 'mStatusCounter'", TextView.class);
    // One lookup serves both the field and the click handler, so both use the same button
    // instance.
    view = Utils.findRequiredView(source, R.id.cancel_order_btn, "field 'mCancelOrderButton' and method 'onCancelOrderClicked'");
    target.mCancelOrderButton = view;
    cancelOrderButtonView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap calls onCancelOrderClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelOrderClicked();
      }
    });
    target.prolongView = Utils.findRequiredViewAsType(source, R.id.prolong_view, "field 'prolongView'", ProlongView.class);
    target.expandProlongView = Utils.findRequiredViewAsType(source, R.id.expand_prolong_view, "field 'expandProlongView'", ImageView.class);
    target.orderStatusContainer = Utils.findRequiredView(source, R.id.order_status_container, "field 'orderStatusContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusView target = this.target;
    // A second unbind call throws instead of clearing a target that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.created_at = null;
    target.status = null;
    target.mStatusIcon = null;
    target.mStatusCounter = null;
    target.mCancelOrderButton = null;
    target.prolongView = null;
    target.expandProlongView = null;
    target.orderStatusContainer = null;

    // The listener is removed last, through the kept reference, because target.mCancelOrderButton
    // was set to null above.
    cancelOrderButtonView.setOnClickListener(null);
    cancelOrderButtonView = null;
  }
}
