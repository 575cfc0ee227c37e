/*
 * Binds the product details view field of ProductDetailsFragment from its inflated layout, and
 * clears it again on reset.
 */
package ua.telviro.ui.product;

import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;

public class ProductDetailsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.product.ProductDetailsFragment target, Object source) {
    View view;
    // Throws an exception naming the field if the layout lacks this view.
    view = finder.findRequiredView(source, R.id.product_details_view, "field 'productDetailsView'");
    target.productDetailsView = (ua.telviro.ui.product.ProductDetailsView) view;
  }

  public static void reset(ua.telviro.ui.product.ProductDetailsFragment target) {
    target.productDetailsView = null;
  }
}
