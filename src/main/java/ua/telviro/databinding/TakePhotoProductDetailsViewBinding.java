/*
 * Binds R.layout.take_photo_product_details_view into a parent the caller supplies, exposing a
 * ConstraintLayout container, an MKImageView and an MKTextView found beneath it. The root kept
 * here is the parent passed in, so getRoot returns the caller's container rather than a view from
 * the layout.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class TakePhotoProductDetailsViewBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view was passed to bind, which is the parent given to
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout detailsContainerView;

  @NonNull
  public final MKImageView detailsProductImage;

  @NonNull
  public final MKTextView detailsProductName;

  private TakePhotoProductDetailsViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout detailsContainerView, @NonNull MKImageView detailsProductImage,
      @NonNull MKTextView detailsProductName) {
    this.rootView = rootView;
    this.detailsContainerView = detailsContainerView;
    this.detailsProductImage = detailsProductImage;
    this.detailsProductName = detailsProductName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TakePhotoProductDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave the inflated views nothing to be added to or searched in, so it
    // fails early with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. bind then runs on
    // parent, so the lookups search the views just added.
    inflater.inflate(R.layout.take_photo_product_details_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TakePhotoProductDetailsViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go container, image, name, and id holds the last one tried, so a break reports the
    // first missing view.
    missingId: {
      id = R.id.details_container_view;
      ConstraintLayout detailsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainerView == null) {
        break missingId;
      }

      id = R.id.details_product_image;
      MKImageView detailsProductImage = ViewBindings.findChildViewById(rootView, id);
      if (detailsProductImage == null) {
        break missingId;
      }

      id = R.id.details_product_name;
      MKTextView detailsProductName = ViewBindings.findChildViewById(rootView, id);
      if (detailsProductName == null) {
        break missingId;
      }

      return new TakePhotoProductDetailsViewBinding(rootView, detailsContainerView,
          detailsProductImage, detailsProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
