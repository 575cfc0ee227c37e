/*
 * Gives typed access to the views of the address_edit_up_view layout, whose root is a
 * UkrposhtaEditView. The inflate overloads build the tree and call bind, which finds six children
 * in the order city, department, region. A binding is returned only when every lookup succeeds;
 * the first miss throws a NullPointerException naming that view's resource.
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
import ua.telviro.ui.address.delivery.ukrposhta.UkrposhtaEditView;
import ua.telviro.ui.view.MKTextView;

public final class AddressEditUpViewBinding implements ViewBinding {
  @NonNull
  private final UkrposhtaEditView rootView;

  @NonNull
  public final MKTextView cityInput;

  @NonNull
  public final LinearLayout cityInputLayout;

  @NonNull
  public final MKTextView departmentInput;

  @NonNull
  public final LinearLayout departmentInputLayout;

  @NonNull
  public final MKTextView regionInput;

  @NonNull
  public final LinearLayout regionInputLayout;

  /**
   * Same instance as rootView; unlike the other address bindings, this field is last in the
   * constructor's parameter list, so the arguments must keep that order.
   */
  @NonNull
  public final UkrposhtaEditView upView;

  private AddressEditUpViewBinding(@NonNull UkrposhtaEditView rootView,
      @NonNull MKTextView cityInput, @NonNull LinearLayout cityInputLayout,
      @NonNull MKTextView departmentInput, @NonNull LinearLayout departmentInputLayout,
      @NonNull MKTextView regionInput, @NonNull LinearLayout regionInputLayout,
      @NonNull UkrposhtaEditView upView) {
    this.rootView = rootView;
    this.cityInput = cityInput;
    this.cityInputLayout = cityInputLayout;
    this.departmentInput = departmentInput;
    this.departmentInputLayout = departmentInputLayout;
    this.regionInput = regionInput;
    this.regionInputLayout = regionInputLayout;
    this.upView = upView;
  }

  @Override
  @NonNull
  public UkrposhtaEditView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressEditUpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressEditUpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends LayoutParams to the inflated root but is never attached by the inflater;
    // attaching happens only in the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.address_edit_up_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressEditUpViewBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break carries the failing ID out of the block.
    // Example: with city_input_layout missing, city_input is found, the second lookup breaks with
    // id equal to R.id.city_input_layout, and that name appears in the exception.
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

      // Here the root cast comes after all six lookups, so a wrong root type surfaces as
      // ClassCastException only when every child view is present.
      UkrposhtaEditView upView = (UkrposhtaEditView) rootView;

      return new AddressEditUpViewBinding((UkrposhtaEditView) rootView, cityInput, cityInputLayout,
          departmentInput, departmentInputLayout, regionInput, regionInputLayout, upView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
