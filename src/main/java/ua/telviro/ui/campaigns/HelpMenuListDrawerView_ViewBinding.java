/*
 * Generated ButterKnife binder that finds the drawer's five clickable views under the source view
 * and sends each click to the matching handler on the target. The one-argument constructor uses
 * the target itself as the lookup root. The views are kept in fields only so that unbind can
 * detach their listeners. unbind may be called once; a second call throws.
 */
package ua.telviro.ui.campaigns;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class HelpMenuListDrawerView_ViewBinding implements Unbinder {
  private HelpMenuListDrawerView target;

  private View closeView;

  private View callView;

  private View messengerView;

  private View telegramView;

  private View viberView;

  @UiThread
  public HelpMenuListDrawerView_ViewBinding(HelpMenuListDrawerView target) {
    this(target, target);
  }

  @UiThread
  public HelpMenuListDrawerView_ViewBinding(final HelpMenuListDrawerView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.help_right_menu_layout, "method 'onRightHelpMenuCloseClicked'");
    closeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap cannot
    // start the same intent or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightHelpMenuCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_right_menu_call_btn, "method 'onRightHelpMenuCallClicked'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightHelpMenuCallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_right_menu_messenger_btn, "method 'onRightHelpMenuFBClicked'");
    messengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightHelpMenuFBClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_right_menu_telegram_btn, "method 'onRightHelpMenuTelegramClicked'");
    telegramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightHelpMenuTelegramClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_right_menu_viber_btn, "method 'onRightHelpMenuViberClicked'");
    viberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightHelpMenuViberClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpMenuListDrawerView target = this.target;
    // After the first unbind, target is null, so a repeated call fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the anonymous listener's reference to target, so the views no
    // longer call back into a released panel.
    closeView.setOnClickListener(null);
    closeView = null;
    callView.setOnClickListener(null);
    callView = null;
    messengerView.setOnClickListener(null);
    messengerView = null;
    telegramView.setOnClickListener(null);
    telegramView = null;
    viberView.setOnClickListener(null);
    viberView = null;
  }
}
