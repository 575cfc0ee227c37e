/*
 * Inflates or binds the post_office_details_address layout and exposes a branch address text view,
 * two image views and the root as a PostOfficeDetailsAddress. PostDetailsViewBinding also calls
 * bind on its address child, so a failure here surfaces while binding the whole details view.
 * Lookups run in the order branch_address, post_office_address_image, post_office_map_image, and
 * the first one missing is named in the NullPointerException.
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
import ua.telviro.ui.address.offices.details.address.PostOfficeDetailsAddress;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class PostOfficeDetailsAddressBinding implements ViewBinding {
  @NonNull
  private final PostOfficeDetailsAddress rootView;

  @NonNull
  public final MKTextView branchAddress;

  /**
   * This field is the root itself, not a child, so it always equals getRoot().
   */
  @NonNull
  public final PostOfficeDetailsAddress postOfficeAddressDetails;

  @NonNull
  public final MKImageView postOfficeAddressImage;

  @NonNull
  public final MKImageView postOfficeMapImage;

  /**
   * Private, so only bind creates instances, and only once all three child lookups have succeeded.
   */
  private PostOfficeDetailsAddressBinding(@NonNull PostOfficeDetailsAddress rootView,
      @NonNull MKTextView branchAddress, @NonNull PostOfficeDetailsAddress postOfficeAddressDetails,
      @NonNull MKImageView postOfficeAddressImage, @NonNull MKImageView postOfficeMapImage) {
    this.rootView = rootView;
    this.branchAddress = branchAddress;
    this.postOfficeAddressDetails = postOfficeAddressDetails;
    this.postOfficeAddressImage = postOfficeAddressImage;
    this.postOfficeMapImage = postOfficeMapImage;
  }

  @Override
  @NonNull
  public PostOfficeDetailsAddress getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficeDetailsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOfficeDetailsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent for layout params only; the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.post_office_details_address, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficeDetailsAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      id = R.id.branch_address;
      MKTextView branchAddress = ViewBindings.findChildViewById(rootView, id);
      if (branchAddress == null) {
        break missingId;
      }

      // The cast runs after branch_address is found and before the image lookups. A root of
      // another type throws ClassCastException, and id is left unchanged.
      PostOfficeDetailsAddress postOfficeAddressDetails = (PostOfficeDetailsAddress) rootView;

      id = R.id.post_office_address_image;
      MKImageView postOfficeAddressImage = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeAddressImage == null) {
        break missingId;
      }

      id = R.id.post_office_map_image;
      MKImageView postOfficeMapImage = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeMapImage == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as postOfficeAddressDetails.
      return new PostOfficeDetailsAddressBinding((PostOfficeDetailsAddress) rootView, branchAddress,
          postOfficeAddressDetails, postOfficeAddressImage, postOfficeMapImage);
    }
    // For example, if only the map image is absent, the first two lookups pass, id holds
    // R.id.post_office_map_image, and the message ends in ":id/post_office_map_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
