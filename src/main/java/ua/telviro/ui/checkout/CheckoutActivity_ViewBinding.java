/*
 * Wires the checkout screen's views into CheckoutActivity's fields and connects the checkout
 * button to onCheckoutSubmit. The constructor looks up each id in source, casts the view to the
 * field's type and stores it. unbind later nulls the same thirteen fields and marks the binder
 * spent by clearing target, so the two methods must list matching fields, and unbind may run only
 * once.
 */
package ua.telviro.ui.checkout;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * View binder for CheckoutActivity; findRequiredView throws if an id is missing from the inflated
 * layout.
 */
public class CheckoutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to tell that the bindings were
   * already cleared.
   */
  private ua.telviro.ui.checkout.CheckoutActivity target;

  /**
   * Lookups run in field order, so a missing id throws before any later field is assigned and
   * leaves the activity partly bound.
   */
  public CheckoutActivity_ViewBinding(final ua.telviro.ui.checkout.CheckoutActivity target, View source) {
    this.target = target;

    // A single local is reused for every lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.your_discount_amount, "field 'mYourDiscount'");
    // If the id names a view of another class, this cast throws a ClassCastException.
    target.mYourDiscount = (TextView) view;
    view = Utils.findRequiredView(source, R.id.your_discount_layout, "field 'totalEconomyLayout'");
    // Layout containers are kept as plain View, with no cast, because they are only shown or
    // hidden.
    target.totalEconomyLayout = view;
    view = Utils.findRequiredView(source, R.id.total_cost, "field 'mTotalCostText'");
    target.mTotalCostText = (TextView) view;
    view = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgress'");
    target.mProgress = (ProgressView) view;
    view = Utils.findRequiredView(source, R.id.checkout_delivery_warehouse_layout, "field 'mDeliveryWarehouseLayout'");
    target.mDeliveryWarehouseLayout = view;
    view = Utils.findRequiredView(source, R.id.checkout_delivery_carrier_layout, "field 'mDeliveryCarrierLayout'");
    target.mDeliveryCarrierLayout = view;
    view = Utils.findRequiredView(source, R.id.checkout_delivery_novaposhta_layout, "field 'mDeliveryNovapochtaLayout'");
    target.mDeliveryNovapochtaLayout = view;
    view = Utils.findRequiredView(source, R.id.checkout_delivery_ukrposhta_layout, "field 'mDeliveryUkrpochtaLayout'");
    target.mDeliveryUkrpochtaLayout = view;
    view = Utils.findRequiredView(source, R.id.checkout_delivery_content, "field 'mDeliveryContent'");
    target.mDeliveryContent = view;
    view = Utils.findRequiredView(source, R.id.delivery_layout, "field 'deliveryLayout'");
    target.deliveryLayout = view;
    view = Utils.findRequiredView(source, R.id.delivery_select, "field 'deliverySelect'");
    target.deliverySelect = (ListView) view;
    view = Utils.findRequiredView(source, R.id.baner_view, "field 'banerView'");
    target.banerView = (ViewPager) view;
    view = Utils.findRequiredView(source, R.id.baner_layout, "field 'banerLayout'");
    target.banerLayout = view;
    // Only the click listener is kept; no field is stored for the checkout button.
    view = Utils.findRequiredView(source, R.id.checkout_button, "method 'onCheckoutSubmit'");
    // The anonymous listener captures the final target, so the button keeps the activity reachable
    // even after unbind clears the fields.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onCheckoutSubmit();
        }
      });
  }

  /**
   * Clears view references so a destroyed layout is not held; only fields are reset, and the click
   * listener stays on its view.
   */
  @Override
  public void unbind() {
    ua.telviro.ui.checkout.CheckoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the check above instead of
    // nulling twice.
    this.target = null;

    target.mYourDiscount = null;
    target.totalEconomyLayout = null;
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
