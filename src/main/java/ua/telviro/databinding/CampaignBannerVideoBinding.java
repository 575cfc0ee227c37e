/*
 * Binds the campaign_banner_video layout, whose root is a BannerVideoView containing eight
 * required children: a link view, two FrameLayouts, two ImageViews, an MKImageView, an ExoPlayer
 * PlayerView and a ProgressView. inflate produces the tree and passes it to bind. bind checks the
 * children in a fixed order and stops at the first absent one with a NullPointerException naming
 * it. The root is cast to BannerVideoView and also stored as player, so the root doubles as one of
 * the fields.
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
import ua.telviro.ui.campaigns.baner.BannerVideoView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.ProgressView;

public final class CampaignBannerVideoBinding implements ViewBinding {
  @NonNull
  private final BannerVideoView rootView;

  /**
   * Typed only as View, so any view type carrying banner_link satisfies bind.
   */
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
   * The root itself, not a child. bind assigns it by casting rootView, so player is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final BannerVideoView player;

  @NonNull
  public final ProgressView progressVideoView;

  private CampaignBannerVideoBinding(@NonNull BannerVideoView rootView, @NonNull View bannerLink,
      @NonNull FrameLayout bannerMuteIcon, @NonNull ImageView close, @NonNull MKImageView holder,
      @NonNull FrameLayout mkYoutubeVideo, @NonNull PlayerView myVideo,
      @NonNull ImageView playIconLayout, @NonNull BannerVideoView player,
      @NonNull ProgressView progressVideoView) {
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
  }

  @Override
  @NonNull
  public BannerVideoView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so the value handed to bind is the
    // BannerVideoView root rather than the parent. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.campaign_banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignBannerVideoBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast sits between the play_icon_layout and progress_video_view lookups, so a wrong
      // root type fails with ClassCastException before progress_video_view is checked.
      BannerVideoView player = (BannerVideoView) rootView;

      id = R.id.progress_video_view;
      ProgressView progressVideoView = ViewBindings.findChildViewById(rootView, id);
      if (progressVideoView == null) {
        break missingId;
      }

      return new CampaignBannerVideoBinding((BannerVideoView) rootView, bannerLink, bannerMuteIcon,
          close, holder, mkYoutubeVideo, myVideo, playIconLayout, player, progressVideoView);
    }
    // For example, if banner_mute_icon is missing, id was last set to R.id.banner_mute_icon, and
    // close, holder and every later lookup never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
