/*
 * Recycler adapter that inflates warehouse_details_item_view for each WarehouseAddress and hands
 * the item to the row view.
 */
package ua.telviro.ui.warehouse;

import android.view.View;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.ui.tools.BindableRecyclerAdapter;

public class WarehouseDetailsAdapter extends BindableRecyclerAdapter<WarehouseAddress> {

    public WarehouseDetailsAdapter() {
        super(R.layout.warehouse_details_item_view);
        setHasStableIds(true);
    }

    /**
     * Casts the row to WarehouseDetailsItemView, so the layout's root must be that class.
     */
    @Override
    public void bindView(WarehouseAddress item, int position, View view) {
        ((WarehouseDetailsItemView) view).bind(item);
    }
}
