/*
 * Wraps the new_grid_products layout, whose root is itself an MKRecyclerView, so no child lookup
 * by ID takes place. Both inflate overloads end in bind, which casts the root once and stores it
 * in both fields.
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

public final class NewGridProductsBinding implements ViewBinding {
  @NonNull
  private final MKRecyclerView rootView;

  @NonNull
  public final MKRecyclerView gridProducts;

  private NewGridProductsBinding(@NonNull MKRecyclerView rootView,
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
  public static NewGridProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root's layout params unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGridProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.new_grid_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewGridProductsBinding bind(@NonNull View rootView) {
    // Fails fast with the name rootView, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the grid itself, so gridProducts and getRoot return the same object. A root of
    // another class fails here with ClassCastException.
    MKRecyclerView gridProducts = (MKRecyclerView) rootView;

    return new NewGridProductsBinding((MKRecyclerView) rootView, gridProducts);
  }
}
