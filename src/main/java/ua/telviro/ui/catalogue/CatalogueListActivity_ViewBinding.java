/*
 * Binds the catalogue list activity's container animator, product list view and filters view from
 * its layout, and clears all three on unbind. Each lookup uses findRequiredView, which throws when
 * an id is absent, and each cast fails if the layout puts another view type under that id.
 */
package ua.telviro.ui.catalogue;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CatalogueListActivity_ViewBinding implements Unbinder {
  private ua.telviro.ui.catalogue.CatalogueListActivity target;

  public CatalogueListActivity_ViewBinding(final ua.telviro.ui.catalogue.CatalogueListActivity target, View source) {
    this.target = target;

        target.layoutContainer = (ua.telviro.ui.view.BetterViewAnimator) Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
        target.productListView = (ua.telviro.ui.catalogue.CatalogueListView) Utils.findRequiredView(source, R.id.product_list_view, "field 'productListView'");
        target.productFiltersView = (ua.telviro.ui.catalogue.CatalogueFiltersView) Utils.findRequiredView(source, R.id.product_filters_view, "field 'productFiltersView'");
  }

  @Override
  public void unbind() {
    ua.telviro.ui.catalogue.CatalogueListActivity target = this.target;
    // The target is dropped before the fields are cleared, so a repeated unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.layoutContainer = null;
        target.productListView = null;
        target.productFiltersView = null;
  }
}
