/*
 * Generated ButterKnife binder for the video banner that builds on the player's binder. The super
 * constructor binds the player views first. This class then adds the mute button, the retry-play
 * layout and the link area, sets muteBtn and playBtn on the target, and sends each click to its
 * handler. unbind detaches these listeners and nulls the fields before handing off to the player
 * binder's unbind.
 */
package ua.telviro.ui.campaigns.baner;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.player.MKPlayer_ViewBinding;

public class BannerVideoView_ViewBinding extends MKPlayer_ViewBinding {
  /**
   * Kept apart from the parent's target so this level can detect its own repeated unbind.
   */
  private BannerVideoView target;

  private View muteIconView;

  private View playIconView;

  private View linkView;

  @UiThread
  public BannerVideoView_ViewBinding(BannerVideoView target) {
    this(target, target);
  }

  @UiThread
  public BannerVideoView_ViewBinding(final BannerVideoView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing, and the string names both the field and the method in the
    // error.
    view = Utils.findRequiredView(source, R.id.banner_mute_icon, "field 'muteBtn' and method 'onBannerMuteClicked'");
    target.muteBtn = view;
    muteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerMuteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_icon_layout, "field 'playBtn' and method 'onRetryPlayClicked'");
    target.playBtn = view;
    playIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryPlayClicked();
      }
    });
    // The link view is not stored on the target; it is held here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.banner_link, "method 'onBannerLinkClicked'");
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerLinkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BannerVideoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.muteBtn = null;
    target.playBtn = null;

    muteIconView.setOnClickListener(null);
    muteIconView = null;
    playIconView.setOnClickListener(null);
    playIconView = null;
    linkView.setOnClickListener(null);
    linkView = null;

    // Called last, so the player bindings are released after this subclass's, the reverse of the
    // constructor order.
    super.unbind();
  }
}
