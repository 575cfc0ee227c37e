/*
 * Wires two required views inside a PushNotificationView to click handlers on that same view and
 * detaches them again. The constructor finds each view by id under source, stores it in a field
 * and installs a debouncing listener that forwards to a target method. unbind clears the listeners
 * and fields, and works only once.
 */
package ua.telviro.ui.push;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public final class PushNotificationView_ViewBinding implements Unbinder {
  private PushNotificationView target;

  /**
   * Kept so unbind can remove this view's listener, because target holds no field for it.
   */
  private View turnOnPushButton;

  private View dismissButton;

  @UiThread
  public PushNotificationView_ViewBinding(PushNotificationView target) {
    // Passes the target as the search root, so both ids must be inside the view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public PushNotificationView_ViewBinding(final PushNotificationView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.turn_on_push_button, "method 'onRightHelpMenuCallClicked$app_release'");
    turnOnPushButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightHelpMenuCallClicked$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.dismiss_button, "method 'onRightHelpMenuFBClicked$app_release'");
    dismissButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightHelpMenuFBClicked$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    turnOnPushButton.setOnClickListener(null);
    turnOnPushButton = null;
    dismissButton.setOnClickListener(null);
    dismissButton = null;
  }
}
