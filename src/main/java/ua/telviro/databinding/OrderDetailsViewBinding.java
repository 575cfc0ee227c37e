/*
 * Turns the order_details_view layout into one object that holds a typed reference to each of its
 * children. Either inflate method builds the view tree from the layout resource, attaches it to a
 * parent if asked, and passes the root to bind. bind looks up each required child by its resource
 * ID, then passes them all to the private constructor. Afterwards callers read the public final
 * fields and do no more lookups. The root is an OrderDetailsView and can be reached through both
 * getRoot and basketView. If a required child is absent, bind stops at the first missing ID and
 * throws, so no instance is ever built with a null field.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.orders.details.OrderDetailsView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding stays tied to the view tree it was built from. Inflating again gives a new
 * binding, not an updated one.
 */
public final class OrderDetailsViewBinding implements ViewBinding {
  /**
   * The object getRoot returns. It is the same object as basketView, because bind casts the one
   * root view for both.
   */
  @NonNull
  private final OrderDetailsView rootView;

  /**
   * Not looked up by ID. It is the root view itself under a second name, so changes made through
   * it show on getRoot as well.
   */
  @NonNull
  public final OrderDetailsView basketView;

  /**
   * Each field from here on holds the child whose snake_case ID matches its name. For example,
   * campaignName is found through R.id.campaign_name and checkoutButton through
   * R.id.checkout_button. If a field or ID is renamed, its lookup in bind must change with it.
   */
  @NonNull
  public final MKTextView campaignName;

  @NonNull
  public final MKButton checkoutButton;

  @NonNull
  public final LinearLayout correctionsLayout;

  @NonNull
  public final MKTextView correctionsPrice;

  @NonNull
  public final LinearLayout declarationNumberLayout;

  @NonNull
  public final MKTextView declarationNumberText;

  @NonNull
  public final LinearLayout deliveryAddressLayout;

  @NonNull
  public final MKTextView deliveryAddressText;

  /**
   * Typed as plain View, so the delivery_divider child may be a view of any kind and the
   * assignment in bind always succeeds.
   */
  @NonNull
  public final View deliveryDivider;

  @NonNull
  public final LinearLayout deliveryInfoLayout;

  @NonNull
  public final MKTextView deliveryPerson;

  @NonNull
  public final MKTextView discountBonus;

  @NonNull
  public final LinearLayout discountBonusLayout;

  @NonNull
  public final MKTextView discountPersonalAccount;

  @NonNull
  public final LinearLayout discountPersonalAccountLayout;

  @NonNull
  public final LinearLayout feeLayout;

  @NonNull
  public final MKTextView feePrice;

  @NonNull
  public final LinearLayout globalClearanceLayout;

  @NonNull
  public final MKTextView globalClearancePrice;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final RecyclerView listBasket;

  @NonNull
  public final RecyclerView listPayments;

  @NonNull
  public final RecyclerView listSupplierEmail;

  @NonNull
  public final RecyclerView listSupplierPhone;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKTextView purchasePrice;

  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final MKTextView refundPrice;

  @NonNull
  public final LinearLayout returnLayout;

  @NonNull
  public final MKTextView returnPrice;

  /**
   * Unlike the other fields ending in Layout, this one is a CardView. The child with ID rro_layout
   * must therefore be a CardView, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView rroLayout;

  @NonNull
  public final RecyclerView rroRecyclerView;

  @NonNull
  public final MKTextView schedule;

  @NonNull
  public final LinearLayout scheduleLayout;

  @NonNull
  public final MKTextView shippingPrice;

  @NonNull
  public final LinearLayout shippingPriceLayout;

  @NonNull
  public final LinearLayout shippingSupplierLayout;

  @NonNull
  public final MKTextView shippingSupplierPrice;

  /**
   * A separate text view from shippingSupplierPrice, found through its own ID,
   * shipping_supplier_price_hrn. Both must be present for bind to succeed.
   */
  @NonNull
  public final MKTextView shippingSupplierPriceHrn;

