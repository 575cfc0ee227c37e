/*
 * Connects a BasketListView to the views in its inflated layout. The constructor looks up each id
 * under source, casts it to the field's type and stores it on the target. It also attaches
 * listeners that forward list item clicks, checkout clicks and empty-basket clicks to the target's
 * handler methods. The binding keeps the target until unbind, which drops the reference and clears
 * the fields; a second unbind call throws.
 */
package ua.telviro.ui.basket;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BasketListView_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private BasketListView target;

  /**
   * Binds BasketListView's children by id and wires its click handlers. Any missing required id
   * fails the whole bind.
   */
  public BasketListView_ViewBinding(final BasketListView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onItemClick'");
    // The cast assumes the list id resolves to a DynamicListView; any other view type throws
    // ClassCastException here, before the later fields are bound.
    target.list = (DynamicListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // Only the clicked position is passed on; the row view and id are dropped.
          target.onItemClick(p2);
        }
      });
    // progressView, layoutBuy and totalEconomyLayout are kept as plain View, so the layout may use
    // any view type for those ids.
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.layoutBuy = Utils.findRequiredView(source, R.id.layout_buy, "field 'layoutBuy'");
    target.textTotalAmount = (TextView) Utils.findRequiredView(source, R.id.total_cost, "field 'textTotalAmount'");
    target.textTotalEconomy = (TextView) Utils.findRequiredView(source, R.id.your_discount_amount, "field 'textTotalEconomy'");
    target.totalEconomyLayout = Utils.findRequiredView(source, R.id.your_discount_layout, "field 'totalEconomyLayout'");
    // checkout_button is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.checkout_button, "field 'button' and method 'onProcessOrderClicked'");
    target.button = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onProcessOrderClicked();
        }
      });
    target.mTextNoAuth = Utils.findRequiredView(source, R.id.text_no_auth, "field 'mTextNoAuth'");
    // mTextNoAuth is a plain View, but empty_basket_goto_text must be an MKTextView or this cast
    // throws ClassCastException.
    target.mTextGoto = (MKTextView) Utils.findRequiredView(source, R.id.empty_basket_goto_text, "field 'mTextGoto'");
    // empty_basket_goto_button has no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.empty_basket_goto_button, "method 'onEmptyBasketClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onEmptyBasketClicked();
        }
      });
  }

  /**
   * Nulls the fields only; listeners set in inject stay on their views.
   */
  @Override
  public void unbind() {
    BasketListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind throws instead of nulling the
    // fields again.
    this.target = null;

    target.list = null;
    target.progressView = null;
    target.layoutBuy = null;
    target.textTotalAmount = null;
    target.textTotalEconomy = null;
    target.totalEconomyLayout = null;
    target.button = null;
    target.mTextNoAuth = null;
    target.mTextGoto = null;
  }
}
