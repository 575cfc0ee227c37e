/*
 * Binds a ProductFiltersView to its inflated layout. The constructor looks up each required child
 * view by id, stores it in the view's fields, and wires the show-sold, hide-sold, done and
 * edit-price buttons to the matching target methods. unbind drops those field references once and
 * treats a second call as an error.
 */
package ua.telviro.ui.products;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import ua.telviro.R;
import ua.telviro.ui.products.filter.view.PriceFilterView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.ProgressView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductFiltersView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind; null here means the bindings were already cleared.
   */
  private ua.telviro.ui.products.ProductFiltersView target;

  public ProductFiltersView_ViewBinding(final ua.telviro.ui.products.ProductFiltersView target, View source) {
    this.target = target;

        View view;
        // findRequiredView throws when the layout has no view with this id, and the quoted text
        // names the field in that error; the cast throws if the view under the id is of another
        // class.
        target.mListFilters = (ScrollView) Utils.findRequiredView(source, R.id.filters_scroll_layout, "field 'mListFilters'");
        target.mProgressView = (ProgressView) Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
        target.mFilterPreviewContainer = (LinearLayout) Utils.findRequiredView(source, R.id.filter_preview_layout_container, "field 'mFilterPreviewContainer'");
        target.mPriceFilterLayout = (LinearLayout) Utils.findRequiredView(source, R.id.price_filter_layout, "field 'mPriceFilterLayout'");
        target.mPriceFilterView = (PriceFilterView) Utils.findRequiredView(source, R.id.price_filter_view, "field 'mPriceFilterView'");
        // The show-sold and hide-sold buttons are kept as plain views with no cast; each click
        // only forwards to the target's handler.
        view = Utils.findRequiredView(source, R.id.button_show_sold, "field 'mBtnShowSold' and method 'onShowSoldClicked'");
        target.mBtnShowSold = view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onShowSoldClicked();
                    }
                });
        view = Utils.findRequiredView(source, R.id.button_hide_sold, "field 'mBtnHideSold' and method 'onHideSoldClicked'");
        target.mBtnHideSold = view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onHideSoldClicked();
                    }
                });
        // Only this button is cast, to MKButton, before it is stored in the field named button.
        view = Utils.findRequiredView(source, R.id.button_done, "field 'button' and method 'onDoneClicked'");
        target.button = (MKButton) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onDoneClicked();
                    }
                });
        // The edit-price button has no field: it is looked up only to attach its click listener,
        // so unbind has no reference to clear for it.
        view = Utils.findRequiredView(source, R.id.button_edit_price_filter, "method 'onEditPriceClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onEditPriceClicked();
                    }
                });
  }

  @Override
  public void unbind() {
    ua.telviro.ui.products.ProductFiltersView target = this.target;
    // The first unbind clears target, so any later call fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.mListFilters = null;
        target.mProgressView = null;
        target.mFilterPreviewContainer = null;
        target.mPriceFilterLayout = null;
        target.mPriceFilterView = null;
        target.mBtnShowSold = null;
        target.mBtnHideSold = null;
        target.button = null;
  }
}
