/*
 * Wires a SizeDialogViewUpdated to its layout. It binds the title, two SizeFilterFlowLayout lists,
 * a MaxHeightFrameLayout and an optional progress bar. It also attaches debounced click listeners
 * that forward to the dialog's OK, clear, cancel and close handlers. The OK button is required,
 * while the clear, cancel and close views get listeners only when the layout contains them. Each
 * clickable view is kept in its own field so unbind can detach its listener after the target's
 * fields are nulled.
 */
package ua.telviro.ui.products.filter.updated.view.size;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.products.filter.view.size.SizeFilterFlowLayout;
import ua.telviro.ui.view.MaxHeightFrameLayout;

public class SizeDialogViewUpdated_ViewBinding implements Unbinder {
  private SizeDialogViewUpdated target;

  /**
   * Listener holders kept apart from the target's fields; unbind nulls those fields first, so
   * these are what it uses to remove listeners.
   */
  private View btnDoneView;
  private View clearFiltersView;
  private View cancelView;
  private View closeView;

  @UiThread
  public SizeDialogViewUpdated_ViewBinding(SizeDialogViewUpdated target) {
    this(target, target);
  }

  @UiThread
  public SizeDialogViewUpdated_ViewBinding(SizeDialogViewUpdated target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable lookup before it is stored in its own field.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'btnDone' and method 'onOkClicked'");
    // Checks that the found view is a TextView, while the untyped reference is kept in btnDoneView
    // for later listener removal.
    target.btnDone = Utils.castView(view, R.id.ok, "field 'btnDone'", TextView.class);
    btnDoneView = view;
    // The debouncing listener ignores a click that arrives right after one it has just handled, so
    // a quick double tap calls onOkClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
    // Plain findViewById: if the id is absent, clearFilters stays null, no listener is set, and
    // unbind skips it.
    target.clearFilters = source.findViewById(R.id.filters_title_clean);
    if (target.clearFilters != null) {
      clearFiltersView = target.clearFilters;
      target.clearFilters.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClearFiltersClicked();
        }
      });
    }
    target.mMaxHeightLayout = Utils.findRequiredViewAsType(source, R.id.filter_size_dialog_scroll_view_layout, "field 'mMaxHeightLayout'", MaxHeightFrameLayout.class);
    target.mSizeTypeFlowLayout = Utils.findRequiredViewAsType(source, R.id.size_type_filter_flow_layout, "field 'mSizeTypeFlowLayout'", SizeFilterFlowLayout.class);
    target.mSizeFlowLayout = Utils.findRequiredViewAsType(source, R.id.size_filter_flow_layout, "field 'mSizeFlowLayout'", SizeFilterFlowLayout.class);
    // Also unchecked, so mProgressBar is null for layouts without a bottom progress view.
    target.mProgressBar = source.findViewById(R.id.bottom_progress);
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
    SizeDialogViewUpdated target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.btnDone = null;
    target.clearFilters = null;
    target.mMaxHeightLayout = null;
    target.mSizeTypeFlowLayout = null;
    target.mSizeFlowLayout = null;
    target.mProgressBar = null;

    // btnDoneView is always set once construction succeeds, so it is used without the null checks
    // the optional views below need.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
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
