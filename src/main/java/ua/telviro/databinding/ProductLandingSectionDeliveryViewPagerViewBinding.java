/*
 * Wraps the product_landing_section_delivery_view_pager_view layout, whose root is a
 * ProductDeliveryViewPagerView holding a single RecyclerView found by ID. inflate leads to bind,
 * which returns a binding with both references. If that child is absent, bind instead throws a
 * NullPointerException naming delivery_recycler_view.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.delivery.ProductDeliveryViewPagerView;

public final class ProductLandingSectionDeliveryViewPagerViewBinding implements ViewBinding {
  @NonNull
  private final ProductDeliveryViewPagerView rootView;

  @NonNull
  public final RecyclerView deliveryRecyclerView;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ProductDeliveryViewPagerView productLandingPromoView;

  private ProductLandingSectionDeliveryViewPagerViewBinding(
      @NonNull ProductDeliveryViewPagerView rootView, @NonNull RecyclerView deliveryRecyclerView,
      @NonNull ProductDeliveryViewPagerView productLandingPromoView) {
    this.rootView = rootView;
    this.deliveryRecyclerView = deliveryRecyclerView;
    this.productLandingPromoView = productLandingPromoView;
  }

  @Override
  @NonNull
  public ProductDeliveryViewPagerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionDeliveryViewPagerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionDeliveryViewPagerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams suited to parent; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_landing_section_delivery_view_pager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionDeliveryViewPagerViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the exception below.
    int id;
    // There is only one lookup, so reaching the exception always means delivery_recycler_view was
    // not found.
    missingId: {
      id = R.id.delivery_recycler_view;
      RecyclerView deliveryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRecyclerView == null) {
        break missingId;
      }

      // No lookup is made here: the root is cast directly and throws ClassCastException if it is
      // not a ProductDeliveryViewPagerView.
      ProductDeliveryViewPagerView productLandingPromoView = (ProductDeliveryViewPagerView) rootView;

      return new ProductLandingSectionDeliveryViewPagerViewBinding(
          (ProductDeliveryViewPagerView) rootView, deliveryRecyclerView, productLandingPromoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
