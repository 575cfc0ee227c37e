/*
 * Turns the address_edit_warehouses_view layout into one object with typed fields for its region,
 * city and department entries and a person view. inflate builds the view tree and passes it to
 * bind, which looks up the seven required children in a fixed order. If one is missing, bind
 * throws an exception naming the first id it could not find. The root LinearLayout is returned by
 * getRoot and is also stored in warehouseViewNew.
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
import ua.telviro.ui.view.MKTextView;

public final class AddressEditWarehousesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView cityInput;

  @NonNull
  public final LinearLayout cityInputLayout;

  /**
   * Like city and region, the department entry is an MKTextView inside a plain LinearLayout rather
   * than an editable field.
   */
  @NonNull
  public final MKTextView departmentInput;

  @NonNull
  public final LinearLayout departmentInputLayout;

  @NonNull
  public final PersonView personView;

  @NonNull
  public final MKTextView regionInput;

  @NonNull
  public final LinearLayout regionInputLayout;

  /**
   * Not looked up by id: bind stores the root here, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout warehouseViewNew;

  /**
   * Private; only bind calls it, once all seven children were found.
   */
  private AddressEditWarehousesViewBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView cityInput, @NonNull LinearLayout cityInputLayout,
      @NonNull MKTextView departmentInput, @NonNull LinearLayout departmentInputLayout,
      @NonNull PersonView personView, @NonNull MKTextView regionInput,
      @NonNull LinearLayout regionInputLayout, @NonNull LinearLayout warehouseViewNew) {
    this.rootView = rootView;
    this.cityInput = cityInput;
    this.cityInputLayout = cityInputLayout;
    this.departmentInput = departmentInput;
    this.departmentInputLayout = departmentInputLayout;
    this.personView = personView;
    this.regionInput = regionInput;
    this.regionInputLayout = regionInputLayout;
    this.warehouseViewNew = warehouseViewNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressEditWarehousesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressEditWarehousesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout params; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.address_edit_warehouses_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a missing child throws while the root may already sit in
    // parent.
    return bind(root);
  }

  @NonNull
  public static AddressEditWarehousesViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Order matters for the message: if department_input and region_input are both missing, the
    // exception names department_input, the earlier lookup.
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

      id = R.id.person_view;
      PersonView personView = ViewBindings.findChildViewById(rootView, id);
      if (personView == null) {
        break missingId;
      }

      id = R.id.region_input;
      MKTextView regionInput = ViewBindings.findChildViewById(rootView, id);
      if (regionInput == null) {
        break missingId;
      }

      id = R.id.region_input_layout;
      LinearLayout regionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionInputLayout == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when every child exists.
      LinearLayout warehouseViewNew = (LinearLayout) rootView;

      // The cast rootView and warehouseViewNew are the same object.
      return new AddressEditWarehousesViewBinding((LinearLayout) rootView, cityInput, cityInputLayout,
          departmentInput, departmentInputLayout, personView, regionInput, regionInputLayout,
          warehouseViewNew);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
