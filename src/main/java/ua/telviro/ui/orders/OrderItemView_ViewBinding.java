/*
 * Assigns OrderItemView's view fields from child views found by id, and clears them again on
 * unbind. The target stays held until unbind nulls every field and the reference itself, so a
 * second unbind fails.
 */
package ua.telviro.ui.orders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;

public class OrderItemView_ViewBinding implements Unbinder {
  private OrderItemView target;

  @UiThread
  public OrderItemView_ViewBinding(OrderItemView target) {
    // Uses the target view itself as the root for the child lookups.
    this(target, target);
  }

  @UiThread
  public OrderItemView_ViewBinding(OrderItemView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout without any one of these ids cannot be bound.
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'imageProduct'", MKImageView.class);
    target.orderDescription = Utils.findRequiredViewAsType(source, R.id.order_descrinpion, "field 'orderDescription'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.statusTime = Utils.findRequiredViewAsType(source, R.id.status_time, "field 'statusTime'", TextView.class);
    target.mTextTrack = Utils.findRequiredViewAsType(source, R.id.track_number, "field 'mTextTrack'", TextView.class);
    target.trackNumberLable = Utils.findRequiredViewAsType(source, R.id.track_number_lable, "field 'trackNumberLable'", TextView.class);
    target.waiting = Utils.findRequiredViewAsType(source, R.id.waiting, "field 'waiting'", TextView.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.closedState = Utils.findRequiredView(source, R.id.closed_state, "field 'closedState'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemView target = this.target;
    // Stops a second unbind, since the first one cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProduct = null;
    target.orderDescription = null;
    target.status = null;
    target.statusTime = null;
    target.mTextTrack = null;
    target.trackNumberLable = null;
    target.waiting = null;
    target.title = null;
    target.closedState = null;
  }
}
