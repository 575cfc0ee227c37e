/*
 * Binds one delivery option row, whose root is a DeliveryInfoItem holding an icon, a name and a
 * price with their containers, a hint, a price-info ConstraintLayout and a RecyclerView of extra
 * hints. `inflate` builds the tree from `R.layout.product_landing_holder_delivery_info` and hands
 * it to `bind`. `bind` looks up the eight children one by one in a fixed order inside a labeled
 * block. The first null result breaks out and a NullPointerException reports that id, so a binding
 * is only built with all eight views present.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.delivery.full.adapter.DeliveryInfoItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingHolderDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final DeliveryInfoItem rootView;

  /**
   * A nested list inside the row. The binding only exposes it and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView deliveryInfoExtraHintsList;

  @NonNull
  public final MKTextView deliveryInfoHint;

  @NonNull
  public final MKImageView deliveryInfoIcon;

  @NonNull
  public final MKTextView deliveryInfoName;

  @NonNull
  public final LinearLayout deliveryInfoNameContainer;

  @NonNull
  public final MKTextView deliveryInfoPrice;

  @NonNull
  public final LinearLayout deliveryInfoPriceContainer;

  @NonNull
  public final ConstraintLayout priceInfoContainer;

  /**
   * Private, so instances come only from `bind`, which has checked every argument for null.
   */
  private ProductLandingHolderDeliveryInfoBinding(@NonNull DeliveryInfoItem rootView,
      @NonNull RecyclerView deliveryInfoExtraHintsList, @NonNull MKTextView deliveryInfoHint,
      @NonNull MKImageView deliveryInfoIcon, @NonNull MKTextView deliveryInfoName,
      @NonNull LinearLayout deliveryInfoNameContainer, @NonNull MKTextView deliveryInfoPrice,
      @NonNull LinearLayout deliveryInfoPriceContainer,
      @NonNull ConstraintLayout priceInfoContainer) {
    this.rootView = rootView;
    this.deliveryInfoExtraHintsList = deliveryInfoExtraHintsList;
    this.deliveryInfoHint = deliveryInfoHint;
    this.deliveryInfoIcon = deliveryInfoIcon;
    this.deliveryInfoName = deliveryInfoName;
    this.deliveryInfoNameContainer = deliveryInfoNameContainer;
    this.deliveryInfoPrice = deliveryInfoPrice;
    this.deliveryInfoPriceContainer = deliveryInfoPriceContainer;
    this.priceInfoContainer = priceInfoContainer;
  }

  @Override
  @NonNull
  public DeliveryInfoItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingHolderDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingHolderDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params. Attaching is left to the
    // check below, and attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.product_landing_holder_delivery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingHolderDeliveryInfoBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can name the view that broke the
    // sequence.
    int id;
    missingId: {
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

      id = R.id.delivery_info_icon;
      MKImageView deliveryInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoIcon == null) {
        break missingId;
      }

      id = R.id.delivery_info_name;
      MKTextView deliveryInfoName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoName == null) {
        break missingId;
      }

      // Each container is its own required lookup. A layout that has delivery_info_name but lacks
      // delivery_info_name_container still fails here, reporting the container id.
      id = R.id.delivery_info_name_container;
      LinearLayout deliveryInfoNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoNameContainer == null) {
        break missingId;
      }

      id = R.id.delivery_info_price;
      MKTextView deliveryInfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoPrice == null) {
        break missingId;
      }

      id = R.id.delivery_info_price_container;
      LinearLayout deliveryInfoPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoPriceContainer == null) {
        break missingId;
      }

      id = R.id.price_info_container;
      ConstraintLayout priceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a DeliveryInfoItem, otherwise it throws
      // ClassCastException.
      return new ProductLandingHolderDeliveryInfoBinding((DeliveryInfoItem) rootView,
          deliveryInfoExtraHintsList, deliveryInfoHint, deliveryInfoIcon, deliveryInfoName,
          deliveryInfoNameContainer, deliveryInfoPrice, deliveryInfoPriceContainer,
          priceInfoContainer);
    }
    // Reached only by a break. `getResourceName` expands the stored id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
