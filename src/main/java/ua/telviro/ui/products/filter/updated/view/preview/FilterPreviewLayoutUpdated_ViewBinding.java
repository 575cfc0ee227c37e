/*
 * Binds the views of a FilterPreviewLayoutUpdated to its fields by id and clears them again. The
 * two-argument constructor looks up each id under a source view. unbind nulls those same fields,
 * so a binding is created once and unbound at most once. The price and size preview bindings
 * extend this class and run these lookups first through super.
 */
package ua.telviro.ui.products.filter.updated.view.preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class FilterPreviewLayoutUpdated_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value is how a second unbind is detected.
   */
  private FilterPreviewLayoutUpdated target;

  @UiThread
  public FilterPreviewLayoutUpdated_ViewBinding(FilterPreviewLayoutUpdated target) {
    // Uses the target as the view tree to search, for a layout whose child views live under
    // itself.
    this(target, target);
  }

  @UiThread
  public FilterPreviewLayoutUpdated_ViewBinding(FilterPreviewLayoutUpdated target, View source) {
    this.target = target;

    // Required lookup: a missing id, or a view that is not a TextView, throws here with the quoted
    // field name in the message.
    target.filter_preview_name = Utils.findRequiredViewAsType(source, R.id.filter_preview_name, "field 'filter_preview_name'", TextView.class);
    target.show_all_filter_items = Utils.findRequiredView(source, R.id.show_all_filter_items, "field 'show_all_filter_items'");
    target.countView = Utils.findRequiredViewAsType(source, R.id.filter_preview_count, "field 'countView'", TextView.class);
    // Optional lookup: if the layout has no view with this id, the field is left null instead of
    // raising an error, so users of it must check for null.
    target.selectedPreviewFiltersRecyclerView = Utils.findOptionalViewAsType(source, R.id.selected_preview_filters_recycler_view, "field 'selectedPreviewFiltersRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterPreviewLayoutUpdated target = this.target;
    // Guards against a double unbind, which would otherwise silently null fields a new binding
    // might own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filter_preview_name = null;
    target.show_all_filter_items = null;
    target.countView = null;
    target.selectedPreviewFiltersRecyclerView = null;
  }
}
