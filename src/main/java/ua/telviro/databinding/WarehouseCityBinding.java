/*
 * Binds the warehouse_city layout, whose root is a WarehouseCityItem with one required MKTextView
 * child, available_city_name. Both inflate paths end in bind, which either returns the holder or
 * throws a NullPointerException naming the missing id.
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
import ua.telviro.ui.address.city.top.adapter.city.WarehouseCityItem;
import ua.telviro.ui.view.MKTextView;

public final class WarehouseCityBinding implements ViewBinding {
  @NonNull
  private final WarehouseCityItem rootView;

  @NonNull
  public final MKTextView availableCityName;

  private WarehouseCityBinding(@NonNull WarehouseCityItem rootView,
      @NonNull MKTextView availableCityName) {
    this.rootView = rootView;
    this.availableCityName = availableCityName;
  }

  @Override
  @NonNull
  public WarehouseCityItem getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the view is added just below when requested, and
    // calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.warehouse_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseCityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.available_city_name;
      MKTextView availableCityName = ViewBindings.findChildViewById(rootView, id);
      if (availableCityName == null) {
        break missingId;
      }

      // The root itself must be a WarehouseCityItem or this cast throws ClassCastException; the
      // child lookup above does not check the root's type.
      return new WarehouseCityBinding((WarehouseCityItem) rootView, availableCityName);
    }
    // The message carries the resource name of available_city_name, the only id this method can
    // report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
