/*
 * Binds a FilterDialogViewUpdated to its layout. Required lookups fill the list, title, search and
 * container fields, and the ok view both fills btnDone and forwards its clicks to onOkClicked.
 * Cancel and close are optional and are looked up with plain findViewById, so a layout may omit
 * either one and its handler is then simply never wired. unbind nulls the target's fields,
 * detaches each listener that was attached, and throws if called a second time.
 */
package ua.telviro.ui.products.filter.updated.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class FilterDialogViewUpdated_ViewBinding implements Unbinder {
  private FilterDialogViewUpdated target;

  /**
   * Views kept only so that unbind can remove the click listeners set on them.
   */
  private View doneView;

  private View cancelView;

  private View closeView;

  @UiThread
  public FilterDialogViewUpdated_ViewBinding(FilterDialogViewUpdated target) {
    this(target, target);
  }

  @UiThread
  public FilterDialogViewUpdated_ViewBinding(final FilterDialogViewUpdated target, View source) {
    this.target = target;

    View view;
    target.filterListView = Utils.findRequiredViewAsType(source, R.id.filter_list, "field 'filterListView'", NewFilterListViewUpdated.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    // The ok view needs both a field and a handler, so the single required lookup serves both the
    // cast and the listener.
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
    // Plain findViewById, not a required lookup: progressBar stays null when the layout has no
    // bottom_progress, and the target must allow that.
    target.progressBar = source.findViewById(R.id.bottom_progress);
    // When the layout has no cancel view, cancelView stays null and onCancelClicked can never
    // fire.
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
    FilterDialogViewUpdated target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterListView = null;
    target.titleView = null;
    target.btnDone = null;
    target.search = null;
    target.searchContainer = null;
    target.progressBar = null;

    // doneView always comes from a required lookup, so it is never null here, unlike cancel and
    // close below.
    doneView.setOnClickListener(null);
    doneView = null;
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
