/*
 * Lists the category groups offered by the current category filters as selectable text items, and
 * routes taps to the injected FilterController. Injection happens when inflation finishes.
 * updateView then takes the groups and the chosen CATEGORY values from the controller and passes
 * them to BaseFilterFlowLayout. The subclass hooks supply the adapter, the selection test and the
 * toggle call. Groups are identified by their id converted to a string, both when checking
 * selection and when toggling.
 */
package ua.telviro.ui.catalogue.filter.view.category;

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

public class CategoriesFilterFlowLayout extends BaseFilterFlowLayout<CategoryFilters.Group> implements FilterView {

    @Inject
    FilterController mFilterController;

    public CategoriesFilterFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Until this injection the controller field is null, so refreshing or toggling has to wait
        // for onFinishInflate.
        ViewScope.viewScope(getContext()).inject(this);
    }

    @Override
    protected BindableArrayAdapter createAdapter(Context context) {
        return new CategoriesAdapter(context);
    }

    @Override
    protected boolean isSelectedItem(CategoryFilters.Group item, List selected) {
        // A group is selected when its id, as text, is in the list. For example, id 7 matches the
        // entry "7". A null list yields false for every group.
        return selected != null ? selected.contains(String.valueOf(item.id)) : false;
    }

    @Override
    protected void onToggle(CategoryFilters.Group item) {
        // The toggled value uses the same string-id form that isSelectedItem compares against.
        mFilterController.toggleValueFilter(FilterController.FilterType.CATEGORY, String.valueOf(item.id));
    }

    @Override
    public void updateView() {
        updateView(mFilterController.getProductCategoryFilters(), mFilterController.getFilterValues(FilterController.FilterType.CATEGORY));
    }

    @Override
    public void clearView() {
        // The null selected list is accepted here because isSelectedItem returns false when the
        // list is null.
        updateView(null, null);
    }

    private static class CategoriesAdapter extends BindableArrayAdapter<CategoryFilters.Group> {

        public CategoriesAdapter(Context context) {
            super(context, R.layout.item_filter_base_value);
        }

        @Override
        public void bindView(CategoryFilters.Group item, int position, View v) {
            TextView textView = (TextView) v;
            // Each row built from item_filter_base_value is treated as a TextView, so the cast
            // fails for any other root view.
            textView.setText(item.value);
        }
    }
}
