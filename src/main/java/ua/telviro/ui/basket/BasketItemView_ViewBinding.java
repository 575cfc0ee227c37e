/*
 * Lets BasketItemView reach its row layout through plain fields. The constructor resolves each id
 * against source, casts each view to its field's type, and routes clicks to the row's handler
 * methods. unbind drops the field references and blocks any later use.
 */
package ua.telviro.ui.basket;

import android.view.View;
import android.widget.TextView;
import ua.telviro.R;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds ten row views and four click handlers. findRequiredView throws when an id is missing,
 * naming the field or method in its message.
 */
public class BasketItemView_ViewBinding implements Unbinder {
  /**
   * target is the only state. It is non-null from construction until the first unbind.
   */
  private BasketItemView target;

  public BasketItemView_ViewBinding(final BasketItemView target, View source) {
    this.target = target;

    // view is reused for every lookup, so each cast and listener applies to the view found just
    // before it.
    View view;
    // image_product is both stored in a field and given the product click listener.
    view = Utils.findRequiredView(source, R.id.image_product, "field 'imageProduct' and method 'onProductClicked'");
    // The layout does not check these casts. A view of another class under the id throws
    // ClassCastException during construction.
    target.imageProduct = (MKImageView) view;
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          // Each listener captures the final constructor parameter, so clicks keep calling the row
          // even after unbind clears this object's own reference.
          @Override public void onClick(
              android.view.View p0
          ) {
            target.onProductClicked();
          }
        });
    view = Utils.findRequiredView(source, R.id.text_brand, "field 'textBrand'");
    target.textBrand = (TextView) view;
    view = Utils.findRequiredView(source, R.id.text_size, "field 'textSize'");
    target.textSize = (TextView) view;
    view = Utils.findRequiredView(source, R.id.size, "field 'size'");
    target.size = (TextView) view;
    view = Utils.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) view;
    view = Utils.findRequiredView(source, R.id.count_down_product, "field 'countDownProduct'");
    target.countDownProduct = (CountDownLabel) view;
    view = Utils.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = (TextView) view;
    view = Utils.findRequiredView(source, R.id.text_old_price, "field 'textOldPrice'");
    target.textOldPrice = (TextView) view;
    view = Utils.findRequiredView(source, R.id.prolong_reserve_layout, "field 'prolongLayout'");
    // prolongLayout is kept as a plain View, so it needs no cast.
    target.prolongLayout = view;
    view = Utils.findRequiredView(source, R.id.product_quantity_pane, "field 'productQuantityPane'");
    target.productQuantityPane = (ProductQuantityPane) view;
    // prolong_reserve, remove and prolong_delete get listeners only. No field keeps them.
    view = Utils.findRequiredView(source, R.id.prolong_reserve, "method 'onProlongClicked'");
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
              android.view.View p0
          ) {
            target.onProlongClicked();
          }
        });
    view = Utils.findRequiredView(source, R.id.remove, "method 'onRemoveClicked'");
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
              android.view.View p0
          ) {
            target.onRemoveClicked();
          }
        });
    view = Utils.findRequiredView(source, R.id.prolong_delete, "method 'onRemoveProlongClicked'");
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
              android.view.View p0
          ) {
            target.onRemoveProlongClicked();
          }
        });
  }

  /**
   * Only the view fields are nulled. The click listeners stay attached to the views.
   */
  @Override
  public void unbind() {
    BasketItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws the exception above.
    this.target = null;

    target.imageProduct = null;
    target.textBrand = null;
    target.textSize = null;
    target.size = null;
    target.textName = null;
    target.countDownProduct = null;
    target.textPrice = null;
    target.textOldPrice = null;
    target.prolongLayout = null;
    target.productQuantityPane = null;
  }
}
