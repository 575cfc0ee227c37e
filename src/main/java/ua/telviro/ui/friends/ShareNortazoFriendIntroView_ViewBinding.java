/*
 * Butter Knife binding for the friend-share intro view that treats all three click targets as
 * optional: each id is looked up with findViewById and wired only when present, so one class
 * serves layouts with any subset of the sign-in, start-share and campaigns buttons. unbind
 * detaches only the listeners that were attached.
 */
package ua.telviro.ui.friends;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import ua.telviro.R;

public class ShareNortazoFriendIntroView_ViewBinding implements Unbinder {
  private ShareNortazoFriendIntroView target;

  private View textSignInView;
  private View startShareView;
  private View gotoCampaignsView;

  @UiThread
  public ShareNortazoFriendIntroView_ViewBinding(ShareNortazoFriendIntroView target) {
    this(target, target);
  }

  @UiThread
  public ShareNortazoFriendIntroView_ViewBinding(final ShareNortazoFriendIntroView target, View source) {
    this.target = target;

    View view;
    // findViewById returns null for an absent id instead of throwing, and the matching field then
    // stays null.
    view = source.findViewById(R.id.text_sign_in);
    if (view != null) {
      textSignInView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAuthClicked();
        }
      });
    }
    view = source.findViewById(R.id.start_share_nortazo_friend);
    if (view != null) {
      startShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onStartShareClicked();
        }
      });
    }
    // Same campaigns id as the done screen, spelled nortazo_friend_goto_capmaigns.
    view = source.findViewById(R.id.nortazo_friend_goto_capmaigns);
    if (view != null) {
      gotoCampaignsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onGotoCampaignsClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeat call throws, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // These null checks mirror the optional binding: a button missing at bind time has no listener
    // to remove.
    if (textSignInView != null) {
      textSignInView.setOnClickListener(null);
      textSignInView = null;
    }
    if (startShareView != null) {
      startShareView.setOnClickListener(null);
      startShareView = null;
    }
    if (gotoCampaignsView != null) {
      gotoCampaignsView.setOnClickListener(null);
      gotoCampaignsView = null;
    }
  }
}
