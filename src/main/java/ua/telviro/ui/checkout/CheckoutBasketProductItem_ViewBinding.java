/*
 * Extends the basket product row binding for the checkout version of the row. It adds the product
 * image, countdown label, wishlist and prolong buttons, quantity label and spinner, old price, sum
 * layout and remove button. The parent binds its fields first from the same root. unbind clears
 * this level's fields before calling the parent's unbind.
 */
package ua.telviro.ui.checkout;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.basket.NewBasketProductItem_ViewBinding;
import ua.telviro.ui.view.CountDownLabel;

public class CheckoutBasketProductItem_ViewBinding extends NewBasketProductItem_ViewBinding {
  private CheckoutBasketProductItem target;

  @UiThread
  public CheckoutBasketProductItem_ViewBinding(CheckoutBasketProductItem target) {
    // The row acts as its own root view.
    this(target, target);
  }

  @UiThread
  public CheckoutBasketProductItem_ViewBinding(CheckoutBasketProductItem target, View source) {
    super(target, source);
    this.target = target;

    // imageProduct, layoutSumma and removeBtn are typed only as View, so no cast is checked for
    // them.
    target.imageProduct = Utils.findRequiredView(source, R.id.image_product, "field 'imageProduct'");
    target.countDownProduct = Utils.findRequiredViewAsType(source, R.id.count_down_product, "field 'countDownProduct'", CountDownLabel.class);
    // The wishlist and prolong controls are bound as TextViews; this binding attaches no click
    // listener to them.
    target.wishlistBtn = Utils.findRequiredViewAsType(source, R.id.add_wishlist, "field 'wishlistBtn'", TextView.class);
    target.prolongBtn = Utils.findRequiredViewAsType(source, R.id.prolong_reserve, "field 'prolongBtn'", TextView.class);
    target.productQuantityLabel = Utils.findRequiredViewAsType(source, R.id.text_quantity_label, "field 'productQuantityLabel'", TextView.class);
    target.spinnerQuantity = Utils.findRequiredViewAsType(source, R.id.spinner_quantity, "field 'spinnerQuantity'", Spinner.class);
    target.textOldPrice = Utils.findRequiredViewAsType(source, R.id.text_old_price, "field 'textOldPrice'", TextView.class);
    target.layoutSumma = Utils.findRequiredView(source, R.id.layout_summa, "field 'layoutSumma'");
    target.removeBtn = Utils.findRequiredView(source, R.id.remove, "field 'removeBtn'");
  }

  @Override
  public void unbind() {
    // This level's target field is separate from the parent's, so each level's check passes once
    // on the first unbind and throws on a second.
    CheckoutBasketProductItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProduct = null;
    target.countDownProduct = null;
    target.wishlistBtn = null;
    target.prolongBtn = null;
    target.productQuantityLabel = null;
    target.spinnerQuantity = null;
    target.textOldPrice = null;
    target.layoutSumma = null;
    target.removeBtn = null;

    // Delegated last, so the parent's fields are cleared after this level's.
    super.unbind();
  }
}
