/*
 * Binds BasketListItemView's four text fields to their views and sends clicks on the remove view
 * to onRemoveClicked. The reset method clears those fields again. Each lookup is required, so the
 * row layout must contain all five ids.
 */
package ua.telviro.ui.basket;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ua.telviro.R;

public class BasketListItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BasketListItemView target, Object source) {
    target.name = (TextView) finder.findRequiredView(source, R.id.campaign_name, "field 'name'");
    target.productCount = (TextView) finder.findRequiredView(source, R.id.count, "field 'productCount'");
    target.price = (TextView) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.productWord = (TextView) finder.findRequiredView(source, R.id.product_word, "field 'productWord'");
    View view;
    // The remove view is looked up only to attach the listener and is not stored, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.remove, "method 'onRemoveClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onRemoveClicked();
        }
      });
  }

  public static void reset(BasketListItemView target) {
    target.name = null;
    target.productCount = null;
    target.price = null;
    target.productWord = null;
  }
}
