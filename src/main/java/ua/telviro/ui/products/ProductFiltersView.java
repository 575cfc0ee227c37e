/*
 * Screen for editing product filters, with the FilterController holding the filter state.
 * startFiltering shows a progress view, asks the controller for the available filters and
 * snapshots its state; the controller's completion event then builds one preview row per filter
 * and shows the list. Tapping a row opens a FilterDialog suited to that filter's widget kind, and
 * the chosen values go back to the controller. A FiltersChangedEvent rebuilds the rows and
 * requests the available filters again. Done unregisters and posts FiltersDoneEvent, while
 * exitNoSave reverts to the snapshot.
 */
package ua.telviro.ui.products;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.ProductFilters;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.products.filter.controller.FilterController;
import ua.telviro.ui.products.filter.controller.FilterValue;
import ua.telviro.ui.products.filter.controller.ProductFilterWidget;
import ua.telviro.ui.products.filter.controller.PriceFilterValue;
import ua.telviro.ui.products.filter.view.FilterPreviewLayout;
import ua.telviro.ui.products.filter.view.PriceFilterView;
import ua.telviro.ui.products.filter.view.dialog.FilterAdapter;
import ua.telviro.ui.products.filter.view.dialog.FilterDialog;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.ui.view.TitleToolbar;
import ua.telviro.utils.DeviceUtils;
import ua.telviro.utils.ResourcesUtils;
import ua.telviro.utils.WordUtils;

