/*
 * Binds ProductSizePane's size grid, size chart link, title layout and count text, and wires a
 * click on the chart link to onSizeChartClicked. The clicked view is kept separately so unbind can
 * detach its listener. unbind nulls every bound field.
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

public class ProductSizePane_ViewBinding implements Unbinder {
  private ProductSizePane target;

  /**
   * Holds the size chart view after binding so its click listener can be removed in unbind.
   */
  private View view7f0a0a94;

  @UiThread
  public ProductSizePane_ViewBinding(ProductSizePane target) {
    this(target, target);
  }

  @UiThread
  public ProductSizePane_ViewBinding(final ProductSizePane target, View source) {
    this.target = target;

    target.gridSizes = Utils.findRequiredViewAsType(source, R.id.grid_sizes, "field 'gridSizes'", FlowListView.class);
    View view;
    // The description names both the field and the click method for the exception thrown if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.text_size_chart, "field 'sizeChart' and method 'onSizeChartClicked'");
    target.sizeChart = view;
    view7f0a0a94 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so fast double taps call onSizeChartClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeChartClicked();
      }
    });
    target.mTitleLayout = Utils.findRequiredView(source, R.id.product_size_pane_info_title_layout, "field 'mTitleLayout'");
    target.mCountInfoText = Utils.findRequiredViewAsType(source, R.id.product_size_pane_info_count_info_text, "field 'mCountInfoText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSizePane target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws before any field is touched.
    this.target = null;

    target.gridSizes = null;
    target.sizeChart = null;
    target.mTitleLayout = null;
    target.mCountInfoText = null;

    // Removes the click listener, which captures the target, so the view stops referring to the
    // pane.
    view7f0a0a94.setOnClickListener(null);
    view7f0a0a94 = null;
  }
}
