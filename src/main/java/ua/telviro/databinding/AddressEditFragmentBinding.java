/*
 * Turns the address_edit_fragment layout into one object holding typed references to its three
 * custom edit views, a progress view and a save button. inflate builds the view tree and passes it
 * to bind, and bind looks up all five children by id in a fixed order. If one is missing, bind
 * throws an exception naming the first id it failed to find. The ConstraintLayout root is cast and
 * stored only after every lookup has succeeded.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.address.delivery.carrier.CarrierEditView;
import ua.telviro.ui.address.delivery.carrier_pl.CarrierPlEditView;
import ua.telviro.ui.address.delivery.warehouse.WarehouseNewEditView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.ProgressView;

public final class AddressEditFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarrierPlEditView carrierPlView;

  /**
   * Found by id as a child, unlike a binding that reuses its root as a field.
   */
  @NonNull
  public final CarrierEditView carrierView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKButton save;

  @NonNull
  public final WarehouseNewEditView warehouseView;

  /**
   * Private; only bind calls it, and only after every argument has been found.
   */
  private AddressEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarrierPlEditView carrierPlView, @NonNull CarrierEditView carrierView,
      @NonNull ProgressView progressView, @NonNull MKButton save,
      @NonNull WarehouseNewEditView warehouseView) {
    this.rootView = rootView;
    this.carrierPlView = carrierPlView;
    this.carrierView = carrierView;
    this.progressView = progressView;
    this.save = save;
    this.warehouseView = warehouseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.address_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressEditFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run in field order, so if both carrier_view and save are missing, the message names
    // carrier_view.
    missingId: {
      id = R.id.carrier_pl_view;
      CarrierPlEditView carrierPlView = ViewBindings.findChildViewById(rootView, id);
      if (carrierPlView == null) {
        break missingId;
      }

      id = R.id.carrier_view;
      CarrierEditView carrierView = ViewBindings.findChildViewById(rootView, id);
      if (carrierView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.save;
      MKButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.warehouse_view;
      WarehouseNewEditView warehouseView = ViewBindings.findChildViewById(rootView, id);
      if (warehouseView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of the wrong type throws
      // ClassCastException only after all five ids were found.
      return new AddressEditFragmentBinding((ConstraintLayout) rootView, carrierPlView, carrierView,
          progressView, save, warehouseView);
    }
    // The message is built from the resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
