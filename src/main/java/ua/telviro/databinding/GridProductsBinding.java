/*
 * Binds a layout that is a single MKRecyclerView, so the root and the gridProducts field are the
 * same view. inflate builds R.layout.grid_products, and bind only checks for null and casts.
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

public final class GridProductsBinding implements ViewBinding {
  @NonNull
  private final MKRecyclerView rootView;

  @NonNull
  public final MKRecyclerView gridProducts;

  private GridProductsBinding(@NonNull MKRecyclerView rootView,
      @NonNull MKRecyclerView gridProducts) {
    this.rootView = rootView;
    this.gridProducts = gridProducts;
  }

  @Override
  @NonNull
  public MKRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.grid_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridProductsBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts, because casting null succeeds, and
    // would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an MKRecyclerView.
    MKRecyclerView gridProducts = (MKRecyclerView) rootView;

    return new GridProductsBinding((MKRecyclerView) rootView, gridProducts);
  }
}
