/*
 * Presents the sizes offered by the current category filters as a flow of selectable labels, and
 * toggles SIZE values through the injected FilterController. The controller is set when inflation
 * finishes. updateView feeds the available sizes and the chosen SIZE values from the controller
 * into BaseFilterFlowLayout, and the overridden hooks supply the adapter, the selection test and
 * the toggle. Unlike brands and categories, sizes are matched and toggled by their value string,
 * while each label shows getSizeName.
 */
package ua.telviro.ui.catalogue.filter.view.size;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.CategoryFilters;
import ua.telviro.ui.catalogue.ViewScope;
import ua.telviro.ui.catalogue.filter.controller.FilterController;
import ua.telviro.ui.catalogue.filter.view.BaseFilterFlowLayout;
import ua.telviro.ui.catalogue.filter.view.FilterView;
import ua.telviro.ui.tools.BindableArrayAdapter;

public class SizeFilterFlowLayout extends BaseFilterFlowLayout<CategoryFilters.Size> implements FilterView {

    @Inject
    FilterController mFilterController;

    public SizeFilterFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // mFilterController is null until this call, so updateView and onToggle rely on inflation
        // having completed.
        ViewScope.viewScope(getContext()).inject(this);
    }

    @Override
    protected BindableArrayAdapter createAdapter(Context context) {
        return new CategoriesAdapter(context);
    }

    @Override
    protected boolean isSelectedItem(CategoryFilters.Size item, List selected) {
        // Sizes are compared by their value string rather than an id. A size whose value is "M" is
        // selected only if the list holds "M". A null list selects nothing.
        return selected != null ? selected.contains(item.value) : false;
    }

    @Override
    protected void onToggle(CategoryFilters.Size item) {
        // Toggles the same value string that isSelectedItem looks up, so selection and toggling
        // use matching keys.
        mFilterController.toggleValueFilter(FilterController.FilterType.SIZE, item.value);
    }

    @Override
    public void updateView() {
        updateView(mFilterController.getProductSizeFilter(), mFilterController.getFilterValues(FilterController.FilterType.SIZE));
    }

    @Override
    public void clearView() {
        // Passing null for the selected values is allowed, since isSelectedItem returns false for
        // a null list.
        updateView(null, null);
    }

    private static class CategoriesAdapter extends BindableArrayAdapter<CategoryFilters.Size> {

        public CategoriesAdapter(Context context) {
            super(context, R.layout.item_filter_base_value);
        }

        @Override
        public void bindView(CategoryFilters.Size item, int position, View v) {
            TextView textView = (TextView) v;
            // The label comes from getSizeName, while matching uses value, so the displayed text
            // and the selection key can differ.
            textView.setText(item.getSizeName());
        }
    }
}
