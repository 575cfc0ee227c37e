/*
 * List adapter that inflates warehouse_item rows and binds each WarehouseAddress by casting the
 * row to WarehouseItem, so that layout's root must be a WarehouseItem.
 */
package ua.telviro.ui.warehouse;

import android.content.Context;
import android.view.View;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.ui.tools.BindableArrayAdapter;

public class WarehouseAdapter extends BindableArrayAdapter<WarehouseAddress> {

    public WarehouseAdapter(Context context) {
        super(context, R.layout.warehouse_item);
    }

    @Override
    public void bindView(WarehouseAddress item, int position, View view) {
        ((WarehouseItem)view).bind(item);
    }


}
