/*
 * Looks up a MultiBasketItem row's text views, arrival-date container and product list by id and
 * stores them in the row's fields. It also wires the checkout button to the row's
 * onProcessOrderClicked. Every lookup is required, so a layout missing an id fails and names the
 * field or method in the message.
 */
package ua.telviro.ui.basket;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ua.telviro.R;

public class MultiBasketItem$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.basket.MultiBasketItem target, Object source) {
    target.name = (TextView) finder.findRequiredView(source, R.id.campaign_name, "field 'name'");
    target.productCount = (TextView) finder.findRequiredView(source, R.id.products_count, "field 'productCount'");
    target.price = (TextView) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.arrivalDateText = (TextView) finder.findRequiredView(source, R.id.bottom_arrival_date, "field 'arrivalDateText'");
    target.arrivalDateLayout = finder.findRequiredView(source, R.id.arrival_date_layout, "field 'arrivalDateLayout'");
    target.listBasket = (RecyclerView) finder.findRequiredView(source, R.id.list_basket, "field 'listBasket'");
    // The checkout button is not kept in a field; only its click listener is set. target is final
    // so the anonymous listener can call it.
    finder.findRequiredView(source, R.id.checkout_button, "method 'onProcessOrderClicked'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onProcessOrderClicked();
        }
      });
  }

  /**
   * Clears the stored view fields only; the checkout click listener set in inject stays on the
   * button.
   */
  public static void reset(ua.telviro.ui.basket.MultiBasketItem target) {
    target.name = null;
    target.productCount = null;
    target.price = null;
    target.arrivalDateText = null;
    target.arrivalDateLayout = null;
    target.listBasket = null;
  }
}
