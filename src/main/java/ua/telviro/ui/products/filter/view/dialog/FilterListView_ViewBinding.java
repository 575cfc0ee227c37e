/*
 * Binds a FilterListView's four required children (empty-state layout, list, height-capped
 * container and content) into its fields and clears them again on unbind. A layout missing any of
 * these ids makes construction throw, so none of the fields is null while bound.
 */
package ua.telviro.ui.products.filter.view.dialog;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MaxHeightFrameLayout;

public class FilterListView_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call then throws.
   */
  private FilterListView target;

  @UiThread
  public FilterListView_ViewBinding(FilterListView target) {
    // The list view acts as its own lookup root, so its layout must be inflated first.
    this(target, target);
  }

  @UiThread
  public FilterListView_ViewBinding(FilterListView target, View source) {
    this.target = target;

    target.mEmptyListLayout = Utils.findRequiredView(source, R.id.empty_list_layout, "field 'mEmptyListLayout'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.mMaxHeightLayout = Utils.findRequiredViewAsType(source, R.id.filter_size_dialog_scroll_view_layout, "field 'mMaxHeightLayout'", MaxHeightFrameLayout.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
  }

  @CallSuper
  @Override
  public void unbind() {
    FilterListView target = this.target;
    // Fails fast when the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyListLayout = null;
    target.listView = null;
    target.mMaxHeightLayout = null;
    target.content = null;
  }
}