  @NonNull
  public final LinearLayout supplierContactsLayout;

  @NonNull
  public final LinearLayout supplierEmailLayout;

  @NonNull
  public final LinearLayout supplierInfoLayout;

  @NonNull
  public final MKTextView supplierInfoName;

  /**
   * Typed as MKImageView, so the supplier_logo child must be that class or a subclass for the
   * generic lookup's result to be assigned.
   */
  @NonNull
  public final MKImageView supplierLogo;

  @NonNull
  public final LinearLayout supplierPhoneLayout;

  @NonNull
  public final MKTextView totalCost;

  @NonNull
  public final MKTextView yourDiscountAmount;

  @NonNull
  public final LinearLayout yourDiscountLayout;

  /**
   * Takes arguments by position, and many of them share a type, such as LinearLayout or
   * MKTextView. If two arguments in the call in bind were swapped, the code would still compile
   * but the fields would point at the wrong views. Keep the parameter list and that call in the
   * same order.
   */
  private OrderDetailsViewBinding(@NonNull OrderDetailsView rootView,
      @NonNull OrderDetailsView basketView, @NonNull MKTextView campaignName,
      @NonNull MKButton checkoutButton, @NonNull LinearLayout correctionsLayout,
      @NonNull MKTextView correctionsPrice, @NonNull LinearLayout declarationNumberLayout,
      @NonNull MKTextView declarationNumberText, @NonNull LinearLayout deliveryAddressLayout,
      @NonNull MKTextView deliveryAddressText, @NonNull View deliveryDivider,
      @NonNull LinearLayout deliveryInfoLayout, @NonNull MKTextView deliveryPerson,
      @NonNull MKTextView discountBonus, @NonNull LinearLayout discountBonusLayout,
      @NonNull MKTextView discountPersonalAccount,
      @NonNull LinearLayout discountPersonalAccountLayout, @NonNull LinearLayout feeLayout,
      @NonNull MKTextView feePrice, @NonNull LinearLayout globalClearanceLayout,
      @NonNull MKTextView globalClearancePrice, @NonNull LinearLayout layoutCard,
      @NonNull RecyclerView listBasket, @NonNull RecyclerView listPayments,
      @NonNull RecyclerView listSupplierEmail, @NonNull RecyclerView listSupplierPhone,
      @NonNull LinearLayout mapLayout, @NonNull ProgressView progressView,
      @NonNull MKTextView purchasePrice, @NonNull LinearLayout refundLayout,
      @NonNull MKTextView refundPrice, @NonNull LinearLayout returnLayout,
      @NonNull MKTextView returnPrice, @NonNull CardView rroLayout,
      @NonNull RecyclerView rroRecyclerView, @NonNull MKTextView schedule,
      @NonNull LinearLayout scheduleLayout, @NonNull MKTextView shippingPrice,
      @NonNull LinearLayout shippingPriceLayout, @NonNull LinearLayout shippingSupplierLayout,
      @NonNull MKTextView shippingSupplierPrice, @NonNull MKTextView shippingSupplierPriceHrn,
      @NonNull LinearLayout supplierContactsLayout, @NonNull LinearLayout supplierEmailLayout,
      @NonNull LinearLayout supplierInfoLayout, @NonNull MKTextView supplierInfoName,
      @NonNull MKImageView supplierLogo, @NonNull LinearLayout supplierPhoneLayout,
      @NonNull MKTextView totalCost, @NonNull MKTextView yourDiscountAmount,
      @NonNull LinearLayout yourDiscountLayout) {
    // Each assignment copies the reference it is given. No views are created or changed here.
    this.rootView = rootView;
    this.basketView = basketView;
    this.campaignName = campaignName;
    this.checkoutButton = checkoutButton;
    this.correctionsLayout = correctionsLayout;
    this.correctionsPrice = correctionsPrice;
    this.declarationNumberLayout = declarationNumberLayout;
    this.declarationNumberText = declarationNumberText;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.deliveryAddressText = deliveryAddressText;
    this.deliveryDivider = deliveryDivider;
    this.deliveryInfoLayout = deliveryInfoLayout;
    this.deliveryPerson = deliveryPerson;
    this.discountBonus = discountBonus;
    this.discountBonusLayout = discountBonusLayout;
    this.discountPersonalAccount = discountPersonalAccount;
    this.discountPersonalAccountLayout = discountPersonalAccountLayout;
    this.feeLayout = feeLayout;
    this.feePrice = feePrice;
    this.globalClearanceLayout = globalClearanceLayout;
    this.globalClearancePrice = globalClearancePrice;
    this.layoutCard = layoutCard;
    this.listBasket = listBasket;
    this.listPayments = listPayments;
    this.listSupplierEmail = listSupplierEmail;
    this.listSupplierPhone = listSupplierPhone;
    this.mapLayout = mapLayout;
    this.progressView = progressView;
    this.purchasePrice = purchasePrice;
    this.refundLayout = refundLayout;
    this.refundPrice = refundPrice;
    this.returnLayout = returnLayout;
    this.returnPrice = returnPrice;
    this.rroLayout = rroLayout;
    this.rroRecyclerView = rroRecyclerView;
    this.schedule = schedule;
    this.scheduleLayout = scheduleLayout;
    this.shippingPrice = shippingPrice;
    this.shippingPriceLayout = shippingPriceLayout;
    this.shippingSupplierLayout = shippingSupplierLayout;
    this.shippingSupplierPrice = shippingSupplierPrice;
    this.shippingSupplierPriceHrn = shippingSupplierPriceHrn;
    this.supplierContactsLayout = supplierContactsLayout;
    this.supplierEmailLayout = supplierEmailLayout;
    this.supplierInfoLayout = supplierInfoLayout;
    this.supplierInfoName = supplierInfoName;
    this.supplierLogo = supplierLogo;
    this.supplierPhoneLayout = supplierPhoneLayout;
    this.totalCost = totalCost;
    this.yourDiscountAmount = yourDiscountAmount;
    this.yourDiscountLayout = yourDiscountLayout;
  }

