/*
 * Binds a dialog content layout whose root is a ProductSizePane with no child views looked up by
 * id, so bind only checks and casts the root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.product.pane.ProductSizePane;

public final class ProductDetailsSelectSizeDialogContentBinding implements ViewBinding {
  @NonNull
  private final ProductSizePane rootView;

  private ProductDetailsSelectSizeDialogContentBinding(@NonNull ProductSizePane rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProductSizePane getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsSelectSizeDialogContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsSelectSizeDialogContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout's root, which bind then casts.
    View root = inflater.inflate(R.layout.product_details_select_size_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsSelectSizeDialogContentBinding bind(@NonNull View rootView) {
    // Explicit check, because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a ProductSizePane.
    return new ProductDetailsSelectSizeDialogContentBinding((ProductSizePane) rootView);
  }
}
