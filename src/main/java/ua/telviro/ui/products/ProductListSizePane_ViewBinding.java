/*
 * Binds the views of a ProductListSizePane, all required: the size grid, the size-chart view, the
 * title block, and the price and buy-button texts. Taps on the button_buy view go to
 * onSizeChartClicked. When built with one argument, the pane is its own search root. unbind clears
 * the fields, detaches the listener and may run only once.
 */
package ua.telviro.ui.products;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.FlowListView;

public class ProductListSizePane_ViewBinding implements Unbinder {
  private ProductListSizePane target;
  /**
   * Held separately because no pane field points at button_buy, and unbind needs it to remove the
   * listener.
   */
  private View buyButtonView;

  @UiThread
  public ProductListSizePane_ViewBinding(ProductListSizePane target) {
    this(target, target);
  }

  @UiThread
  public ProductListSizePane_ViewBinding(ProductListSizePane target, View source) {
    this.target = target;

    // A missing ID or wrong class throws IllegalStateException here and leaves the pane only
    // partly bound.
    target.gridSizes = Utils.findRequiredViewAsType(source, R.id.grid_sizes, "field 'gridSizes'", FlowListView.class);
    target.sizeChart = Utils.findRequiredView(source, R.id.text_size_chart, "field 'sizeChart'");
    target.mTitleLayout = Utils.findRequiredView(source, R.id.product_size_pane_info_title_layout, "field 'mTitleLayout'");
    target.mCountInfoText = Utils.findRequiredViewAsType(source, R.id.product_size_pane_info_count_info_text, "field 'mCountInfoText'", TextView.class);
    target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'mTextPrice'", TextView.class);
    target.mTextOldPrice = Utils.findRequiredViewAsType(source, R.id.text_old_price, "field 'mTextOldPrice'", TextView.class);
    target.mTextButtonBuy = Utils.findRequiredViewAsType(source, R.id.button_buy_text, "field 'mTextButtonBuy'", TextView.class);

    buyButtonView = Utils.findRequiredView(source, R.id.button_buy, "method 'onSizeChartClicked'");
    buyButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The debouncing listener drops rapid repeat taps, and the pane's handler receives no view
        // argument.
        target.onSizeChartClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListSizePane target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.gridSizes = null;
    target.sizeChart = null;
    target.mTitleLayout = null;
    target.mCountInfoText = null;
    target.mTextPrice = null;
    target.mTextOldPrice = null;
    target.mTextButtonBuy = null;

    // Detaching the listener means taps after unbind no longer call into the pane.
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
