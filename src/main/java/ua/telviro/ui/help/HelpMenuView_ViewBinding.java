/*
 * Wires a HelpMenuView to its layout. The constructor looks up the work-time text and four contact
 * buttons inside the source view, keeps each button in a field here, and sends each button's
 * clicks to a matching method on the target. unbind reverses this by dropping the target's view
 * reference and every click listener. It may run only once per binding, because a second call
 * finds target already null and throws.
 */
package ua.telviro.ui.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public class HelpMenuView_ViewBinding implements Unbinder {
  private HelpMenuView target;

  private View view2131362197;

  private View view2131362190;

  private View view2131362178;

  private View view2131362209;

  @UiThread
  public HelpMenuView_ViewBinding(HelpMenuView target) {
    // With one argument, the target view is also the root that is searched for its child views.
    this(target, target);
  }

  @UiThread
  public HelpMenuView_ViewBinding(final HelpMenuView target, View source) {
    this.target = target;

    View view;
    // Throws instead of returning null when the id is absent or the view is not an MKTextView, so
    // a broken layout fails at bind time.
    target.workTime = Utils.findRequiredViewAsType(source, R.id.work_time, "field 'workTime'", MKTextView.class);
    view = Utils.findRequiredView(source, R.id.help_right_menu_call_btn, "method 'onRightHelpMenuCallClicked'");
    view2131362197 = view;
    // Clicks that arrive before the debouncing listener re-enables clicks are dropped, so a quick
    // double tap leads to a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightHelpMenuCallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_right_menu_messenger_btn, "method 'onRightHelpMenuFBClicked'");
    view2131362190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightHelpMenuFBClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_right_menu_telegram_btn, "method 'onRightHelpMenuTelegramClicked'");
    view2131362209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightHelpMenuTelegramClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_right_menu_viber_btn, "method 'onRightHelpMenuViberClicked'");
    view2131362178 = view;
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
    HelpMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else makes any later unbind call throw at the check
    // above.
    this.target = null;

    target.workTime = null;

    // Removing the listeners stops the buttons from holding the target through the anonymous
    // listeners.
    view2131362197.setOnClickListener(null);
    view2131362197 = null;
    view2131362190.setOnClickListener(null);
    view2131362190 = null;
    view2131362209.setOnClickListener(null);
    view2131362209 = null;
    view2131362178.setOnClickListener(null);
    view2131362178 = null;
  }
}
