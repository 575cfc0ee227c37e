/*
 * Catalogue header pane that inflates its own layout, then binds child views and receives a
 * `FilterController` by injection once inflation finishes. It shows a product-count summary, an
 * optional reset icon, a filters button that posts an `OpenFiltersEvent` on the event bus, and a
 * spinner for sort order. The spinner is backed by an adapter over every `FilterController.Order`
 * constant. `updateView` moves the spinner to the controller's current order. The pane starts
 * disabled, and `setEnabled` also switches the filters button and the spinner. Binding and
 * injection happen only in `onFinishInflate`, so the setters here need that step to have run.
 */
package ua.telviro.ui.catalogue.filter.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.catalogue.ViewScope;
import ua.telviro.ui.catalogue.filter.controller.FilterController;
import ua.telviro.ui.tools.UiUtils;

public class CatalogueFilterPane extends LinearLayout {

    @BindView(R.id.spinner_order)
    AppCompatSpinner mSpinnerOrder;

    @BindView(R.id.text_summary)
    TextView mTextSummary;

    @BindView(R.id.text_summary_description)
    View mTextSummaryDescription;

    @BindView(R.id.image_reset)
    View mImageReset;

    @BindView(R.id.button_filters_layout)
    View mButtonFilters;

    @Inject
    FilterController filterController;

    private OrderSpinnerAdapter mAdapter;

    public CatalogueFilterPane(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this layout as root, so the layout's views become children of the pane.
        inflate(context, R.layout.catalogue_filters_pane, this);
    }

    @OnClick(R.id.button_filters_layout)
    void onFiltersClicked() {
        EventBus.post(new OpenFiltersEvent());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in the layout editor preview, where the injection scope is not available.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            ViewScope.viewScope(getContext()).inject(this);
            // The pane starts disabled. This must come after ButterKnife.bind because setEnabled
            // also touches the bound child views.
            setEnabled(false);
            // Created after binding because it is attached to the bound spinner.
            mAdapter = new OrderSpinnerAdapter(getContext());
            mSpinnerOrder.setAdapter(mAdapter);
        }
    }

    @OnItemSelected(R.id.spinner_order)
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (isEnabled()) {
        }
    }

    @OnClick(R.id.image_reset)
    void onResetClicked() {
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mButtonFilters.setEnabled(enabled);
        mSpinnerOrder.setEnabled(enabled);
    }

    public void setProductCount(int count) {
        // Reveals the description label the first time a count arrives; later calls find it
        // already visible.
        if (!UiUtils.visible(mTextSummaryDescription)) {
            UiUtils.show(mTextSummaryDescription);
        }
        mTextSummary.setText(String.valueOf(count));
    }

    /**
     * Shows or hides the reset icon through `UiUtils`.
     */
    public void setShowReset(boolean showReset) {
        if (showReset) {
            UiUtils.show(mImageReset);
        } else {
            UiUtils.hide(mImageReset);
        }
    }

    public void updateView() {
        FilterController.Order order = filterController.getOrder();
        // The order's id is used as a spinner position, and the adapter maps position p to
        // `Order.values()[p]`, so each id must equal its constant's index for the right entry to
        // show.
        mSpinnerOrder.setSelection(order.id, true);
    }

    /**
     * Spinner adapter over all sort orders. The closed spinner reuses one title view for every
     * position, while each drop-down row is inflated anew.
     */
    private static class OrderSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

        private final TextView titleView;

        private OrderSpinnerAdapter(Context context) {
            // Resolves to the static `View.inflate` with no root, so the view is created
            // unattached.
            titleView = (TextView) inflate(context, R.layout.title_price_order, null);
        }

        @Override
        public int getCount() {
            return FilterController.Order.values().length;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(titleView.getContext());
            convertView = inflater.inflate(R.layout.option_price_order, parent, false);
            TextView textView = convertView.findViewById(R.id.text_item);
            textView.setText(getItem(position).title);
            // Returns the TextView looked up by id rather than the inflated root.
            return textView;
        }

        @Override
        public FilterController.Order getItem(int position) {
            return FilterController.Order.values()[position];
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so an id also indexes `Order.values()`.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            titleView.setText(FilterController.Order.values()[position].title);
            return titleView;
        }
    }

    /**
     * Marker event with no fields; posting it is the only signal.
     */
    public static class OpenFiltersEvent {

    }

}
