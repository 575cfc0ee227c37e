/*
 * Binds a layout whose only view is an MKRecyclerView, so the root and the gridProductsLarge field
 * refer to one object. inflate builds R.layout.grid_products_large and passes it to bind, which
 * needs no child lookup.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.MKRecyclerView;

public final class GridProductsLargeBinding implements ViewBinding {
  @NonNull
  private final MKRecyclerView rootView;

  @NonNull
  public final MKRecyclerView gridProductsLarge;

  private GridProductsLargeBinding(@NonNull MKRecyclerView rootView,
      @NonNull MKRecyclerView gridProductsLarge) {
    this.rootView = rootView;
    this.gridProductsLarge = gridProductsLarge;
  }

  @Override
  @NonNull
  public MKRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridProductsLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridProductsLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is left to the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_products_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridProductsLargeBinding bind(@NonNull View rootView) {
    // Rejects null up front with message rootView; the casts below would let null through and
    // leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the root is any other view type.
    MKRecyclerView gridProductsLarge = (MKRecyclerView) rootView;

    return new GridProductsLargeBinding((MKRecyclerView) rootView, gridProductsLarge);
  }
}
