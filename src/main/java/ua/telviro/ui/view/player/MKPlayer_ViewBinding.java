/*
 * Binds an MKPlayer's view fields to child views under a source view, wires debounced click
 * handlers to its holder and close views, and clears all of it again in unbind. vidView, progress
 * and mYoutubeVideoLayout use ButterKnife's required lookups, which throw when the id is absent.
 * holder, play and close use plain findViewById and may be null. The clickable views are kept in
 * this object's own fields so unbind can detach their listeners later.
 */
package ua.telviro.ui.view.player;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;

public class MKPlayer_ViewBinding implements Unbinder {
  private MKPlayer target;

  private View holderView;

  /**
   * Stays null when no close view was found, which tells unbind there is no listener to detach.
   */
  private View closeView;

  @UiThread
  public MKPlayer_ViewBinding(MKPlayer target) {
    // Uses the target view itself as the root under which every id is searched.
    this(target, target);
  }

  @UiThread
  public MKPlayer_ViewBinding(final MKPlayer target, View source) {
    this.target = target;

    target.vidView = Utils.findRequiredViewAsType(source, R.id.myVideo, "field 'vidView'", PlayerView.class);
    View view;
    view = source.findViewById(R.id.holder);
    target.holder = Utils.castView(view, R.id.holder, "field 'holder'", MKImageView.class);
    // The holder lookup is optional, so a listener is attached only when the id exists in the
    // inflated layout.
    if (view != null) {
      holderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onHolderClicked();
        }
      });
    }
    target.play = source.findViewById(R.id.play_icon);
    target.progress = Utils.findRequiredView(source, R.id.progress_video_view, "field 'progress'");
    view = source.findViewById(R.id.close);
    target.close = view;
    if (view != null) {
      closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCloseClicked();
        }
      });
    }
    target.mYoutubeVideoLayout = Utils.findRequiredViewAsType(source, R.id.mk_youtube_video, "field 'mYoutubeVideoLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MKPlayer target = this.target;
    // Reading target into a local and then nulling the field makes unbind one-shot: a second call
    // fails here instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vidView = null;
    target.holder = null;
    target.play = null;
    target.progress = null;
    target.close = null;
    target.mYoutubeVideoLayout = null;

    // Null check mirrors the optional lookup in the constructor; the close view below follows the
    // same rule.
    if (holderView != null) {
      holderView.setOnClickListener(null);
      holderView = null;
    }
    if (closeView != null) {
      closeView.setOnClickListener(null);
      closeView = null;
    }
  }
}
