/*
 * Binds the carrier address-edit form: a LinearLayout root with a person view, city and street
 * pickers, and edit fields for house, apartment, floor and postal code, plus an elevator-state
 * text. inflate builds the tree from the layout resource and delegates to bind. bind looks up
 * fourteen descendants in a fixed order, takes carrierPlView from the root itself, and either
 * returns the binding or throws naming the first absent view. Each typed edit field is paired with
 * its enclosing layout, so callers can read input from one and show errors or hints on the other.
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

import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.address.PersonView;
import ua.telviro.ui.view.MKAppCompatEditText;
import ua.telviro.ui.view.MKTextView;

public final class AddressEditCarrierPlViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKAppCompatEditText apartmentInput;

  @NonNull
  public final TextInputLayout apartmentInputLayout;

  @NonNull
  public final LinearLayout carrierPlView;

  @NonNull
  public final MKTextView cityInput;

  @NonNull
  public final LinearLayout cityInputLayout;

  @NonNull
  public final MKTextView elevatorState;

  @NonNull
  public final MKAppCompatEditText floorNumberInput;

  @NonNull
  public final TextInputLayout floorNumberInputLayout;

  @NonNull
  public final MKAppCompatEditText houseInput;

  @NonNull
  public final TextInputLayout houseInputLayout;

  @NonNull
  public final PersonView personView;

  @NonNull
  public final MKAppCompatEditText postalCodeInput;

  @NonNull
  public final TextInputLayout postalCodeInputLayout;

  @NonNull
  public final MKTextView streetInput;

  @NonNull
  public final LinearLayout streetInputLayout;

  /**
   * Private, so the only way to build one is bind, which supplies every argument after a
   * successful lookup or cast.
   */
  private AddressEditCarrierPlViewBinding(@NonNull LinearLayout rootView,
      @NonNull MKAppCompatEditText apartmentInput,
      @NonNull TextInputLayout apartmentInputLayout, @NonNull LinearLayout carrierPlView,
      @NonNull MKTextView cityInput, @NonNull LinearLayout cityInputLayout,
      @NonNull MKTextView elevatorState, @NonNull MKAppCompatEditText floorNumberInput,
      @NonNull TextInputLayout floorNumberInputLayout, @NonNull MKAppCompatEditText houseInput,
      @NonNull TextInputLayout houseInputLayout, @NonNull PersonView personView,
      @NonNull MKAppCompatEditText postalCodeInput,
      @NonNull TextInputLayout postalCodeInputLayout, @NonNull MKTextView streetInput,
      @NonNull LinearLayout streetInputLayout) {
    this.rootView = rootView;
    this.apartmentInput = apartmentInput;
    this.apartmentInputLayout = apartmentInputLayout;
    this.carrierPlView = carrierPlView;
    this.cityInput = cityInput;
    this.cityInputLayout = cityInputLayout;
    this.elevatorState = elevatorState;
    this.floorNumberInput = floorNumberInput;
    this.floorNumberInputLayout = floorNumberInputLayout;
    this.houseInput = houseInput;
    this.houseInputLayout = houseInputLayout;
    this.personView = personView;
    this.postalCodeInput = postalCodeInput;
    this.postalCodeInputLayout = postalCodeInputLayout;
    this.streetInput = streetInput;
    this.streetInputLayout = streetInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressEditCarrierPlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressEditCarrierPlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters resolve without attaching. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.address_edit_carrier_pl_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressEditCarrierPlViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss. If postal_code_input and
    // street_input were both absent, only postal_code_input would appear in the exception.
    missingId: {
      id = R.id.apartment_input;
      MKAppCompatEditText apartmentInput = ViewBindings.findChildViewById(rootView, id);
      if (apartmentInput == null) {
        break missingId;
      }

      id = R.id.apartment_input_layout;
      TextInputLayout apartmentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (apartmentInputLayout == null) {
        break missingId;
      }

      // Obtained by casting the root rather than by lookup, since findChildViewById searches only
      // below rootView. It is the same object getRoot() returns.
      LinearLayout carrierPlView = (LinearLayout) rootView;

      id = R.id.city_input;
      // City and street are bound as plain text views inside LinearLayouts, unlike house,
      // apartment, floor and postal code, which are edit texts inside TextInputLayouts. A layout
      // that changes either type makes the generic assignment throw ClassCastException.
      MKTextView cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.city_input_layout;
      LinearLayout cityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInputLayout == null) {
        break missingId;
      }

      id = R.id.elevator_state;
      MKTextView elevatorState = ViewBindings.findChildViewById(rootView, id);
      if (elevatorState == null) {
        break missingId;
      }

      id = R.id.floor_number_input;
      MKAppCompatEditText floorNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (floorNumberInput == null) {
        break missingId;
      }

      id = R.id.floor_number_input_layout;
      TextInputLayout floorNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (floorNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.house_input;
      MKAppCompatEditText houseInput = ViewBindings.findChildViewById(rootView, id);
      if (houseInput == null) {
        break missingId;
      }

      id = R.id.house_input_layout;
      TextInputLayout houseInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseInputLayout == null) {
        break missingId;
      }

      id = R.id.person_view;
      // Only the PersonView itself is bound here, and its own children are not resolved by this
      // binding.
      PersonView personView = ViewBindings.findChildViewById(rootView, id);
      if (personView == null) {
        break missingId;
      }

      id = R.id.postal_code_input;
      MKAppCompatEditText postalCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeInput == null) {
        break missingId;
      }

      id = R.id.postal_code_input_layout;
      TextInputLayout postalCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.street_input;
      MKTextView streetInput = ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      id = R.id.street_input_layout;
      LinearLayout streetInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetInputLayout == null) {
        break missingId;
      }

      // The root is cast once more, so rootView and carrierPlView refer to one LinearLayout.
      return new AddressEditCarrierPlViewBinding((LinearLayout) rootView, apartmentInput,
          apartmentInputLayout, carrierPlView, cityInput, cityInputLayout, elevatorState,
          floorNumberInput, floorNumberInputLayout, houseInput, houseInputLayout, personView,
          postalCodeInput, postalCodeInputLayout, streetInput, streetInputLayout);
    }
    // Reached only by a break, so id holds the id of the lookup that returned null, and the
    // message names that view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
