/*
 * Gives typed, final references to the eight id-bearing child views of the
 * address_map_edit_fragment layout and to its ConstraintLayout root, so callers look each view up
 * once. Both inflate overloads build the layout and hand the root to bind. bind finds each child
 * by id in a fixed order and wraps them all in one instance through the private constructor. If
 * any id is absent, bind throws NullPointerException naming that id, so the layout and this class
 * must agree on ids and view types.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.address.delivery.carrier.CarrierEditView;
import ua.telviro.ui.address.delivery.carrier_pl.CarrierPlEditView;
import ua.telviro.ui.address.delivery.warehouse.WarehouseMapEditView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class AddressMapEditFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so a root of another
   * type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarrierPlEditView carrierPlView;

  @NonNull
  public final CarrierEditView carrierView;

  @NonNull
  public final LinearLayout contentScroll;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final CardView save;

  @NonNull
  public final MKTextView saveAddress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WarehouseMapEditView warehouseView;

  private AddressMapEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarrierPlEditView carrierPlView, @NonNull CarrierEditView carrierView,
      @NonNull LinearLayout contentScroll, @NonNull ProgressView progressView,
      @NonNull CardView save, @NonNull MKTextView saveAddress, @NonNull ScrollView scrollView,
      @NonNull WarehouseMapEditView warehouseView) {
    this.rootView = rootView;
    this.carrierPlView = carrierPlView;
    this.carrierView = carrierView;
    this.contentScroll = contentScroll;
    this.progressView = progressView;
    this.save = save;
    this.saveAddress = saveAddress;
    this.scrollView = scrollView;
    this.warehouseView = warehouseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressMapEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressMapEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only for resolving the root's
    // layout parameters; attaching by hand below keeps the inflated root, not the parent, as the
    // view handed to bind.
    View root = inflater.inflate(R.layout.address_map_edit_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressMapEditFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order, so with several views absent the earliest one is reported: if
      // both carrier_view and save are missing, the message names carrier_view.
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

      id = R.id.content_scroll;
      LinearLayout contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.save;
      CardView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_address;
      MKTextView saveAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveAddress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.warehouse_view;
      WarehouseMapEditView warehouseView = ViewBindings.findChildViewById(rootView, id);
      if (warehouseView == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned a view.
      return new AddressMapEditFragmentBinding((ConstraintLayout) rootView, carrierPlView,
          carrierView, contentScroll, progressView, save, saveAddress, scrollView, warehouseView);
    }
    // id still holds the last id tried, which is the missing one; getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
