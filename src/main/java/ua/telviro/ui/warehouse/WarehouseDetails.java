/*
 * Panel showing a warehouse's name and schedule that hides itself when its hide control is
 * clicked. Its views are bound in onFinishInflate, so bind works only on an instance inflated from
 * a layout, after inflation has finished.
 */
package ua.telviro.ui.warehouse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.ui.tools.UiUtils;

public class WarehouseDetails extends LinearLayout {

    @BindView(R.id.description)
    TextView title;

    @BindView(R.id.schedule)
    TextView schedule;

    public WarehouseDetails(Context context) {
        super(context);
    }

    public WarehouseDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WarehouseDetails(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(WarehouseAddress item) {
        title.setText(item.name);
        // Requires item.info to be non-null.
        schedule.setText(item.info.schedule);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.hide)
    void onhideClicked() {
        UiUtils.hide(this);
    }

}
