/*
 * Wraps the product_title_toolbar layout, whose top view must be a ProductTitleToolbar, and
 * performs no child lookups. The root is exposed both through getRoot and as productPhoneToolbar.
 * bind fails only on a null view or on a root of another class.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.product.ProductTitleToolbar;

public final class ProductTitleToolbarBinding implements ViewBinding {
  @NonNull
  private final ProductTitleToolbar rootView;

  @NonNull
  public final ProductTitleToolbar productPhoneToolbar;

  private ProductTitleToolbarBinding(@NonNull ProductTitleToolbar rootView,
      @NonNull ProductTitleToolbar productPhoneToolbar) {
    this.rootView = rootView;
    this.productPhoneToolbar = productPhoneToolbar;
  }

  @Override
  @NonNull
  public ProductTitleToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTitleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTitleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the toolbar itself; attaching on the next lines needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_title_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTitleToolbarBinding bind(@NonNull View rootView) {
    // With no ids to search, this explicit null check is bind's only NullPointerException path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ProductTitleToolbar.
    ProductTitleToolbar productPhoneToolbar = (ProductTitleToolbar) rootView;

    return new ProductTitleToolbarBinding((ProductTitleToolbar) rootView, productPhoneToolbar);
  }
}
