/*
 * Wires a BottomActionsPane to its layout. It looks up the buy progress views, the buy text, the
 * chat button and the sticker by resource id and stores them in the pane's fields. Clicks on the
 * chat and buy buttons go through debouncing listeners to the pane's onChatBtnClicked and
 * onBuyClicked. unbind reverses all of this, nulling the fields and detaching both listeners, and
 * may run only once per binding.
 */
package ua.telviro.ui.product.pane;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKMaterialProgressBar;
import ua.telviro.ui.view.MKTextView;

public class BottomActionsPane_ViewBinding implements Unbinder {
  private BottomActionsPane target;

  /**
   * Kept so unbind can remove the chat listener; the same view is also stored in the pane's
   * buttonChatBtn field.
   */
  private View chatButtonView;

  /**
   * The buy button has no field on the pane, so this reference is the only handle unbind has for
   * detaching its listener.
   */
  private View buyButtonView;

  @UiThread
  public BottomActionsPane_ViewBinding(BottomActionsPane target) {
    this(target, target);
  }

  @UiThread
  public BottomActionsPane_ViewBinding(final BottomActionsPane target, View source) {
    this.target = target;

    target.buttonBuyProgress = Utils.findRequiredView(source, R.id.button_buy_progress, "field 'buttonBuyProgress'");
    target.buttonBuyProgressBar = Utils.findRequiredViewAsType(source, R.id.button_buy_progress_bar, "field 'buttonBuyProgressBar'", MKMaterialProgressBar.class);
    target.buttonBuyText = Utils.findRequiredView(source, R.id.button_buy_text, "field 'buttonBuyText'");
    // The description names both the field and the click method, since this one view serves both
    // and appears in the error if the view is missing.
    target.buttonChatBtn = Utils.findRequiredView(source, R.id.button_chat_text, "field 'buttonChatBtn' and method 'onChatBtnClicked'");
    chatButtonView = target.buttonChatBtn;
    chatButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatBtnClicked();
      }
    });
    target.sticker = Utils.findRequiredViewAsType(source, R.id.sticker, "field 'sticker'", MKTextView.class);
    // Looked up only to attach the click handler, so the error description names the method and no
    // field.
    buyButtonView = Utils.findRequiredView(source, R.id.button_buy, "method 'onBuyClicked'");
    buyButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomActionsPane target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBuyProgress = null;
    target.buttonBuyProgressBar = null;
    target.buttonBuyText = null;
    target.buttonChatBtn = null;
    target.sticker = null;

    // Both listeners are removed because the anonymous listeners capture the pane; without this
    // the buttons would still call into an unbound pane.
    chatButtonView.setOnClickListener(null);
    chatButtonView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
