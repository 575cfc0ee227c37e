/*
 * Binds the product_filters_content_layout_new layout to a ProductFiltersViewUpdated child plus
 * its root. The root is kept as a plain View and is exposed both through getRoot and through
 * productFiltersRootLayout. Callers inflate through either overload or pass an existing root to
 * bind.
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
import ua.telviro.ui.products.filter.updated.ProductFiltersViewUpdated;

public final class ProductFiltersContentLayoutNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Refers to the root itself: bind passes rootView for this field and for the private root.
   */
  @NonNull
  public final View productFiltersRootLayout;

  @NonNull
  public final ProductFiltersViewUpdated productFiltersView;

  private ProductFiltersContentLayoutNewBinding(@NonNull View rootView,
      @NonNull View productFiltersRootLayout,
      @NonNull ProductFiltersViewUpdated productFiltersView) {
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
  public static ProductFiltersContentLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFiltersContentLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.product_filters_content_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFiltersContentLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    // If product_filters_view is absent, id still holds it when the block is left, and the message
    // below names it.
    missingId: {
      id = R.id.product_filters_view;
      // A view with this id that is not a ProductFiltersViewUpdated fails the assignment with
      // ClassCastException.
      ProductFiltersViewUpdated productFiltersView = ViewBindings.findChildViewById(rootView, id);
      if (productFiltersView == null) {
        break missingId;
      }

      // No cast is applied to the root, so any view type is accepted as long as the child exists.
      return new ProductFiltersContentLayoutNewBinding(rootView, rootView, productFiltersView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
