/*
 * Binds a BlackInfoFooterView's cancel button, rules link and conditions list by id, and forwards
 * clicks on the rules link to onBlackRulesClicked through a debouncing listener that drops rapid
 * repeat clicks. unbind nulls the fields and removes that click listener.
 */
package ua.telviro.ui.black;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class BlackInfoFooterView_ViewBinding implements Unbinder {
  private BlackInfoFooterView target;

  /**
   * Raw rules-link view kept so unbind can detach its click listener after the target's field is
   * nulled.
   */
  private View mRulesLinkView;

  @UiThread
  public BlackInfoFooterView_ViewBinding(BlackInfoFooterView target) {
    this(target, target);
  }

  @UiThread
  public BlackInfoFooterView_ViewBinding(final BlackInfoFooterView target, View source) {
    this.target = target;

    target.cancelBlackButton = Utils.findRequiredViewAsType(source, R.id.cancel_black_button, "field 'cancelBlackButton'", TextView.class);
    View view;
    // Looked up as a plain View first so the same object can be both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.button_black_rules, "field 'mRulesLinkBtn' and method 'onBlackRulesClicked'");
    target.mRulesLinkBtn = Utils.castView(view, R.id.button_black_rules, "field 'mRulesLinkBtn'", TextView.class);
    mRulesLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBlackRulesClicked();
      }
    });
    target.conditionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.conditions_recycler_view, "field 'conditionsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackInfoFooterView target = this.target;
    // A second unbind is rejected; the target is cleared first so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBlackButton = null;
    target.mRulesLinkBtn = null;
    target.conditionsRecyclerView = null;

    // Removing the listener stops later clicks from calling onBlackRulesClicked on a target whose
    // fields are now null.
    mRulesLinkView.setOnClickListener(null);
    mRulesLinkView = null;
  }
}
