/*
 * Connects a FilterDialogView to the child views in its layout and routes their clicks back to it.
 * The constructor looks up each child by id, stores it in a field on the target and, for the
 * buttons, attaches debounced listeners that call the target's handler methods. The filter list,
 * title, OK button and search views are required, so a missing one makes construction throw. The
 * clear-filters, progress, cancel and close views are looked up without that check and may be
 * null. unbind undoes all of this exactly once.
 */
package ua.telviro.ui.products.filter.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class FilterDialogView_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled in; set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private FilterDialogView target;

  /**
   * Kept only so unbind can detach the OK listener; it is never null after construction because
   * the OK view is required.
   */
  private View okView;

  /**
   * Null when the layout has no clear-filters view; this applies to cancelView and closeView too,
   * so unbind null-checks all three.
   */
  private View clearFiltersView;

  private View cancelView;

  private View closeView;

  @UiThread
  public FilterDialogView_ViewBinding(FilterDialogView target) {
    // Uses the dialog itself as the search root, so its children must already be inflated when
    // this runs.
    this(target, target);
  }

  @UiThread
  public FilterDialogView_ViewBinding(final FilterDialogView target, View source) {
    this.target = target;

    View view;
    target.filterListView = Utils.findRequiredViewAsType(source, R.id.filter_list, "field 'filterListView'", FilterListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A single lookup serves both the btnDone field and the onOkClicked binding, so both refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.ok, "field 'btnDone' and method 'onOkClicked'");
    target.btnDone = Utils.castView(view, R.id.ok, "field 'btnDone'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
    // A plain lookup rather than a required one, so a layout without this id leaves
    // target.clearFilters null instead of throwing.
    view = source.findViewById(R.id.filters_title_clean);
    target.clearFilters = view;
    if (view != null) {
      clearFiltersView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClearFiltersClicked();
        }
      });
    }
    target.search = Utils.findRequiredView(source, R.id.filter, "field 'search'");
    // Optional, so progressBar may be null; callers must check before use.
    target.progressBar = source.findViewById(R.id.bottom_progress);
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

  @CallSuper
  @Override
  public void unbind() {
    FilterDialogView target = this.target;
    // The target is cleared before any field so that a repeated call fails here and touches
    // nothing else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterListView = null;
    target.title = null;
    target.btnDone = null;
    target.clearFilters = null;
    target.search = null;
    target.progressBar = null;

    // No null check is needed, unlike the optional views below, because the constructor would have
    // thrown without an OK view.
    okView.setOnClickListener(null);
    okView = null;
    if (clearFiltersView != null) {
      clearFiltersView.setOnClickListener(null);
      clearFiltersView = null;
    }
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
