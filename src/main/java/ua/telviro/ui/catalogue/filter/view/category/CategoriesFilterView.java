/*
 * Wraps the category filter layout in a LinearLayout. It inflates that layout into itself, binds
 * the inner CategoriesFilterFlowLayout, and passes visibility, updateView and clearView through to
 * it.
 */
package ua.telviro.ui.catalogue.filter.view.category;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.BindView;

import ua.telviro.R;
import ua.telviro.ui.catalogue.filter.view.FilterView;

public class CategoriesFilterView extends LinearLayout implements FilterView {

    @BindView(R.id.category_filter_flow_layout)
    CategoriesFilterFlowLayout mCategoriesFilterFlowLayout;

    public CategoriesFilterView(Context context, AttributeSet set) {
        super(context, set);
        // Inflating in the constructor puts the children in place before onFinishInflate binds
        // them.
        inflate(context, R.layout.catalogue_category_filters_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The child's visibility follows this view's visibility. This relies on ButterKnife.bind
        // having filled the field, which is null until onFinishInflate.
        mCategoriesFilterFlowLayout.setVisibility(visibility);
    }

    @Override
    public void updateView() {
        mCategoriesFilterFlowLayout.updateView();
    }

    @Override
    public void clearView() {
        mCategoriesFilterFlowLayout.clearView();
    }
}
