/*
 * Connects a BankCardsView to its child views. The two-argument constructor looks up each required
 * view under the source root, stores it in the target's fields, and links the add-card button to
 * onAddCardClicked through a debouncing click listener. unbind undoes this by nulling the fields
 * and detaching the listener, and it may run only once per binding. The one-argument constructor
 * searches the target view itself.
 */
package ua.telviro.ui.profile;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public class BankCardsView_ViewBinding implements Unbinder {
  /**
   * This is set until unbind runs, and null afterwards marks the binding as cleared.
   */
  private BankCardsView target;

  /**
   * This keeps the add-card button so unbind can remove its listener.
   */
  private View view2131362284;

  @UiThread
  public BankCardsView_ViewBinding(BankCardsView target) {
    this(target, target);
  }

  @UiThread
  public BankCardsView_ViewBinding(final BankCardsView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // that does not match fails when it is bound, not later.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.bank_card_list, "field 'mListView'", RecyclerView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgress'", ProgressView.class);
    // Only a plain View is needed here, so the type is not checked.
    target.mSettingsLabel = Utils.findRequiredView(source, R.id.bank_card_settings_title, "field 'mSettingsLabel'");
    target.mSettingsPhone = Utils.findRequiredViewAsType(source, R.id.bank_card_settings_phone, "field 'mSettingsPhone'", CheckBox.class);
    target.mSettingsEmail = Utils.findRequiredViewAsType(source, R.id.bank_card_settings_email, "field 'mSettingsEmail'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.button_add_card, "method 'onAddCardClicked'");
    view2131362284 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap adds only one card.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCardClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardsView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mProgress = null;
    target.mSettingsLabel = null;
    target.mSettingsPhone = null;
    target.mSettingsEmail = null;

    // The listener is cleared before the reference is dropped, so the button no longer calls into
    // the unbound target.
    view2131362284.setOnClickListener(null);
    view2131362284 = null;
  }
}
