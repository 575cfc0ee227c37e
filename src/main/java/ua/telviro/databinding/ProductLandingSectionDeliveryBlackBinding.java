/*
 * Holds typed references to the views of the product_landing_section_delivery_black layout, rooted
 * in a ProductSectionViewDeliveryBlack. Both inflate overloads inflate that layout and pass the
 * result to bind, which looks up four children by ID in a fixed order and casts the root. The
 * first child that cannot be found ends binding with a NullPointerException carrying its resource
 * name. Otherwise every field is set once and never changes.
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
import ua.telviro.ui.product.landing.sections.delivery.ProductSectionViewDeliveryBlack;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingSectionDeliveryBlackBinding implements ViewBinding {
  @NonNull
  private final ProductSectionViewDeliveryBlack rootView;

  @NonNull
  public final MKTextView blackInfoSubtitle;

  @NonNull
  public final MKTextView blackInfoTitle;

  @NonNull
  public final MKImageView deliveryBlackImageView;

  /**
   * Same object as rootView, exposed under a public name; getRoot returns it too.
   */
  @NonNull
  public final ProductSectionViewDeliveryBlack productLandingDeliveryBlackInfo;

  @NonNull
  public final MKImageView productPromoImageMore;

  private ProductLandingSectionDeliveryBlackBinding(
      @NonNull ProductSectionViewDeliveryBlack rootView, @NonNull MKTextView blackInfoSubtitle,
      @NonNull MKTextView blackInfoTitle, @NonNull MKImageView deliveryBlackImageView,
      @NonNull ProductSectionViewDeliveryBlack productLandingDeliveryBlackInfo,
      @NonNull MKImageView productPromoImageMore) {
    this.rootView = rootView;
    this.blackInfoSubtitle = blackInfoSubtitle;
    this.blackInfoTitle = blackInfoTitle;
    this.deliveryBlackImageView = deliveryBlackImageView;
    this.productLandingDeliveryBlackInfo = productLandingDeliveryBlackInfo;
    this.productPromoImageMore = productPromoImageMore;
  }

  @Override
  @NonNull
  public ProductSectionViewDeliveryBlack getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionDeliveryBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionDeliveryBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the root is added to it below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_landing_section_delivery_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionDeliveryBlackBinding bind(@NonNull View rootView) {
    // Each missing child breaks out to the exception below.
    int id;
    // Lookups run in field order. If black_info_title is missing, id is left at
    // R.id.black_info_title and the later lookups are skipped.
    missingId: {
      id = R.id.black_info_subtitle;
      MKTextView blackInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (blackInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.black_info_title;
      MKTextView blackInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackInfoTitle == null) {
        break missingId;
      }

      id = R.id.delivery_black_image_view;
      MKImageView deliveryBlackImageView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBlackImageView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong class throws ClassCastException
      // before product_promo_image_more is checked.
      ProductSectionViewDeliveryBlack productLandingDeliveryBlackInfo = (ProductSectionViewDeliveryBlack) rootView;

      id = R.id.product_promo_image_more;
      MKImageView productPromoImageMore = ViewBindings.findChildViewById(rootView, id);
      if (productPromoImageMore == null) {
        break missingId;
      }

      return new ProductLandingSectionDeliveryBlackBinding((ProductSectionViewDeliveryBlack) rootView,
          blackInfoSubtitle, blackInfoTitle, deliveryBlackImageView,
          productLandingDeliveryBlackInfo, productPromoImageMore);
    }
    // Converts the failing integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
