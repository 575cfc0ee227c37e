/*
 * Wraps the landing_single_promo_banner_video layout, whose root is a PromoGridBannerVideoView. It
 * exposes nine descendants, among them an ExoPlayer PlayerView, along with the root. inflate
 * creates the tree from the resource and bind resolves each view by ID in a fixed order. The
 * binding is built only if all are present. Otherwise bind throws a NullPointerException naming
 * the first absent ID, and the caller gets no partial binding.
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
import ua.telviro.ui.landing.sections.main.banner.grid.PromoGridBannerVideoView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.ProgressView;

public final class LandingSinglePromoBannerVideoBinding implements ViewBinding {
  @NonNull
  private final PromoGridBannerVideoView rootView;

  @NonNull
  public final View bannerLink;

  @NonNull
  public final FrameLayout bannerMuteIcon;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View firstItemMargin;

  @NonNull
  public final MKImageView holder;

  @NonNull
  public final FrameLayout mkYoutubeVideo;

  /**
   * PlayerView comes from the ExoPlayer UI library. The binding only holds the reference and does
   * not attach any player to it.
   */
  @NonNull
  public final PlayerView myVideo;

  @NonNull
  public final ImageView playIconLayout;

  /**
   * Not found by ID: bind stores the root itself here, so this is the same object as getRoot
   * returns.
   */
  @NonNull
  public final PromoGridBannerVideoView player;

  @NonNull
  public final ProgressView progressVideoView;

  private LandingSinglePromoBannerVideoBinding(@NonNull PromoGridBannerVideoView rootView,
      @NonNull View bannerLink, @NonNull FrameLayout bannerMuteIcon, @NonNull ImageView close,
      @NonNull View firstItemMargin, @NonNull MKImageView holder,
      @NonNull FrameLayout mkYoutubeVideo, @NonNull PlayerView myVideo,
      @NonNull ImageView playIconLayout, @NonNull PromoGridBannerVideoView player,
      @NonNull ProgressView progressVideoView) {
    this.rootView = rootView;
    this.bannerLink = bannerLink;
    this.bannerMuteIcon = bannerMuteIcon;
    this.close = close;
    this.firstItemMargin = firstItemMargin;
    this.holder = holder;
    this.mkYoutubeVideo = mkYoutubeVideo;
    this.myVideo = myVideo;
    this.playIconLayout = playIconLayout;
    this.player = player;
    this.progressVideoView = progressVideoView;
  }

  @Override
  @NonNull
  public PromoGridBannerVideoView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSinglePromoBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSinglePromoBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root. addView attaches it
    // only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.landing_single_promo_banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSinglePromoBannerVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so leaving the block by break leaves id set to the
    // view that was missing.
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

      id = R.id.first_item_margin;
      View firstItemMargin = ViewBindings.findChildViewById(rootView, id);
      if (firstItemMargin == null) {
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

      // The cast sits between lookups: if the first eight views exist but the root is not a
      // PromoGridBannerVideoView, binding fails here with ClassCastException before
      // progress_video_view is checked.
      PromoGridBannerVideoView player = (PromoGridBannerVideoView) rootView;

      id = R.id.progress_video_view;
      ProgressView progressVideoView = ViewBindings.findChildViewById(rootView, id);
      if (progressVideoView == null) {
        break missingId;
      }

      return new LandingSinglePromoBannerVideoBinding((PromoGridBannerVideoView) rootView,
          bannerLink, bannerMuteIcon, close, firstItemMargin, holder, mkYoutubeVideo, myVideo,
          playIconLayout, player, progressVideoView);
    }
    // The exception message uses the resource name of id, for example the name of banner_link if
    // that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
