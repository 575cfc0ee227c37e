/*
 * Builds a typed holder for the story_video_view layout, whose root must be a VideoStoryView, and
 * exposes its reverse and skip views, background image and player. Either inflate overload creates
 * the view tree and hands it to bind. bind can also wrap a tree inflated elsewhere. It looks up
 * each required child by id and stores it in a final field. A missing child stops construction
 * with a NullPointerException naming that id.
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
import ua.telviro.ui.srories.view.VideoStoryView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.player.StoryPlayer;

public final class StoryVideoViewBinding implements ViewBinding {
  @NonNull
  private final VideoStoryView rootView;

  @NonNull
  public final View reverse;

  @NonNull
  public final View skip;

  @NonNull
  public final MKImageView storyVideoBgImage;

  @NonNull
  public final StoryPlayer storyViewVideoPlayer;

  private StoryVideoViewBinding(@NonNull VideoStoryView rootView, @NonNull View reverse,
      @NonNull View skip, @NonNull MKImageView storyVideoBgImage,
      @NonNull StoryPlayer storyViewVideoPlayer) {
    this.rootView = rootView;
    this.reverse = reverse;
    this.skip = skip;
    this.storyVideoBgImage = storyVideoBgImage;
    this.storyViewVideoPlayer = storyViewVideoPlayer;
  }

  @Override
  @NonNull
  public VideoStoryView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout
    // parameters. Attaching happens separately below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.story_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryVideoViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.reverse;
      View reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.skip;
      View skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.story_video_bg_image;
      MKImageView storyVideoBgImage = ViewBindings.findChildViewById(rootView, id);
      if (storyVideoBgImage == null) {
        break missingId;
      }

      id = R.id.story_view_video_player;
      StoryPlayer storyViewVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (storyViewVideoPlayer == null) {
        break missingId;
      }

      // The cast to VideoStoryView runs only after all four lookups succeed, so a missing child is
      // reported before a wrong root type could raise ClassCastException.
      return new StoryVideoViewBinding((VideoStoryView) rootView, reverse, skip, storyVideoBgImage,
          storyViewVideoPlayer);
    }
    // id still holds the value set just before the failed lookup. For example, if skip is absent,
    // the message ends with the resource name for R.id.skip in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
