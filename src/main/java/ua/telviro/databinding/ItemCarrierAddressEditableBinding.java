/*
 * Inflates the editable carrier-address row and holds its LinearLayout root plus two required
 * children, an ImageView and an MKTextView, so callers read them as fields instead of searching
 * the tree. Both inflate overloads end in bind. bind looks up each child by id and either builds
 * the binding or throws, naming the first id it could not find.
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

public final class ItemCarrierAddressEditableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionMore;

  @NonNull
  public final MKTextView address;

  private ItemCarrierAddressEditableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionMore, @NonNull MKTextView address) {
    this.rootView = rootView;
    this.actionMore = actionMore;
    this.address = address;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarrierAddressEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarrierAddressEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent. The view is
    // added to parent only by the addView step below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_carrier_address_editable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarrierAddressEditableBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so if both ids are absent, the message names action_more only.
    missingId: {
      id = R.id.action_more;
      ImageView actionMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.address;
      MKTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type fails
      // here with ClassCastException.
      return new ItemCarrierAddressEditableBinding((LinearLayout) rootView, actionMore, address);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
