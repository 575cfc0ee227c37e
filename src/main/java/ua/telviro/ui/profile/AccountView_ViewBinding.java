/*
 * Binds AccountView's account text, transaction list and progress view from the inflated layout
 * onto the target's fields, and clears those fields again when the view is unbound.
 */
package ua.telviro.ui.profile;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AccountView_ViewBinding implements Unbinder {
  private ua.telviro.ui.profile.AccountView target;

  public AccountView_ViewBinding(final ua.telviro.ui.profile.AccountView target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field, when the layout lacks the id.
    target.account = (TextView) Utils.findRequiredView(source, R.id.account, "field 'account'");
    target.trasactionView = (ListView) Utils.findRequiredView(source, R.id.trasaction_list, "field 'trasactionView'");
    target.mProgress = (ProgressView) Utils.findRequiredView(source, R.id.progress_view, "field 'mProgress'");
  }

  /**
   * Nulls every bound view so the target no longer holds them.
   */
  @Override
  public void unbind() {
    ua.telviro.ui.profile.AccountView target = this.target;
    // unbind may run only once: after the first call target is null, so a second call throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.trasactionView = null;
    target.mProgress = null;
  }
}
