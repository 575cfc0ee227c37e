/*
 * Binds the delivery option layout, whose root is a ProductDeliveryItem, to one object that
 * exposes eight typed child views. These are an icon, a name and its container, a hint, a
 * RecyclerView of extra hints, a price text and two price containers. inflate reads the layout and
 * passes its root to bind, and bind can also be called on a view inflated elsewhere. All eight
 * lookups must succeed before the constructor runs, so every public field is non-null once an
 * object exists.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.delivery.adapter.ProductDeliveryItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingHolderDeliveryBinding implements ViewBinding {
  @NonNull
  private final ProductDeliveryItem rootView;

  @NonNull
  public final MKImageView deliveryIcon;

  @NonNull
  public final RecyclerView deliveryInfoExtraHintsList;

  @NonNull
  public final MKTextView deliveryInfoHint;

  @NonNull
  public final MKTextView deliveryName;

  @NonNull
  public final LinearLayout deliveryNameContainer;

  /**
   * Typed as a plain TextView, unlike the other text fields, so only TextView methods are
   * reachable through it.
   */
  @NonNull
  public final TextView deliveryPrice;

  @NonNull
  public final LinearLayout deliveryPriceContainer;

  @NonNull
  public final ConstraintLayout priceContainer;

  private ProductLandingHolderDeliveryBinding(@NonNull ProductDeliveryItem rootView,
      @NonNull MKImageView deliveryIcon, @NonNull RecyclerView deliveryInfoExtraHintsList,
      @NonNull MKTextView deliveryInfoHint, @NonNull MKTextView deliveryName,
      @NonNull LinearLayout deliveryNameContainer, @NonNull TextView deliveryPrice,
      @NonNull LinearLayout deliveryPriceContainer, @NonNull ConstraintLayout priceContainer) {
    this.rootView = rootView;
    this.deliveryIcon = deliveryIcon;
    this.deliveryInfoExtraHintsList = deliveryInfoExtraHintsList;
    this.deliveryInfoHint = deliveryInfoHint;
    this.deliveryName = deliveryName;
    this.deliveryNameContainer = deliveryNameContainer;
    this.deliveryPrice = deliveryPrice;
    this.deliveryPriceContainer = deliveryPriceContainer;
    this.priceContainer = priceContainer;
  }

  @Override
  @NonNull
  public ProductDeliveryItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingHolderDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingHolderDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.product_landing_holder_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingHolderDeliveryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both delivery_icon and price_container are absent,
      // only delivery_icon is named in the error.
      id = R.id.delivery_icon;
      MKImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.delivery_info_extra_hints_list;
      RecyclerView deliveryInfoExtraHintsList = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoExtraHintsList == null) {
        break missingId;
      }

      id = R.id.delivery_info_hint;
      MKTextView deliveryInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoHint == null) {
        break missingId;
      }

      id = R.id.delivery_name;
      MKTextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.delivery_name_container;
      LinearLayout deliveryNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNameContainer == null) {
        break missingId;
      }

      id = R.id.delivery_price;
      // The found view is cast to the variable's type on assignment. A view with this id that is
      // not a TextView therefore throws ClassCastException rather than the missing-id error.
      TextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.delivery_price_container;
      LinearLayout deliveryPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceContainer == null) {
        break missingId;
      }

      id = R.id.price_container;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      // The root cast happens only after all eight children are found. A root that is not a
      // ProductDeliveryItem throws ClassCastException here.
      return new ProductLandingHolderDeliveryBinding((ProductDeliveryItem) rootView, deliveryIcon,
          deliveryInfoExtraHintsList, deliveryInfoHint, deliveryName, deliveryNameContainer,
          deliveryPrice, deliveryPriceContainer, priceContainer);
    }
    // Reached only through a break, with id set to the lookup that returned null, so the message
    // carries that child's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
