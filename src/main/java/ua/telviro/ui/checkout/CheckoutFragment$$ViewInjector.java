/*
 * Binds the checkout layout's views to CheckoutFragment fields and wires the submit button. inject
 * looks up each view by id in source through the Finder and casts it where the field has a
 * narrower type than View. It also attaches a click listener that calls onCheckoutSubmit. reset
 * nulls the same twelve fields, so the fragment keeps no view references after that call.
 */
package ua.telviro.ui.checkout;

import butterknife.ButterKnife;

import ua.telviro.R;

public class CheckoutFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.checkout.CheckoutFragment target, Object source) {
    // findRequiredView fails when the id is absent, and the last argument names the field for that
    // error message.
    target.mYourDiscount = (android.widget.TextView) finder.findRequiredView(source, R.id.your_discount_amount, "field 'mYourDiscount'");
    target.mTotalCostText = (android.widget.TextView) finder.findRequiredView(source, R.id.total_cost, "field 'mTotalCostText'");
    target.mProgress = (ua.telviro.ui.view.ProgressView) finder.findRequiredView(source, R.id.progress_view, "field 'mProgress'");
    // Layouts and containers that are only shown or hidden are kept as plain View, so they need no
    // cast.
    target.mDeliveryWarehouseLayout = finder.findRequiredView(source, R.id.checkout_delivery_warehouse_layout, "field 'mDeliveryWarehouseLayout'");
    target.mDeliveryCarrierLayout = finder.findRequiredView(source, R.id.checkout_delivery_carrier_layout, "field 'mDeliveryCarrierLayout'");
    target.mDeliveryNovapochtaLayout = finder.findRequiredView(source, R.id.checkout_delivery_novaposhta_layout, "field 'mDeliveryNovapochtaLayout'");
    target.mDeliveryUkrpochtaLayout = finder.findRequiredView(source, R.id.checkout_delivery_ukrposhta_layout, "field 'mDeliveryUkrpochtaLayout'");
    target.mDeliveryContent = finder.findRequiredView(source, R.id.checkout_delivery_content, "field 'mDeliveryContent'");
    target.deliveryLayout = finder.findRequiredView(source, R.id.delivery_layout, "field 'deliveryLayout'");
    target.deliverySelect = (android.widget.ListView) finder.findRequiredView(source, R.id.delivery_select, "field 'deliverySelect'");
    target.banerView = (androidx.viewpager.widget.ViewPager) finder.findRequiredView(source, R.id.baner_view, "field 'banerView'");
    target.banerLayout = finder.findRequiredView(source, R.id.baner_layout, "field 'banerLayout'");
    // The button is never stored in a field; only its listener keeps the target. The target is
    // final so the anonymous class can capture it.
    finder.findRequiredView(source, R.id.checkout_button, "method 'onCheckoutSubmit'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onCheckoutSubmit();
        }
      });
  }

  /**
   * Only the twelve fields are cleared; the click listener set in inject stays on the button.
   */
  public static void reset(ua.telviro.ui.checkout.CheckoutFragment target) {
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
