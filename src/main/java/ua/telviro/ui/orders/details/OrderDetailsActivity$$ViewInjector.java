/*
 * Binds the single view field of OrderDetailsActivity from its layout, and clears it again on
 * reset.
 */
package ua.telviro.ui.orders.details;

import butterknife.ButterKnife;

import ua.telviro.R;

public class OrderDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderDetailsActivity target, Object source) {
        // A missing R.id.basket_view fails here, with the field name in the error message.
        target.orderView = (OrderDetailsView) finder.findRequiredView(source, R.id.basket_view, "field 'orderView'");
      }

  public static void reset(OrderDetailsActivity target) {
    target.orderView = null;
  }
}
