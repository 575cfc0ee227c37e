/*
 * Binds the checkout_delivery_item layout, whose root is a DeliveryItem, to typed fields. The
 * inflate overloads inflate the layout and delegate to bind. bind looks up five children by id in
 * a fixed order and builds the binding only if all are found. The first absent child ends the
 * lookup with a NullPointerException naming its id, so a binding never holds a null field.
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
import ua.telviro.ui.checkout.DeliveryItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class CheckoutDeliveryItemBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete DeliveryItem type, so callers need no cast.
   */
  @NonNull
  private final DeliveryItem rootView;

  @NonNull
  public final MKImageView deliveryIcon;

  @NonNull
  public final LinearLayout deliveryInfoContent;

  @NonNull
  public final MKTextView deliveryName;

  @NonNull
  public final RecyclerView deliveryPriceRecyclerView;

  @NonNull
  public final MKTextView hint;

  private CheckoutDeliveryItemBinding(@NonNull DeliveryItem rootView,
      @NonNull MKImageView deliveryIcon, @NonNull LinearLayout deliveryInfoContent,
      @NonNull MKTextView deliveryName, @NonNull RecyclerView deliveryPriceRecyclerView,
      @NonNull MKTextView hint) {
    this.rootView = rootView;
    this.deliveryIcon = deliveryIcon;
    this.deliveryInfoContent = deliveryInfoContent;
    this.deliveryName = deliveryName;
    this.deliveryPriceRecyclerView = deliveryPriceRecyclerView;
    this.hint = hint;
  }

  @Override
  @NonNull
  public DeliveryItem getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutDeliveryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutDeliveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so parent only shapes layout params. The manual addView below then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_delivery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutDeliveryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is icon, info content, name, price list, hint. If name and hint are both
    // missing, only delivery_name is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.delivery_icon;
      // findChildViewById is generic in its return type. A child with this id but another class
      // fails with ClassCastException at this assignment, not with the missing-view message.
      MKImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.delivery_info_content;
      LinearLayout deliveryInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoContent == null) {
        break missingId;
      }

      id = R.id.delivery_name;
      MKTextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.delivery_price_recycler_view;
      RecyclerView deliveryPriceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceRecyclerView == null) {
        break missingId;
      }

      id = R.id.hint;
      MKTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a DeliveryItem throws
      // ClassCastException here.
      return new CheckoutDeliveryItemBinding((DeliveryItem) rootView, deliveryIcon,
          deliveryInfoContent, deliveryName, deliveryPriceRecyclerView, hint);
    }
    // Runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
