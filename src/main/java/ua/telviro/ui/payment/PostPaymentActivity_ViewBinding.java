/*
 * Finds the payment view under the activity's window content and passes it to PostPaymentActivity
 * through setPaymentView. unbind passes null through the same setter.
 */
package ua.telviro.ui.payment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class PostPaymentActivity_ViewBinding implements Unbinder {
  private PostPaymentActivity target;

  @UiThread
  public PostPaymentActivity_ViewBinding(PostPaymentActivity target) {
    // The decor view is the root of the activity's window, so the lookup covers the whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostPaymentActivity_ViewBinding(PostPaymentActivity target, View source) {
    this.target = target;

    target.setPaymentView(Utils.findRequiredViewAsType(source, R.id.payment_view, "field 'mPaymentView'", PostPaymentView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PostPaymentActivity target = this.target;
    // unbind works only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setPaymentView(null);
  }
}
