/*
 * Binds R.layout.test, exposing an ImageView, an MKImageView, a FrameLayout, a CardView, an
 * MKButton and a ProgressView found by id, plus the FrameLayout root. inflate builds the tree and
 * calls bind, which fails with NullPointerException naming the first missing id. The root is
 * exposed both through getRoot and as madePhoto.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.ProgressView;

public final class TestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageUp;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout madePhoto;

  @NonNull
  public final MKImageView madePhotoImg;

  @NonNull
  public final FrameLayout retake;

  @NonNull
  public final CardView storyItem;

  @NonNull
  public final MKButton uploadPhoto;

  @NonNull
  public final ProgressView uploadProgress;

  private TestBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageUp,
      @NonNull FrameLayout madePhoto, @NonNull MKImageView madePhotoImg,
      @NonNull FrameLayout retake, @NonNull CardView storyItem, @NonNull MKButton uploadPhoto,
      @NonNull ProgressView uploadProgress) {
    this.rootView = rootView;
    this.imageUp = imageUp;
    this.madePhoto = madePhoto;
    this.madePhotoImg = madePhotoImg;
    this.retake = retake;
    this.storyItem = storyItem;
    this.uploadPhoto = uploadPhoto;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate does not attach, so bind receives the inflated FrameLayout; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is image_up, made_photo_img, retake, story_item, upload_photo, upload_progress,
    // and id tracks the current one. If only story_item is missing, the message names story_item
    // and the last two lookups are skipped.
    missingId: {
      id = R.id.image_up;
      ImageView imageUp = ViewBindings.findChildViewById(rootView, id);
      if (imageUp == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it sets no id and cannot trigger the missing-view
      // path.
      FrameLayout madePhoto = (FrameLayout) rootView;

      id = R.id.made_photo_img;
      MKImageView madePhotoImg = ViewBindings.findChildViewById(rootView, id);
      if (madePhotoImg == null) {
        break missingId;
      }

      id = R.id.retake;
      // The generic lookup returns whatever view has this id; if that view is not a FrameLayout,
      // the assignment throws ClassCastException instead of reporting it missing.
      FrameLayout retake = ViewBindings.findChildViewById(rootView, id);
      if (retake == null) {
        break missingId;
      }

      id = R.id.story_item;
      CardView storyItem = ViewBindings.findChildViewById(rootView, id);
      if (storyItem == null) {
        break missingId;
      }

      id = R.id.upload_photo;
      MKButton uploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhoto == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      ProgressView uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a FrameLayout.
      return new TestBinding((FrameLayout) rootView, imageUp, madePhoto, madePhotoImg, retake,
          storyItem, uploadPhoto, uploadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
