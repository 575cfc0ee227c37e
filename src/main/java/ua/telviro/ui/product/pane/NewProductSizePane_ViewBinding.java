/*
 * Connects a NewProductSizePane to its layout: the sizes grid, the size chart link, the info
 * title, the count text, an optional photo size text, and the vendor layout and its size text.
 * Debounced click handlers on the size chart and on the vendor icon call onSizeChartClicked and
 * onProductVendorIconClicked. unbind clears the fields, removes both handlers, and throws on a
 * second call.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.FlowListView;

public class NewProductSizePane_ViewBinding implements Unbinder {
    private NewProductSizePane target;

    private View sizeChartView;
    /**
     * The vendor icon has no field on the pane, so this is the only reference kept to it, and
     * unbind needs it to remove its handler.
     */
    private View vendorIconView;

    @UiThread
    public NewProductSizePane_ViewBinding(NewProductSizePane target) {
        // Uses the pane itself as the search root.
        this(target, target);
    }

    @UiThread
    public NewProductSizePane_ViewBinding(final NewProductSizePane target, View source) {
        this.target = target;

        target.gridSizes = Utils.findRequiredViewAsType(source, R.id.grid_sizes, "field 'gridSizes'", FlowListView.class);
        // Required lookup; the description names both the field and the click method, so a failure
        // reports both uses.
        View view = Utils.findRequiredView(source, R.id.text_size_chart, "field 'sizeChart' and method 'onSizeChartClicked'");
        target.sizeChart = view;
        sizeChartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSizeChartClicked();
            }
        });

        target.mTitleLayout = Utils.findRequiredView(source, R.id.product_size_pane_info_title_layout, "field 'mTitleLayout'");
        target.mCountInfoText = Utils.findRequiredViewAsType(source, R.id.product_size_pane_info_count_info_text, "field 'mCountInfoText'", TextView.class);
        // The only optional lookup here: it yields null when the layout has no photo size text
        // instead of throwing.
        target.mPhotoSize = Utils.findOptionalViewAsType(source, R.id.product_size_pane_photo_size_text, "field 'mPhotoSize'", TextView.class);

        target.productVendorLayout = Utils.findRequiredView(source, R.id.product_vendor_layout, "field 'productVendorLayout'");
        target.productVendorSizeText = Utils.findRequiredViewAsType(source, R.id.product_vendor_size_text, "field 'productVendorSizeText'", TextView.class);
        // The view variable is reused here; the description mentions only the method, since no
        // pane field receives this view.
        view = Utils.findRequiredView(source, R.id.product_vendor_icon, "method 'onProductVendorIconClicked'");
        vendorIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProductVendorIconClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewProductSizePane target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridSizes = null;
        target.sizeChart = null;
        target.mTitleLayout = null;
        target.mCountInfoText = null;
        target.mPhotoSize = null;
        target.productVendorLayout = null;
        target.productVendorSizeText = null;

        // Both views came from required lookups, so they are non-null here and need no check.
        sizeChartView.setOnClickListener(null);
        sizeChartView = null;
        vendorIconView.setOnClickListener(null);
        vendorIconView = null;
    }
}
