/*
 * Binds the post_office_service_holder layout, rooted at a PostOfficeServiceItem, to its service
 * image and label. inflate builds the tree and hands it to bind. bind looks up the two children in
 * order and exposes the root both as rootView and as topBrandItem, which are the same object. Any
 * missing child ends bind with a NullPointerException naming its id.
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
import ua.telviro.ui.address.offices.details.services.PostOfficeServiceItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class PostOfficeServiceHolderBinding implements ViewBinding {
  @NonNull
  private final PostOfficeServiceItem rootView;

  @NonNull
  public final MKImageView postOfficeServiceImage;

  @NonNull
  public final MKTextView postOfficeServiceLabel;

  /**
   * Same object as rootView, taken by casting the root because the root is never among the
   * searched children.
   */
  @NonNull
  public final PostOfficeServiceItem topBrandItem;

  private PostOfficeServiceHolderBinding(@NonNull PostOfficeServiceItem rootView,
      @NonNull MKImageView postOfficeServiceImage, @NonNull MKTextView postOfficeServiceLabel,
      @NonNull PostOfficeServiceItem topBrandItem) {
    this.rootView = rootView;
    this.postOfficeServiceImage = postOfficeServiceImage;
    this.postOfficeServiceLabel = postOfficeServiceLabel;
    this.topBrandItem = topBrandItem;
  }

  @Override
  @NonNull
  public PostOfficeServiceItem getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficeServiceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOfficeServiceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the service item itself. addView attaches it only if the
    // caller asks.
    View root = inflater.inflate(R.layout.post_office_service_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficeServiceHolderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The image is looked up before the label. If both are missing, only post_office_service_image
    // is reported.
    missingId: {
      id = R.id.post_office_service_image;
      MKImageView postOfficeServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeServiceImage == null) {
        break missingId;
      }

      id = R.id.post_office_service_label;
      MKTextView postOfficeServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeServiceLabel == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after both children have been
      // found.
      PostOfficeServiceItem topBrandItem = (PostOfficeServiceItem) rootView;

      return new PostOfficeServiceHolderBinding((PostOfficeServiceItem) rootView,
          postOfficeServiceImage, postOfficeServiceLabel, topBrandItem);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
