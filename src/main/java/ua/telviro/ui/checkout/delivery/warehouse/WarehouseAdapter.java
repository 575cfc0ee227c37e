/*
 * Array adapter of WarehouseAddress items that hands each item to a WarehouseAddressItem row.
 */
package ua.telviro.ui.checkout.delivery.warehouse;

import android.content.Context;
import android.view.View;

import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.ui.tools.BindableArrayAdapter;

public class WarehouseAdapter extends BindableArrayAdapter<WarehouseAddress> {

    public WarehouseAdapter(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    /**
     * The cast requires the layout given to the constructor to have a WarehouseAddressItem as its
     * root; the position is passed on so the row can report clicks.
     */
    @Override
    public void bindView(WarehouseAddress item, int position, View view) {
        ((WarehouseAddressItem)view).bindTo(item, position);
    }
}
