/*
 * Binds the product_filters_content_layout layout, whose only required child is a
 * NewProductFiltersView. The root may be any View type and is exposed twice, through getRoot and
 * as productFiltersRootLayout. Both inflate overloads build the root and pass it to bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.NewProductFiltersView;

public final class ProductFiltersContentLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final View productFiltersRootLayout;

  @NonNull
  public final NewProductFiltersView productFiltersView;

  private ProductFiltersContentLayoutBinding(@NonNull View rootView,
      @NonNull View productFiltersRootLayout,
      @NonNull NewProductFiltersView productFiltersView) {
    this.rootView = rootView;
    this.productFiltersRootLayout = productFiltersRootLayout;
    this.productFiltersView = productFiltersView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFiltersContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFiltersContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root; addView then attaches it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.product_filters_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFiltersContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only product_filters_view is required, so this is the one id that can appear in the error
    // message.
    missingId: {
      id = R.id.product_filters_view;
      NewProductFiltersView productFiltersView = ViewBindings.findChildViewById(rootView, id);
      if (productFiltersView == null) {
        break missingId;
      }

      // The root is not cast here, so bind accepts a root of any view type.
      return new ProductFiltersContentLayoutBinding(rootView, rootView, productFiltersView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
