/*
 * Binds the checkout view's child views to its fields through Butter Knife and forwards taps on
 * five views to the view's handler methods: the bonus row, the promo-code apply button, the
 * personal account row, address edit and payment edit. Each lookup in the constructor throws an
 * IllegalStateException naming the field or method if the id is missing or the view has the wrong
 * type, so the inflated layout must contain every id. Each tapped view is also kept in a private
 * field. unbind uses these fields to remove the listeners after nulling every bound field, and
 * must run once, after binding.
 */
package ua.telviro.ui.checkout;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.delivery.try_buy.TryBlackPayInfo;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.SupplierDeliveryPriceView;

public class NewCheckoutView_ViewBinding implements Unbinder {
  private NewCheckoutView target;

  /**
   * Each ...Clickable field holds a view whose listener the constructor set, so unbind can remove
   * it even when the target has no field for that view.
   */
  private View bonusLayoutClickable;

  private View applyPromoCodeClickable;

  private View personalLayoutClickable;

  /**
   * address_edit and payment_edit are bound only for clicks, so this field and
   * paymentEditClickable are the only references the binding keeps to those two views.
   */
  private View addressEditClickable;

  private View paymentEditClickable;

  @UiThread
  public NewCheckoutView_ViewBinding(NewCheckoutView target) {
    this(target, target);
  }

