/*
 * Binds the views of the checkout_basket_item layout, whose root is a CheckoutBasketItem, to typed
 * public fields. Both inflate overloads build the view tree and hand its root to bind. bind looks
 * up twenty child views by resource id in a fixed order. It either returns a fully populated
 * binding or throws, naming the first id it could not find. Callers then read the fields directly;
 * the binding keeps no other state and does no work after construction.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.checkout.CheckoutBasketItem;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.SupplierDeliveryPriceView;

/**
 * Instances come only from bind, through the private constructor, so any binding that exists has
 * every field set to a non-null view from the same tree.
 */
public final class CheckoutBasketItemBinding implements ViewBinding {
  /**
   * Kept with the CheckoutBasketItem type so getRoot can return it without a cast on the caller's
   * side; the constructor receives it already cast by bind.
   */
  @NonNull
  private final CheckoutBasketItem rootView;

  @NonNull
  public final LinearLayout arrivalDateLayout;

  @NonNull
  public final MKTextView basketGroupItemPosition;

  @NonNull
  public final LinearLayout basketLabelLayout;

  @NonNull
  public final MKTextView bottomArrivalDate;

  @NonNull
  public final MKTextView campaignName;

  @NonNull
  public final LinearLayout checkoutItemOrderWeightLabel;

  @NonNull
  public final MKTextView deliveryPrice;

  @NonNull
  public final LinearLayout deliveryPriceLabel;

  @NonNull
  public final LinearLayout depotInfoLayout;

  @NonNull
  public final MKTextView depotName;

  @NonNull
  public final MKTextView depotTip;

  @NonNull
  public final RecyclerView groupFeeList;

  /**
   * groupFeeList and listBasket are exposed as bare RecyclerViews; this class attaches no adapter
   * or layout manager to them.
   */
  @NonNull
  public final RecyclerView listBasket;

  @NonNull
  public final MKTextView overweightMessage;

  @NonNull
  public final MKTextView price;

  @NonNull
  public final MKTextView productsCount;

  @NonNull
  public final SupplierDeliveryPriceView supplierDeliveryPriceView;

  @NonNull
  public final LinearLayout supplierInfoLayout;

  @NonNull
  public final MKTextView supplierInfoName;

  @NonNull
  public final MKTextView weightSum;

  /**
   * Only stores the references it is given; all null checks happen in bind before this is called.
   */
  private CheckoutBasketItemBinding(@NonNull CheckoutBasketItem rootView,
      @NonNull LinearLayout arrivalDateLayout, @NonNull MKTextView basketGroupItemPosition,
      @NonNull LinearLayout basketLabelLayout, @NonNull MKTextView bottomArrivalDate,
      @NonNull MKTextView campaignName, @NonNull LinearLayout checkoutItemOrderWeightLabel,
      @NonNull MKTextView deliveryPrice, @NonNull LinearLayout deliveryPriceLabel,
      @NonNull LinearLayout depotInfoLayout, @NonNull MKTextView depotName,
      @NonNull MKTextView depotTip, @NonNull RecyclerView groupFeeList,
      @NonNull RecyclerView listBasket, @NonNull MKTextView overweightMessage,
      @NonNull MKTextView price, @NonNull MKTextView productsCount,
      @NonNull SupplierDeliveryPriceView supplierDeliveryPriceView,
      @NonNull LinearLayout supplierInfoLayout, @NonNull MKTextView supplierInfoName,
      @NonNull MKTextView weightSum) {
    this.rootView = rootView;
    this.arrivalDateLayout = arrivalDateLayout;
    this.basketGroupItemPosition = basketGroupItemPosition;
    this.basketLabelLayout = basketLabelLayout;
    this.bottomArrivalDate = bottomArrivalDate;
    this.campaignName = campaignName;
    this.checkoutItemOrderWeightLabel = checkoutItemOrderWeightLabel;
    this.deliveryPrice = deliveryPrice;
    this.deliveryPriceLabel = deliveryPriceLabel;
    this.depotInfoLayout = depotInfoLayout;
    this.depotName = depotName;
    this.depotTip = depotTip;
    this.groupFeeList = groupFeeList;
    this.listBasket = listBasket;
    this.overweightMessage = overweightMessage;
    this.price = price;
    this.productsCount = productsCount;
    this.supplierDeliveryPriceView = supplierDeliveryPriceView;
    this.supplierInfoLayout = supplierInfoLayout;
    this.supplierInfoName = supplierInfoName;
    this.weightSum = weightSum;
  }

