/*
 * Binds a ProductListFragment to its layout: the constructor looks up the container animator, the
 * product list view and the filters view by id and stores them in the fragment's fields. unbind
 * clears these references and throws if it is called again.
 */
package ua.telviro.ui.products;

import android.view.View;
import ua.telviro.R;
import ua.telviro.ui.view.BetterViewAnimator;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout, and the cast throws if the view
    // there has another class.
    target.layoutContainer = (BetterViewAnimator) Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.productListView = (ProductListView) Utils.findRequiredView(source, R.id.product_list_view, "field 'productListView'");
    target.productFiltersView = (ProductFiltersView) Utils.findRequiredView(source, R.id.product_filters_view, "field 'productFiltersView'");
  }

  @Override
  public void unbind() {
    ProductListFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.productListView = null;
    target.productFiltersView = null;
  }
}
