/*
 * Binds a checkout payments view, with the view itself as the root: a payment list, an info block
 * container, a hint container and a progress view. This binding implements Unbinder directly, and
 * its unbind is marked CallSuper, so any subclass binding must chain to it.
 */
package ua.telviro.ui.checkout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.delivery.try_buy.TryBlackPayInfo;
import ua.telviro.ui.view.ProgressView;

public class CheckoutPaymentsView_ViewBinding implements Unbinder {
  private CheckoutPaymentsView target;

  @UiThread
  public CheckoutPaymentsView_ViewBinding(CheckoutPaymentsView target) {
    this(target, target);
  }

  @UiThread
  public CheckoutPaymentsView_ViewBinding(CheckoutPaymentsView target, View source) {
    this.target = target;

    target.mPaymentList = Utils.findRequiredViewAsType(source, R.id.payment_list, "field 'mPaymentList'", RecyclerView.class);
    // Cast to the custom TryBlackPayInfo type; if the layout declares another class at this id,
    // the lookup fails at construction.
    target.tryBlackBlockContainerView = Utils.findRequiredViewAsType(source, R.id.try_black_pay_info_container, "field 'tryBlackBlockContainerView'", TryBlackPayInfo.class);
    target.blackHintViewPaymentContainer = Utils.findRequiredViewAsType(source, R.id.black_hint_payment_view, "field 'blackHintViewPaymentContainer'", FrameLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgress'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target usable for clearing fields after the binding is marked
    // released; a second call throws.
    CheckoutPaymentsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaymentList = null;
    target.tryBlackBlockContainerView = null;
    target.blackHintViewPaymentContainer = null;
    target.mProgress = null;
  }
}
