/*
 * Sets and clears the activity's productDetailsView field. inject looks the view up by id, and the
 * string names the field in the error reported when the view is missing.
 */
package ua.telviro.ui.product;

import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;

public class ProductDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProductDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_details_view, "field 'productDetailsView'");
    target.productDetailsView = (ProductDetailsView) view;
  }

  public static void reset(ProductDetailsActivity target) {
    target.productDetailsView = null;
  }
}
