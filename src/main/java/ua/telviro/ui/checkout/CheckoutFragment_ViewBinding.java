/*
 * Binds the checkout fragment's totals, progress view, four delivery option layouts, delivery
 * content and list, and banner pager with its layout. It routes the checkout button's taps to
 * onCheckoutSubmit. All lookups are required, so a missing id throws during binding. unbind clears
 * the twelve fields, but the checkout button keeps its listener.
 */
package ua.telviro.ui.checkout;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CheckoutFragment_ViewBinding implements Unbinder {
  private ua.telviro.ui.checkout.CheckoutFragment target;

  public CheckoutFragment_ViewBinding(final ua.telviro.ui.checkout.CheckoutFragment target, View source) {
    this.target = target;

    target.mYourDiscount = (android.widget.TextView) Utils.findRequiredView(source, R.id.your_discount_amount, "field 'mYourDiscount'");
    target.mTotalCostText = (android.widget.TextView) Utils.findRequiredView(source, R.id.total_cost, "field 'mTotalCostText'");
    target.mProgress = (ua.telviro.ui.view.ProgressView) Utils.findRequiredView(source, R.id.progress_view, "field 'mProgress'");
    // Bound without a cast, so any view type may sit under each delivery layout id.
    target.mDeliveryWarehouseLayout = Utils.findRequiredView(source, R.id.checkout_delivery_warehouse_layout, "field 'mDeliveryWarehouseLayout'");
    target.mDeliveryCarrierLayout = Utils.findRequiredView(source, R.id.checkout_delivery_carrier_layout, "field 'mDeliveryCarrierLayout'");
    target.mDeliveryNovapochtaLayout = Utils.findRequiredView(source, R.id.checkout_delivery_novaposhta_layout, "field 'mDeliveryNovapochtaLayout'");
    target.mDeliveryUkrpochtaLayout = Utils.findRequiredView(source, R.id.checkout_delivery_ukrposhta_layout, "field 'mDeliveryUkrpochtaLayout'");
    target.mDeliveryContent = Utils.findRequiredView(source, R.id.checkout_delivery_content, "field 'mDeliveryContent'");
    target.deliveryLayout = Utils.findRequiredView(source, R.id.delivery_layout, "field 'deliveryLayout'");
    // The cast requires a ListView under delivery_select.
    target.deliverySelect = (android.widget.ListView) Utils.findRequiredView(source, R.id.delivery_select, "field 'deliverySelect'");
    // The banner cast needs the androidx ViewPager, not another pager type.
    target.banerView = (androidx.viewpager.widget.ViewPager) Utils.findRequiredView(source, R.id.baner_view, "field 'banerView'");
    target.banerLayout = Utils.findRequiredView(source, R.id.baner_layout, "field 'banerLayout'");
    // The checkout button gets no field; only its listener is kept, so unbind has nothing of it to
    // clear.
    Utils.findRequiredView(source, R.id.checkout_button, "method 'onCheckoutSubmit'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onCheckoutSubmit();
        }
      });
  }

  @Override
  public void unbind() {
    ua.telviro.ui.checkout.CheckoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind throws before touching the fields.
    this.target = null;

    target.mYourDiscount = null;
    target.mTotalCostText = null;
    target.mProgress = null;
    target.mDeliveryWarehouseLayout = null;
    target.mDeliveryCarrierLayout = null;
    target.mDeliveryNovapochtaLayout = null;
    target.mDeliveryUkrpochtaLayout = null;
    target.mDeliveryContent = null;
    target.deliveryLayout = null;
    target.deliverySelect = null;
    target.banerView = null;
    target.banerLayout = null;
  }
}
