/*
 * Wires MultiBasketView to its layout. The constructor looks up each required id under source,
 * casts the view into the matching field of the target, and attaches listeners that forward clicks
 * to the empty-basket and checkout handlers. The target reference is kept from construction until
 * unbind, which uses it to null the view fields. unbind may run once.
 */
package ua.telviro.ui.basket;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds MultiBasketView's annotated views and click handlers; a missing id throws during inject.
 */
public class MultiBasketView_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. A null here marks the binding as spent, which
   * is what the check in unbind tests.
   */
  private MultiBasketView target;

  public MultiBasketView_ViewBinding(final MultiBasketView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.list, "field 'list'");
    // The cast needs the list id to be a RecyclerView in the layout. Any other view type fails
    // here with ClassCastException during binding rather than later in the view.
    target.list = (RecyclerView) view;
    view = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.progressView = view;
    view = Utils.findRequiredView(source, R.id.layout_buy, "field 'layoutBuy'");
    target.layoutBuy = view;
    view = Utils.findRequiredView(source, R.id.total_products, "field 'totalProduct'");
    target.totalProduct = (TextView) view;
    view = Utils.findRequiredView(source, R.id.total_cost, "field 'textTotalAmount'");
    target.textTotalAmount = (TextView) view;
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = view;
    view = Utils.findRequiredView(source, R.id.text_no_auth, "field 'mTextNoAuth'");
    target.mTextNoAuth = view;
    view = Utils.findRequiredView(source, R.id.empty_basket_goto_text, "field 'mTextGoto'");
    target.mTextGoto = (MKTextView) view;
    view = Utils.findRequiredView(source, R.id.empty_basket_goto_button, "method 'onEmptyBasketClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // The clicked view p0 is ignored because onEmptyBasketClicked takes no arguments.
          target.onEmptyBasketClicked();
        }
      });
    // The checkout button has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.checkout_button, "method 'onProcessOrderClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onProcessOrderClicked();
        }
      });
  }

  /**
   * Nulls the view fields only; listeners and Dagger fields are left untouched.
   */
  @Override
  public void unbind() {
    MultiBasketView target = this.target;
    // A second unbind throws instead of doing nothing, so each binding must be paired with exactly
    // one unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code in MultiBasketView that reads these fields sees null. The click
    // listeners stay attached, so a later click still reaches the handlers.
    target.list = null;
    target.progressView = null;
    target.layoutBuy = null;
    target.totalProduct = null;
    target.textTotalAmount = null;
    target.emptyView = null;
    target.mTextNoAuth = null;
    target.mTextGoto = null;
  }
}
