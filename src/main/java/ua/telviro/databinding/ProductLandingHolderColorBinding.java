/*
 * Binds one color choice item, whose root is a ProductSectionColorHolder holding an image and a
 * view for the not-available state. `inflate` builds the tree and passes it to `bind`. `bind`
 * finds both children by id in order and throws a NullPointerException naming the first missing
 * one.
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
import ua.telviro.ui.product.landing.sections.color.ProductSectionColorHolder;
import ua.telviro.ui.view.MKImageView;

public final class ProductLandingHolderColorBinding implements ViewBinding {
  @NonNull
  private final ProductSectionColorHolder rootView;

  @NonNull
  public final MKImageView colorImage;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View isNotAvailableView;

  private ProductLandingHolderColorBinding(@NonNull ProductSectionColorHolder rootView,
      @NonNull MKImageView colorImage, @NonNull View isNotAvailableView) {
    this.rootView = rootView;
    this.colorImage = colorImage;
    this.isNotAvailableView = isNotAvailableView;
  }

  @Override
  @NonNull
  public ProductSectionColorHolder getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingHolderColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingHolderColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params. Attaching happens below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.product_landing_holder_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingHolderColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.color_image;
      MKImageView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      id = R.id.is_not_available_view;
      View isNotAvailableView = ViewBindings.findChildViewById(rootView, id);
      if (isNotAvailableView == null) {
        break missingId;
      }

      // Both children have been found by this point. The cast requires the root to be a
      // ProductSectionColorHolder, otherwise it throws ClassCastException.
      return new ProductLandingHolderColorBinding((ProductSectionColorHolder) rootView, colorImage,
          isNotAvailableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
