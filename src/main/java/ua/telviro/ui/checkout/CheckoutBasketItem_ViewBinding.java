/*
 * Binds the views of one checkout basket group row: campaign and depot labels, counts and price,
 * arrival date, delivery price and weight lines, an overweight message, two nested lists and
 * supplier details. The row passes itself as the root, so all eighteen field ids and the depot tip
 * button must be inside it. Several lines have a plain View layout bound beside the TextView that
 * holds their value. Fields are set first, then the one debounced listener. unbind reverses both
 * steps and may run only once.
 */
package ua.telviro.ui.checkout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.SupplierDeliveryPriceView;

public class CheckoutBasketItem_ViewBinding implements Unbinder {
  private CheckoutBasketItem target;

  /**
   * Held only for detaching the tip listener; the row gets no field for this button.
   */
  private View depotTipView;

  @UiThread
  public CheckoutBasketItem_ViewBinding(CheckoutBasketItem target) {
    this(target, target);
  }

  @UiThread
  public CheckoutBasketItem_ViewBinding(final CheckoutBasketItem target, View source) {
    this.target = target;

    View view;
    // The name field reads the campaign_name id.
    target.name = Utils.findRequiredViewAsType(source, R.id.campaign_name, "field 'name'", TextView.class);
    // Bound untyped with findRequiredView, so the field only needs to be a View and no cast is
    // checked.
    target.depotInfoLayout = Utils.findRequiredView(source, R.id.depot_info_layout, "field 'depotInfoLayout'");
    target.depotName = Utils.findRequiredViewAsType(source, R.id.depot_name, "field 'depotName'", TextView.class);
    target.groupPosition = Utils.findRequiredViewAsType(source, R.id.basket_group_item_position, "field 'groupPosition'", TextView.class);
    target.productCount = Utils.findRequiredViewAsType(source, R.id.products_count, "field 'productCount'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.arrivalDateText = Utils.findRequiredViewAsType(source, R.id.bottom_arrival_date, "field 'arrivalDateText'", TextView.class);
    target.arrivalDateLayout = Utils.findRequiredView(source, R.id.arrival_date_layout, "field 'arrivalDateLayout'");
    target.deliveryPriceText = Utils.findRequiredViewAsType(source, R.id.delivery_price, "field 'deliveryPriceText'", TextView.class);
    // deliveryPriceLayout uses the delivery_price_label id, and weightSumLayout below uses
    // checkout_item_order_weight_label.
    target.deliveryPriceLayout = Utils.findRequiredView(source, R.id.delivery_price_label, "field 'deliveryPriceLayout'");
    target.weightSumText = Utils.findRequiredViewAsType(source, R.id.weight_sum, "field 'weightSumText'", TextView.class);
    target.weightSumLayout = Utils.findRequiredView(source, R.id.checkout_item_order_weight_label, "field 'weightSumLayout'");
    target.overWeightMessage = Utils.findRequiredViewAsType(source, R.id.overweight_message, "field 'overWeightMessage'", TextView.class);
    // listBasket and groupFeeList are RecyclerViews nested in the row; each needs its own adapter
    // and layout manager before it shows anything.
    target.listBasket = Utils.findRequiredViewAsType(source, R.id.list_basket, "field 'listBasket'", RecyclerView.class);
    target.supplierInfoLayout = Utils.findRequiredView(source, R.id.supplier_info_layout, "field 'supplierInfoLayout'");
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplier_info_name, "field 'supplierName'", TextView.class);
    target.supplierDeliveryPriceView = Utils.findRequiredViewAsType(source, R.id.supplier_delivery_price_view, "field 'supplierDeliveryPriceView'", SupplierDeliveryPriceView.class);
    target.groupFeeList = Utils.findRequiredViewAsType(source, R.id.group_fee_list, "field 'groupFeeList'", RecyclerView.class);
    // Looked up after all fields, so a missing field id fails before any listener is attached.
    view = Utils.findRequiredView(source, R.id.depot_tip, "method 'onOpenDepotTipClicked'");
    depotTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenDepotTipClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be reached after this.target is nulled; a repeated
    // call finds null and throws.
    CheckoutBasketItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, or the row would keep references to
    // views after unbinding.
    target.name = null;
    target.depotInfoLayout = null;
    target.depotName = null;
    target.groupPosition = null;
    target.productCount = null;
    target.price = null;
    target.arrivalDateText = null;
    target.arrivalDateLayout = null;
    target.deliveryPriceText = null;
    target.deliveryPriceLayout = null;
    target.weightSumText = null;
    target.weightSumLayout = null;
    target.overWeightMessage = null;
    target.listBasket = null;
    target.supplierInfoLayout = null;
    target.supplierName = null;
    target.supplierDeliveryPriceView = null;
    target.groupFeeList = null;

    // The listener is removed last, after all fields are cleared.
    depotTipView.setOnClickListener(null);
    depotTipView = null;
  }
}
