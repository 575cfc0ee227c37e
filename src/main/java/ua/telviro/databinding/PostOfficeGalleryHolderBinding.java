/*
 * Inflates or binds the post_office_gallery_holder layout, whose root must be a
 * PostOfficeGalleryItem, and exposes its one required image view. Both inflate overloads finish in
 * bind, which throws a NullPointerException naming post_office_gallery_image when that view is not
 * among the root's descendants.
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
import ua.telviro.ui.address.offices.details.gallery.PostOfficeGalleryItem;
import ua.telviro.ui.view.MKImageView;

public final class PostOfficeGalleryHolderBinding implements ViewBinding {
  @NonNull
  private final PostOfficeGalleryItem rootView;

  @NonNull
  public final MKImageView postOfficeGalleryImage;

  /**
   * The root itself under a second name, so it always equals getRoot().
   */
  @NonNull
  public final PostOfficeGalleryItem topBrandItem;

  private PostOfficeGalleryHolderBinding(@NonNull PostOfficeGalleryItem rootView,
      @NonNull MKImageView postOfficeGalleryImage, @NonNull PostOfficeGalleryItem topBrandItem) {
    this.rootView = rootView;
    this.postOfficeGalleryImage = postOfficeGalleryImage;
    this.topBrandItem = topBrandItem;
  }

  @Override
  @NonNull
  public PostOfficeGalleryItem getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficeGalleryHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOfficeGalleryHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params; attachToRoot is false, so the layout root comes
    // back instead of parent.
    View root = inflater.inflate(R.layout.post_office_gallery_holder, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficeGalleryHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      id = R.id.post_office_gallery_image;
      MKImageView postOfficeGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeGalleryImage == null) {
        break missingId;
      }

      // The cast happens only after the image is found, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      PostOfficeGalleryItem topBrandItem = (PostOfficeGalleryItem) rootView;

      return new PostOfficeGalleryHolderBinding((PostOfficeGalleryItem) rootView,
          postOfficeGalleryImage, topBrandItem);
    }
    // Only reachable with id set to R.id.post_office_gallery_image, so the message always ends in
    // ":id/post_office_gallery_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
