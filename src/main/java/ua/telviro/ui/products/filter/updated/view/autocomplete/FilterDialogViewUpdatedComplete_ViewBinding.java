/*
 * Binds a FilterDialogViewUpdatedComplete to its layout. The list, title, search, container and ok
 * button are required, and ok also forwards clicks to onOkClicked. Bottom progress, cancel and
 * close are optional, so their fields or handlers stay unset when the layout lacks them. unbind
 * clears the target's fields and whichever listeners exist, and it may run only once.
 */
package ua.telviro.ui.products.filter.updated.view.autocomplete;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class FilterDialogViewUpdatedComplete_ViewBinding implements Unbinder {
  private FilterDialogViewUpdatedComplete target;

  private View doneView;

  private View cancelView;

  private View closeView;

  @UiThread
  public FilterDialogViewUpdatedComplete_ViewBinding(FilterDialogViewUpdatedComplete target) {
    this(target, target);
  }

  @UiThread
  public FilterDialogViewUpdatedComplete_ViewBinding(final FilterDialogViewUpdatedComplete target, View source) {
    this.target = target;

    View view;
    // The list must be a NewFilterListViewUpdatedComplete, otherwise the typed lookup throws with
    // the quoted field name.
    target.filterListView = Utils.findRequiredViewAsType(source, R.id.filter_list, "field 'filterListView'", NewFilterListViewUpdatedComplete.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'btnDone' and method 'onOkClicked'");
    target.btnDone = Utils.castView(view, R.id.ok, "field 'btnDone'", TextView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.filter, "field 'search'", SearchView.class);
    target.searchContainer = Utils.findRequiredView(source, R.id.filter_container, "field 'searchContainer'");
    // This is an optional lookup, so mProgressBar is null for layouts without bottom_progress, and
    // the target has to tolerate that.
    target.mProgressBar = source.findViewById(R.id.bottom_progress);
    // The same local is reused for each lookup, and the view is stored in cancelView only when it
    // exists, which the null check in unbind relies on.
    view = source.findViewById(R.id.cancel);
    if (view != null) {
      cancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCancelClicked();
        }
      });
    }
    view = source.findViewById(R.id.close);
    if (view != null) {
      closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCloseClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDialogViewUpdatedComplete target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterListView = null;
    target.title = null;
    target.btnDone = null;
    target.search = null;
    target.searchContainer = null;
    target.mProgressBar = null;

    doneView.setOnClickListener(null);
    doneView = null;
    // Cancel and close may never have been bound, so they are checked before their listeners are
    // removed.
    if (cancelView != null) {
      cancelView.setOnClickListener(null);
      cancelView = null;
    }
    if (closeView != null) {
      closeView.setOnClickListener(null);
      closeView = null;
    }
  }
}
