/*
 * Binds ProductNamePane's two TextView fields by id. inject looks up each view under source with
 * Butterknife's finder, which fails with the quoted field name when a view is missing. reset sets
 * both fields back to null.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ua.telviro.R;

public class ProductNamePane$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.product.pane.ProductNamePane target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_product_name, "field 'mTextProductName'");
    target.mTextProductName = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_product_online_viewers, "field 'mProductOnlineViewers'");
    target.mProductOnlineViewers = (TextView) view;
  }

  public static void reset(ua.telviro.ui.product.pane.ProductNamePane target) {
    target.mTextProductName = null;
    target.mProductOnlineViewers = null;
  }
}
