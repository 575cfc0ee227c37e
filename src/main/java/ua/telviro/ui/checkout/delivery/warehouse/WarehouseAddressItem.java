/*
 * One row of the warehouse list. bindTo shows an address and its terminal marker and remembers the
 * row position. A click anywhere on the row posts that position over the event bus, and
 * SelectWarehouseView turns the position back into an address.
 */
package ua.telviro.ui.checkout.delivery.warehouse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;

import ua.telviro.R;
import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.tools.UiUtils;

public class WarehouseAddressItem extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.adress) TextView adress;
    @BindView(R.id.terminal) View terminal;

    /**
     * Row index from the latest bindTo call; a click reports this value, so a view that is bound
     * again reports its newest position.
     */
    private int position;

    public WarehouseAddressItem(Context context) {
        super(context);
    }

    public WarehouseAddressItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WarehouseAddressItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindTo(WarehouseAddress warehouseAddress, int position){
        this.position = position;

        // The marker shows only when info exists and with_terminal is true; a missing info hides
        // the marker instead of failing.
        UiUtils.setVisible(warehouseAddress.info != null && warehouseAddress.info.with_terminal, terminal);
        adress.setText(CheckoutState.getWarehouseAddressText(getContext(), warehouseAddress));
    }

    @Override
    public void onClick(View view) {
        EventBus.post(new SelectWarehouseView.ItemOnClickEvent(position));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // The whole row is the click target, so a tap on the text or the marker reports the same
        // position.
        setOnClickListener(this);
    }
}
