/*
 * Binds the item_carrier_address layout, a LinearLayout root holding an MKTextView with id address
 * and an ImageView with id edit_address. inflate creates the tree and passes it to bind. bind
 * checks address first and edit_address second, so when both are missing the NullPointerException
 * names address. If both are found, the root is cast and the binding returned.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ItemCarrierAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView address;

  @NonNull
  public final ImageView editAddress;

  private ItemCarrierAddressBinding(@NonNull LinearLayout rootView, @NonNull MKTextView address,
      @NonNull ImageView editAddress) {
    this.rootView = rootView;
    this.address = address;
    this.editAddress = editAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarrierAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarrierAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the LinearLayout root that bind searches and
    // casts. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_carrier_address, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarrierAddressBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.address;
      MKTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.edit_address;
      ImageView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, but only after both
      // children were found.
      return new ItemCarrierAddressBinding((LinearLayout) rootView, address, editAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
