/*
 * Binds the product info section layout, rooted at a ProductSectionViewInfo, to typed references
 * for a title, a link container, a link text view and an info text view. Both inflate overloads
 * end in bind. bind resolves the four children by id in a fixed order and calls the private
 * constructor only when all are present. The root is stored twice, as rootView and as
 * productLandingSizeView.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.info.ProductSectionViewInfo;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingSectionInfoBinding implements ViewBinding {
  @NonNull
  private final ProductSectionViewInfo rootView;

  @NonNull
  public final MKTextView descriptionTitle;

  @NonNull
  public final FrameLayout productInfoLinkContainer;

  @NonNull
  public final MKTextView productInfoLinkTextView;

  @NonNull
  public final MKTextView productInfoTextView;

  /**
   * Holds the same object that getRoot returns; bind casts rootView into both this field and
   * rootView.
   */
  @NonNull
  public final ProductSectionViewInfo productLandingSizeView;

  private ProductLandingSectionInfoBinding(@NonNull ProductSectionViewInfo rootView,
      @NonNull MKTextView descriptionTitle, @NonNull FrameLayout productInfoLinkContainer,
      @NonNull MKTextView productInfoLinkTextView, @NonNull MKTextView productInfoTextView,
      @NonNull ProductSectionViewInfo productLandingSizeView) {
    this.rootView = rootView;
    this.descriptionTitle = descriptionTitle;
    this.productInfoLinkContainer = productInfoLinkContainer;
    this.productInfoLinkTextView = productInfoLinkTextView;
    this.productInfoTextView = productInfoTextView;
    this.productLandingSizeView = productLandingSizeView;
  }

  @Override
  @NonNull
  public ProductSectionViewInfo getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product_landing_section_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource id.
    int id;
    // Lookups run in field order and stop at the first null. So a layout missing both the link
    // container and the info text view reports only product_info_link_container.
    missingId: {
      id = R.id.description_title;
      MKTextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.product_info_link_container;
      FrameLayout productInfoLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLinkContainer == null) {
        break missingId;
      }

      id = R.id.product_info_link_text_view;
      MKTextView productInfoLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLinkTextView == null) {
        break missingId;
      }

      id = R.id.product_info_text_view;
      MKTextView productInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (productInfoTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ProductSectionViewInfo, after all four
      // lookups have already succeeded.
      ProductSectionViewInfo productLandingSizeView = (ProductSectionViewInfo) rootView;

      return new ProductLandingSectionInfoBinding((ProductSectionViewInfo) rootView,
          descriptionTitle, productInfoLinkContainer, productInfoLinkTextView, productInfoTextView,
          productLandingSizeView);
    }
    // The numeric id is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
