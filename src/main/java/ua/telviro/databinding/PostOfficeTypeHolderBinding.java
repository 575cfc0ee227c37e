/*
 * Binds the post_office_type_holder layout to typed references. inflate builds the view tree and
 * hands its root to bind. bind looks up the image and name children, casts the root, and stores
 * everything in an immutable holder. Callers either inflate a fresh tree or bind one they already
 * have. A missing child ends in a NullPointerException that names the id.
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
import ua.telviro.ui.address.offices.type.PostOfficeTypeItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class PostOfficeTypeHolderBinding implements ViewBinding {
  @NonNull
  private final PostOfficeTypeItem rootView;

  @NonNull
  public final MKImageView postOfficeImage;

  @NonNull
  public final MKTextView postOfficeName;

  /**
   * Same object as rootView: bind casts the root a second time and stores it here, so both
   * references point to the layout's root.
   */
  @NonNull
  public final PostOfficeTypeItem topBrandItem;

  private PostOfficeTypeHolderBinding(@NonNull PostOfficeTypeItem rootView,
      @NonNull MKImageView postOfficeImage, @NonNull MKTextView postOfficeName,
      @NonNull PostOfficeTypeItem topBrandItem) {
    this.rootView = rootView;
    this.postOfficeImage = postOfficeImage;
    this.postOfficeName = postOfficeName;
    this.topBrandItem = topBrandItem;
  }

  @Override
  @NonNull
  public PostOfficeTypeItem getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficeTypeHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOfficeTypeHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still lets the inflater resolve the root's layout parameters while
    // attaching stays off. Attaching is done explicitly below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.post_office_type_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficeTypeHolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.post_office_image;
      MKImageView postOfficeImage = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeImage == null) {
        break missingId;
      }

      id = R.id.post_office_name;
      MKTextView postOfficeName = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeName == null) {
        break missingId;
      }

      // The root itself must be a PostOfficeTypeItem. Any other root type fails here with
      // ClassCastException rather than with the missing-view error.
      PostOfficeTypeItem topBrandItem = (PostOfficeTypeItem) rootView;

      return new PostOfficeTypeHolderBinding((PostOfficeTypeItem) rootView, postOfficeImage,
          postOfficeName, topBrandItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
