/*
 * Shows one row of an order's status history: a date or date range, the status name, a filled icon
 * or a step number, a cancel button, and an optional parcel storage panel that an arrow or the
 * status text expands. onFinishInflate binds the child views, injects baseActivity through
 * ViewScope and reads both text colours, so bind must run only after inflation. Each later bind
 * call resets the cancel button, the icon/counter pair and the storage panel from the given
 * OrderStatus. A cancel click hides the button and posts CancelOrderEvent on EventBus for a
 * listener outside this view.
 */
package ua.telviro.ui.orders.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.OrderStatus;
import ua.telviro.data.rest.entities.api2.order.ParcelTtl;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.utils.DateTimeUtils;
import ua.telviro.utils.ResourcesUtils;

public class StatusView extends LinearLayout {

    @BindView(R.id.cancel_order_btn) View mCancelOrderButton;
    @BindView(R.id.created_at) TextView created_at;
    @BindView(R.id.order_status_text) TextView status;
    @BindView(R.id.order_status_done) ImageView mStatusIcon;
    @BindView(R.id.order_status_future) TextView mStatusCounter;

    @BindView(R.id.prolong_view) ProlongView prolongView;
    @BindView(R.id.expand_prolong_view) ImageView expandProlongView;
    @BindView(R.id.order_status_container) View orderStatusContainer;

    /**
     * Both colours stay 0 until onFinishInflate reads them, so a bind call before inflation would
     * paint the status text with a zero colour value.
     */
    private int mTextColorNormal;
    private int mTextColorSelected;


    @Inject BaseActivity baseActivity;

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the arrow at rotation 0 and wires two click paths. A tap on the status text is
     * forwarded to the arrow, so both paths toggle the panel and turn the arrow the same way.
     */
    private void initExpandProlongView(){
        UiUtils.show(expandProlongView);
        expandProlongView.setRotation(0);

        status.setOnClickListener((click) -> {
            expandProlongView.performClick();
        });

        expandProlongView.setOnClickListener((click) -> {
            prolongView.expandOrHide();

            // The current rotation records whether the panel is open: at 0 the arrow turns to 180
            // over 300 ms, otherwise back to 0. A second tap while the arrow is still turning
            // reads a value between 0 and 180 and sends it back to 0.
            if (expandProlongView.getRotation() == 0) {
                expandProlongView.animate()
                        .setDuration(300)
                        .rotation(180)
                        .start();
            }else{
                expandProlongView.animate()
                        .rotation(0)
                        .setDuration(300)
                        .start();
            }
        });
    }

    private void showProlongView(ParcelTtl parcel_ttl, String parcelTtlText) {

        // The listener is set before the panel gets its data. Each time the panel reports false,
        // the arrow is hidden and both click listeners are removed; reporting true wires them
        // again.
        prolongView.setProlongListenear((show) -> {
            if (show) {
                initExpandProlongView();
            } else {
                UiUtils.hide(expandProlongView);
                status.setOnClickListener(null);
                expandProlongView.setOnClickListener(null);
            }
        });

        initExpandProlongView();
        prolongView.setParcelTTl(parcel_ttl, parcelTtlText);
        UiUtils.show(prolongView);

        if (parcel_ttl.getCan_prolong()) {
            UiUtils.show(expandProlongView);
            expandProlongView.setRotation(0);
        }

    }

    /**
     * position is zero-based. Row 0 alone can show the cancel button, and passive rows show
     * position + 1, so row 2 shows "3".
     */
    public void bind(OrderStatus orderStatus, int position, boolean flatButton, String parcelTtlText) {

        StringBuilder sb = new StringBuilder();

        if (position == 0 && orderStatus.isCancellable()) {
            UiUtils.show(mCancelOrderButton);
        } else {
            UiUtils.hide(mCancelOrderButton);
        }

        // Both times give "from - to"; only time_from gives "from - " with the separator left
        // trailing; neither leaves the date text empty.
        if (orderStatus.getTime_from() != null) {
            sb.append(DateTimeUtils.getDisplayableDate(orderStatus.getTime_from()));
            sb.append(" - ");
        }
        if (orderStatus.getTime() != null) {
            sb.append(DateTimeUtils.getDisplayableDate(orderStatus.getTime()));
        }

        created_at.setText(sb);

        status.setText(orderStatus.getStatusDisplayName());

        // Any state other than PASSIVE counts as reached. The counter becomes invisible rather
        // than gone, so it keeps its space in the layout.
        if (orderStatus.getState() != OrderStatus.OrderStatusState.PASSIVE) {
            status.setTextColor(mTextColorSelected);
            UiUtils.show(mStatusIcon);
            UiUtils.invisibled(mStatusCounter);
        } else {
            status.setTextColor(mTextColorNormal);
            UiUtils.hide(mStatusIcon);
            UiUtils.show(mStatusCounter);
            mStatusCounter.setText("" + (position + 1));
        }

        if (orderStatus.getParcel_ttl() != null) {
            showProlongView(orderStatus.getParcel_ttl(), parcelTtlText);
        } else {
            // Removes the click listeners that an earlier bind with a storage TTL may have left on
            // the status text, so a tap no longer toggles a hidden panel.
            UiUtils.hide(prolongView);
            UiUtils.hide(expandProlongView);
            status.setOnClickListener(null);
            orderStatusContainer.setOnClickListener(null);
        }

    }

    public void injectViewScope() {
        ViewScope.viewScope(getContext()).inject(this);
    }

    @OnClick(R.id.cancel_order_btn)
    public void onCancelOrderClicked() {
        // The button is hidden before the event is posted, so the same row can post the event only
        // once until a later bind shows it again.
        UiUtils.hide(mCancelOrderButton);
        EventBus.post(new CancelOrderEvent());
    }

    public static class CancelOrderEvent extends EventBus.Event {
        public CancelOrderEvent() {
            super(null);
        }
    }

    /**
     * Carries a TTL value as its Integer payload. No code in this class posts it.
     */
    public static class UpdateParcelStorage extends EventBus.Event<Integer> {

        public UpdateParcelStorage(int ttl){
            super(ttl);
        }

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Views are bound first, then baseActivity is injected, then the colours are read; bind
        // depends on all three.
        ButterKnife.bind(this);
        injectViewScope();

        mTextColorNormal = ResourcesUtils.getColor(getContext(), R.color.product_grey);
        mTextColorSelected = ResourcesUtils.getColor(getContext(), android.R.color.black);
    }
}