  @Override
  @NonNull
  public CheckoutBasketItem getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutBasketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflated root gets no layout parameters
    // from a parent and is not added to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout parameters are built for it.
    // attachToRoot stays false so that the view is added below by addView, not by the inflater.
    View root = inflater.inflate(R.layout.checkout_basket_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation go through bind, the same path taken by callers that inflated the view
    // themselves.
    return bind(root);
  }

  @NonNull
  public static CheckoutBasketItemBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.arrival_date_layout;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when the id is absent.
      LinearLayout arrivalDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDateLayout == null) {
        break missingId;
      }

      id = R.id.basket_group_item_position;
      MKTextView basketGroupItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (basketGroupItemPosition == null) {
        break missingId;
      }

      id = R.id.basket_label_layout;
      LinearLayout basketLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketLabelLayout == null) {
        break missingId;
      }

      id = R.id.bottom_arrival_date;
      MKTextView bottomArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrivalDate == null) {
        break missingId;
      }

      id = R.id.campaign_name;
      MKTextView campaignName = ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.checkout_item_order_weight_label;
      LinearLayout checkoutItemOrderWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkoutItemOrderWeightLabel == null) {
        break missingId;
      }

      id = R.id.delivery_price;
      MKTextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.delivery_price_label;
      LinearLayout deliveryPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceLabel == null) {
        break missingId;
      }

      id = R.id.depot_info_layout;
      LinearLayout depotInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (depotInfoLayout == null) {
        break missingId;
      }

      id = R.id.depot_name;
      MKTextView depotName = ViewBindings.findChildViewById(rootView, id);
      if (depotName == null) {
        break missingId;
      }

      id = R.id.depot_tip;
      MKTextView depotTip = ViewBindings.findChildViewById(rootView, id);
      if (depotTip == null) {
        break missingId;
      }

      id = R.id.group_fee_list;
      RecyclerView groupFeeList = ViewBindings.findChildViewById(rootView, id);
      if (groupFeeList == null) {
        break missingId;
      }

      id = R.id.list_basket;
      RecyclerView listBasket = ViewBindings.findChildViewById(rootView, id);
      if (listBasket == null) {
        break missingId;
      }

      id = R.id.overweight_message;
      MKTextView overweightMessage = ViewBindings.findChildViewById(rootView, id);
      if (overweightMessage == null) {
        break missingId;
      }

      id = R.id.price;
      MKTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.products_count;
      MKTextView productsCount = ViewBindings.findChildViewById(rootView, id);
      if (productsCount == null) {
        break missingId;
      }

      id = R.id.supplier_delivery_price_view;
      SupplierDeliveryPriceView supplierDeliveryPriceView = ViewBindings.findChildViewById(rootView, id);
      if (supplierDeliveryPriceView == null) {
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

      id = R.id.weight_sum;
      MKTextView weightSum = ViewBindings.findChildViewById(rootView, id);
      if (weightSum == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded; the cast is the last check, on the root's
      // type.
      return new CheckoutBasketItemBinding((CheckoutBasketItem) rootView, arrivalDateLayout,
          basketGroupItemPosition, basketLabelLayout, bottomArrivalDate, campaignName,
          checkoutItemOrderWeightLabel, deliveryPrice, deliveryPriceLabel, depotInfoLayout,
          depotName, depotTip, groupFeeList, listBasket, overweightMessage, price, productsCount,
          supplierDeliveryPriceView, supplierInfoLayout, supplierInfoName, weightSum);
    }
    // id still holds the value set just before the failed lookup. For example, if price is absent,
    // the block is left with id equal to R.id.price, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers cannot end up with a partly
    // bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
