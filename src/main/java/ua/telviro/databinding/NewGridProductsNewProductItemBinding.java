/*
 * Wraps the new_grid_products_new_product_item layout, whose only bound view is its MKRecyclerView
 * root. Both inflate overloads end in bind, which performs no ID search and simply casts the root,
 * keeping it as both the root and the gridProducts field.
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

public final class NewGridProductsNewProductItemBinding implements ViewBinding {
  @NonNull
  private final MKRecyclerView rootView;

  @NonNull
  public final MKRecyclerView gridProducts;

  private NewGridProductsNewProductItemBinding(@NonNull MKRecyclerView rootView,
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
  public static NewGridProductsNewProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes produce no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGridProductsNewProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching is left to addView below, so asking to
    // attach requires a non-null parent.
    View root = inflater.inflate(R.layout.new_grid_products_new_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewGridProductsNewProductItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly with the message rootView instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the grid is the root, both fields end up holding the same view; any root that is not
    // an MKRecyclerView throws ClassCastException here.
    MKRecyclerView gridProducts = (MKRecyclerView) rootView;

    return new NewGridProductsNewProductItemBinding((MKRecyclerView) rootView, gridProducts);
  }
}
