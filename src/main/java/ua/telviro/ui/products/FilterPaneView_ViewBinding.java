/*
 * Binds the filter pane's toolbar filters button and order spinner, both required, and routes
 * clicks on the button layout to onToolbarFiltersClicked. The same view object fills the pane's
 * filtersToolbarBtn field and the private reference that unbind uses to remove its listener.
 */
package ua.telviro.ui.products;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class FilterPaneView_ViewBinding implements Unbinder {
  private FilterPaneView target;

  private View filtersToolbarBtnLayout;

  @UiThread
  public FilterPaneView_ViewBinding(FilterPaneView target) {
    this(target, target);
  }

  @UiThread
  public FilterPaneView_ViewBinding(final FilterPaneView target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.filters_toolbar_btn_layout, "field 'filtersToolbarBtn' and method 'onToolbarFiltersClicked'");
    target.filtersToolbarBtn = view;
    filtersToolbarBtnLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarFiltersClicked();
      }
    });
    target.mSpinnerOrder = Utils.findRequiredViewAsType(source, R.id.filters_toolbar_order_spinner, "field 'mSpinnerOrder'", AppCompatSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterPaneView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filtersToolbarBtn = null;
    target.mSpinnerOrder = null;

    // This is never null here, because the required lookup in the constructor would have thrown
    // otherwise.
    filtersToolbarBtnLayout.setOnClickListener(null);
    filtersToolbarBtnLayout = null;
  }
}
