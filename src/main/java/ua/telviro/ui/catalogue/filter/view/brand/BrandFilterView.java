/*
 * A LinearLayout that inflates the brand filter layout into itself and binds the inner
 * BrandFilterFlowLayout. It then forwards visibility changes, updateView and clearView to that
 * child.
 */
package ua.telviro.ui.catalogue.filter.view.brand;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.BindView;

import ua.telviro.R;
import ua.telviro.ui.catalogue.filter.view.FilterView;

public class BrandFilterView extends LinearLayout implements FilterView {

    @BindView(R.id.brand_filter_flow_layout)
    BrandFilterFlowLayout mBrandFilterFlowLayout;

    public BrandFilterView(Context context, AttributeSet set) {
        super(context, set);
        // The children are inflated during construction, so they already exist when
        // onFinishInflate binds them.
        inflate(context, R.layout.catalogue_brand_filters_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hides or shows the inner layout together with this view. This depends on the bind in
        // onFinishInflate having run, because the field is null before that.
        mBrandFilterFlowLayout.setVisibility(visibility);
    }

    @Override
    public void updateView() {
        mBrandFilterFlowLayout.updateView();
    }

    @Override
    public void clearView() {
        mBrandFilterFlowLayout.clearView();
    }
}
