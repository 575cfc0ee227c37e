/*
 * Wraps warehouse_region_item_view, rooted at a WarehouseRegionItemView, and exposes its two text
 * children for the region count and the region text. inflate hands the new root to bind, which
 * resolves the children by id before it constructs the binding. bind throws a NullPointerException
 * carrying the resource name of the first id it cannot find.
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
import ua.telviro.ui.warehouse.WarehouseRegionItemView;

public final class WarehouseRegionItemViewBinding implements ViewBinding {
  @NonNull
  private final WarehouseRegionItemView rootView;

  @NonNull
  public final MKTextView warehouseRegionCount;

  @NonNull
  public final MKTextView warehouseRegionText;

  private WarehouseRegionItemViewBinding(@NonNull WarehouseRegionItemView rootView,
      @NonNull MKTextView warehouseRegionCount, @NonNull MKTextView warehouseRegionText) {
    this.rootView = rootView;
    this.warehouseRegionCount = warehouseRegionCount;
    this.warehouseRegionText = warehouseRegionText;
  }

  @Override
  @NonNull
  public WarehouseRegionItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseRegionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseRegionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-addView pattern: passing true would make inflate return the parent, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.warehouse_region_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseRegionItemViewBinding bind(@NonNull View rootView) {
    // Each missing child leaves its id in "id" and jumps to the error below.
    int id;
    // warehouse_region_count is looked up before warehouse_region_text, so if both are absent the
    // message names the count view.
    missingId: {
      id = R.id.warehouse_region_count;
      MKTextView warehouseRegionCount = ViewBindings.findChildViewById(rootView, id);
      if (warehouseRegionCount == null) {
        break missingId;
      }

      id = R.id.warehouse_region_text;
      MKTextView warehouseRegionText = ViewBindings.findChildViewById(rootView, id);
      if (warehouseRegionText == null) {
        break missingId;
      }

      return new WarehouseRegionItemViewBinding((WarehouseRegionItemView) rootView,
          warehouseRegionCount, warehouseRegionText);
    }
    // getResourceName returns the full "package:type/entry" form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
