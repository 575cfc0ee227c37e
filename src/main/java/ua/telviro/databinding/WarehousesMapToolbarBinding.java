/*
 * Wraps the map toolbar layout, whose root is a CollapsingToolbarLayout, and exposes its two
 * FrameLayout containers as typed fields. The inflate overloads inflate the layout and delegate to
 * bind, which checks both containers in order and throws, naming the missing ID, if either is
 * absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import ua.telviro.R;

public final class WarehousesMapToolbarBinding implements ViewBinding {
  @NonNull
  private final CollapsingToolbarLayout rootView;

  /**
   * A plain FrameLayout from the layout; what it holds is decided by the code that uses this
   * binding.
   */
  @NonNull
  public final FrameLayout warehouseMapContainer;

  @NonNull
  public final FrameLayout warehousesMapAll;

  private WarehousesMapToolbarBinding(@NonNull CollapsingToolbarLayout rootView,
      @NonNull FrameLayout warehouseMapContainer, @NonNull FrameLayout warehousesMapAll) {
    this.rootView = rootView;
    this.warehouseMapContainer = warehouseMapContainer;
    this.warehousesMapAll = warehousesMapAll;
  }

  @Override
  @NonNull
  public CollapsingToolbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehousesMapToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehousesMapToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the toolbar root, not the parent, is returned; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.warehouses_map_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehousesMapToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each ID is stored in id before its lookup, so on a break id names the container that was not
    // found.
    missingId: {
      id = R.id.warehouse_map_container;
      FrameLayout warehouseMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (warehouseMapContainer == null) {
        break missingId;
      }

      id = R.id.warehouses_map_all;
      FrameLayout warehousesMapAll = ViewBindings.findChildViewById(rootView, id);
      if (warehousesMapAll == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CollapsingToolbarLayout, or it throws
      // ClassCastException.
      return new WarehousesMapToolbarBinding((CollapsingToolbarLayout) rootView,
          warehouseMapContainer, warehousesMapAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
