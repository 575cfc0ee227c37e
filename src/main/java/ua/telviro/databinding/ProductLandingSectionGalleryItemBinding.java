/*
 * Binds the gallery item layout, rooted at a ProductGalleryItem, to a typed reference for its one
 * WidthBasedImageView. Both inflate overloads delegate to bind, which looks the image up by id and
 * builds the binding through the private constructor only if it is found.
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
import ua.telviro.ui.product.landing.sections.gallery.ProductGalleryItem;
import ua.telviro.ui.view.WidthBasedImageView;

public final class ProductLandingSectionGalleryItemBinding implements ViewBinding {
  @NonNull
  private final ProductGalleryItem rootView;

  @NonNull
  public final WidthBasedImageView productGalleryImage;

  private ProductLandingSectionGalleryItemBinding(@NonNull ProductGalleryItem rootView,
      @NonNull WidthBasedImageView productGalleryImage) {
    this.rootView = rootView;
    this.productGalleryImage = productGalleryImage;
  }

  @Override
  @NonNull
  public ProductGalleryItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. It must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.product_landing_section_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionGalleryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource id.
    int id;
    // A null lookup breaks to the throw with id still holding product_gallery_image, the only id
    // checked.
    missingId: {
      id = R.id.product_gallery_image;
      WidthBasedImageView productGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (productGalleryImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ProductGalleryItem.
      return new ProductLandingSectionGalleryItemBinding((ProductGalleryItem) rootView,
          productGalleryImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
