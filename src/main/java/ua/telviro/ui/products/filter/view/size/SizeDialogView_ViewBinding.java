/*
 * Binds a SizeDialogView to its layout: the title, OK button, a height-capped container and two
 * size flow layouts are required, while the clear-filters, progress, cancel and close views are
 * optional. Each button that is found gets a debounced listener that calls the matching handler on
 * the dialog. A missing required view makes construction throw, and a missing optional one leaves
 * its field or listener unset. unbind nulls every field on the dialog, detaches each attached
 * listener and rejects a second call.
 */
package ua.telviro.ui.products.filter.view.size;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MaxHeightFrameLayout;

public class SizeDialogView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that later calls can be told apart.
   */
  private SizeDialogView target;

  private View okView;

  private View clearFiltersView;

  private View cancelView;

  /**
   * Remains null when the layout has no close view, and then unbind skips it.
   */
  private View closeView;

  @UiThread
  public SizeDialogView_ViewBinding(SizeDialogView target) {
    // The dialog serves as its own root for every id lookup below.
    this(target, target);
  }

  @UiThread
  public SizeDialogView_ViewBinding(final SizeDialogView target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is found once and then both cast into btnDone and used for the OK click binding.
    view = Utils.findRequiredView(source, R.id.ok, "field 'btnDone' and method 'onOkClicked'");
    target.btnDone = Utils.castView(view, R.id.ok, "field 'btnDone'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
    // Optional: target.clearFilters receives null when absent, and no listener is attached then.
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
    // Both flow layouts and the container are required, so the dialog can use them without null
    // checks while bound.
    target.mMaxHeightLayout = Utils.findRequiredViewAsType(source, R.id.filter_size_dialog_scroll_view_layout, "field 'mMaxHeightLayout'", MaxHeightFrameLayout.class);
    target.mSizeTypeFlowLayout = Utils.findRequiredViewAsType(source, R.id.size_type_filter_flow_layout, "field 'mSizeTypeFlowLayout'", SizeFilterFlowLayout.class);
    target.mSizeFlowLayout = Utils.findRequiredViewAsType(source, R.id.size_filter_flow_layout, "field 'mSizeFlowLayout'", SizeFilterFlowLayout.class);
    // Optional, unlike the required views around it, so mProgressBar may be null.
    target.mProgressBar = source.findViewById(R.id.bottom_progress);
    // Cancel and close follow the same optional pattern, so a layout may carry either, both or
    // neither.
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
    SizeDialogView target = this.target;
    // Guards against releasing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.btnDone = null;
    target.clearFilters = null;
    target.mMaxHeightLayout = null;
    target.mSizeTypeFlowLayout = null;
    target.mSizeFlowLayout = null;
    target.mProgressBar = null;

    // Only the OK listener is removed unconditionally, since it is the one button whose lookup is
    // required.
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
