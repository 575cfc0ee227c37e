/*
 * Wraps the review_photo layout, a LinearLayout root holding a RoundedImageView, two ImageButtons
 * and a ProgressView. inflate builds the view, optionally attaches it to a parent, and passes it
 * to bind. bind looks up the four children in a fixed order. The first absent child stops binding
 * with a NullPointerException naming its ID. A returned binding therefore always holds every
 * child.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public final class ReviewPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * deletePhoto and retry share the ImageButton type, so the two are told apart only by their IDs,
   * delete_photo and retry.
   */
  @NonNull
  public final ImageButton deletePhoto;

  /**
   * Image view from the RoundedImageView library, found under photo.
   */
  @NonNull
  public final RoundedImageView photo;

  @NonNull
  public final ImageButton retry;

  @NonNull
  public final ProgressView uploadProgress;

  private ReviewPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton deletePhoto,
      @NonNull RoundedImageView photo, @NonNull ImageButton retry,
      @NonNull ProgressView uploadProgress) {
    this.rootView = rootView;
    this.deletePhoto = deletePhoto;
    this.photo = photo;
    this.retry = retry;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.review_photo, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so a layout missing a child is already inside parent when bind
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is delete_photo, photo, retry, upload_progress. id always holds the ID of the
    // lookup that just ran, so the error names the first missing child.
    missingId: {
      id = R.id.delete_photo;
      ImageButton deletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (deletePhoto == null) {
        break missingId;
      }

      id = R.id.photo;
      RoundedImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.retry;
      ImageButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      ProgressView uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new ReviewPhotoBinding((LinearLayout) rootView, deletePhoto, photo, retry,
          uploadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
