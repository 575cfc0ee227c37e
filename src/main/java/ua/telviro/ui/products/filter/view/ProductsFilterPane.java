/*
 * A header pane for a product list that shows a sort-order spinner, a filters button, a reset icon
 * and a video player. Order changes and reset clicks are passed to the injected FilterController,
 * and the filters button posts an OpenFiltersEvent on the EventBus. onFinishInflate must run
 * first: it binds the views, injects dependencies and fills the spinner. setList then attaches the
 * product grid, and from then on a scroll listener slides the player out of view through a
 * negative top margin as the grid scrolls. updateView keeps the spinner selection and the grid's
 * top padding in line with the controller and the player height.
 */
package ua.telviro.ui.products.filter.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.Video;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.products.ViewScope;
import ua.telviro.ui.products.filter.controller.FilterController;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.player.MKPlayer;

public class ProductsFilterPane extends LinearLayout implements MKPlayer.Listener {

    @Inject
    BaseActivity activity;
    @Inject
    FilterController filterController;
    @BindView(R.id.text_summary)
    TextView mTextSummary;

    @BindView(R.id.text_summary_description)
    View mTextSummaryDescription;
    @BindView(R.id.spinner_order)
    AppCompatSpinner mSpinnerOrder;
    @BindView(R.id.image_reset)
    View mImageReset;
    @BindView(R.id.button_filters_layout)
    View mButtonFilters;
    @BindView(R.id.player)
    MKPlayer mkPlayer;

    /**
     * Null until setList runs. updateView skips the padding step while it is null.
     */
    private RecyclerView grid;
    private OrderSpinnerAdapter mAdapter;

