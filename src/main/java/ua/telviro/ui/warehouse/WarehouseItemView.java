/*
 * Shows one warehouse address as a compact row: its name, schedule text and photo. onFinishInflate
 * binds the views and makes the image hide when loading fails. bind then fills the views from the
 * item and keeps it for getItem.
 */
package ua.telviro.ui.warehouse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.view.MKImageView;

public class WarehouseItemView extends LinearLayout {

    /**
     * Holds the last bound item. It is null until bind runs.
     */
    private WarehouseAddress mItem;

    @BindView(R.id.image)
    MKImageView mImage;

    @BindView(R.id.description)
    TextView mText;

    @BindView(R.id.schedule)
    TextView mSchedule;

    public WarehouseItemView(Context context) {
        this(context, null);
    }

    public WarehouseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarehouseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * item must be non-null, and position is unused. With no info block the schedule text is
     * cleared.
     */
    public void bind(WarehouseAddress item, int position) {
        mItem = item;

        mText.setText(mItem.name);
        mSchedule.setText(mItem.info != null ? mItem.info.schedule : null);

        mImage.setImageUrl(mItem.photo);
    }

    public WarehouseAddress getItem() {
        return mItem;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // A failed image load hides the image view instead of leaving an empty frame.
        mImage.setHideOnLoadError(true);
    }

    /**
     * An event type that wraps a row view as its target. Its private constructor allows instances
     * to be created only inside this class.
     */
    public static class OnItemSubscribeClickEvent extends EventBus.Event<WarehouseItemView>{
        private OnItemSubscribeClickEvent(WarehouseItemView target) {
            super(target);
        }
    }
}
