/*
 * Assigns a BonusView's list, total label, progress view, empty placeholder and list container
 * from the source root when constructed, and clears them all in unbind. No click listeners are
 * attached, so unbind only resets fields. The one-argument constructor uses the target as the
 * search root.
 */
package ua.telviro.ui.profile;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public class BonusView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private BonusView target;

  @UiThread
  public BonusView_ViewBinding(BonusView target) {
    this(target, target);
  }

  @UiThread
  public BonusView_ViewBinding(BonusView target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.bonus_list, "field 'mListView'", ListView.class);
    target.totalBonus = Utils.findRequiredViewAsType(source, R.id.total_bonus, "field 'totalBonus'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgress'", ProgressView.class);
    // The empty placeholder and the list container are plain views, with no type check.
    target.textEmpty = Utils.findRequiredView(source, R.id.empty_view, "field 'textEmpty'");
    target.bonusLists = Utils.findRequiredView(source, R.id.bonus_lists_layout, "field 'bonusLists'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusView target = this.target;
    // unbind may be called only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.totalBonus = null;
    target.mProgress = null;
    target.textEmpty = null;
    target.bonusLists = null;
  }
}
