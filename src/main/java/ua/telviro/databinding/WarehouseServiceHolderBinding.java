/*
 * Binds warehouse_service_holder, whose root is a ServiceItem holding a single service_text_view
 * label. inflate passes the new root to bind, which finds that one child and throws a
 * NullPointerException naming it when it is absent.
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
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.warehouse.services.ServiceItem;

public final class WarehouseServiceHolderBinding implements ViewBinding {
  @NonNull
  private final ServiceItem rootView;

  @NonNull
  public final MKTextView serviceTextView;

  private WarehouseServiceHolderBinding(@NonNull ServiceItem rootView,
      @NonNull MKTextView serviceTextView) {
    this.rootView = rootView;
    this.serviceTextView = serviceTextView;
  }

  @Override
  @NonNull
  public ServiceItem getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseServiceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseServiceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached through addView, so the returned root is the
    // ServiceItem, not the parent.
    View root = inflater.inflate(R.layout.warehouse_service_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseServiceHolderBinding bind(@NonNull View rootView) {
    // A missing child leaves its id in "id" and jumps to the error below.
    int id;
    missingId: {
      id = R.id.service_text_view;
      MKTextView serviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ServiceItem; otherwise it throws
      // ClassCastException.
      return new WarehouseServiceHolderBinding((ServiceItem) rootView, serviceTextView);
    }
    // Reached only through the break above, so id holds service_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
