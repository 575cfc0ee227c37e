/*
 * Binds the horizontal list section layout, whose root is a plain LinearLayout, to typed
 * references for a HorizontalProductListView and an MKTextView. Both inflate overloads end in
 * bind. bind finds the two children by id in a fixed order and only builds the binding when both
 * exist. The root is reached only through getRoot.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.HorizontalProductListView;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingSectionHorizontalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalProductListView horizontalGridProducts;

  @NonNull
  public final MKTextView landingAllProducts;

  private ProductLandingSectionHorizontalListBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalProductListView horizontalGridProducts,
      @NonNull MKTextView landingAllProducts) {
    this.rootView = rootView;
    this.horizontalGridProducts = horizontalGridProducts;
    this.landingAllProducts = landingAllProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionHorizontalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_landing_section_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionHorizontalListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource id.
    int id;
    // Children are checked in order, so if both are absent the exception names
    // horizontal_grid_products, the first one tried.
    missingId: {
      id = R.id.horizontal_grid_products;
      HorizontalProductListView horizontalGridProducts = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGridProducts == null) {
        break missingId;
      }

      id = R.id.landing_all_products;
      MKTextView landingAllProducts = ViewBindings.findChildViewById(rootView, id);
      if (landingAllProducts == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ProductLandingSectionHorizontalListBinding((LinearLayout) rootView,
          horizontalGridProducts, landingAllProducts);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
