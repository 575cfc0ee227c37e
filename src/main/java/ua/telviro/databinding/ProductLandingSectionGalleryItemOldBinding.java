/*
 * Binds the product_landing_section_gallery_item_old layout, rooted at a ProductGalleryItem, to a
 * typed reference for its single WidthBasedImageView. Both inflate overloads pass through bind,
 * which finds the image by id and calls the private constructor only when that lookup succeeds.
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

public final class ProductLandingSectionGalleryItemOldBinding implements ViewBinding {
  @NonNull
  private final ProductGalleryItem rootView;

  @NonNull
  public final WidthBasedImageView productGalleryImage;

  private ProductLandingSectionGalleryItemOldBinding(@NonNull ProductGalleryItem rootView,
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
  public static ProductLandingSectionGalleryItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view stays detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionGalleryItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_landing_section_gallery_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionGalleryItemOldBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource id.
    int id;
    // product_gallery_image is the only id tried, so it is the name reported whenever this block
    // is left by break.
    missingId: {
      id = R.id.product_gallery_image;
      WidthBasedImageView productGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (productGalleryImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ProductGalleryItem, or it throws
      // ClassCastException.
      return new ProductLandingSectionGalleryItemOldBinding((ProductGalleryItem) rootView,
          productGalleryImage);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
