/*
 * Binds the supplier_delivery_info_dialog layout, a ConstraintLayout root with a close text, a
 * title, a description and a ScrollView. inflate builds the tree, and bind resolves the four ids
 * in that order. The first one not found ends the lookup with a NullPointerException naming it.
 * Otherwise all four views plus the root go to the private constructor.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class SupplierDeliveryInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView deliveryInfoClose;

  @NonNull
  public final MKTextView deliveryTitle;

  @NonNull
  public final MKTextView supplierDeliveryDescription;

  @NonNull
  public final ScrollView supplierDeliveryScrollView;

  private SupplierDeliveryInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKTextView deliveryInfoClose, @NonNull MKTextView deliveryTitle,
      @NonNull MKTextView supplierDeliveryDescription,
      @NonNull ScrollView supplierDeliveryScrollView) {
    this.rootView = rootView;
    this.deliveryInfoClose = deliveryInfoClose;
    this.deliveryTitle = deliveryTitle;
    this.supplierDeliveryDescription = supplierDeliveryDescription;
    this.supplierDeliveryScrollView = supplierDeliveryScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierDeliveryInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierDeliveryInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which bind needs. Attaching
    // is left to addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.supplier_delivery_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierDeliveryInfoDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order sets which id is reported. With both the close view and the title missing,
      // only delivery_info_close appears in the message, since the block exits at the first null.
      id = R.id.delivery_info_close;
      MKTextView deliveryInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoClose == null) {
        break missingId;
      }

      id = R.id.delivery_title;
      MKTextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.supplier_delivery_description;
      MKTextView supplierDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (supplierDeliveryDescription == null) {
        break missingId;
      }

      id = R.id.supplier_delivery_scroll_view;
      // findChildViewById reaches views nested anywhere below the root's direct children, not only
      // the children themselves.
      ScrollView supplierDeliveryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (supplierDeliveryScrollView == null) {
        break missingId;
      }

      return new SupplierDeliveryInfoDialogBinding((ConstraintLayout) rootView, deliveryInfoClose,
          deliveryTitle, supplierDeliveryDescription, supplierDeliveryScrollView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
