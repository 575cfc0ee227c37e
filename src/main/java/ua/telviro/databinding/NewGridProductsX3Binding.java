/*
 * Wraps the new_grid_products_x3 layout, whose root view is itself the MKRecyclerView exposed as
 * gridProducts. Both inflate overloads end in bind, which needs no lookup by ID and only casts the
 * root it is handed.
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

public final class NewGridProductsX3Binding implements ViewBinding {
  @NonNull
  private final MKRecyclerView rootView;

  @NonNull
  public final MKRecyclerView gridProducts;

  private NewGridProductsX3Binding(@NonNull MKRecyclerView rootView,
      @NonNull MKRecyclerView gridProducts) {
    this.rootView = rootView;
    this.gridProducts = gridProducts;
  }

  @Override
  @NonNull
  public MKRecyclerView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params are built from the root's layout attributes and
   * nothing is attached.
   */
  @NonNull
  public static NewGridProductsX3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGridProductsX3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only, and the explicit addView attaches the view, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.new_grid_products_x3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewGridProductsX3Binding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the grid, so getRoot and gridProducts return one object; a root of any other
    // class throws ClassCastException at this cast.
    MKRecyclerView gridProducts = (MKRecyclerView) rootView;

    return new NewGridProductsX3Binding((MKRecyclerView) rootView, gridProducts);
  }
}
