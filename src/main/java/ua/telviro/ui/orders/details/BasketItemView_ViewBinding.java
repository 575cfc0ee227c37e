/*
 * Connects BasketItemView's fields to child views by id and routes clicks on the review button to
 * onAddReviewClicked. The button is also kept in a field of its own, so unbind can detach its
 * listener after the target's fields are cleared. Unbinding twice throws IllegalStateException.
 */
package ua.telviro.ui.orders.details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;

public class BasketItemView_ViewBinding implements Unbinder {
  private BasketItemView target;

  private View orderAddReviewView;

  @UiThread
  public BasketItemView_ViewBinding(BasketItemView target) {
    // Searches the target's own children, the case used when a view binds itself.
    this(target, target);
  }

  @UiThread
  public BasketItemView_ViewBinding(final BasketItemView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted description if the id is absent.
    // The AsType variants also fail if the child is not of the given class.
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'imageProduct'", MKImageView.class);
    target.textQuantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'textQuantity'", TextView.class);
    target.textOldQuantity = Utils.findRequiredViewAsType(source, R.id.old_quantity, "field 'textOldQuantity'", TextView.class);
    target.productKey = Utils.findRequiredViewAsType(source, R.id.product_key, "field 'productKey'", TextView.class);
    target.sizeLayout = Utils.findRequiredView(source, R.id.size_layout, "field 'sizeLayout'");
    target.textSize = Utils.findRequiredViewAsType(source, R.id.size, "field 'textSize'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_price_total, "field 'textTotalPrice'", TextView.class);
    target.disableView = Utils.findRequiredView(source, R.id.disable, "field 'disableView'");
    target.bonusLayout = Utils.findRequiredView(source, R.id.bonus_layout, "field 'bonusLayout'");
    target.bonus = Utils.findRequiredViewAsType(source, R.id.bonus, "field 'bonus'", TextView.class);
    // One lookup serves both the orderAddReview field and the click handler, which is why the
    // description names both.
    View view = Utils.findRequiredView(source, R.id.order_product_add_review, "field 'orderAddReview' and method 'onAddReviewClicked'");
    target.orderAddReview = view;
    orderAddReviewView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap calls onAddReviewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddReviewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BasketItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProduct = null;
    target.textQuantity = null;
    target.textOldQuantity = null;
    target.productKey = null;
    target.sizeLayout = null;
    target.textSize = null;
    target.textName = null;
    target.textPrice = null;
    target.textTotalPrice = null;
    target.disableView = null;
    target.bonusLayout = null;
    target.bonus = null;
    target.orderAddReview = null;

    // Detaching the listener stops later clicks from calling into a target whose fields are now
    // null.
    orderAddReviewView.setOnClickListener(null);
    orderAddReviewView = null;
  }
}
