/*
 * Finds the activity's animator container, product list view and filters view by id in the source,
 * and stores them on the activity. Each lookup carries a field description for the error raised
 * when the view is missing.
 */
package ua.telviro.ui.catalogue;

import butterknife.ButterKnife;

import ua.telviro.R;

public class CatalogueListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.catalogue.CatalogueListActivity target, Object source) {
        target.layoutContainer = (ua.telviro.ui.view.BetterViewAnimator) finder.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
        target.productListView = (ua.telviro.ui.catalogue.CatalogueListView) finder.findRequiredView(source, R.id.product_list_view, "field 'productListView'");
        target.productFiltersView = (ua.telviro.ui.catalogue.CatalogueFiltersView) finder.findRequiredView(source, R.id.product_filters_view, "field 'productFiltersView'");
    }

    /**
     * Drops all three view references, so the activity no longer holds them.
     */
    public static void reset(ua.telviro.ui.catalogue.CatalogueListActivity target) {
        target.layoutContainer = null;
        target.productListView = null;
        target.productFiltersView = null;
    }
}
