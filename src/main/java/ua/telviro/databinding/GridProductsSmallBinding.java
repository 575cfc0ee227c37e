/*
 * Binds a layout consisting of one MKRecyclerView, which serves as both the root and the
 * gridProductsSmall field. inflate builds R.layout.grid_products_small and bind checks for null
 * and casts, with no id lookup.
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

public final class GridProductsSmallBinding implements ViewBinding {
  @NonNull
  private final MKRecyclerView rootView;

  @NonNull
  public final MKRecyclerView gridProductsSmall;

  private GridProductsSmallBinding(@NonNull MKRecyclerView rootView,
      @NonNull MKRecyclerView gridProductsSmall) {
    this.rootView = rootView;
    this.gridProductsSmall = gridProductsSmall;
  }

  @Override
  @NonNull
  public MKRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridProductsSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridProductsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; adding it happens below on request and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.grid_products_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridProductsSmallBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a binding of nulls, so null is refused here with
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an MKRecyclerView makes this cast throw ClassCastException.
    MKRecyclerView gridProductsSmall = (MKRecyclerView) rootView;

    return new GridProductsSmallBinding((MKRecyclerView) rootView, gridProductsSmall);
  }
}
