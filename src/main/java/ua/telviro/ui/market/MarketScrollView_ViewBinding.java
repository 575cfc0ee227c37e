/*
 * Binds the scroll content container of a MarketScrollView as a ViewGroup and, when it is present,
 * its MarketProductListView, then clears both in unbind.
 */
package ua.telviro.ui.market;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class MarketScrollView_ViewBinding implements Unbinder {
  private MarketScrollView target;

  @UiThread
  public MarketScrollView_ViewBinding(MarketScrollView target) {
    this(target, target);
  }

  @UiThread
  public MarketScrollView_ViewBinding(MarketScrollView target, View source) {
    this.target = target;

    // A missing content view, or one that is not a ViewGroup, makes construction throw.
    target.marketScrollContent = Utils.findRequiredViewAsType(source, R.id.market_scroll_content, "field 'marketScrollContent'", ViewGroup.class);
    // Optional lookup: if the layout has no product_list_view, the field is left null instead of
    // throwing, so code that reads productListView must allow null.
    target.productListView = Utils.findOptionalViewAsType(source, R.id.product_list_view, "field 'productListView'", MarketProductListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketScrollView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketScrollContent = null;
    target.productListView = null;
  }
}
