/*
 * Binds one basket row: the campaign name, product count, price and product-word texts go into the
 * item view's fields, and the remove button calls onRemoveClicked. unbind nulls all four text
 * fields so the row drops its view references.
 */
package ua.telviro.ui.basket;

import android.view.View;
import android.widget.TextView;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BasketListItemView_ViewBinding implements Unbinder {
  private BasketListItemView target;

  public BasketListItemView_ViewBinding(final BasketListItemView target, View source) {
    this.target = target;

    target.name = (TextView) Utils.findRequiredView(source, R.id.campaign_name, "field 'name'");
    target.productCount = (TextView) Utils.findRequiredView(source, R.id.count, "field 'productCount'");
    target.price = (TextView) Utils.findRequiredView(source, R.id.price, "field 'price'");
    target.productWord = (TextView) Utils.findRequiredView(source, R.id.product_word, "field 'productWord'");
    View view;
    // The listener holds the final target parameter, so unbind clears the four fields but leaves
    // this click handler on the remove view still pointing at the row.
    view = Utils.findRequiredView(source, R.id.remove, "method 'onRemoveClicked'");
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

  @Override
  public void unbind() {
    BasketListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.productCount = null;
    target.price = null;
    target.productWord = null;
  }
}
