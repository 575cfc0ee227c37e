/*
 * Holds the views of the story_video_player layout: a LinearLayout root with an ExoPlayer
 * PlayerView, an MKImageView holder and play icon, a ProgressView, a close ImageView and a
 * FrameLayout named mkYoutubeVideo. inflate creates the layout and passes its root to bind. bind
 * looks up all six children by id before building the binding, so every public field is non-null
 * once an instance exists.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.ProgressView;

public final class StoryVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MKImageView holder;

  @NonNull
  public final FrameLayout mkYoutubeVideo;

  @NonNull
  public final PlayerView myVideo;

  @NonNull
  public final MKImageView playIcon;

  @NonNull
  public final ProgressView progressVideoView;

  private StoryVideoPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull MKImageView holder, @NonNull FrameLayout mkYoutubeVideo,
      @NonNull PlayerView myVideo, @NonNull MKImageView playIcon,
      @NonNull ProgressView progressVideoView) {
    this.rootView = rootView;
    this.close = close;
    this.holder = holder;
    this.mkYoutubeVideo = mkYoutubeVideo;
    this.myVideo = myVideo;
    this.playIcon = playIcon;
    this.progressVideoView = progressVideoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root layout params from parent without adding
    // it. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.story_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is close, holder, mk_youtube_video, myVideo, play_icon,
    // progress_video_view. The first null breaks out with id still set, so if holder and myVideo
    // are both absent, the message names only holder.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.holder;
      MKImageView holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.mk_youtube_video;
      FrameLayout mkYoutubeVideo = ViewBindings.findChildViewById(rootView, id);
      if (mkYoutubeVideo == null) {
        break missingId;
      }

      // This id is written in camelCase, so its R field is myVideo rather than an underscored name
      // like the other ids.
      id = R.id.myVideo;
      PlayerView myVideo = ViewBindings.findChildViewById(rootView, id);
      if (myVideo == null) {
        break missingId;
      }

      id = R.id.play_icon;
      MKImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progress_video_view;
      ProgressView progressVideoView = ViewBindings.findChildViewById(rootView, id);
      if (progressVideoView == null) {
        break missingId;
      }

      // The cast is checked only after every lookup succeeds. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new StoryVideoPlayerBinding((LinearLayout) rootView, close, holder, mkYoutubeVideo,
          myVideo, playIcon, progressVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
