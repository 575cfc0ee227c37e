/*
 * Turns the address_edit_warehouses_geo_view layout into one object holding its person view and
 * warehouse view. inflate builds the view tree and passes it to bind, which looks up the two
 * children by id. If either is missing, bind throws an exception naming it. The root LinearLayout
 * is exposed through getRoot and also as warehouseViewNew.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.address.PersonView;
import ua.telviro.ui.address.delivery.warehouse.view.WarehouseView;

public final class AddressEditWarehousesGeoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PersonView personView;

  @NonNull
  public final WarehouseView warehouseView;

  /**
   * Not a child: bind stores the root here, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout warehouseViewNew;

  private AddressEditWarehousesGeoViewBinding(@NonNull LinearLayout rootView,
      @NonNull PersonView personView, @NonNull WarehouseView warehouseView,
      @NonNull LinearLayout warehouseViewNew) {
    this.rootView = rootView;
    this.personView = personView;
    this.warehouseView = warehouseView;
    this.warehouseViewNew = warehouseViewNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressEditWarehousesGeoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressEditWarehousesGeoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.address_edit_warehouses_geo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressEditWarehousesGeoViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // If person_view is missing, warehouse_view is never looked up and the message names
    // person_view.
    missingId: {
      id = R.id.person_view;
      PersonView personView = ViewBindings.findChildViewById(rootView, id);
      if (personView == null) {
        break missingId;
      }

      id = R.id.warehouse_view;
      WarehouseView warehouseView = ViewBindings.findChildViewById(rootView, id);
      if (warehouseView == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when both children exist.
      LinearLayout warehouseViewNew = (LinearLayout) rootView;

      return new AddressEditWarehousesGeoViewBinding((LinearLayout) rootView, personView,
          warehouseView, warehouseViewNew);
    }
    // The id of the failed lookup becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
