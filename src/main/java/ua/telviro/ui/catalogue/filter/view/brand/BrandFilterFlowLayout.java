/*
 * Shows the brands offered by the current category filters as a flow of tappable text items, and
 * sends each tap to the shared FilterController. The controller is injected once inflation
 * finishes. After that, updateView reads both the available brands and the chosen brand values
 * from it and hands them to BaseFilterFlowLayout. The overridden hooks supply the row adapter, the
 * test for whether an item is selected and the action for a toggle. Brands are matched and toggled
 * by their numeric id written as a string.
 */
package ua.telviro.ui.catalogue.filter.view.brand;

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

public class BrandFilterFlowLayout extends BaseFilterFlowLayout<CategoryFilters.Brand> implements FilterView {

    @Inject
    FilterController mFilterController;

    public BrandFilterFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // mFilterController stays null until this line runs, so updateView and onToggle must not
        // be called before inflation has finished.
        ViewScope.viewScope(getContext()).inject(this);
    }

    @Override
    protected BindableArrayAdapter createAdapter(Context context) {
        return new BrandAdapter(context);
    }

    @Override
    protected boolean isSelectedItem(CategoryFilters.Brand item, List selected) {
        // Selection compares string ids. For example, a brand with id 42 counts as selected when
        // the list holds "42". A null list marks every brand as unselected.
        return selected != null ? selected.contains(String.valueOf(item.id)) : false;
    }

    @Override
    protected void onToggle(CategoryFilters.Brand item) {
        // Sends the id in the same string form that isSelectedItem looks for in the BRAND values.
        mFilterController.toggleValueFilter(FilterController.FilterType.BRAND, String.valueOf(item.id));
    }

    @Override
    public void updateView() {
        updateView(mFilterController.getProductBrandFilter(), mFilterController.getFilterValues(FilterController.FilterType.BRAND));
    }

    @Override
    public void clearView() {
        // Passing null for the selected values is allowed, because isSelectedItem treats it as no
        // selection.
        updateView(null, null);
    }

    private static class BrandAdapter extends BindableArrayAdapter<CategoryFilters.Brand> {

        private BrandAdapter(Context context) {
            super(context, R.layout.item_brand_value);
        }

        @Override
        public void bindView(CategoryFilters.Brand item, int position, View v) {
            TextView textView = (TextView) v;
            // The row view from item_brand_value is cast to TextView, so that layout's root must
            // be a TextView or binding throws.
            textView.setText(item.value);
        }
    }
}
