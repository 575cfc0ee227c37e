/*
 * Feeds region rows to a RecyclerView: each item is a list of warehouse addresses. Rows are
 * inflated from warehouse_region_item_view, and each list is passed to
 * WarehouseRegionItemView.bind. createOnClickEvent supplies the typed click event that the base
 * adapter sends for a tapped row.
 */
package ua.telviro.ui.warehouse;

import android.view.View;

import java.util.List;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.ui.tools.BindableRecyclerAdapter;

public class WarehouseRegionAdapter extends BindableRecyclerAdapter<List<WarehouseAddress>> {
    public WarehouseRegionAdapter() {
        super(R.layout.warehouse_region_item_view);
        // Declaring stable ids means each item's id from the base adapter must stay the same while
        // that item is in the list.
        setHasStableIds(true);
    }

    @Override
    public void bindView(List<WarehouseAddress> item, int position, View view) {
        ((WarehouseRegionItemView) view).bind(item, position);
    }

    @Override
    public WarehouseRegionAdapter.OnItemClickEvent createOnClickEvent() {
        return new OnItemClickEvent();
    }

    public static class OnItemClickEvent extends BindableRecyclerAdapter.OnItemClickEvent<List<WarehouseAddress>> {
    }
}
