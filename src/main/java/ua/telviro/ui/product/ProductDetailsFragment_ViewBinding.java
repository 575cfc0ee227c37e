/*
 * Stores the ProductDetailsView with id product_details_view, found under the source view, in a
 * ProductDetailsFragment, and releases that reference on unbind.
 */
package ua.telviro.ui.product;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailsFragment_ViewBinding implements Unbinder {
  private ua.telviro.ui.product.ProductDetailsFragment target;

  public ProductDetailsFragment_ViewBinding(final ua.telviro.ui.product.ProductDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the cast throws if the view found there is
    // of another type.
    view = Utils.findRequiredView(source, R.id.product_details_view, "field 'productDetailsView'");
    target.productDetailsView = (ua.telviro.ui.product.ProductDetailsView) view;
  }

  @Override
  public void unbind() {
    ua.telviro.ui.product.ProductDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productDetailsView = null;
  }
}
