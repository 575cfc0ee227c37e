/*
 * Fills the three view fields of a ProductListFragment by looking each up in the source by
 * resource id and casting it to the field's type, and nulls those fields again on reset.
 */
package ua.telviro.ui.products;

import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.ui.view.BetterViewAnimator;

public class ProductListFragment$$ViewInjector {
  /**
   * findRequiredView receives a field description for its failure message, so each id must be
   * present in the source.
   */
  public static void inject(ButterKnife.Finder finder, final ProductListFragment target, Object source) {
    target.layoutContainer = (BetterViewAnimator) finder.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.productListView = (ProductListView) finder.findRequiredView(source, R.id.product_list_view, "field 'productListView'");
    target.productFiltersView = (ProductFiltersView) finder.findRequiredView(source, R.id.product_filters_view, "field 'productFiltersView'");
  }

  public static void reset(ProductListFragment target) {
    target.layoutContainer = null;
    target.productListView = null;
    target.productFiltersView = null;
  }
}
