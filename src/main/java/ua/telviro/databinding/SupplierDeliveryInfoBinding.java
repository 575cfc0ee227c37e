/*
 * Binds the supplier_delivery_info layout: a ConstraintLayout root with one required LinearLayout
 * child, found by id in bind after either inflate overload builds the tree.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class SupplierDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deliveryPriceInfo;

  private SupplierDeliveryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deliveryPriceInfo) {
    this.rootView = rootView;
    this.deliveryPriceInfo = deliveryPriceInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attachToRoot is false. The addView below
    // attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.supplier_delivery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierDeliveryInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.delivery_price_info;
      // A null result breaks out with id still set to delivery_price_info, which becomes the
      // exception message below.
      LinearLayout deliveryPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SupplierDeliveryInfoBinding((ConstraintLayout) rootView, deliveryPriceInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
