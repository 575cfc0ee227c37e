/*
 * Holds the views of the story_take_photo_layout layout, whose root is a TakePhotoStoryView with
 * seven looked-up children: cameraButtons, cameraShot, close, flash, galleryImage, makePhoto and
 * reverse. inflate builds the layout and passes its root to bind. bind resolves each child by id
 * and throws, naming the first one missing. The root appears twice in the binding, once as getRoot
 * and once as registrationFriendMainLayout.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.srories.view.TakePhotoStoryView;
import ua.telviro.ui.view.MKImageView;

public final class StoryTakePhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final TakePhotoStoryView rootView;

  @NonNull
  public final LinearLayout cameraButtons;

  @NonNull
  public final Button cameraShot;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MKImageView flash;

  @NonNull
  public final ImageView galleryImage;

  @NonNull
  public final RelativeLayout makePhoto;

  /**
   * Not a child view: bind sets this to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final TakePhotoStoryView registrationFriendMainLayout;

  @NonNull
  public final ImageView reverse;

  private StoryTakePhotoLayoutBinding(@NonNull TakePhotoStoryView rootView,
      @NonNull LinearLayout cameraButtons, @NonNull Button cameraShot, @NonNull ImageView close,
      @NonNull MKImageView flash, @NonNull ImageView galleryImage,
      @NonNull RelativeLayout makePhoto,
      @NonNull TakePhotoStoryView registrationFriendMainLayout, @NonNull ImageView reverse) {
    this.rootView = rootView;
    this.cameraButtons = cameraButtons;
    this.cameraShot = cameraShot;
    this.close = close;
    this.flash = flash;
    this.galleryImage = galleryImage;
    this.makePhoto = makePhoto;
    this.registrationFriendMainLayout = registrationFriendMainLayout;
    this.reverse = reverse;
  }

  @Override
  @NonNull
  public TakePhotoStoryView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryTakePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryTakePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at inflation. It must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.story_take_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryTakePhotoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run camera_buttons, camera_shot, close, flash, gallery_image, make_photo, reverse.
    // When one returns null, the break leaves id at that view's id, so the exception names only
    // the first missing view. For example, a missing flash stops the search before gallery_image
    // is tried.
    missingId: {
      id = R.id.camera_buttons;
      LinearLayout cameraButtons = ViewBindings.findChildViewById(rootView, id);
      if (cameraButtons == null) {
        break missingId;
      }

      id = R.id.camera_shot;
      Button cameraShot = ViewBindings.findChildViewById(rootView, id);
      if (cameraShot == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.flash;
      MKImageView flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.gallery_image;
      ImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.make_photo;
      RelativeLayout makePhoto = ViewBindings.findChildViewById(rootView, id);
      if (makePhoto == null) {
        break missingId;
      }

      // The root is not searched for by id; it is cast directly. A root of another type throws
      // ClassCastException here, before reverse is looked up.
      TakePhotoStoryView registrationFriendMainLayout = (TakePhotoStoryView) rootView;

      id = R.id.reverse;
      ImageView reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      return new StoryTakePhotoLayoutBinding((TakePhotoStoryView) rootView, cameraButtons,
          cameraShot, close, flash, galleryImage, makePhoto, registrationFriendMainLayout, reverse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
