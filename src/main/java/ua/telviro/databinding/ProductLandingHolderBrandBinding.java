/*
 * Binds the brand section layout, whose root is a ProductSectionViewBrand holding a logo and its
 * container, a name, a description, a go-to-brand image and a LinearLayout. `inflate` builds the
 * tree from `R.layout.product_landing_holder_brand` and passes it to `bind`, which resolves six
 * children by id one after another. The first lookup that returns null stops the sequence, and a
 * NullPointerException names that id. A binding is built only when all six are found, so a
 * returned binding never holds null fields.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.brand.ProductSectionViewBrand;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingHolderBrandBinding implements ViewBinding {
  @NonNull
  private final ProductSectionViewBrand rootView;

  @NonNull
  public final MKTextView brandDescription;

  @NonNull
  public final MKImageView brandLogo;

  @NonNull
  public final FrameLayout brandLogoContainer;

  @NonNull
  public final MKTextView brandName;

  @NonNull
  public final MKImageView goToBrandImage;

  @NonNull
  public final LinearLayout linearLayout;

  private ProductLandingHolderBrandBinding(@NonNull ProductSectionViewBrand rootView,
      @NonNull MKTextView brandDescription, @NonNull MKImageView brandLogo,
      @NonNull FrameLayout brandLogoContainer, @NonNull MKTextView brandName,
      @NonNull MKImageView goToBrandImage, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.brandDescription = brandDescription;
    this.brandLogo = brandLogo;
    this.brandLogoContainer = brandLogoContainer;
    this.brandName = brandName;
    this.goToBrandImage = goToBrandImage;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ProductSectionViewBrand getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingHolderBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingHolderBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached. Attaching is done below only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.product_landing_holder_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingHolderBrandBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id that failed.
    int id;
    missingId: {
      id = R.id.brand_description;
      MKTextView brandDescription = ViewBindings.findChildViewById(rootView, id);
      if (brandDescription == null) {
        break missingId;
      }

      // Example of the order rule: if brand_logo and brand_name are both missing, brand_logo is
      // checked first and is the one reported.
      id = R.id.brand_logo;
      MKImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.brand_logo_container;
      FrameLayout brandLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandLogoContainer == null) {
        break missingId;
      }

      id = R.id.brand_name;
      MKTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.go_to_brand_image;
      MKImageView goToBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (goToBrandImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ProductSectionViewBrand, otherwise it throws
      // ClassCastException.
      return new ProductLandingHolderBrandBinding((ProductSectionViewBrand) rootView,
          brandDescription, brandLogo, brandLogoContainer, brandName, goToBrandImage, linearLayout);
    }
    // `getResourceName` gives the full resource name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
