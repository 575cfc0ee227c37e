/*
 * Binds the upload_story_fragment layout: a FrameLayout root, eight child views and a nested
 * binding for the bottom_story child. The inflate overloads inflate the layout and hand its root
 * to bind; bind can also be given an existing view. bind resolves each child by id in a fixed
 * order and stops at the first one missing, so the constructor runs only once every lookup has
 * succeeded.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.ProgressWithPercentageView;
import ua.telviro.ui.view.player.StoryPlayer;

public final class UploadStoryFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding built from the bottom_story child, not the child view itself.
   */
  @NonNull
  public final BottomStoryViewBinding bottomStory;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final FrameLayout madePhoto;

  @NonNull
  public final MKImageView madePhotoImg;

  @NonNull
  public final FrameLayout retake;

  @NonNull
  public final StoryPlayer storyVideoPlayer;

  @NonNull
  public final MKButton uploadPhotoNewStory;

  @NonNull
  public final MKButton uploadPhotoOldStory;

  @NonNull
  public final ProgressWithPercentageView uploadProgress;

  private UploadStoryFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull BottomStoryViewBinding bottomStory, @NonNull ImageView imageUp,
      @NonNull FrameLayout madePhoto, @NonNull MKImageView madePhotoImg,
      @NonNull FrameLayout retake, @NonNull StoryPlayer storyVideoPlayer,
      @NonNull MKButton uploadPhotoNewStory, @NonNull MKButton uploadPhotoOldStory,
      @NonNull ProgressWithPercentageView uploadProgress) {
    this.rootView = rootView;
    this.bottomStory = bottomStory;
    this.imageUp = imageUp;
    this.madePhoto = madePhoto;
    this.madePhotoImg = madePhotoImg;
    this.retake = retake;
    this.storyVideoPlayer = storyVideoPlayer;
    this.uploadPhotoNewStory = uploadPhotoNewStory;
    this.uploadPhotoOldStory = uploadPhotoOldStory;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadStoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadStoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it even though attachToRoot is false;
    // keeping it false means bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.upload_story_fragment, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadStoryFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that came back null.
    int id;
    missingId: {
      id = R.id.bottom_story;
      // Looked up as a plain View because it is passed on to BottomStoryViewBinding.bind rather
      // than stored directly.
      View bottomStory = ViewBindings.findChildViewById(rootView, id);
      if (bottomStory == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything it throws is raised ahead of a missing-id error
      // for the views after it.
      BottomStoryViewBinding bindingBottomStory = BottomStoryViewBinding.bind(bottomStory);

      id = R.id.image_up;
      ImageView imageUp = ViewBindings.findChildViewById(rootView, id);
      if (imageUp == null) {
        break missingId;
      }

      id = R.id.made_photo;
      FrameLayout madePhoto = ViewBindings.findChildViewById(rootView, id);
      if (madePhoto == null) {
        break missingId;
      }

      id = R.id.made_photo_img;
      MKImageView madePhotoImg = ViewBindings.findChildViewById(rootView, id);
      if (madePhotoImg == null) {
        break missingId;
      }

      id = R.id.retake;
      FrameLayout retake = ViewBindings.findChildViewById(rootView, id);
      if (retake == null) {
        break missingId;
      }

      id = R.id.story_video_player;
      StoryPlayer storyVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (storyVideoPlayer == null) {
        break missingId;
      }

      id = R.id.upload_photo_new_story;
      MKButton uploadPhotoNewStory = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoNewStory == null) {
        break missingId;
      }

      id = R.id.upload_photo_old_story;
      MKButton uploadPhotoOldStory = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoOldStory == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      ProgressWithPercentageView uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; another type gives a
      // ClassCastException.
      return new UploadStoryFragmentBinding((FrameLayout) rootView, bindingBottomStory, imageUp,
          madePhoto, madePhotoImg, retake, storyVideoPlayer, uploadPhotoNewStory,
          uploadPhotoOldStory, uploadProgress);
    }
    // Turns the numeric id into its resource name, e.g. a missing retake view gives a message
    // ending in id/retake.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
