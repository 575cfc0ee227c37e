/*
 * Binds the single_story_view layout, a RelativeLayout holding a close-button frame, a delete
 * progress view, a photo container frame, a StoryProgressView and a DisableViewPager. Callers
 * inflate the layout, optionally attaching it to a parent, or hand an existing root to bind. bind
 * resolves all five children by id in a fixed order. It returns a binding whose fields are final,
 * or throws naming the first id it could not find.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.srories.view.StoryProgressView;
import ua.telviro.ui.view.DisableViewPager;
import ua.telviro.ui.view.ProgressView;

public final class SingleStoryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout closeStory;

  @NonNull
  public final ProgressView deleteSlideProgress;

  @NonNull
  public final FrameLayout itemPhotoContainer;

  @NonNull
  public final StoryProgressView storiesProgressView;

  @NonNull
  public final DisableViewPager storyImagesViewPager;

  private SingleStoryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout closeStory, @NonNull ProgressView deleteSlideProgress,
      @NonNull FrameLayout itemPhotoContainer, @NonNull StoryProgressView storiesProgressView,
      @NonNull DisableViewPager storyImagesViewPager) {
    this.rootView = rootView;
    this.closeStory = closeStory;
    this.deleteSlideProgress = deleteSlideProgress;
    this.itemPhotoContainer = itemPhotoContainer;
    this.storiesProgressView = storiesProgressView;
    this.storyImagesViewPager = storyImagesViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleStoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated without parent layout parameters and is not attached,
    // so the caller has to add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleStoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_story_view, parent, false);
    // addView runs after inflation instead of passing the flag to the inflater, so the binding
    // always wraps the inflated RelativeLayout rather than the parent. A true flag with a null
    // parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleStoryViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.close_story;
      FrameLayout closeStory = ViewBindings.findChildViewById(rootView, id);
      if (closeStory == null) {
        break missingId;
      }

      id = R.id.delete_slide_progress;
      ProgressView deleteSlideProgress = ViewBindings.findChildViewById(rootView, id);
      if (deleteSlideProgress == null) {
        break missingId;
      }

      id = R.id.item_photo_container;
      FrameLayout itemPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoContainer == null) {
        break missingId;
      }

      id = R.id.stories_progress_view;
      StoryProgressView storiesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressView == null) {
        break missingId;
      }

      id = R.id.story_images_view_pager;
      DisableViewPager storyImagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (storyImagesViewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child was found. A root of another
      // type therefore fails with ClassCastException, not with the missing-view message.
      return new SingleStoryViewBinding((RelativeLayout) rootView, closeStory, deleteSlideProgress,
          itemPhotoContainer, storiesProgressView, storyImagesViewPager);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
