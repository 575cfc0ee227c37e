/*
 * Connects a MultiBasketProductItem to its layout. The constructor looks up twelve field views and
 * three button-only views under source and stores the field views on the target. Clicks on the
 * image, prolong, remove and prolong-delete views go to four target handlers. Every id is required
 * and every cast must match, so one absent or mistyped view aborts the bind. unbind releases the
 * target and clears the twelve fields, and a second call throws.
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
 * Binds MultiBasketProductItem's annotated fields and click handlers. It runs from
 * ButterKnife.bind in onFinishInflate.
 */
public class MultiBasketProductItem_ViewBinding implements Unbinder {
  /**
   * Live from construction until unbind, and null afterwards.
   */
  private MultiBasketProductItem target;

  /**
   * findRequiredView throws if an id is missing from the inflated layout. The description string
   * names the field or method in that error.
   */
  public MultiBasketProductItem_ViewBinding(final MultiBasketProductItem target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_product, "field 'imageProduct' and method 'onProductClicked'");
    // The cast to MKImageView happens before the listener is attached, so a type mismatch leaves
    // the image without a click handler.
    target.imageProduct = (MKImageView) view;
    // The image view is both a field and a click target, opening product details.
    view.setOnClickListener(
      new View.OnClickListener() {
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
    // count_down_product must be a CountDownLabel; any other view type fails this cast.
    target.countDownProduct = (CountDownLabel) view;
    view = Utils.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = (TextView) view;
    view = Utils.findRequiredView(source, R.id.text_summa, "field 'textSumma'");
    target.textSumma = (TextView) view;
    view = Utils.findRequiredView(source, R.id.layout_summa, "field 'layoutSumma'");
    // layoutSumma, descriptionContent and prolongLayout are kept as plain View, so any view type
    // may carry those ids.
    target.layoutSumma = view;
    view = Utils.findRequiredView(source, R.id.basket_item_details_content_layout, "field 'descriptionContent'");
    target.descriptionContent = view;
    view = Utils.findRequiredView(source, R.id.prolong_reserve_layout, "field 'prolongLayout'");
    target.prolongLayout = view;
    view = Utils.findRequiredView(source, R.id.product_quantity_pane, "field 'productQuantityPane'");
    // ProductQuantityPaneWhite is used without an import, so it resolves to a class in this same
    // package.
    target.productQuantityPane = (ProductQuantityPaneWhite) view;
    // Prolong and remove buttons are bound only to handlers, not stored in fields.
    view = Utils.findRequiredView(source, R.id.prolong_reserve, "method 'onProlongClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onProlongClicked();
        }
      });
    view = Utils.findRequiredView(source, R.id.remove, "method 'onRemoveClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onRemoveClicked();
        }
      });
    // prolong_delete goes to onRemoveProlongClicked, a handler separate from the onRemoveClicked
    // handler on the remove view.
    view = Utils.findRequiredView(source, R.id.prolong_delete, "method 'onRemoveProlongClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onRemoveProlongClicked();
        }
      });
  }

  /**
   * Clears only the fields; the click listeners stay on the views.
   */
  @Override
  public void unbind() {
    MultiBasketProductItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a repeated unbind throws before touching any field.
    this.target = null;

    target.imageProduct = null;
    target.textBrand = null;
    target.textSize = null;
    target.size = null;
    target.textName = null;
    target.countDownProduct = null;
    target.textPrice = null;
    target.textSumma = null;
    target.layoutSumma = null;
    target.descriptionContent = null;
    target.prolongLayout = null;
    target.productQuantityPane = null;
  }
}
