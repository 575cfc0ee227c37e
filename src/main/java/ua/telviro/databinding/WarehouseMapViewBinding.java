/*
 * Binds the warehouse_map_view layout, whose root is a WarehouseMapView with three required
 * children: an address MKTextView and two MKImageViews. Unlike the children, warehouseView is not
 * looked up by id; bind takes it directly from the root by a cast. As a result, the root and
 * warehouseView are the same object. A missing child makes bind throw a NullPointerException
 * naming that id.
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
import ua.telviro.ui.address.delivery.warehouse.view.WarehouseMapView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class WarehouseMapViewBinding implements ViewBinding {
  @NonNull
  private final WarehouseMapView rootView;

  @NonNull
  public final MKTextView deliveryAddressTextView;

  @NonNull
  public final MKImageView deliveryTypeImageView;

  @NonNull
  public final MKImageView editAddress;

  /**
   * This holds the same instance that getRoot returns, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final WarehouseMapView warehouseView;

  private WarehouseMapViewBinding(@NonNull WarehouseMapView rootView,
      @NonNull MKTextView deliveryAddressTextView, @NonNull MKImageView deliveryTypeImageView,
      @NonNull MKImageView editAddress, @NonNull WarehouseMapView warehouseView) {
    this.rootView = rootView;
    this.deliveryAddressTextView = deliveryAddressTextView;
    this.deliveryTypeImageView = deliveryTypeImageView;
    this.editAddress = editAddress;
    this.warehouseView = warehouseView;
  }

  @Override
  @NonNull
  public WarehouseMapView getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; when attachToParent is true, the view is added
    // below and parent must be non-null.
    View root = inflater.inflate(R.layout.warehouse_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseMapViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The three children are checked in order, so if delivery_type_image_view and edit_address are
    // both absent, the error names delivery_type_image_view.
    missingId: {
      id = R.id.delivery_address_text_view;
      MKTextView deliveryAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTextView == null) {
        break missingId;
      }

      id = R.id.delivery_type_image_view;
      MKImageView deliveryTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeImageView == null) {
        break missingId;
      }

      id = R.id.edit_address;
      MKImageView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      // No id lookup is done for warehouseView, and id is left at R.id.edit_address; if the root
      // is not a WarehouseMapView, the failure is a ClassCastException here rather than the
      // missing-id error.
      WarehouseMapView warehouseView = (WarehouseMapView) rootView;

      return new WarehouseMapViewBinding((WarehouseMapView) rootView, deliveryAddressTextView,
          deliveryTypeImageView, editAddress, warehouseView);
    }
    // This is reached only when one of the three child lookups returns null; the root cast above
    // can never lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
