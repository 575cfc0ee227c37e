/*
 * Binds ProductNamePane's two TextView fields, found by ids text_product_name and
 * text_product_online_viewers, and nulls them again on unbind.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import android.widget.TextView;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductNamePane_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind, which lets a repeat call be detected.
   */
  private ua.telviro.ui.product.pane.ProductNamePane target;

  /**
   * findRequiredView fails when an id is missing under source, so both views must exist in the
   * inflated layout.
   */
  public ProductNamePane_ViewBinding(final ua.telviro.ui.product.pane.ProductNamePane target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_product_name, "field 'mTextProductName'");
    target.mTextProductName = (TextView) view;
    view = Utils.findRequiredView(source, R.id.text_product_online_viewers, "field 'mProductOnlineViewers'");
    target.mProductOnlineViewers = (TextView) view;
  }

  /**
   * Clears both view references.
   */
  @Override
  public void unbind() {
    ua.telviro.ui.product.pane.ProductNamePane target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextProductName = null;
    target.mProductOnlineViewers = null;
  }
}
