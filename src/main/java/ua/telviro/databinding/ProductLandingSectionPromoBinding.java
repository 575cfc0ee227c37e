/*
 * Binds the promo section layout, whose root is a ProductSectionViewPromo, to typed references for
 * a countdown label, a campaign info text and an image. A further field points back at the root.
 * inflate reads the layout and hands the root to bind, which can also take a view inflated
 * elsewhere. bind checks each child before building the object, so every public field is non-null
 * once a binding exists.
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
import ua.telviro.ui.product.landing.sections.promo.ProductSectionViewPromo;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingSectionPromoBinding implements ViewBinding {
  @NonNull
  private final ProductSectionViewPromo rootView;

  @NonNull
  public final CountDownLabel countDown;

  @NonNull
  public final MKTextView infoCampaign;

  /**
   * The same object as rootView, taken from the root in bind.
   */
  @NonNull
  public final ProductSectionViewPromo productLandingPromoView;

  @NonNull
  public final MKImageView productPromoImageMore;

  private ProductLandingSectionPromoBinding(@NonNull ProductSectionViewPromo rootView,
      @NonNull CountDownLabel countDown, @NonNull MKTextView infoCampaign,
      @NonNull ProductSectionViewPromo productLandingPromoView,
      @NonNull MKImageView productPromoImageMore) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.infoCampaign = infoCampaign;
    this.productLandingPromoView = productLandingPromoView;
    this.productPromoImageMore = productPromoImageMore;
  }

  @Override
  @NonNull
  public ProductSectionViewPromo getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done explicitly after. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.product_landing_section_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionPromoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.count_down;
      // The assignment casts the found view to CountDownLabel. A view with this id of another
      // class throws ClassCastException instead of the missing-id error.
      CountDownLabel countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.info_campaign;
      MKTextView infoCampaign = ViewBindings.findChildViewById(rootView, id);
      if (infoCampaign == null) {
        break missingId;
      }

      // This cast comes after count_down and info_campaign are found but before
      // product_promo_image_more is checked. A root of the wrong class therefore fails here, even
      // when the image is also absent.
      ProductSectionViewPromo productLandingPromoView = (ProductSectionViewPromo) rootView;

      id = R.id.product_promo_image_more;
      MKImageView productPromoImageMore = ViewBindings.findChildViewById(rootView, id);
      if (productPromoImageMore == null) {
        break missingId;
      }

      return new ProductLandingSectionPromoBinding((ProductSectionViewPromo) rootView, countDown,
          infoCampaign, productLandingPromoView, productPromoImageMore);
    }
    // id holds the lookup that returned null, so the message names that child by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
