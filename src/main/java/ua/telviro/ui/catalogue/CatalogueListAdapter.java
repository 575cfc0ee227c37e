/*
 * A recycler adapter for catalogue products that adds a loading row for paging. Each row view is
 * cast to the base catalogue item view, which fills itself from the product and its position.
 */
package ua.telviro.ui.catalogue;

import android.view.View;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.CatalogueProduct;
import ua.telviro.ui.tools.BindableLoadMoreRecyclerAdapter;

public class CatalogueListAdapter extends BindableLoadMoreRecyclerAdapter<CatalogueProduct> {

    public CatalogueListAdapter() {
        super(R.layout.catalogue_list_view, R.layout.item_loading_order_list);
    }

    @Override
    public void bindView(CatalogueProduct item, int position, View view) {
        ((BaseCatalogueItemView) view).bindTo(item, position);
    }
}
