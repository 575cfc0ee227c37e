/*
 * Lists the checkout's sorted warehouse addresses. When a row reports a click over the event bus,
 * it stores that address in CheckoutState and posts a request to dismiss the dialog. The view
 * receives events only while attached to a window. onFinishInflate binds the list, injects the
 * state and fills the adapter, in that order.
 */
package ua.telviro.ui.checkout.delivery.warehouse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.checkout.CheckoutFragment;
import ua.telviro.ui.checkout.ViewScope;
import ua.telviro.ui.tools.BoundedLinearLayout;

public class SelectWarehouseView extends BoundedLinearLayout {

    @BindView(R.id.list)
    ListView listView;

    @Inject CheckoutState checkoutState;

    private WarehouseAdapter warehouseAdapter;

    public static class ItemOnClickEvent extends EventBus.Event<Integer>{
        public ItemOnClickEvent(Integer value) {
            super(value);
        }
    }

    public SelectWarehouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Subscribe
    public void itemOnClickEvent(ItemOnClickEvent event) {
        // The event carries the row position, which indexes the same sorted list the adapter was
        // filled with; for example, a click on the third row gives 2 and picks the third sorted
        // address.
        checkoutState.setWarehouseAddress(warehouseAdapter.getItem(event.get()));
        EventBus.post(new CheckoutFragment.EventDismissDialog());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Injection has to come before the adapter is filled below, because filling it reads
        // checkoutState.
        ViewScope.viewScope(getContext()).inject(this);

        warehouseAdapter = new WarehouseAdapter(getContext(), R.layout.item_selsect_warehouse_address);
        listView.setAdapter(warehouseAdapter);

        warehouseAdapter.replaceWith(checkoutState.getCheckoutInfo().mWarehouseAddressList.getSortedWarehouseAddresses());
        warehouseAdapter.notifyDataSetChanged();
    }
}
