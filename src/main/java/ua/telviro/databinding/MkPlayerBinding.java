/*
 * Binds the mk_player layout, collecting six views under a LinearLayout root: a close ImageView,
 * two MKImageViews, a FrameLayout, an ExoPlayer PlayerView and a ProgressView. bind looks each one
 * up by id in a fixed order and returns a binding only when all six exist, so every public field
 * is non-null. Both inflate overloads inflate the root unattached and then hand it to bind.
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

public final class MkPlayerBinding implements ViewBinding {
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

  private MkPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull MKImageView holder, @NonNull FrameLayout mkYoutubeVideo, @NonNull PlayerView myVideo,
      @NonNull MKImageView playIcon, @NonNull ProgressView progressVideoView) {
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
  public static MkPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the LinearLayout root. When attachToParent is true,
    // the parent, which must then be non-null, receives the root through addView.
    View root = inflater.inflate(R.layout.mk_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it names the first view that was
    // missing. For example, if close and holder exist but mk_youtube_video does not, the message
    // names mk_youtube_video and the two views already found are dropped.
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

      // The LinearLayout cast runs only after all six lookups succeed, so a wrong root type with a
      // missing child reports the missing id instead of a ClassCastException.
      return new MkPlayerBinding((LinearLayout) rootView, close, holder, mkYoutubeVideo, myVideo,
          playIcon, progressVideoView);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
