/*
 * Wraps the empty_product_list_layout layout, whose root view is itself an EmptyProductListView,
 * in a binding that looks up no children. Both inflate overloads end in bind, which casts the
 * root, so getRoot and emptyListLayout are the same object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.EmptyProductListView;

public final class EmptyProductListLayoutBinding implements ViewBinding {
  @NonNull
  private final EmptyProductListView rootView;

  @NonNull
  public final EmptyProductListView emptyListLayout;

  private EmptyProductListLayoutBinding(@NonNull EmptyProductListView rootView,
      @NonNull EmptyProductListView emptyListLayout) {
    this.rootView = rootView;
    this.emptyListLayout = emptyListLayout;
  }

  @Override
  @NonNull
  public EmptyProductListView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyProductListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyProductListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout parameters; the view
    // is then added by hand only when asked, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.empty_product_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyProductListLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an EmptyProductListView fails here with ClassCastException.
    EmptyProductListView emptyListLayout = (EmptyProductListView) rootView;

    return new EmptyProductListLayoutBinding((EmptyProductListView) rootView, emptyListLayout);
  }
}
