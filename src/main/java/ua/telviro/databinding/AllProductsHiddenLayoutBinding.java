/*
 * Binds the all_products_hidden_layout, whose root is itself an AllProductsHiddenView and which
 * has no child lookups. bind checks the root for null, casts it and stores it twice, as rootView
 * and as allProductsHiddenView.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.products.AllProductsHiddenView;

public final class AllProductsHiddenLayoutBinding implements ViewBinding {
  @NonNull
  private final AllProductsHiddenView rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final AllProductsHiddenView allProductsHiddenView;

  private AllProductsHiddenLayoutBinding(@NonNull AllProductsHiddenView rootView,
      @NonNull AllProductsHiddenView allProductsHiddenView) {
    this.rootView = rootView;
    this.allProductsHiddenView = allProductsHiddenView;
  }

  @Override
  @NonNull
  public AllProductsHiddenView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllProductsHiddenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllProductsHiddenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the root itself, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.all_products_hidden_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllProductsHiddenLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding with null fields from
    // being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the field's view, so no search by id is needed; a root of another class
    // throws ClassCastException.
    AllProductsHiddenView allProductsHiddenView = (AllProductsHiddenView) rootView;

    return new AllProductsHiddenLayoutBinding((AllProductsHiddenView) rootView,
        allProductsHiddenView);
  }
}
