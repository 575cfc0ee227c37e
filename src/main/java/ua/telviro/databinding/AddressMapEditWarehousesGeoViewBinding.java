/*
 * Binds the address_map_edit_warehouses_geo_view layout, whose root is itself a
 * WarehouseMapEditView, to typed fields for that root and its person and warehouse child views.
 * inflate builds the layout and passes the root to bind, which finds the two children by id and
 * builds one instance. A missing child makes bind throw NullPointerException naming its id.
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
import ua.telviro.ui.address.PersonView;
import ua.telviro.ui.address.delivery.warehouse.WarehouseMapEditView;
import ua.telviro.ui.address.delivery.warehouse.view.WarehouseView;

public final class AddressMapEditWarehousesGeoViewBinding implements ViewBinding {
  @NonNull
  private final WarehouseMapEditView rootView;

  @NonNull
  public final PersonView personView;

  @NonNull
  public final WarehouseView warehouseView;

  /**
   * Same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final WarehouseMapEditView warehouseViewMap;

  private AddressMapEditWarehousesGeoViewBinding(@NonNull WarehouseMapEditView rootView,
      @NonNull PersonView personView, @NonNull WarehouseView warehouseView,
      @NonNull WarehouseMapEditView warehouseViewMap) {
    this.rootView = rootView;
    this.personView = personView;
    this.warehouseView = warehouseView;
    this.warehouseViewMap = warehouseViewMap;
  }

  @Override
  @NonNull
  public WarehouseMapEditView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressMapEditWarehousesGeoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressMapEditWarehousesGeoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout parameters; attaching happens afterwards so bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.address_map_edit_warehouses_geo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressMapEditWarehousesGeoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // person_view is checked before warehouse_view, so if both are absent the message names
      // person_view.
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

      // This view needs no search because it is the root itself; the cast fails with
      // ClassCastException if the root is another type.
      WarehouseMapEditView warehouseViewMap = (WarehouseMapEditView) rootView;

      return new AddressMapEditWarehousesGeoViewBinding((WarehouseMapEditView) rootView, personView,
          warehouseView, warehouseViewMap);
    }
    // id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
