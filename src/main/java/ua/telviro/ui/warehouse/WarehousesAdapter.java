/*
 * Feeds single warehouse addresses to a RecyclerView. Rows are inflated from warehouse_item_view
 * and bound through WarehouseItemView.bind. A WarehousesAdapter.OnItemClickEvent is supplied for
 * row taps.
 */
package ua.telviro.ui.warehouse;

import android.view.View;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.ui.tools.BindableRecyclerAdapter;

public class WarehousesAdapter extends BindableRecyclerAdapter<WarehouseAddress> {
    public WarehousesAdapter() {
        super(R.layout.warehouse_item_view);
        // With stable ids, each address must keep the same id from the base adapter while it is
        // listed.
        setHasStableIds(true);
    }

    @Override
    public void bindView(WarehouseAddress item, int position, View view) {
        ((WarehouseItemView) view).bind(item, position);
    }

    @Override
    public WarehousesAdapter.OnItemClickEvent createOnClickEvent() {
        return new OnItemClickEvent();
    }

    public static class OnItemClickEvent extends BindableRecyclerAdapter.OnItemClickEvent<WarehouseAddress> {
    }
}
