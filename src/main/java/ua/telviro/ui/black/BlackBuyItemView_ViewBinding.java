/*
 * Assigns each bound field of a BlackBuyItemView to the child view with the matching id, and
 * clears those fields again on unbind. A missing child, or one of the wrong type, makes the lookup
 * fail with an exception whose message uses the given field description. The one-argument
 * constructor searches inside the target view itself.
 */
package ua.telviro.ui.black;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.black.table.BlackInfoTableView;

public class BlackBuyItemView_ViewBinding implements Unbinder {
  private BlackBuyItemView target;

  @UiThread
  public BlackBuyItemView_ViewBinding(BlackBuyItemView target) {
    // The view is its own search root, because its children come from its own inflated layout.
    this(target, target);
  }

  @UiThread
  public BlackBuyItemView_ViewBinding(BlackBuyItemView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.black_buy_info_title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.black_buy_info_name, "field 'mName'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.black_buy_info_description, "field 'mDescription'", TextView.class);
    target.mPriceHint = Utils.findRequiredViewAsType(source, R.id.price_hint_label, "field 'mPriceHint'", TextView.class);
    target.mPriceLabel = Utils.findRequiredViewAsType(source, R.id.black_buy_price_label, "field 'mPriceLabel'", TextView.class);
    target.mOldPrice = Utils.findRequiredViewAsType(source, R.id.black_buy_price_old, "field 'mOldPrice'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.black_buy_price, "field 'mPrice'", TextView.class);
    target.blackInfoTableLayout = Utils.findRequiredViewAsType(source, R.id.black_info_table_layout, "field 'blackInfoTableLayout'", BlackInfoTableView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.black_buy_hint, "field 'mHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackBuyItemView target = this.target;
    // A second unbind is rejected, so clearing can happen at most once per binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so a repeated unbind call hits the check
    // above.
    this.target = null;

    target.mTitle = null;
    target.mName = null;
    target.mDescription = null;
    target.mPriceHint = null;
    target.mPriceLabel = null;
    target.mOldPrice = null;
    target.mPrice = null;
    target.blackInfoTableLayout = null;
    target.mHint = null;
  }
}
