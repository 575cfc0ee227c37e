/*
 * Holds typed references to the views of the choose_delivery_type_holder layout, whose root is a
 * ChooseDeliveryTypeItem with two MKImageView and two MKTextView children. A binding is obtained
 * either from inflate, which builds the layout and hands its root to bind, or from bind on a root
 * that was inflated elsewhere. bind looks up the four children by id in a fixed order and stops at
 * the first one it cannot find, so any binding it returns carries all four views.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.address.choose.adapter.ChooseDeliveryTypeItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ChooseDeliveryTypeHolderBinding implements ViewBinding {
  @NonNull
  private final ChooseDeliveryTypeItem rootView;

  @NonNull
  public final MKImageView deliveryTypeGoto;

  @NonNull
  public final MKImageView deliveryTypeImageView;

  @NonNull
  public final MKTextView deliveryTypeName;

  @NonNull
  public final MKTextView deliveryTypePrice;

  private ChooseDeliveryTypeHolderBinding(@NonNull ChooseDeliveryTypeItem rootView,
      @NonNull MKImageView deliveryTypeGoto, @NonNull MKImageView deliveryTypeImageView,
      @NonNull MKTextView deliveryTypeName, @NonNull MKTextView deliveryTypePrice) {
    this.rootView = rootView;
    this.deliveryTypeGoto = deliveryTypeGoto;
    this.deliveryTypeImageView = deliveryTypeImageView;
    this.deliveryTypeName = deliveryTypeName;
    this.deliveryTypePrice = deliveryTypePrice;
  }

  @Override
  @NonNull
  public ChooseDeliveryTypeItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseDeliveryTypeHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container, and it is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDeliveryTypeHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so it is added at most once, by
    // the addView below; the parent is still passed so that layout parameters can be made for it.
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.choose_delivery_type_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDeliveryTypeHolderBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is reported after leaving the block.
    int id;
    // Trace: if the goto and image views are found but delivery_type_name is not, id still holds
    // R.id.delivery_type_name at the break, so the exception names that id and the price view is
    // never looked up.
    missingId: {
      id = R.id.delivery_type_goto;
      MKImageView deliveryTypeGoto = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeGoto == null) {
        break missingId;
      }

      id = R.id.delivery_type_image_view;
      MKImageView deliveryTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeImageView == null) {
        break missingId;
      }

      id = R.id.delivery_type_name;
      MKTextView deliveryTypeName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeName == null) {
        break missingId;
      }

      id = R.id.delivery_type_price;
      MKTextView deliveryTypePrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypePrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ChooseDeliveryTypeItem.
      return new ChooseDeliveryTypeHolderBinding((ChooseDeliveryTypeItem) rootView, deliveryTypeGoto,
          deliveryTypeImageView, deliveryTypeName, deliveryTypePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
