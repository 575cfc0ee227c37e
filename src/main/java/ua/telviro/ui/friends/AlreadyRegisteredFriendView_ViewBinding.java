/*
 * Butter Knife binding that wires the sign-in text of AlreadyRegisteredFriendView to its
 * onAuthClicked handler and removes that listener again on unbind.
 */
package ua.telviro.ui.friends;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class AlreadyRegisteredFriendView_ViewBinding implements Unbinder {
  private AlreadyRegisteredFriendView target;

  private View textSignInView;

  @UiThread
  public AlreadyRegisteredFriendView_ViewBinding(AlreadyRegisteredFriendView target) {
    this(target, target);
  }

  @UiThread
  public AlreadyRegisteredFriendView_ViewBinding(AlreadyRegisteredFriendView target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if text_sign_in is missing; the view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.text_sign_in, "method 'onAuthClicked'");
    textSignInView = view;
    // The debouncing listener drops rapid repeat taps, so onAuthClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    textSignInView.setOnClickListener(null);
    textSignInView = null;
  }
}
