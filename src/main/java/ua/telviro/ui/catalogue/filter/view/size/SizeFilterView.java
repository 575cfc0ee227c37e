/*
 * A LinearLayout that inflates the size filter layout into itself, binds the inner
 * SizeFilterFlowLayout, and delegates visibility, updateView and clearView to it.
 */
package ua.telviro.ui.catalogue.filter.view.size;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.BindView;

import ua.telviro.R;
import ua.telviro.ui.catalogue.filter.view.FilterView;

public class SizeFilterView extends LinearLayout implements FilterView {

    @BindView(R.id.size_filter_flow_layout)
    SizeFilterFlowLayout mSizeFilterFlowLayout;

    public SizeFilterView(Context context, AttributeSet set) {
        super(context, set);
        // The children are created here, before onFinishInflate binds the flow layout field.
        inflate(context, R.layout.catalogue_size_filters_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Keeps the inner layout's visibility in step with this view. The field must already be
        // bound in onFinishInflate, or this call fails on null.
        mSizeFilterFlowLayout.setVisibility(visibility);
    }

    @Override
    public void updateView() {
        mSizeFilterFlowLayout.updateView();
    }

    @Override
    public void clearView() {
        mSizeFilterFlowLayout.clearView();
    }
}
