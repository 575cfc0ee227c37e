/*
 * Holds typed references to the views of the product_landing_section_delivery layout, whose root
 * is a ProductSectionViewDelivery. Callers can inflate the layout through either inflate method,
 * both of which end in bind, or pass an existing root view straight to bind. bind looks up ten
 * child views plus the try_black_new view by ID, in a fixed order. It stops at the first one it
 * cannot find and throws a NullPointerException naming that ID. Once built, the binding only
 * exposes its final fields and has no other state or behavior.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.delivery.ProductSectionViewDelivery;
import ua.telviro.ui.view.DynamicHeightViewPager;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingSectionDeliveryBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ProductSectionViewDelivery; getRoot returns it, and
   * productLandingPromoView refers to the same object.
   */
  @NonNull
  private final ProductSectionViewDelivery rootView;

  @NonNull
  public final LinearLayout containerViewpagerDelivery;

  @NonNull
  public final MKTextView deliveryEstimate;

  @NonNull
  public final MKTextView deliveryEstimateNew;

  @NonNull
  public final RecyclerView deliveryRecyclerView;

  @NonNull
  public final SmartTabLayout deliveryTabLayout;

  @NonNull
  public final MKTextView deliveryTitle;

  @NonNull
  public final MKTextView deliveryTitleNew;

  @NonNull
  public final ConstraintLayout deliveryTopContainer;

  @NonNull
  public final LinearLayout deliveryTopContainerNew;

  @NonNull
  public final DynamicHeightViewPager deliveryViewPager;

  @NonNull
  public final ProductSectionViewDelivery productLandingPromoView;

  /**
   * Nested binding that wraps the try_black_new view, built by
   * LandingProductNewTryBlackPayInfoBinding.bind rather than held as a plain view reference.
   */
  @NonNull
  public final LandingProductNewTryBlackPayInfoBinding tryBlackNew;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ProductLandingSectionDeliveryBinding(@NonNull ProductSectionViewDelivery rootView,
      @NonNull LinearLayout containerViewpagerDelivery, @NonNull MKTextView deliveryEstimate,
      @NonNull MKTextView deliveryEstimateNew, @NonNull RecyclerView deliveryRecyclerView,
      @NonNull SmartTabLayout deliveryTabLayout, @NonNull MKTextView deliveryTitle,
      @NonNull MKTextView deliveryTitleNew, @NonNull ConstraintLayout deliveryTopContainer,
      @NonNull LinearLayout deliveryTopContainerNew,
      @NonNull DynamicHeightViewPager deliveryViewPager,
      @NonNull ProductSectionViewDelivery productLandingPromoView,
      @NonNull LandingProductNewTryBlackPayInfoBinding tryBlackNew) {
    this.rootView = rootView;
    this.containerViewpagerDelivery = containerViewpagerDelivery;
    this.deliveryEstimate = deliveryEstimate;
    this.deliveryEstimateNew = deliveryEstimateNew;
    this.deliveryRecyclerView = deliveryRecyclerView;
    this.deliveryTabLayout = deliveryTabLayout;
    this.deliveryTitle = deliveryTitle;
    this.deliveryTitleNew = deliveryTitleNew;
    this.deliveryTopContainer = deliveryTopContainer;
    this.deliveryTopContainerNew = deliveryTopContainerNew;
    this.deliveryViewPager = deliveryViewPager;
    this.productLandingPromoView = productLandingPromoView;
    this.tryBlackNew = tryBlackNew;
  }

  @Override
  @NonNull
  public ProductSectionViewDelivery getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout attributes become LayoutParams for
    // that parent's type, and attaching is left to the addView below. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.product_landing_section_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionDeliveryBinding bind(@NonNull View rootView) {
    // Each missing child breaks out to the exception below.
    int id;
    // id is set before every lookup, so after a break it still holds the ID that failed. For
    // example, if delivery_estimate is absent, the lookups from delivery_estimate_new onward never
    // run and the message names delivery_estimate.
    missingId: {
      id = R.id.container_viewpager_delivery;
      LinearLayout containerViewpagerDelivery = ViewBindings.findChildViewById(rootView, id);
      if (containerViewpagerDelivery == null) {
        break missingId;
      }

      id = R.id.delivery_estimate;
      MKTextView deliveryEstimate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryEstimate == null) {
        break missingId;
      }

      id = R.id.delivery_estimate_new;
      MKTextView deliveryEstimateNew = ViewBindings.findChildViewById(rootView, id);
      if (deliveryEstimateNew == null) {
        break missingId;
      }

      id = R.id.delivery_recycler_view;
      RecyclerView deliveryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRecyclerView == null) {
        break missingId;
      }

      id = R.id.delivery_tab_layout;
      SmartTabLayout deliveryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTabLayout == null) {
        break missingId;
      }

      id = R.id.delivery_title;
      MKTextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.delivery_title_new;
      MKTextView deliveryTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitleNew == null) {
        break missingId;
      }

      id = R.id.delivery_top_container;
      ConstraintLayout deliveryTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTopContainer == null) {
        break missingId;
      }

      id = R.id.delivery_top_container_new;
      LinearLayout deliveryTopContainerNew = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTopContainerNew == null) {
        break missingId;
      }

      id = R.id.delivery_view_pager;
      DynamicHeightViewPager deliveryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (deliveryViewPager == null) {
        break missingId;
      }

      // The root itself serves as the promo view, so no lookup is needed; a root of any other
      // class fails here with ClassCastException.
      ProductSectionViewDelivery productLandingPromoView = (ProductSectionViewDelivery) rootView;

      id = R.id.try_black_new;
      View tryBlackNew = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackNew == null) {
        break missingId;
      }
      // Only reached once try_black_new exists; any exception thrown by the nested bind passes out
      // of this method unchanged.
      LandingProductNewTryBlackPayInfoBinding binding_tryBlackNew = LandingProductNewTryBlackPayInfoBinding.bind(tryBlackNew);

      return new ProductLandingSectionDeliveryBinding((ProductSectionViewDelivery) rootView,
          containerViewpagerDelivery, deliveryEstimate, deliveryEstimateNew, deliveryRecyclerView,
          deliveryTabLayout, deliveryTitle, deliveryTitleNew, deliveryTopContainer,
          deliveryTopContainerNew, deliveryViewPager, productLandingPromoView, binding_tryBlackNew);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message points at
    // the exact entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
