/*
 * ButterKnife binding that connects OrderDetailsView's fields to views inside its layout and wires
 * two click handlers. The constructor fills each field with findRequiredView or
 * findRequiredViewAsType, both of which throw when an id is absent, and the typed variant also
 * throws on a class mismatch. The supplier info layout and the checkout button get debounced click
 * listeners that call onSupplierClicked and onPayClicked. unbind nulls every field and detaches
 * those two listeners, and it can run only once per binding.
 */
package ua.telviro.ui.orders.details;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.orders.details.view.ReturnOrderInfoView;
import ua.telviro.ui.payment.select.PaymentSelectView;
import ua.telviro.ui.view.MKImageView;

public class OrderDetailsView_ViewBinding implements Unbinder {
  private OrderDetailsView target;

  /**
   * Kept separately from the target's fields so unbind can still reach the supplier layout after
   * the field is nulled and remove its listener.
   */
  private View view7f0a0a20;

  /**
   * The raw checkout view that carries the pay click listener. It is kept for the same reason as
   * the field above.
   */
  private View view7f0a0292;

  @UiThread
  public OrderDetailsView_ViewBinding(OrderDetailsView target) {
    // The view acts as its own source, so all ids are looked up among its own descendants.
    this(target, target);
  }

  @UiThread
  public OrderDetailsView_ViewBinding(final OrderDetailsView target, View source) {
    this.target = target;

    // Reused for the two views that need both a field assignment and a click listener.
    View view;
    target.listBasket = Utils.findRequiredViewAsType(source, R.id.list_basket, "field 'listBasket'", RecyclerView.class);
    target.listPayments = Utils.findRequiredViewAsType(source, R.id.list_payments, "field 'listPayments'", RecyclerView.class);
    target.textTotalAmount = Utils.findRequiredViewAsType(source, R.id.total_cost, "field 'textTotalAmount'", TextView.class);
    target.purchasePrice = Utils.findRequiredViewAsType(source, R.id.purchase_price, "field 'purchasePrice'", TextView.class);
    // The description names both the field and the method, so a missing view produces an error
    // that mentions both.
    view = Utils.findRequiredView(source, R.id.supplier_info_layout, "field 'supplierInfoLayout' and method 'onSupplierClicked'");
    target.supplierInfoLayout = view;
    view7f0a0a20 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. A burst of taps therefore calls
    // onSupplierClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupplierClicked();
      }
    });
    target.supplierLogo = Utils.findRequiredViewAsType(source, R.id.supplier_logo, "field 'supplierLogo'", MKImageView.class);
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplier_info_name, "field 'supplierName'", TextView.class);
    // Section containers are bound as plain View with no type check, while value holders are bound
    // as TextView, RecyclerView or custom view classes.
    target.shippingSupplierLayout = Utils.findRequiredView(source, R.id.shipping_supplier_layout, "field 'shippingSupplierLayout'");
    target.supplierContactsLayout = Utils.findRequiredView(source, R.id.supplier_contacts_layout, "field 'supplierContactsLayout'");
    target.shippingSupplierPrice = Utils.findRequiredViewAsType(source, R.id.shipping_supplier_price, "field 'shippingSupplierPrice'", TextView.class);
    target.shippingSupplierPriceHrn = Utils.findRequiredViewAsType(source, R.id.shipping_supplier_price_hrn, "field 'shippingSupplierPriceHrn'", TextView.class);
    target.shippingPriceLayout = Utils.findRequiredView(source, R.id.shipping_price_layout, "field 'shippingPriceLayout'");
    target.shippingPrice = Utils.findRequiredViewAsType(source, R.id.shipping_price, "field 'shippingPrice'", TextView.class);
    target.bonusDiscountLayout = Utils.findRequiredView(source, R.id.discount_bonus_layout, "field 'bonusDiscountLayout'");
    target.bonusDiscountText = Utils.findRequiredViewAsType(source, R.id.discount_bonus, "field 'bonusDiscountText'", TextView.class);
    target.globalClearanceLayout = Utils.findRequiredView(source, R.id.global_clearance_layout, "field 'globalClearanceLayout'");
    target.globalClearancePrice = Utils.findRequiredViewAsType(source, R.id.global_clearance_price, "field 'globalClearancePrice'", TextView.class);
    target.declarationNumberLayout = Utils.findRequiredView(source, R.id.declaration_number_layout, "field 'declarationNumberLayout'");
    target.declarationNumber = Utils.findRequiredViewAsType(source, R.id.declaration_number_text, "field 'declarationNumber'", TextView.class);
    target.deliveryAddressLayout = Utils.findRequiredView(source, R.id.delivery_address_layout, "field 'deliveryAddressLayout'");
    target.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.delivery_address_text, "field 'deliveryAddress'", TextView.class);
    target.personalAccountDiscountLayout = Utils.findRequiredView(source, R.id.discount_personal_account_layout, "field 'personalAccountDiscountLayout'");
    target.personalAccountDiscountText = Utils.findRequiredViewAsType(source, R.id.discount_personal_account, "field 'personalAccountDiscountText'", TextView.class);
    // The view is looked up untyped first, then castView checks that it is a Button. The field
    // gets the typed reference, and the listener and saved reference keep the raw View.
    view = Utils.findRequiredView(source, R.id.checkout_button, "field 'button' and method 'onPayClicked'");
    target.button = Utils.castView(view, R.id.checkout_button, "field 'button'", Button.class);
    view7f0a0292 = view;
    // Debounced the same way as the supplier listener, so a double tap calls onPayClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClicked();
      }
    });
    // PaymentSelectView and the ReturnOrderInfoView bound below are the custom types this binding
    // depends on, and a mismatch in the layout throws here.
    target.paymentSelectView = Utils.findRequiredViewAsType(source, R.id.payment_view, "field 'paymentSelectView'", PaymentSelectView.class);
    target.paymentLayout = Utils.findRequiredView(source, R.id.layout_card, "field 'paymentLayout'");
    target.discountLayout = Utils.findRequiredView(source, R.id.your_discount_layout, "field 'discountLayout'");
    target.returnLayout = Utils.findRequiredView(source, R.id.return_layout, "field 'returnLayout'");
    target.correctionsLayout = Utils.findRequiredView(source, R.id.corrections_layout, "field 'correctionsLayout'");
    target.refundLayout = Utils.findRequiredView(source, R.id.refund_layout, "field 'refundLayout'");
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.correctionsPrice = Utils.findRequiredViewAsType(source, R.id.corrections_price, "field 'correctionsPrice'", TextView.class);
    target.returnPrice = Utils.findRequiredViewAsType(source, R.id.return_price, "field 'returnPrice'", TextView.class);
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refundPrice'", TextView.class);
    target.campaignName = Utils.findRequiredViewAsType(source, R.id.campaign_name, "field 'campaignName'", TextView.class);
    target.mapLayout = Utils.findRequiredView(source, R.id.map_layout, "field 'mapLayout'");
    target.deliveryDivider = Utils.findRequiredView(source, R.id.delivery_divider, "field 'deliveryDivider'");
    target.deliveryPerson = Utils.findRequiredViewAsType(source, R.id.delivery_person, "field 'deliveryPerson'", TextView.class);
    target.scheduleLayout = Utils.findRequiredView(source, R.id.schedule_layout, "field 'scheduleLayout'");
    target.schedule = Utils.findRequiredViewAsType(source, R.id.schedule, "field 'schedule'", TextView.class);
    target.supplierEmailLayout = Utils.findRequiredView(source, R.id.supplier_email_layout, "field 'supplierEmailLayout'");
    target.supplierPhoneLayout = Utils.findRequiredView(source, R.id.supplier_phone_layout, "field 'supplierPhoneLayout'");
    target.listSupplierEmail = Utils.findRequiredViewAsType(source, R.id.list_supplier_email, "field 'listSupplierEmail'", RecyclerView.class);
    target.listSupplierPhone = Utils.findRequiredViewAsType(source, R.id.list_supplier_phone, "field 'listSupplierPhone'", RecyclerView.class);
    target.rroLayout = Utils.findRequiredView(source, R.id.rro_layout, "field 'rroLayout'");
    target.feeLayout = Utils.findRequiredView(source, R.id.fee_layout, "field 'feeLayout'");
    target.feePrice = Utils.findRequiredViewAsType(source, R.id.fee_price, "field 'feePrice'", TextView.class);
    target.rroRecyclerView = Utils.findRequiredViewAsType(source, R.id.rro_recycler_view, "field 'rroRecyclerView'", RecyclerView.class);
    target.returnOrderInfoView = Utils.findRequiredViewAsType(source, R.id.return_order_info_layout, "field 'returnOrderInfoView'", ReturnOrderInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and the field is cleared first, so a repeated unbind hits the
    // check above.
    OrderDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled, releasing the view references held by the
    // target.
    target.listBasket = null;
    target.listPayments = null;
    target.textTotalAmount = null;
    target.purchasePrice = null;
    target.supplierInfoLayout = null;
    target.supplierLogo = null;
    target.supplierName = null;
    target.shippingSupplierLayout = null;
    target.supplierContactsLayout = null;
    target.shippingSupplierPrice = null;
    target.shippingSupplierPriceHrn = null;
    target.shippingPriceLayout = null;
    target.shippingPrice = null;
    target.bonusDiscountLayout = null;
    target.bonusDiscountText = null;
    target.globalClearanceLayout = null;
    target.globalClearancePrice = null;
    target.declarationNumberLayout = null;
    target.declarationNumber = null;
    target.deliveryAddressLayout = null;
    target.deliveryAddress = null;
    target.personalAccountDiscountLayout = null;
    target.personalAccountDiscountText = null;
    target.button = null;
    target.paymentSelectView = null;
    target.paymentLayout = null;
    target.discountLayout = null;
    target.returnLayout = null;
    target.correctionsLayout = null;
    target.refundLayout = null;
    target.progressView = null;
    target.correctionsPrice = null;
    target.returnPrice = null;
    target.refundPrice = null;
    target.campaignName = null;
    target.mapLayout = null;
    target.deliveryDivider = null;
    target.deliveryPerson = null;
    target.scheduleLayout = null;
    target.schedule = null;
    target.supplierEmailLayout = null;
    target.supplierPhoneLayout = null;
    target.listSupplierEmail = null;
    target.listSupplierPhone = null;
    target.rroLayout = null;
    target.feeLayout = null;
    target.feePrice = null;
    target.rroRecyclerView = null;
    target.returnOrderInfoView = null;

    // The two listeners are removed through the saved references because target.supplierInfoLayout
    // and target.button are already null. The anonymous listeners capture target, so clearing them
    // drops that reference too.
    view7f0a0a20.setOnClickListener(null);
    view7f0a0a20 = null;
    view7f0a0292.setOnClickListener(null);
    view7f0a0292 = null;
  }
}