  /**
   * Required by ViewBinding. It gives the root typed as OrderDetailsView rather than plain View,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public OrderDetailsView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout attributes are therefore not resolved against any
   * container, and the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static OrderDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   * With a parent and attachToParent false, the parent is used only to build layout params, and
   * the root is left unattached.
   */
  @NonNull
  public static OrderDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when the caller asked to attach. With true, LayoutInflater would
    // return the parent instead of the layout root, and bind would then receive the wrong view.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.order_details_view, parent, false);
    if (attachToParent) {
      // The root already carries the layout params inflate built from parent, so addView appends
      // it with those params.
      parent.addView(root);
    }
    // Works the same for both paths: bind sees the layout root whether or not it was attached.
    return bind(root);
  }

  /**
   * rootView must be an OrderDetailsView. The cast on the next line throws ClassCastException
   * before any child lookup if it is not.
   */
  @NonNull
  public static OrderDetailsViewBinding bind(@NonNull View rootView) {
    OrderDetailsView basketView = (OrderDetailsView) rootView;

    // Declared outside the labeled block so that, after a break, the code below the block still
    // knows which ID failed the lookup.
    int id;
    // Each failed lookup breaks out of this block. The only way to finish it normally is the
    // return at its end, so the lines after the block run only when a child is missing.
    missingId: {
      id = R.id.campaign_name;
      // findChildViewById returns null when nothing under rootView has the given ID. That null
      // triggers the break, with id still set to the ID that failed.
      MKTextView campaignName = ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      // Lookups run in alphabetical order by field name. That order only decides which missing ID
      // gets reported when several are absent. For example, if both checkout_button and total_cost
      // are missing, the error names checkout_button, because it is checked first.
      id = R.id.checkout_button;
      MKButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.corrections_layout;
      LinearLayout correctionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (correctionsLayout == null) {
        break missingId;
      }

      id = R.id.corrections_price;
      MKTextView correctionsPrice = ViewBindings.findChildViewById(rootView, id);
      if (correctionsPrice == null) {
        break missingId;
      }

      id = R.id.declaration_number_layout;
      LinearLayout declarationNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (declarationNumberLayout == null) {
        break missingId;
      }

      id = R.id.declaration_number_text;
      MKTextView declarationNumberText = ViewBindings.findChildViewById(rootView, id);
      if (declarationNumberText == null) {
        break missingId;
      }

      id = R.id.delivery_address_layout;
      LinearLayout deliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.delivery_address_text;
      MKTextView deliveryAddressText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressText == null) {
        break missingId;
      }

      id = R.id.delivery_divider;
      // Only an absent view can fail here, since every view matches the plain View type.
      View deliveryDivider = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDivider == null) {
        break missingId;
      }

      id = R.id.delivery_info_layout;
      LinearLayout deliveryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoLayout == null) {
        break missingId;
      }

      id = R.id.delivery_person;
      MKTextView deliveryPerson = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPerson == null) {
        break missingId;
      }

      id = R.id.discount_bonus;
      MKTextView discountBonus = ViewBindings.findChildViewById(rootView, id);
      if (discountBonus == null) {
        break missingId;
      }

      id = R.id.discount_bonus_layout;
      LinearLayout discountBonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountBonusLayout == null) {
        break missingId;
      }

      id = R.id.discount_personal_account;
      MKTextView discountPersonalAccount = ViewBindings.findChildViewById(rootView, id);
      if (discountPersonalAccount == null) {
        break missingId;
      }

      id = R.id.discount_personal_account_layout;
      LinearLayout discountPersonalAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountPersonalAccountLayout == null) {
        break missingId;
      }

      id = R.id.fee_layout;
      LinearLayout feeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeLayout == null) {
        break missingId;
      }

      id = R.id.fee_price;
      MKTextView feePrice = ViewBindings.findChildViewById(rootView, id);
      if (feePrice == null) {
        break missingId;
      }

      id = R.id.global_clearance_layout;
      LinearLayout globalClearanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (globalClearanceLayout == null) {
        break missingId;
      }

      id = R.id.global_clearance_price;
      MKTextView globalClearancePrice = ViewBindings.findChildViewById(rootView, id);
      if (globalClearancePrice == null) {
        break missingId;
      }

      id = R.id.layout_card;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.list_basket;
      // The basket list and the three lists that follow must all be RecyclerView instances.
      // Setting up their adapters and layout managers is left to the caller.
      RecyclerView listBasket = ViewBindings.findChildViewById(rootView, id);
      if (listBasket == null) {
        break missingId;
      }

      id = R.id.list_payments;
      RecyclerView listPayments = ViewBindings.findChildViewById(rootView, id);
      if (listPayments == null) {
        break missingId;
      }

      id = R.id.list_supplier_email;
      RecyclerView listSupplierEmail = ViewBindings.findChildViewById(rootView, id);
      if (listSupplierEmail == null) {
        break missingId;
      }

      id = R.id.list_supplier_phone;
      RecyclerView listSupplierPhone = ViewBindings.findChildViewById(rootView, id);
      if (listSupplierPhone == null) {
        break missingId;
      }

      id = R.id.map_layout;
      LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.purchase_price;
      MKTextView purchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (purchasePrice == null) {
        break missingId;
      }

      id = R.id.refund_layout;
      LinearLayout refundLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundLayout == null) {
        break missingId;
      }

      id = R.id.refund_price;
      MKTextView refundPrice = ViewBindings.findChildViewById(rootView, id);
      if (refundPrice == null) {
        break missingId;
      }

      id = R.id.return_layout;
      LinearLayout returnLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnLayout == null) {
        break missingId;
      }

      id = R.id.return_price;
      MKTextView returnPrice = ViewBindings.findChildViewById(rootView, id);
      if (returnPrice == null) {
        break missingId;
      }

      id = R.id.rro_layout;
      // The assignment to CardView is where a child of the wrong type would fail. That happens as
      // a ClassCastException, not through the missing-ID path.
      CardView rroLayout = ViewBindings.findChildViewById(rootView, id);
      if (rroLayout == null) {
        break missingId;
      }

      id = R.id.rro_recycler_view;
      RecyclerView rroRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rroRecyclerView == null) {
        break missingId;
      }

      id = R.id.schedule;
      MKTextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.schedule_layout;
      LinearLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.shipping_price;
      MKTextView shippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (shippingPrice == null) {
        break missingId;
      }

      id = R.id.shipping_price_layout;
      LinearLayout shippingPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingPriceLayout == null) {
        break missingId;
      }

      id = R.id.shipping_supplier_layout;
      LinearLayout shippingSupplierLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingSupplierLayout == null) {
        break missingId;
      }

      id = R.id.shipping_supplier_price;
      MKTextView shippingSupplierPrice = ViewBindings.findChildViewById(rootView, id);
      if (shippingSupplierPrice == null) {
        break missingId;
      }

      id = R.id.shipping_supplier_price_hrn;
      MKTextView shippingSupplierPriceHrn = ViewBindings.findChildViewById(rootView, id);
      if (shippingSupplierPriceHrn == null) {
        break missingId;
      }

      id = R.id.supplier_contacts_layout;
      LinearLayout supplierContactsLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplierContactsLayout == null) {
        break missingId;
      }

      id = R.id.supplier_email_layout;
      LinearLayout supplierEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplierEmailLayout == null) {
        break missingId;
      }

      id = R.id.supplier_info_layout;
      LinearLayout supplierInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplierInfoLayout == null) {
        break missingId;
      }

      id = R.id.supplier_info_name;
      MKTextView supplierInfoName = ViewBindings.findChildViewById(rootView, id);
      if (supplierInfoName == null) {
        break missingId;
      }

      id = R.id.supplier_logo;
      // Same pattern as the other lookups: a null result breaks out with id set to
      // R.id.supplier_logo.
      MKImageView supplierLogo = ViewBindings.findChildViewById(rootView, id);
      if (supplierLogo == null) {
        break missingId;
      }

      id = R.id.supplier_phone_layout;
      LinearLayout supplierPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplierPhoneLayout == null) {
        break missingId;
      }

      id = R.id.total_cost;
      MKTextView totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      id = R.id.your_discount_amount;
      MKTextView yourDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (yourDiscountAmount == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, every required child exists, and control moves on
      // to the return below.
      id = R.id.your_discount_layout;
      LinearLayout yourDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourDiscountLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once cast as the root and once as basketView, so both fields
      // refer to the same object. Arguments must stay in the constructor's parameter order.
      return new OrderDetailsViewBinding((OrderDetailsView) rootView, basketView, campaignName,
          checkoutButton, correctionsLayout, correctionsPrice, declarationNumberLayout,
          declarationNumberText, deliveryAddressLayout, deliveryAddressText, deliveryDivider,
          deliveryInfoLayout, deliveryPerson, discountBonus, discountBonusLayout,
          discountPersonalAccount, discountPersonalAccountLayout, feeLayout, feePrice,
          globalClearanceLayout, globalClearancePrice, layoutCard, listBasket, listPayments,
          listSupplierEmail, listSupplierPhone, mapLayout, progressView, purchasePrice, refundLayout,
          refundPrice, returnLayout, returnPrice, rroLayout, rroRecyclerView, schedule,
          scheduleLayout, shippingPrice, shippingPriceLayout, shippingSupplierLayout,
          shippingSupplierPrice, shippingSupplierPriceHrn, supplierContactsLayout,
          supplierEmailLayout, supplierInfoLayout, supplierInfoName, supplierLogo,
          supplierPhoneLayout, totalCost, yourDiscountAmount, yourDiscountLayout);
    }
    // getResourceName turns the numeric ID that failed into its full resource name, in
    // package:type/entry form, such as ua.telviro:id/total_cost. The message then names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null. A layout that lacks a required child therefore fails at
    // bind time, not later when code touches a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