  @UiThread
  public NewCheckoutView_ViewBinding(final NewCheckoutView target, View source) {
    this.target = target;

    // view is reused for each view that gets a click handler, with or without a field.
    View view;
    target.checkoutViewContent = Utils.findRequiredView(source, R.id.checkout_view_content, "field 'checkoutViewContent'");
    target.bonus = Utils.findRequiredViewAsType(source, R.id.bonus, "field 'bonus'", TextView.class);
    // bonusLayout is stored as a plain View, so no cast is needed here, unlike applyPromoCode
    // below.
    view = Utils.findRequiredView(source, R.id.bonus_layout, "field 'bonusLayout' and method 'onBonusClicked'");
    target.bonusLayout = view;
    bonusLayoutClickable = view;
    // Debounced: a click that arrives while another debounced click is handled in the same
    // main-thread frame is dropped, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBonusClicked();
      }
    });
    target.useBonusRecyclerView = Utils.findRequiredViewAsType(source, R.id.use_bonus_recycler_view, "field 'useBonusRecyclerView'", RecyclerView.class);
    target.cashbackLayout = Utils.findRequiredView(source, R.id.cashback_layout, "field 'cashbackLayout'");
    target.useCashBackValue = Utils.findRequiredViewAsType(source, R.id.use_cash_back_value, "field 'useCashBackValue'", TextView.class);
    target.useCashBackCheckbox = Utils.findRequiredViewAsType(source, R.id.use_cash_back_checkbox, "field 'useCashBackCheckbox'", AppCompatCheckBox.class);
    target.overWeightLayout = Utils.findRequiredView(source, R.id.overweight_layout, "field 'overWeightLayout'");
    target.overWeightValue = Utils.findRequiredViewAsType(source, R.id.overweight_value, "field 'overWeightValue'", TextView.class);
    target.overWeightMessage = Utils.findRequiredViewAsType(source, R.id.overweight_message, "field 'overWeightMessage'", TextView.class);
    target.promoText = Utils.findRequiredViewAsType(source, R.id.promo_text, "field 'promoText'", TextView.class);
    target.purchasePriceLayout = Utils.findRequiredView(source, R.id.purchase_price_layout, "field 'purchasePriceLayout'");
    target.purchasePrice = Utils.findRequiredViewAsType(source, R.id.purchase_price, "field 'purchasePrice'", TextView.class);
    target.shippingPrice = Utils.findRequiredViewAsType(source, R.id.shipping_price, "field 'shippingPrice'", TextView.class);
    target.addressLayout = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout'");
    target.addressPriceText = Utils.findRequiredViewAsType(source, R.id.address_price_text, "field 'addressPriceText'", TextView.class);
    target.addressDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.address_delivery_title, "field 'addressDeliveryTitle'", TextView.class);
    // findRequiredViewAsType casts to the given class and throws, naming the field, if the view in
    // the layout is of another type, for example a plain ImageView where MKImageView is expected.
    target.addressDeliveryIcon = Utils.findRequiredViewAsType(source, R.id.address_delivery_icon, "field 'addressDeliveryIcon'", MKImageView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.addressNameText = Utils.findRequiredViewAsType(source, R.id.address_name_text, "field 'addressNameText'", TextView.class);
    target.paymentLayout = Utils.findRequiredView(source, R.id.payment_layout, "field 'paymentLayout'");
    target.infoLayout = Utils.findRequiredView(source, R.id.info_layout, "field 'infoLayout'");
    target.promoCodeLayout = Utils.findRequiredView(source, R.id.promocode_layout, "field 'promoCodeLayout'");
    target.editPromoCodeLayout = Utils.findRequiredViewAsType(source, R.id.promocode_input_layout, "field 'editPromoCodeLayout'", TextInputLayout.class);
    // editPromoCode is typed as TextView while editEmail below is EditText; the cast accepts any
    // TextView subclass, EditText included.
    target.editPromoCode = Utils.findRequiredViewAsType(source, R.id.promocode_input, "field 'editPromoCode'", TextView.class);
    // The description names both the field and the method, so a missing promocode_apply reports
    // both in the exception message.
    view = Utils.findRequiredView(source, R.id.promocode_apply, "field 'applyPromoCode' and method 'onPromoCodeApplyClicked'");
    target.applyPromoCode = Utils.castView(view, R.id.promocode_apply, "field 'applyPromoCode'", TextView.class);
    applyPromoCodeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoCodeApplyClicked();
      }
    });
    target.paymentText = Utils.findRequiredViewAsType(source, R.id.payment_text, "field 'paymentText'", TextView.class);
    // Containers bound with findRequiredView are plain Views with no type check.
    target.bnplSelectedPaymentViewContainer = Utils.findRequiredView(source, R.id.bnpl_selected_payment_view_container, "field 'bnplSelectedPaymentViewContainer'");
    // The personal_account id maps to personalLayout; field and id names differ, so search by id
    // when changing the layout.
    view = Utils.findRequiredView(source, R.id.personal_account, "field 'personalLayout' and method 'onPersonalAccountClicked'");
    target.personalLayout = view;
    personalLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalAccountClicked();
      }
    });
    target.personalAmount = Utils.findRequiredViewAsType(source, R.id.personal_account_amount, "field 'personalAmount'", TextView.class);
    target.personalCheck = Utils.findRequiredViewAsType(source, R.id.personal_account_check, "field 'personalCheck'", ImageView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.personalAccountDiscountLayout = Utils.findRequiredView(source, R.id.discount_personal_account_layout, "field 'personalAccountDiscountLayout'");
    target.personalAccountDiscountText = Utils.findRequiredViewAsType(source, R.id.discount_personal_account, "field 'personalAccountDiscountText'", TextView.class);
    target.totalCostText = Utils.findRequiredViewAsType(source, R.id.purchase_total_cost, "field 'totalCostText'", TextView.class);
    target.emailLayout = Utils.findRequiredView(source, R.id.checkout_email_layout, "field 'emailLayout'");
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'editEmail'", EditText.class);
    target.deliveryPriceLayout = Utils.findRequiredView(source, R.id.delivery_price_layout, "field 'deliveryPriceLayout'");
    target.totalCostView = Utils.findRequiredView(source, R.id.total_cost_view, "field 'totalCostView'");
    target.bnplPriceInfoContainer = Utils.findRequiredView(source, R.id.bnpl_price_info_container, "field 'bnplPriceInfoContainer'");
    // BnplCheckoutPaymentInfoView and CallMeBackView resolve without imports, so they sit in this
    // same package.
    target.bnplPaymentCheckoutInfo = Utils.findRequiredViewAsType(source, R.id.bnpl_checkout_payment_info_view, "field 'bnplPaymentCheckoutInfo'", BnplCheckoutPaymentInfoView.class);
    target.priceInfoContainer = Utils.findRequiredView(source, R.id.price_info_container, "field 'priceInfoContainer'");
    target.supplierDeliveryPriceLayout = Utils.findRequiredViewAsType(source, R.id.supplier_delivery_price_layout, "field 'supplierDeliveryPriceLayout'", SupplierDeliveryPriceView.class);
    target.checkoutHintList = Utils.findRequiredViewAsType(source, R.id.checkout_hint_list, "field 'checkoutHintList'", RecyclerView.class);
    target.discountsList = Utils.findRequiredViewAsType(source, R.id.discounts_list, "field 'discountsList'", RecyclerView.class);
    target.callMeBackView = Utils.findRequiredViewAsType(source, R.id.call_me_back_view, "field 'callMeBackView'", CallMeBackView.class);
    // TryBlackPayInfo lives in the product landing package, so renaming or retyping it there
    // breaks this cast.
    target.tryBlackBlockContainerView = Utils.findRequiredViewAsType(source, R.id.try_black_pay_info_container, "field 'tryBlackBlockContainerView'", TryBlackPayInfo.class);
    target.agreeTermsOfUsage = Utils.findRequiredViewAsType(source, R.id.agree_terms_of_usage, "field 'agreeTermsOfUsage'", TextView.class);
    target.checkoutQuoteFeeList = Utils.findRequiredViewAsType(source, R.id.checkout_quote_fee_list, "field 'checkoutQuoteFeeList'", RecyclerView.class);
    // Both black hint containers must be FrameLayouts in the layout, or this cast throws.
    target.blackHintDeliveryViewContainer = Utils.findRequiredViewAsType(source, R.id.black_hint_delivery_view, "field 'blackHintDeliveryViewContainer'", FrameLayout.class);
    target.blackHintPaymentViewContainer = Utils.findRequiredViewAsType(source, R.id.black_hint_payment_view, "field 'blackHintPaymentViewContainer'", FrameLayout.class);
    target.bnplPayInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.bnpl_pay_info_recycler_view, "field 'bnplPayInfoRecyclerView'", RecyclerView.class);
    // No target field is set; only the handler is bound, so addressEditClickable is the sole
    // handle used to detach it.
    view = Utils.findRequiredView(source, R.id.address_edit, "method 'onAddressEditClicked'");
    addressEditClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressEditClicked();
      }
    });
    // Same pattern as address_edit: handler only, kept through paymentEditClickable for unbind.
    view = Utils.findRequiredView(source, R.id.payment_edit, "method 'onPaymentEditClicked'");
    paymentEditClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentEditClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCheckoutView target = this.target;
    // Calling unbind twice throws here because the first call cleared target; the local copy lets
    // the fields still be nulled after this.target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so after unbind, code on the target that
    // touches these views hits a NullPointerException.
    target.checkoutViewContent = null;
    target.bonus = null;
    target.bonusLayout = null;
    target.useBonusRecyclerView = null;
    target.cashbackLayout = null;
    target.useCashBackValue = null;
    target.useCashBackCheckbox = null;
    target.overWeightLayout = null;
    target.overWeightValue = null;
    target.overWeightMessage = null;
    target.promoText = null;
    target.purchasePriceLayout = null;
    target.purchasePrice = null;
    target.shippingPrice = null;
    target.addressLayout = null;
    target.addressPriceText = null;
    target.addressDeliveryTitle = null;
    target.addressDeliveryIcon = null;
    target.addressText = null;
    target.addressNameText = null;
    target.paymentLayout = null;
    target.infoLayout = null;
    target.promoCodeLayout = null;
    target.editPromoCodeLayout = null;
    target.editPromoCode = null;
    target.applyPromoCode = null;
    target.paymentText = null;
    target.bnplSelectedPaymentViewContainer = null;
    target.personalLayout = null;
    target.personalAmount = null;
    target.personalCheck = null;
    target.quantity = null;
    target.personalAccountDiscountLayout = null;
    target.personalAccountDiscountText = null;
    target.totalCostText = null;
    target.emailLayout = null;
    target.editEmail = null;
    target.deliveryPriceLayout = null;
    target.totalCostView = null;
    target.bnplPriceInfoContainer = null;
    target.bnplPaymentCheckoutInfo = null;
    target.priceInfoContainer = null;
    target.supplierDeliveryPriceLayout = null;
    target.checkoutHintList = null;
    target.discountsList = null;
    target.callMeBackView = null;
    target.tryBlackBlockContainerView = null;
    target.agreeTermsOfUsage = null;
    target.checkoutQuoteFeeList = null;
    target.blackHintDeliveryViewContainer = null;
    target.blackHintPaymentViewContainer = null;
    target.bnplPayInfoRecyclerView = null;

    // Each listener refers to target through its closure; clearing them removes the path from
    // these views back to the target.
    bonusLayoutClickable.setOnClickListener(null);
    bonusLayoutClickable = null;
    applyPromoCodeClickable.setOnClickListener(null);
    applyPromoCodeClickable = null;
    personalLayoutClickable.setOnClickListener(null);
    personalLayoutClickable = null;
    addressEditClickable.setOnClickListener(null);
    addressEditClickable = null;
    paymentEditClickable.setOnClickListener(null);
    paymentEditClickable = null;
  }
}
