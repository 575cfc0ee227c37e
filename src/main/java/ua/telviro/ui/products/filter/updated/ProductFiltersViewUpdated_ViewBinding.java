/*
 * Connects a ProductFiltersViewUpdated to the child views of its layout. The constructor finds
 * each child by id, stores it in the target's fields, and sets click listeners that forward to the
 * target's done, clear-all and back handlers. The clicked views are kept here so that unbind can
 * detach their listeners and null the target's fields.
 */
package ua.telviro.ui.products.filter.updated;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.ProgressView;

public class ProductFiltersViewUpdated_ViewBinding implements Unbinder {
  private ProductFiltersViewUpdated target;

  private View doneButtonView;

  private View clearAllView;

  private View backView;

  /**
   * Single-argument form for a target that is itself the root view, so lookups search the target's
   * own subtree.
   */
  @UiThread
  public ProductFiltersViewUpdated_ViewBinding(ProductFiltersViewUpdated target) {
    this(target, target);
  }

  @UiThread
  public ProductFiltersViewUpdated_ViewBinding(final ProductFiltersViewUpdated target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException quoting its description if the id is
    // absent, so a layout missing any of these views fails here rather than at first use.
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", ProgressView.class);
    target.bottomProgress = Utils.findRequiredView(source, R.id.bottom_progress, "field 'bottomProgress'");
    target.mButtonDoneLayout = Utils.findRequiredView(source, R.id.layout_done, "field 'mButtonDoneLayout'");
    target.mFilterPreviewContainer = Utils.findRequiredViewAsType(source, R.id.filter_preview_layout_container, "field 'mFilterPreviewContainer'", RecyclerView.class);
    target.filter_preview_hack_edit_text = Utils.findRequiredViewAsType(source, R.id.filter_preview_hack_edit_text, "field 'filter_preview_hack_edit_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_done, "field 'button' and method 'onDoneClicked'");
    // castView fails with the quoted description if the view under button_done is not an MKButton.
    // The listener is set on the uncast reference.
    target.button = Utils.castView(view, R.id.button_done, "field 'button'", MKButton.class);
    doneButtonView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so one tap cannot call onDoneClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filters_title_clean, "field 'mFiltersClearBtn' and method 'onClearAllFiltersClicked'");
    target.mFiltersClearBtn = view;
    clearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearAllFiltersClicked();
      }
    });
    target.mFilterDetailsContentLayout = Utils.findRequiredViewAsType(source, R.id.filter_details_content, "field 'mFilterDetailsContentLayout'", FrameLayout.class);
    // The back view gets only a click handler and no target field, so unbind reaches it through
    // backView alone.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFiltersViewUpdated target = this.target;
    // The first unbind nulls target, so a second call on the same instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
    target.bottomProgress = null;
    target.mButtonDoneLayout = null;
    target.mFilterPreviewContainer = null;
    target.filter_preview_hack_edit_text = null;
    target.button = null;
    target.mFiltersClearBtn = null;
    target.mFilterDetailsContentLayout = null;

    // Listeners are removed through the stored views because back has no target field and the
    // fields were just nulled.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    clearAllView.setOnClickListener(null);
    clearAllView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
