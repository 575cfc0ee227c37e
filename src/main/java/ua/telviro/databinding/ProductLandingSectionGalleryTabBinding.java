/*
 * Binds the gallery tab layout, whose root is also typed as ProductGalleryItem, to a typed
 * reference for its WidthBasedImageView. Either inflate overload hands the inflated view to bind,
 * which requires the image child by id before the private constructor runs.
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

public final class ProductLandingSectionGalleryTabBinding implements ViewBinding {
  @NonNull
  private final ProductGalleryItem rootView;

  @NonNull
  public final WidthBasedImageView productGalleryImage;

  private ProductLandingSectionGalleryTabBinding(@NonNull ProductGalleryItem rootView,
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
  public static ProductLandingSectionGalleryTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view is inflated detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionGalleryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout params. addView below does the attaching, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_landing_section_gallery_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionGalleryTabBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource id.
    int id;
    // If the image is absent, break skips the return and the throw reports product_gallery_image,
    // the single id checked.
    missingId: {
      id = R.id.product_gallery_image;
      WidthBasedImageView productGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (productGalleryImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ProductGalleryItem.
      return new ProductLandingSectionGalleryTabBinding((ProductGalleryItem) rootView,
          productGalleryImage);
    }
    // Resolves the id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
