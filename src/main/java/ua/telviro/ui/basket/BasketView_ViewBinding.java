/*
 * Connects a BasketView to its layout. The constructor looks up thirteen ids under source, casts
 * each one to its field's type and stores it on the target. It also wires the checkout button to
 * the target's order handler. unbind then releases the target and clears those same thirteen
 * fields, and it is valid only once per binding.
 */
package ua.telviro.ui.basket;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds each view field by id. Every view is required, so a layout that lacks one of these ids
 * fails at inject time.
 */
public class BasketView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to reject a second call.
   */
  private ua.telviro.ui.basket.BasketView target;

  public BasketView_ViewBinding(final ua.telviro.ui.basket.BasketView target, View source) {
    this.target = target;

    View view;
    // The lookups run in field order, so the first missing id stops binding and leaves every later
    // field unset.
    view = Utils.findRequiredView(source, R.id.list_basket, "field 'listBasket'");
    // A view under list_basket that is not a DynamicListView makes this cast throw
    // ClassCastException.
    target.listBasket = (DynamicListView) view;
    view = Utils.findRequiredView(source, R.id.total_cost, "field 'textTotalAmount'");
    target.textTotalAmount = (TextView) view;
    view = Utils.findRequiredView(source, R.id.campaign_name, "field 'capmaignname'");
    target.capmaignname = (TextView) view;
    view = Utils.findRequiredView(source, R.id.count, "field 'productCount'");
    target.productCount = (TextView) view;
    view = Utils.findRequiredView(source, R.id.product_word, "field 'productWord'");
    target.productWord = (TextView) view;
    view = Utils.findRequiredView(source, R.id.your_discount_amount, "field 'textTotalEconomy'");
    target.textTotalEconomy = (TextView) view;
    view = Utils.findRequiredView(source, R.id.your_discount_layout, "field 'totalEconomyLayout'");
    // totalEconomyLayout, uah99, mBottomArrivalDateLayout and progressView are stored as plain
    // View, so any view type works for those ids.
    target.totalEconomyLayout = view;
    // The checkout button is both a field and a click target, and it calls onProcessOrderClicked.
    view = Utils.findRequiredView(source, R.id.checkout_button, "field 'button' and method 'onProcessOrderClicked'");
    target.button = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onProcessOrderClicked();
        }
      });
    view = Utils.findRequiredView(source, R.id.uah99, "field 'uah99'");
    target.uah99 = view;
    view = Utils.findRequiredView(source, R.id.uah99_text, "field 'uah99Text'");
    target.uah99Text = (TextView) view;
    view = Utils.findRequiredView(source, R.id.bottom_arrival_date_layout, "field 'mBottomArrivalDateLayout'");
    target.mBottomArrivalDateLayout = view;
    view = Utils.findRequiredView(source, R.id.bottom_arrival_date, "field 'mBottomArrivalDateText'");
    target.mBottomArrivalDateText = (TextView) view;
    view = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.progressView = view;
  }

  /**
   * Clears every bound view so the target no longer holds the view tree; the click listener is
   * left on the button.
   */
  @Override
  public void unbind() {
    ua.telviro.ui.basket.BasketView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind throws
    // IllegalStateException and leaves the target untouched.
    this.target = null;

    target.listBasket = null;
    target.textTotalAmount = null;
    target.capmaignname = null;
    target.productCount = null;
    target.productWord = null;
    target.textTotalEconomy = null;
    target.totalEconomyLayout = null;
    target.button = null;
    target.uah99 = null;
    target.uah99Text = null;
    target.mBottomArrivalDateLayout = null;
    target.mBottomArrivalDateText = null;
    target.progressView = null;
  }
}
