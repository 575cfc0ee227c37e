/*
 * Wraps the inflated warehouse_item_view layout, whose root must be a WarehouseItemView, and gives
 * typed access to its description, image and schedule children. Both inflate overloads inflate the
 * layout and pass the root to bind. bind finds each child by id and builds the binding. A missing
 * child ends in a NullPointerException naming that id.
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
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.warehouse.WarehouseItemView;

public final class WarehouseItemViewBinding implements ViewBinding {
  @NonNull
  private final WarehouseItemView rootView;

  @NonNull
  public final MKTextView description;

  @NonNull
  public final MKImageView image;

  @NonNull
  public final MKTextView schedule;

  private WarehouseItemViewBinding(@NonNull WarehouseItemView rootView,
      @NonNull MKTextView description, @NonNull MKImageView image, @NonNull MKTextView schedule) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.schedule = schedule;
  }

  @Override
  @NonNull
  public WarehouseItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the new view. The parent still supplies layout params, and
    // addView attaches the view afterwards.
    View root = inflater.inflate(R.layout.warehouse_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseItemViewBinding bind(@NonNull View rootView) {
    // Each missing child leaves its id in "id" and jumps to the error below.
    int id;
    // Children are checked in field order, so only the first missing one is reported.
    missingId: {
      id = R.id.description;
      MKTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      MKImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.schedule;
      MKTextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      // The cast needs the layout root to be a WarehouseItemView; any other root type throws
      // ClassCastException.
      return new WarehouseItemViewBinding((WarehouseItemView) rootView, description, image,
          schedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
