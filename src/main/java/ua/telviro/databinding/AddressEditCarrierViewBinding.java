/*
 * Turns the address_edit_carrier_view layout into one object with a typed field for each of its
 * views, so callers need not look views up again. Either inflate overload builds the view tree and
 * passes it to bind. bind finds each required child by id and throws an exception naming the first
 * one it cannot find. When all are found, bind stores them in a new holder whose fields never
 * change. The root LinearLayout is returned by getRoot and is also stored in carrierView, and
 * separate holders share no state.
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

public final class AddressEditCarrierViewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it holds the same object as carrierView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKAppCompatEditText apartmentInput;

  @NonNull
  public final TextInputLayout apartmentInputLayout;

  /**
   * bind does not look this up by id; it stores the root itself here, so it always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout carrierView;

  /**
   * Region, city and street are MKTextView fields inside plain LinearLayouts, while apartment,
   * floor and house are editable MKAppCompatEditText fields inside TextInputLayouts.
   */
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
  public final PersonView personEditView;

  @NonNull
  public final MKTextView regionInput;

  @NonNull
  public final LinearLayout regionInputLayout;

  @NonNull
  public final MKTextView streetInput;

  @NonNull
  public final LinearLayout streetInputLayout;

  /**
   * Private so that instances come only from bind, which has already checked every child for null
   * before calling this.
   */
  private AddressEditCarrierViewBinding(@NonNull LinearLayout rootView,
      @NonNull MKAppCompatEditText apartmentInput, @NonNull TextInputLayout apartmentInputLayout,
      @NonNull LinearLayout carrierView, @NonNull MKTextView cityInput,
      @NonNull LinearLayout cityInputLayout, @NonNull MKTextView elevatorState,
      @NonNull MKAppCompatEditText floorNumberInput,
      @NonNull TextInputLayout floorNumberInputLayout, @NonNull MKAppCompatEditText houseInput,
      @NonNull TextInputLayout houseInputLayout, @NonNull PersonView personEditView,
      @NonNull MKTextView regionInput, @NonNull LinearLayout regionInputLayout,
      @NonNull MKTextView streetInput, @NonNull LinearLayout streetInputLayout) {
    this.rootView = rootView;
    this.apartmentInput = apartmentInput;
    this.apartmentInputLayout = apartmentInputLayout;
    this.carrierView = carrierView;
    this.cityInput = cityInput;
    this.cityInputLayout = cityInputLayout;
    this.elevatorState = elevatorState;
    this.floorNumberInput = floorNumberInput;
    this.floorNumberInputLayout = floorNumberInputLayout;
    this.houseInput = houseInput;
    this.houseInputLayout = houseInputLayout;
    this.personEditView = personEditView;
    this.regionInput = regionInput;
    this.regionInputLayout = regionInputLayout;
    this.streetInput = streetInput;
    this.streetInputLayout = streetInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so adding or removing it moves the whole
    // bound tree.
    return rootView;
  }

  @NonNull
  public static AddressEditCarrierViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressEditCarrierViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build fitting layout params for the root;
    // the inflater never attaches, and the manual addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.address_edit_carrier_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if a child is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that holds every id looked up below; otherwise this throws a
   * ClassCastException or the NullPointerException at the end.
   */
  @NonNull
  public static AddressEditCarrierViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // id always holds the id being tried, so after a break it names the missing view; for example,
    // if apartment_input is found but apartment_input_layout is not, the message carries the
    // resource name of apartment_input_layout.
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

      // The root is cast here, between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only if the first two lookups succeeded.
      LinearLayout carrierView = (LinearLayout) rootView;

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

      id = R.id.person_edit_view;
      PersonView personEditView = ViewBindings.findChildViewById(rootView, id);
      if (personEditView == null) {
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

      // Reached only when all fourteen lookups found their view; the cast of rootView here yields
      // the same object already held in carrierView.
      return new AddressEditCarrierViewBinding((LinearLayout) rootView, apartmentInput,
          apartmentInputLayout, carrierView, cityInput, cityInputLayout, elevatorState,
          floorNumberInput, floorNumberInputLayout, houseInput, houseInputLayout, personEditView,
          regionInput, regionInputLayout, streetInput, streetInputLayout);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that no longer matches this holder fails at bind time
    // rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
