/*
 * Butter Knife binding for the finished friend-registration screen: it attaches a debounced click
 * handler that calls onGotoCampaignsClicked on the target, and unbind removes that handler.
 */
package ua.telviro.ui.friends;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class RegistrationNortazoFriendDoneView_ViewBinding implements Unbinder {
  private RegistrationNortazoFriendDoneView target;

  private View gotoCampaignsView;

  @UiThread
  public RegistrationNortazoFriendDoneView_ViewBinding(RegistrationNortazoFriendDoneView target) {
    // Uses the view itself as the lookup root.
    this(target, target);
  }

  @UiThread
  public RegistrationNortazoFriendDoneView_ViewBinding(RegistrationNortazoFriendDoneView target, View source) {
    this.target = target;

    View view;
    // The id is spelled nortazo_friend_goto_capmaigns and must match the layout; it throws if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.nortazo_friend_goto_capmaigns, "method 'onGotoCampaignsClicked'");
    gotoCampaignsView = view;
    // The debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoCampaignsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Fails on a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the handler's reference to target.
    gotoCampaignsView.setOnClickListener(null);
    gotoCampaignsView = null;
  }
}
