/*
 * A list row that shows a warehouse's name and schedule and posts an OnClickedEvent carrying the
 * warehouse id when tapped. Views are bound once in onFinishInflate, while bind may run many times
 * as the adapter reuses the row.
 */
package ua.telviro.ui.warehouse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.facilities.EventBus;

public class WarehouseItem extends LinearLayout {

    @BindView(R.id.description)
    TextView title;

    @BindView(R.id.schedule)
    TextView schedule;

    public WarehouseItem(Context context) {
        super(context);
    }

    public WarehouseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WarehouseItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(final WarehouseAddress item) {
        title.setText(item.name);
        schedule.setText(item.info.schedule);
        // Each bind replaces the previous listener, so a reused row posts the id of its latest
        // item.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.post(new OnClickedEvent(item.id));
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public static class OnClickedEvent extends EventBus.Event<Integer> {
        /**
         * Private, so only a row click in this class can create the event.
         */
        private OnClickedEvent(Integer data) {
            super(data);
        }
    }
}
