/*
 * Gives typed access to the views of the landing_promo_banner_video layout, whose root is a
 * PromoBannerVideoView. Among those views is an ExoPlayer PlayerView. inflate builds the tree and
 * passes its root to bind, which finds each required child by id and stops with an exception at
 * the first one missing. The player field is the root itself rather than a child, so player and
 * getRoot refer to the same object.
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

import com.google.android.exoplayer2.ui.PlayerView;

import ua.telviro.R;
import ua.telviro.ui.landing.sections.main.banner.all.PromoBannerVideoView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.ui.view.WidthBasedFrameLayout;

public final class LandingPromoBannerVideoBinding implements ViewBinding {
  @NonNull
  private final PromoBannerVideoView rootView;

  @NonNull
  public final View bannerLink;

  @NonNull
  public final FrameLayout bannerMuteIcon;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MKImageView holder;

  @NonNull
  public final FrameLayout mkYoutubeVideo;

  @NonNull
  public final PlayerView myVideo;

  @NonNull
  public final ImageView playIconLayout;

  /**
   * The same object as rootView, since bind assigns it by casting the root.
   */
  @NonNull
  public final PromoBannerVideoView player;

  @NonNull
  public final ProgressView progressVideoView;

  @NonNull
  public final WidthBasedFrameLayout videoContainer;

  /**
   * Private, so only bind creates instances, once every argument has been found non-null.
   */
  private LandingPromoBannerVideoBinding(@NonNull PromoBannerVideoView rootView,
      @NonNull View bannerLink, @NonNull FrameLayout bannerMuteIcon, @NonNull ImageView close,
      @NonNull MKImageView holder, @NonNull FrameLayout mkYoutubeVideo, @NonNull PlayerView myVideo,
      @NonNull ImageView playIconLayout, @NonNull PromoBannerVideoView player,
      @NonNull ProgressView progressVideoView, @NonNull WidthBasedFrameLayout videoContainer) {
    this.rootView = rootView;
    this.bannerLink = bannerLink;
    this.bannerMuteIcon = bannerMuteIcon;
    this.close = close;
    this.holder = holder;
    this.mkYoutubeVideo = mkYoutubeVideo;
    this.myVideo = myVideo;
    this.playIconLayout = playIconLayout;
    this.player = player;
    this.progressVideoView = progressVideoView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public PromoBannerVideoView getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root element's layout_ attributes are not applied.
   */
  @NonNull
  public static LandingPromoBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingPromoBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout root itself; with true it would return the
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.landing_promo_banner_video, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children below rootView in field order. rootView has to be a
   * PromoBannerVideoView, because it is cast midway through and again when the binding is built.
   */
  @NonNull
  public static LandingPromoBannerVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // break leaves this block with id set to the lookup that failed, skipping the return.
    missingId: {
      id = R.id.banner_link;
      View bannerLink = ViewBindings.findChildViewById(rootView, id);
      if (bannerLink == null) {
        break missingId;
      }

      id = R.id.banner_mute_icon;
      FrameLayout bannerMuteIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerMuteIcon == null) {
        break missingId;
      }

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

      id = R.id.play_icon_layout;
      ImageView playIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (playIconLayout == null) {
        break missingId;
      }

      // The root is taken by cast, with no lookup, so id is not updated. A root of the wrong type
      // throws ClassCastException here, before progress_video_view and video_container are
      // checked.
      PromoBannerVideoView player = (PromoBannerVideoView) rootView;

      id = R.id.progress_video_view;
      ProgressView progressVideoView = ViewBindings.findChildViewById(rootView, id);
      if (progressVideoView == null) {
        break missingId;
      }

      id = R.id.video_container;
      WidthBasedFrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      return new LandingPromoBannerVideoBinding((PromoBannerVideoView) rootView, bannerLink,
          bannerMuteIcon, close, holder, mkYoutubeVideo, myVideo, playIconLayout, player,
          progressVideoView, videoContainer);
    }
    // For example, if myVideo is absent, the message ends in "id/myVideo". If close is absent
    // instead, it ends in "id/close". The name comes from the resource table, so it matches the
    // layout's id spelling.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
