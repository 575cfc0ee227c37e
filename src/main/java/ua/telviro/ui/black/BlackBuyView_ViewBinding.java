/*
 * Assigns BlackBuyView's tab layout and item view fields from its children by id and nulls them on
 * unbind. A missing or wrongly typed child makes the lookup fail with an exception naming the
 * field.
 */
package ua.telviro.ui.black;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;

public class BlackBuyView_ViewBinding implements Unbinder {
  private BlackBuyView target;

  @UiThread
  public BlackBuyView_ViewBinding(BlackBuyView target) {
    this(target, target);
  }

  @UiThread
  public BlackBuyView_ViewBinding(BlackBuyView target, View source) {
    this.target = target;

    target.mHeaderTab = Utils.findRequiredViewAsType(source, R.id.header_list, "field 'mHeaderTab'", SmartTabLayout.class);
    target.mBlackBuyItem = Utils.findRequiredViewAsType(source, R.id.black_buy_item, "field 'mBlackBuyItem'", BlackBuyItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackBuyView target = this.target;
    // A second unbind is rejected; the target is cleared first so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTab = null;
    target.mBlackBuyItem = null;
  }
}
