/*
 * Looks up the view with id product_details_view under source, casts it to ProductDetailsView and
 * stores it in the activity's productDetailsView field; unbind clears that field.
 */
package ua.telviro.ui.product;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.product_details_view, "field 'productDetailsView'");
    target.productDetailsView = (ProductDetailsView) view;
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productDetailsView = null;
  }
}
