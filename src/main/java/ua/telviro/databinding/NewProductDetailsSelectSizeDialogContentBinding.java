/*
 * Wraps the root of the new_product_details_select_size_dialog_content layout, whose root is
 * itself a NewProductSizePane, so getRoot gives callers that pane already typed. No child views
 * are bound. inflate builds the tree, and bind only checks the root for null and casts it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.product.pane.NewProductSizePane;

public final class NewProductDetailsSelectSizeDialogContentBinding implements ViewBinding {
  @NonNull
  private final NewProductSizePane rootView;

  private NewProductDetailsSelectSizeDialogContentBinding(@NonNull NewProductSizePane rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NewProductSizePane getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProductDetailsSelectSizeDialogContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the pane is created without parent LayoutParams and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProductDetailsSelectSizeDialogContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_product_details_select_size_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProductDetailsSelectSizeDialogContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not a NewProductSizePane, for example the
    // root of a tree from another layout.
    return new NewProductDetailsSelectSizeDialogContentBinding((NewProductSizePane) rootView);
  }
}