    private RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Assumes the player sits in a RelativeLayout. Its top margin, zero or negative, is
            // how far it has slid up out of view.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mkPlayer.getLayoutParams();
            // if video is playing and top is not equal to 0
            // set top to 0
            if (mkPlayer.isPlaying()) {
                // While a video plays, any scroll snaps the player back to fully visible.
                if (params.topMargin < 0) {
                    params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin);
                    mkPlayer.setLayoutParams(params);
                }
            } else {
                // On a downward scroll (dy > 0) the margin shrinks by dy but never below minus the
                // video height. For example, with height 300, margin -100 and dy 250, the margin
                // becomes max(-350, -300) = -300, fully hidden.
                if (dy > 0) {
                    // scroll down
                    if (mkPlayer.getVideoHeight() + params.topMargin > 0) {
                        // if player is still partly visible
                        params.setMargins(params.leftMargin, Math.max(params.topMargin - dy, -mkPlayer.getVideoHeight()), params.rightMargin, params.bottomMargin);
                        mkPlayer.setLayoutParams(params);
                        mkPlayer.hideControl();
                    }
                } else {
                    // scroll up
                    if (params.topMargin < 0 && recyclerView.computeVerticalScrollOffset() < -params.topMargin) {
                        // if player is partly hidden and list is near its top
                        params.setMargins(params.leftMargin, Math.min(-recyclerView.computeVerticalScrollOffset(), 0), params.rightMargin, params.bottomMargin);
                        // Upward scrolls reveal the player only once the list offset is smaller
                        // than the hidden amount. For example, with margin -300 and offset 120,
                        // the margin becomes min(-120, 0) = -120.
                        mkPlayer.setLayoutParams(params);
                        mkPlayer.hideControl();
                    }
                }
            }
        }
    };

    public ProductsFilterPane(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout directly into this LinearLayout as its children.
        inflate(context, R.layout.product_filters_pane, this);
    }

    @OnClick(R.id.button_filters_layout)
    void onFiltersClicked() {
        // The pane does not open anything itself. A subscriber to this event does.
        EventBus.post(new OpenFiltersEvent());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In a layout preview, binding and injection are skipped, so the fields stay null.
        if (isInEditMode()) {
            return;
        }
        // Views must be bound and dependencies injected before updateView at the end, which uses
        // both mSpinnerOrder and filterController.
        ButterKnife.bind(this);
        ViewScope.viewScope(getContext()).inject(this);
        UiUtils.hide(mTextSummary);
        UiUtils.hide(mTextSummaryDescription);
        // Disabled here, so the programmatic setSelection in updateView does not reach setOrder.
        // onItemSelected ignores selections while the pane is disabled.
        setEnabled(false);
        mAdapter = new OrderSpinnerAdapter(getContext());
        mSpinnerOrder.setAdapter(mAdapter);
        // Player readiness arrives through onReady, which refreshes padding with the now-known
        // video height.
        mkPlayer.setListener(this);
        updateView();
    }

    @OnItemSelected({ R.id.spinner_order })
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (isEnabled()) {
            // The selected item is a FilterController.Order, because OrderSpinnerAdapter.getItem
            // returns Order values.
            filterController.setOrder((FilterController.Order) parent.getSelectedItem(), true);
        }
    }

    @Override
    public void onReady(MKPlayer player) {
        // updateView touches views, so it is posted to the activity's UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateView();
            }
        });
    }

    /**
     * Load, error and end callbacks need no handling in this pane.
     */
    @Override
    public void onLoad(MKPlayer player) {
    }

    @Override
    public void onError(MKPlayer player) {
    }

    @Override
    public void onEnd(MKPlayer player) {
    }

    @OnClick({ R.id.image_reset })
    void onResetClicked() {
        filterController.reset(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Also toggles the filters button and spinner. The reset icon is not affected.
        super.setEnabled(enabled);
        mButtonFilters.setEnabled(enabled);
        mSpinnerOrder.setEnabled(enabled);
    }

    /**
     * Accepts a count but does nothing with it.
     */
    public void setProductCount(long productCount) {
    }

    public void setList(RecyclerView recyclerView, Video video) {
        recyclerView.addOnScrollListener(listener);
        grid = recyclerView;
        // Runs before setVideo, so the padding uses the player's height at this point. onReady
        // refreshes it later.
        updateView();
        mkPlayer.setVideo(video);
    }

    public void setShowReset(boolean show) {
        if (show) {
            UiUtils.show(mImageReset);
        } else {
            UiUtils.hide(mImageReset);
        }
    }

    public void updateView() {
        // The spinner position is the Order's ordinal, which matches the adapter's indexing by
        // Order.values().
        mSpinnerOrder.setSelection(filterController.getOrder().ordinal(), true);
        if (grid != null && mkPlayer != null) {
            // The top padding equals the video height, so the first grid rows start below the
            // player. The grid then scrolls back to its first item.
            grid.setPadding(grid.getPaddingLeft(), mkPlayer.getVideoHeight(), grid.getPaddingRight(), grid.getPaddingBottom());
            grid.smoothScrollToPosition(0);
        }
    }

    /**
     * A marker event with no data. Only its type matters to subscribers.
     */
    public static class OpenFiltersEvent {

    }

    /**
     * Items are the Order constants in declaration order, so position and ordinal coincide.
     * getCount is the number of constants.
     */
    private static class OrderSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
        private final View titleView;
        private final TextView titleTextView;

        private OrderSpinnerAdapter(Context context) {
            // The collapsed-title view is inflated once without a parent and reused for every
            // position.
            titleView = View.inflate(context, R.layout.title_price_order, null);
            titleTextView = titleView.findViewById(android.R.id.text1);
        }

        @Override
        public int getCount() {
            return FilterController.Order.values().length;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(titleView.getContext());
            // A fresh row is inflated on every call. convertView is not reused.
            View optionView = inflater.inflate(R.layout.option_price_order, parent, false);
            TextView textView = optionView.findViewById(R.id.text_item);
            textView.setText(getItem(position).title);
            return textView;
        }

        @Override
        public FilterController.Order getItem(int position) {
            return FilterController.Order.values()[position];
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The same titleView is returned for every position, with only its text replaced.
            titleTextView.setText(FilterController.Order.values()[position].title);
            return titleView;
        }
    }
}
