/*
 * Binds the product_landing_section_promo_new layout, rooted at a ProductSectionViewPromoNew, to
 * typed references for a CountDownLabel and an MKTextView. Both inflate overloads end in bind,
 * which finds the two children by id and only then calls the private constructor. The root is
 * stored twice, as rootView and as productLandingPromoView.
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
import ua.telviro.ui.product.landing.sections.promo.ProductSectionViewPromoNew;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingSectionPromoNewBinding implements ViewBinding {
  @NonNull
  private final ProductSectionViewPromoNew rootView;

  @NonNull
  public final CountDownLabel countDown;

  @NonNull
  public final MKTextView infoCampaign;

  /**
   * Holds the same object as rootView, since bind casts the root into both.
   */
  @NonNull
  public final ProductSectionViewPromoNew productLandingPromoView;

  private ProductLandingSectionPromoNewBinding(@NonNull ProductSectionViewPromoNew rootView,
      @NonNull CountDownLabel countDown, @NonNull MKTextView infoCampaign,
      @NonNull ProductSectionViewPromoNew productLandingPromoView) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.infoCampaign = infoCampaign;
    this.productLandingPromoView = productLandingPromoView;
  }

  @Override
  @NonNull
  public ProductSectionViewPromoNew getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionPromoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionPromoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_landing_section_promo_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionPromoNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource id.
    int id;
    // If count_down is missing, the check stops there and info_campaign is never looked up, so
    // only the first absent id is reported.
    missingId: {
      id = R.id.count_down;
      CountDownLabel countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.info_campaign;
      MKTextView infoCampaign = ViewBindings.findChildViewById(rootView, id);
      if (infoCampaign == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ProductSectionViewPromoNew.
      ProductSectionViewPromoNew productLandingPromoView = (ProductSectionViewPromoNew) rootView;

      return new ProductLandingSectionPromoNewBinding((ProductSectionViewPromoNew) rootView,
          countDown, infoCampaign, productLandingPromoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
