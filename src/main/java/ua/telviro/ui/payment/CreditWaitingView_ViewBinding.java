/*
 * Connects CreditWaitingView's annotated fields to the views with matching ids in the inflated
 * layout and wires the back button to onFailedBackClicked. Each lookup is a required-view lookup,
 * so a missing or wrongly typed view fails when binding instead of leaving a null field. unbind
 * reverses the work: it nulls every field, removes the click listener and rejects a second call.
 */
package ua.telviro.ui.payment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.ErrorView;

public class CreditWaitingView_ViewBinding implements Unbinder {
  private CreditWaitingView target;

  private View view2131296637;

  @UiThread
  public CreditWaitingView_ViewBinding(CreditWaitingView target) {
    // Uses the target itself as the root searched for the views.
    this(target, target);
  }

  @UiThread
  public CreditWaitingView_ViewBinding(final CreditWaitingView target, View source) {
    this.target = target;

    View view;
    target.mCreditWaitingView = Utils.findRequiredView(source, R.id.credit_waiting, "field 'mCreditWaitingView'");
    target.mMessageTitle = Utils.findRequiredViewAsType(source, R.id.credit_waiting_message_title, "field 'mMessageTitle'", TextView.class);
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.credit_waiting_message_text, "field 'mMessageText'", TextView.class);
    target.mCreditErrorView = Utils.findRequiredView(source, R.id.credit_error, "field 'mCreditErrorView'");
    target.mErrorView = Utils.findRequiredViewAsType(source, com.rebbix.telviro.R.id.error_view, "field 'mErrorView'", ErrorView.class);
    target.mFailedTitle = Utils.findRequiredViewAsType(source, R.id.credit_waiting_failed_title, "field 'mFailedTitle'", TextView.class);
    target.mFailedText = Utils.findRequiredViewAsType(source, R.id.credit_waiting_failed_text, "field 'mFailedText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_credit_waiting_back, "method 'onFailedBackClicked'");
    // The back button is kept so unbind can detach its listener later.
    view2131296637 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not close the
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFailedBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditWaitingView target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreditWaitingView = null;
    target.mMessageTitle = null;
    target.mMessageText = null;
    target.mCreditErrorView = null;
    target.mErrorView = null;
    target.mFailedTitle = null;
    target.mFailedText = null;

    // Removing the listener stops the button from keeping a reference to the unbound view.
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
  }
}
