/*
 * Gives typed access to the views of the address_edit_warehouse_view layout, whose root is a
 * WarehouseEditView. The inflate overloads build the tree and delegate to bind, which requires
 * four children, city and department only, with no region views. A missing child ends binding with
 * a NullPointerException naming the first absent ID.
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
import ua.telviro.ui.address.delivery.warehouse.WarehouseEditView;
import ua.telviro.ui.view.MKTextView;

public final class AddressEditWarehouseViewBinding implements ViewBinding {
  @NonNull
  private final WarehouseEditView rootView;

  @NonNull
  public final MKTextView cityInput;

  @NonNull
  public final LinearLayout cityInputLayout;

  @NonNull
  public final MKTextView departmentInput;

  @NonNull
  public final LinearLayout departmentInputLayout;

  /**
   * The root view under a second name, set from the same cast as rootView.
   */
  @NonNull
  public final WarehouseEditView warehouseView;

  private AddressEditWarehouseViewBinding(@NonNull WarehouseEditView rootView,
      @NonNull MKTextView cityInput, @NonNull LinearLayout cityInputLayout,
      @NonNull MKTextView departmentInput, @NonNull LinearLayout departmentInputLayout,
      @NonNull WarehouseEditView warehouseView) {
    this.rootView = rootView;
    this.cityInput = cityInput;
    this.cityInputLayout = cityInputLayout;
    this.departmentInput = departmentInput;
    this.departmentInputLayout = departmentInputLayout;
    this.warehouseView = warehouseView;
  }

  @Override
  @NonNull
  public WarehouseEditView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressEditWarehouseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without LayoutParams from its layout attributes, so
    // whatever container later receives it supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressEditWarehouseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_edit_warehouse_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressEditWarehouseViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id holding its ID. Example: if city_input is present but
    // city_input_layout is not, the break happens at the second lookup and the exception reports
    // R.id.city_input_layout.
    missingId: {
      id = R.id.city_input;
      MKTextView cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.city_input_layout;
      LinearLayout cityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInputLayout == null) {
        break missingId;
      }

      id = R.id.department_input;
      MKTextView departmentInput = ViewBindings.findChildViewById(rootView, id);
      if (departmentInput == null) {
        break missingId;
      }

      id = R.id.department_input_layout;
      LinearLayout departmentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (departmentInputLayout == null) {
        break missingId;
      }

      // The root cast runs last, after all four lookups; a root other than WarehouseEditView
      // throws ClassCastException here instead of the missing-view exception.
      WarehouseEditView warehouseView = (WarehouseEditView) rootView;

      return new AddressEditWarehouseViewBinding((WarehouseEditView) rootView, cityInput,
          cityInputLayout, departmentInput, departmentInputLayout, warehouseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
