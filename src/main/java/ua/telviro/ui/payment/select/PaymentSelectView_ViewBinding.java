/*
 * Connects the payment list RecyclerView found in a source view to a PaymentSelectView field, and
 * clears that field again on unbind.
 */
package ua.telviro.ui.payment.select;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class PaymentSelectView_ViewBinding implements Unbinder {
  private PaymentSelectView target;

  @UiThread
  public PaymentSelectView_ViewBinding(PaymentSelectView target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public PaymentSelectView_ViewBinding(PaymentSelectView target, View source) {
    this.target = target;

    target.paymentList = Utils.findRequiredViewAsType(source, R.id.payment_list, "field 'paymentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSelectView target = this.target;
    // A second unbind call throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentList = null;
  }
}
