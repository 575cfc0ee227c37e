/*
 * Gives typed access to the three required views of the story bottom bar, whose root is a
 * ConstraintLayout. inflate builds a detached tree, optionally adds it to a parent, and passes it
 * to bind. bind looks up each child by id and throws a NullPointerException naming the first one
 * missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.srories.view.OpenSlideDetailsView;
import ua.telviro.ui.srories.view.StoryLikeView;

public final class BottomStoryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OpenSlideDetailsView openStoryDetails;

  @NonNull
  public final StoryLikeView storyLikeView;

  @NonNull
  public final FrameLayout storySettings;

  /**
   * Private; bind calls it only once all three children have been found.
   */
  private BottomStoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OpenSlideDetailsView openStoryDetails, @NonNull StoryLikeView storyLikeView,
      @NonNull FrameLayout storySettings) {
    this.rootView = rootView;
    this.openStoryDetails = openStoryDetails;
    this.storyLikeView = storyLikeView;
    this.storySettings = storySettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomStoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomStoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is used only for layout params, and
    // the optional attach happens explicitly next.
    View root = inflater.inflate(R.layout.bottom_story_view, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomStoryViewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in this order, so if both story_like_view and story_settings are absent, the
    // error names story_like_view.
    missingId: {
      id = R.id.open_story_details;
      OpenSlideDetailsView openStoryDetails = ViewBindings.findChildViewById(rootView, id);
      if (openStoryDetails == null) {
        break missingId;
      }

      id = R.id.story_like_view;
      StoryLikeView storyLikeView = ViewBindings.findChildViewById(rootView, id);
      if (storyLikeView == null) {
        break missingId;
      }

      id = R.id.story_settings;
      FrameLayout storySettings = ViewBindings.findChildViewById(rootView, id);
      if (storySettings == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout; any other type fails with ClassCastException
      // before construction.
      return new BottomStoryViewBinding((ConstraintLayout) rootView, openStoryDetails,
          storyLikeView, storySettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
