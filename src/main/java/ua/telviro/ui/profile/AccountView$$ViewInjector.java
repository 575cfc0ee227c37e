/*
 * Fills and clears the three view fields of AccountView. inject looks each view up by id in source
 * through the finder and casts it to the field's type. reset sets the same fields back to null so
 * the views can be released.
 */
package ua.telviro.ui.profile;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public class AccountView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.profile.AccountView target, Object source) {
    target.account = (TextView) finder.findRequiredView(source, R.id.account, "field 'account'");
    target.trasactionView = (ListView) finder.findRequiredView(source, R.id.trasaction_list, "field 'trasactionView'");
    target.mProgress = (ProgressView) finder.findRequiredView(source, R.id.progress_view, "field 'mProgress'");
  }

  public static void reset(ua.telviro.ui.profile.AccountView target) {
    target.account = null;
    target.trasactionView = null;
    target.mProgress = null;
  }
}
