/*
 * Binds the bonus-selection view's list, amount text, title layout and apply progress bar to its
 * fields through Butter Knife. It also sends taps on the apply button to
 * onApplySelectedBonusesClicked. Lookups throw IllegalStateException if an id is missing or has
 * the wrong type. unbind can be called once; it nulls the four fields and detaches the listener.
 */
package ua.telviro.ui.checkout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class NewSelectBonusView_ViewBinding implements Unbinder {
  private NewSelectBonusView target;

  /**
   * The apply button has no field in the target, so this is the only reference used to detach its
   * listener.
   */
  private View applyBonusesClickable;

  @UiThread
  public NewSelectBonusView_ViewBinding(NewSelectBonusView target) {
    // The target is itself the root View searched for each id.
    this(target, target);
  }

  @UiThread
  public NewSelectBonusView_ViewBinding(final NewSelectBonusView target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.bonuses_list, "field 'mList'", RecyclerView.class);
    target.mBonusesAmount = Utils.findRequiredViewAsType(source, R.id.checkout_selected_bonuses_amount, "field 'mBonusesAmount'", TextView.class);
    target.mSelectedBonusesTitleLayout = Utils.findRequiredView(source, R.id.checkout_selected_bonuses_layout, "field 'mSelectedBonusesTitleLayout'");
    target.applyProgress = Utils.findRequiredView(source, R.id.apply_progress_bar, "field 'applyProgress'");
    view = Utils.findRequiredView(source, R.id.checkout_apply_selected_bonuses, "method 'onApplySelectedBonusesClicked'");
    applyBonusesClickable = view;
    // Debounced: a repeat click in the same main-thread frame as another debounced click is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplySelectedBonusesClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSelectBonusView target = this.target;
    // Throws on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mBonusesAmount = null;
    target.mSelectedBonusesTitleLayout = null;
    target.applyProgress = null;

    applyBonusesClickable.setOnClickListener(null);
    applyBonusesClickable = null;
  }
}
