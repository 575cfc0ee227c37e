/*
 * Binds the warehouse_empty_state_view layout, whose root is a WarehouseEmptyStateView holding one
 * required MKTextView, empty_address_description. Both inflate paths end in bind, which returns
 * the holder or throws a NullPointerException naming that id.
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
import ua.telviro.ui.address.offices.search.WarehouseEmptyStateView;
import ua.telviro.ui.view.MKTextView;

public final class WarehouseEmptyStateViewBinding implements ViewBinding {
  @NonNull
  private final WarehouseEmptyStateView rootView;

  @NonNull
  public final MKTextView emptyAddressDescription;

  private WarehouseEmptyStateViewBinding(@NonNull WarehouseEmptyStateView rootView,
      @NonNull MKTextView emptyAddressDescription) {
    this.rootView = rootView;
    this.emptyAddressDescription = emptyAddressDescription;
  }

  @Override
  @NonNull
  public WarehouseEmptyStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the view is added below when requested, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.warehouse_empty_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseEmptyStateViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.empty_address_description;
      // The root's own id is not matched here, so the text view must be a descendant of the root
      // and not the root itself.
      MKTextView emptyAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddressDescription == null) {
        break missingId;
      }

      // The root must be a WarehouseEmptyStateView, otherwise this cast throws ClassCastException.
      return new WarehouseEmptyStateViewBinding((WarehouseEmptyStateView) rootView,
          emptyAddressDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