public class ProductFiltersView
        extends RelativeLayout
        implements View.OnClickListener {

    /**
     * The generic dialog shows a search field only for lists longer than this, so 21 values get
     * search and 20 do not.
     */
    private static final int MIN_FILTERS_COUNT_WITH_SEARCH = 20;
    /**
     * Injected in onFinishInflate, so this stays null during the constructor.
     */
    @Inject
    TitleToolbar titleToolbar;
    @BindView(R.id.filters_scroll_layout)
    ScrollView mListFilters;
    @BindView(R.id.progress_view)
    ProgressView mProgressView;

    @BindView(R.id.filter_preview_layout_container)
    LinearLayout mFilterPreviewContainer;

    @BindView(R.id.price_filter_layout)
    LinearLayout mPriceFilterLayout;

    @BindView(R.id.price_filter_view)
    PriceFilterView mPriceFilterView;

    @BindView(R.id.button_show_sold)
    View mBtnShowSold;

    @BindView(R.id.button_hide_sold)
    View mBtnHideSold;

    @BindView(R.id.button_done)
    MKButton button;

    @Inject
    FilterController mFilterController;

    /**
     * Kept so each rebuild of the preview rows can inflate them without looking up the inflater
     * again.
     */
    private LayoutInflater mInflater;

    /**
     * The child views are inflated here, but the annotated fields stay null until onFinishInflate
     * binds them.
     */
    public ProductFiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        inflate(context, R.layout.product_filters_view, this);
    }

    /**
     * Registration comes before the request, so the completion event still reaches this view if
     * the controller posts it right away.
     */
    public void startFiltering() {
        titleToolbar.setTitle(R.string.title_filter);
        EventBus.register(this);

        UiUtils.show(mProgressView);
        UiUtils.hide(mListFilters);
        requestFilters();

        // The snapshot taken here is what exitNoSave later restores with revert.
        mFilterController.saveState();
    }

    /**
     * Drops every change made since startFiltering, stops listening for events and empties the
     * rows.
     */
    public void exitNoSave() {
        mFilterController.revert();
        EventBus.unregister(this);
        clearFilterView();
    }

    private void requestFilters() {
        mFilterController.updateAvailableFilter();
    }

    @OnClick(R.id.button_done)
    void onDoneClicked() {
        // Unregistering first means no late controller event can rebuild the rows that
        // clearFilterView is about to remove.
        EventBus.unregisterSafely(this);
        EventBus.post(new FiltersDoneEvent(mFilterController.isChangedFilters()));
        mFilterController.notifyWorld(true);
        clearFilterView();
    }

    @Subscribe
    public void onResetClicked(FiltersClearEvent filterClearEvent) {
        // FiltersClearEvent has no payload, so any post of it resets the controller.
        mFilterController.reset(false);
    }

    @OnClick(R.id.button_edit_price_filter)
    void onEditPriceClicked() {
        // The dialog uses the price layout and gets two values: the current minimum at index 0 and
        // the maximum at index 1.
        FilterDialog filterDialog = new FilterDialog(getContext(), new FilterDialog.OnResultListener() {
            @Override
            public void updateFilters(List<? extends FilterValue> filters) {
                // Results with fewer than two entries leave the price unchanged.
                if (filters == null || filters.size() < 2) {
                    return;
                }

                int minPrice = mFilterController.getMinPrice();
                int maxPrice = mFilterController.getMaxPrice();

                // Each bound falls back to the controller's value if its text does not parse. For
                // "100" and "abc", minPrice becomes 100 and maxPrice stays at the current maximum.
                // A null value also throws NumberFormatException here, which the catch absorbs.
                try {
                    minPrice = Integer.parseInt(filters.get(0).getAdditional());
                    maxPrice = Integer.parseInt(filters.get(1).getAdditional());
                } catch (Exception e) {
                    // IGNORE
                }

                mFilterController.setPrice(minPrice, maxPrice);
            }
        }, R.layout.dialog_filter_price);

        filterDialog.setTitle(getContext().getString(R.string.price_hrn));

        List<FilterValue> filterValues = new ArrayList<>();
        filterValues.add(new PriceFilterValue(String.valueOf(mFilterController.getMinPrice())));
        filterValues.add(new PriceFilterValue(String.valueOf(mFilterController.getMaxPrice())));

        filterDialog.setFilters(filterValues, false, false);
        filterDialog.show();
    }

    /**
     * Both sold buttons go through setHideSold, which toggles only when the requested state
     * differs from the current one.
     */
    @OnClick(R.id.button_hide_sold)
    void onHideSoldClicked() {
        setHideSold(true);
    }

    @OnClick(R.id.button_show_sold)
    void onShowSoldClicked() {
        setHideSold(false);
    }

    @Subscribe
    public void onCompleteUpdateProductFilterEvent(FilterController.OnCompleteUpdateProductFilter event) {
        onLoadFilter();
    }

    private void onLoadFilter() {
        updateFilterView();
        updateClearFilterView();

        UiUtils.hide(mProgressView);
        UiUtils.show(mListFilters);
    }

    /**
     * Rebuilds at once from the current values, then requests fresh availability; the completion
     * event for that request rebuilds the rows a second time.
     */
    @Subscribe
    public void onFiltersChanged(FilterController.FiltersChangedEvent event) {
        updateFilterView();
        updateClearFilterView();

        mFilterController.updateAvailableFilter();
    }

    private void updateClearFilterView() {
        // The toolbar is only updated while this view and its ancestors are visible, so a hidden
        // filter screen does not change the toolbar's title or clear button.
        if (isShown()) {
            titleToolbar.setVisibleClearFilters(mFilterController.isFilteredIgnoreDefaults());
            titleToolbar.setTitle(R.string.title_filter);
        }
    }

    /**
     * Rows are rebuilt from scratch each time. If the controller reports no types, the container
     * is left empty, and the sold buttons and done-button text keep their previous state.
     */
    private void updateFilterView() {
        mFilterPreviewContainer.removeAllViews();

        Collection<String> types = mFilterController.getAvailableFilterTypes();
        if (types != null) {
            for (String type : types) {
                updateFilterViewByView(type);
            }

            updateSoldStatus();

            // The done-button label is the show_sold text, the filtered product count and the
            // matching word form, all in upper case. For a count of 12 it reads as that text, then
            // " 12 ", then the word chosen for 12.
            StringBuffer sbProduct = new StringBuffer(getResources().getString(R.string.show_sold))
                    .append(" ")
                    .append(mFilterController.getFilteredProductCount())
                    .append(" ")
                    .append(WordUtils.getProductWord(getContext(), (int) mFilterController.getFilteredProductCount()));
            button.setText(sbProduct.toString().toUpperCase());
        }
    }

    /**
     * A row is added only when the controller has a filter of this type and its widget kind is
     * set. The row keeps the widget and type, so onClick can read them back.
     */
    private void updateFilterViewByView(String type) {
        if (mFilterController.hasFilterByType(type)) {
            ProductFilterWidget filterWidget = mFilterController.getFilterWidgetByType(type);

            if (filterWidget.widget != null) {
                FilterPreviewLayout itemView = (FilterPreviewLayout)mInflater.inflate(R.layout.product_filters_preview_layout, mFilterPreviewContainer, false);
                itemView.setFilterWidget(filterWidget, type);
                itemView.setDetailsText(mFilterController.getFilterValuesSummary(type));
                itemView.setSelectedCount(mFilterController.getFilterSelectedCount(type));
                itemView.setOnClickListener(this);
                mFilterPreviewContainer.addView(itemView);
            }
        }
    }

    // The controller keeps "hide sold" as its "sold-hide" toggle filter; it is switched by toggling
    // the widget's first value, as FilterController does when it re-applies the saved toggle.
    private static final String HIDE_SOLD = "sold-hide";

    /**
     * The current-state check makes repeat presses harmless: pressing hide while sold items are
     * already hidden compares true with true and does nothing. A missing widget or an empty value
     * list also leaves the filter as it is.
     */
    private void setHideSold(boolean hideSold) {
        ProductFilterWidget widget = mFilterController.getFilterWidgetByType(HIDE_SOLD);
        if (widget != null && widget.values != null && !widget.values.isEmpty()
                && mFilterController.isFiltered(HIDE_SOLD) != hideSold) {
            mFilterController.toggleValueFilter(HIDE_SOLD, widget.values.get(0).value);
        }
    }

    /**
     * The two buttons read the same flag, so exactly one of them is activated at a time.
     */
    private void updateSoldStatus() {
        mBtnShowSold.setActivated(!mFilterController.isFiltered(HIDE_SOLD));
        mBtnHideSold.setActivated(mFilterController.isFiltered(HIDE_SOLD));
    }

    /**
     * Re-enables the row that opened the dialog once the dialog is dismissed, because onClick
     * disables it to stop a second dialog opening. Chosen values go to the controller under this
     * row's filter type.
     */
    private class FilterDialogResultListener extends FilterDialog.OnResultListener {

        private final String mType;
        private final View mView;

        public FilterDialogResultListener(String type, View view) {
            mType = type;
            mView = view;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (mView != null) {
                mView.setEnabled(true);
            }
        }

        @Override
        public void updateFilters(List<? extends FilterValue> filters) {
            mFilterController.updateFilterValues(mType, filters);
        }
    }

    /**
     * Puts a 12dp colour swatch, with 5dp padding, to the left of each colour entry. A null extra
     * value gives the multicoloured drawable. A value equal to the white filter colour gives the
     * white drawable; any other value tints the coloured drawable. A value that is not numeric
     * throws NumberFormatException, which is not caught here.
     */
    private static class ColorFilterAdapterOnBind implements FilterAdapter.OnBind {
        @Override
        public void bind(FilterAdapter.ViewHolder holder, FilterValue item) {

            Drawable drawable;
            if (item.getAdditional() == null) {
                drawable = ResourcesUtils.getDrawable(holder.text.getContext(), R.drawable.f_varicoloured);
            } else if (Integer.parseInt(item.getAdditional()) == ResourcesUtils.getColor(holder.text.getContext(), R.color.filter_whitecolor)) {
                drawable = ResourcesUtils.getDrawable(holder.text.getContext(), R.drawable.f_whitecoluored);
            } else {
                drawable = ResourcesUtils.getDrawable(holder.text.getContext(), R.drawable.f_coloured);
                int color = Integer.parseInt(item.getAdditional());

                // mutate keeps the tint from spreading to other users of the same drawable
                // resource; drawable types not listed here keep their original colour.
                if (drawable instanceof ShapeDrawable) {
                    ((ShapeDrawable) drawable.mutate()).getPaint().setColor(color);
                } else if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable) drawable.mutate()).setColor(color);
                } else if (drawable instanceof ColorDrawable) {
                    ((ColorDrawable) drawable.mutate()).setColor(color);
                }
            }

            final int sizeImagePx = DeviceUtils.dpToPx(holder.text.getContext(), 12);
            final int drawablePadding = DeviceUtils.dpToPx(holder.text.getContext(), 5);
            drawable.setBounds(0, 0, sizeImagePx, sizeImagePx);
            holder.text.setCompoundDrawables(drawable, null, null, null);
            holder.text.setCompoundDrawablePadding(drawablePadding);
        }
    }

    @Override
    public void onClick(View v) {
        // Disabled rows are ignored, which blocks a second dialog while one opened from that row
        // is still showing.
        if (v instanceof FilterPreviewLayout && v.isEnabled()) {
            FilterPreviewLayout itemView = (FilterPreviewLayout) v;

            ProductFilterWidget widget = itemView.getFilterWidget();
            String type = itemView.getFilterType();
            if (widget != null) {
                // If widget is null the row stays enabled and no dialog opens.
                v.setEnabled(false);

                // Colour and size filters get dedicated dialogs without search; every other widget
                // kind uses the generic list, titled with the row's text.
                if (widget.widget == ProductFilterWidget.FilterWidgetType.COLOR_PICKER) {
                    FilterDialog filterDialog = new FilterDialog(getContext(), new FilterDialogResultListener(type, v),
                            new ColorFilterAdapterOnBind());
                    filterDialog.setTitle(getContext().getString(R.string.colors));
                    filterDialog.showSearch(false);
                    filterDialog.setFilters(mFilterController.getFilterValues(type), true, false);
                    filterDialog.show();
                } else if (widget.widget == ProductFilterWidget.FilterWidgetType.SIZE_PICKER) {
                    FilterDialog filterDialog = new FilterDialog(getContext(), new FilterDialogResultListener(type, v),
                            null, R.layout.dialog_filter_size, false);
                    filterDialog.setTitle(getContext().getString(R.string.sizes));
                    filterDialog.showSearch(false);
                    filterDialog.setFilters(mFilterController.getFilterValues(type), true, false);
                    filterDialog.show();
                }  else {
                    List<FilterValue> list = mFilterController.getFilterValues(type);

                    FilterDialog dialog = new FilterDialog(getContext(), new FilterDialogResultListener(type, v));
                    dialog.setTitle(((FilterPreviewLayout) v).getTitleText());
                    dialog.showSearch(list != null && list.size() > MIN_FILTERS_COUNT_WITH_SEARCH);
                    dialog.setFilters(list, true, false);
                    dialog.show();
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding comes before injection, and both must finish before startFiltering uses the
        // toolbar, the controller or the bound views.
        ButterKnife.bind(this);
        ViewScope.viewScope(getContext()).inject(this);
    }

    private void clearFilterView() {
        // Besides emptying the rows, this hides the toolbar's clear-filters action, which
        // updateClearFilterView may have shown.
        mFilterPreviewContainer.removeAllViews();
        titleToolbar.setVisibleClearFilters(false);
    }

    @Override
    public void setVisibility(int visibility) {
        // The preview container follows this view's visibility, and this relies on the views
        // already being bound.
        super.setVisibility(visibility);
        mFilterPreviewContainer
                .setVisibility(visibility);
    }

    public static class FiltersClearEvent {

    }

    /**
     * Carries the controller's isChangedFilters result as the event payload.
     */
    public static class FiltersDoneEvent extends EventBus.Event<Boolean> {

        public FiltersDoneEvent(boolean isChanged) {
            super(isChanged);
        }

    }
}
