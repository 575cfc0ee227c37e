/*
 * Shows one region as a row: a city label and the number of addresses in the list. onFinishInflate
 * binds the two text views. bind fills them from the list and keeps the list for getItem.
 */
package ua.telviro.ui.warehouse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.facilities.EventBus;

public class WarehouseRegionItemView extends LinearLayout {

    private List<WarehouseAddress> mItems;

    @BindView(R.id.warehouse_region_text)
    TextView mText;

    @BindView(R.id.warehouse_region_count)
    TextView mCount;

    public WarehouseRegionItemView(Context context) {
        this(context, null);
    }

    public WarehouseRegionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarehouseRegionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The list must be non-empty. The label shows only the first element's city, and the count is
     * the list size. position is unused.
     */
    public void bind(List<WarehouseAddress> item, int position) {
        mItems = item;

        // List.get(0) throws on an empty list, which is why the list must not be empty.
        mText.setText(mItems.get(0).city);
        // For example, a list of three addresses shows "3".
        mCount.setText(String.valueOf(mItems.size()));
    }

    /**
     * Returns the list from the last bind, or null before the first one.
     */
    public List<WarehouseAddress> getItem() {
        return mItems;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * An event type that wraps a region row as its target. Only code inside this class can create
     * it.
     */
    public static class OnItemSubscribeClickEvent extends EventBus.Event<WarehouseRegionItemView>{
        private OnItemSubscribeClickEvent(WarehouseRegionItemView target) {
            super(target);
        }
    }
}
