/*
 * Connects a MultiBasketItem to its layout. The constructor looks up six ids under source, casts
 * them and stores them on the target. It also wires the checkout button to onProcessOrderClicked.
 * unbind clears those six fields once, and a second call throws IllegalStateException.
 */
package ua.telviro.ui.basket;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MultiBasketItem_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means this binding is spent.
   */
  private ua.telviro.ui.basket.MultiBasketItem target;

  public MultiBasketItem_ViewBinding(final ua.telviro.ui.basket.MultiBasketItem target, View source) {
    this.target = target;

    target.name = (TextView) Utils.findRequiredView(source, R.id.campaign_name, "field 'name'");
    // productCount comes from products_count, not from the count id that BasketView and
    // BasketListItemView read.
    target.productCount = (TextView) Utils.findRequiredView(source, R.id.products_count, "field 'productCount'");
    target.price = (TextView) Utils.findRequiredView(source, R.id.price, "field 'price'");
    target.arrivalDateText = (TextView) Utils.findRequiredView(source, R.id.bottom_arrival_date, "field 'arrivalDateText'");
    target.arrivalDateLayout = Utils.findRequiredView(source, R.id.arrival_date_layout, "field 'arrivalDateLayout'");
    // listBasket must be a RecyclerView here, unlike the DynamicListView that BasketView binds
    // under the same list_basket id.
    target.listBasket = (RecyclerView) Utils.findRequiredView(source, R.id.list_basket, "field 'listBasket'");
    // The checkout button is not kept in a field; only its click listener is attached.
    Utils.findRequiredView(source, R.id.checkout_button, "method 'onProcessOrderClicked'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onProcessOrderClicked();
        }
      });
  }

  /**
   * Clears fields only. The checkout click listener stays attached.
   */
  @Override
  public void unbind() {
    ua.telviro.ui.basket.MultiBasketItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.productCount = null;
    target.price = null;
    target.arrivalDateText = null;
    target.arrivalDateLayout = null;
    target.listBasket = null;
  }
}
