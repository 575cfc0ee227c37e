/*
 * Looks up the required payment view under the given root and passes it to BankPaymentFragment
 * through its setter. unbind passes null through the same setter.
 */
package ua.telviro.ui.payment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class BankPaymentFragment_ViewBinding implements Unbinder {
  private BankPaymentFragment target;

  @UiThread
  public BankPaymentFragment_ViewBinding(BankPaymentFragment target, View source) {
    this.target = target;

    target.setPaymentView(Utils.findRequiredViewAsType(source, R.id.payment_view, "field 'mPaymentView'", PaymentView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BankPaymentFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setPaymentView(null);
  }
}
