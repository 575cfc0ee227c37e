/*
 * Binds the views that product_filters_price_view places into a caller-supplied container: an
 * edit-price text, a LinearLayout and a PriceFilterView. inflate adds the content straight into
 * parent and binds parent itself, so getRoot returns the caller's container. Because of this,
 * inflate has no parentless overload. bind resolves the three children in field order and throws
 * on the first one missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.filter.view.PriceFilterView;
import ua.telviro.ui.view.MKTextView;

public final class ProductFiltersPriceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MKTextView buttonEditPriceFilter;

  @NonNull
  public final LinearLayout priceFilterLayout;

  @NonNull
  public final PriceFilterView priceFilterView;

  private ProductFiltersPriceViewBinding(@NonNull View rootView,
      @NonNull MKTextView buttonEditPriceFilter, @NonNull LinearLayout priceFilterLayout,
      @NonNull PriceFilterView priceFilterView) {
    this.rootView = rootView;
    this.buttonEditPriceFilter = buttonEditPriceFilter;
    this.priceFilterLayout = priceFilterLayout;
    this.priceFilterView = priceFilterView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFiltersPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected here with
    // the message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is what lets bind
    // find the children under parent.
    inflater.inflate(R.layout.product_filters_price_view, parent);
    // Binding parent makes the container the root, and it may hold other views besides these
    // three.
    return bind(parent);
  }

  @NonNull
  public static ProductFiltersPriceViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run edit button, layout, then PriceFilterView; the first absent id ends the search
    // and is named in the error.
    missingId: {
      id = R.id.button_edit_price_filter;
      MKTextView buttonEditPriceFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditPriceFilter == null) {
        break missingId;
      }

      id = R.id.price_filter_layout;
      LinearLayout priceFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceFilterLayout == null) {
        break missingId;
      }

      id = R.id.price_filter_view;
      PriceFilterView priceFilterView = ViewBindings.findChildViewById(rootView, id);
      if (priceFilterView == null) {
        break missingId;
      }

      return new ProductFiltersPriceViewBinding(rootView, buttonEditPriceFilter, priceFilterLayout,
          priceFilterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
