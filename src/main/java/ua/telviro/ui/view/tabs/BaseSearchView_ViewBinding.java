/*
 * Fills BaseSearchView's list, empty-state view and empty-message fields from required child
 * views. It routes debounced clicks on the list container to onEmptyClicked. Every lookup is
 * required, so a missing id fails construction. unbind nulls the three fields, detaches the
 * listener and may run only once.
 */
package ua.telviro.ui.view.tabs;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class BaseSearchView_ViewBinding implements Unbinder {
  private BaseSearchView target;

  private View searchListContainerView;

  @UiThread
  public BaseSearchView_ViewBinding(BaseSearchView target) {
    // Searches for the ids inside the target view itself.
    this(target, target);
  }

  @UiThread
  public BaseSearchView_ViewBinding(final BaseSearchView target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'listView'", ListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_list_layout, "field 'emptyView'");
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'emptyMessage'", TextView.class);
    View view;
    // The description string names the click method rather than a field because this view is used
    // only to deliver clicks.
    view = Utils.findRequiredView(source, R.id.search_list_conteiner, "method 'onEmptyClicked'");
    searchListContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields so that a second unbind hits the check above.
    this.target = null;

    target.listView = null;
    target.emptyView = null;
    target.emptyMessage = null;

    // Safe to dereference without a check because the constructor's required lookup guarantees a
    // non-null view.
    searchListContainerView.setOnClickListener(null);
    searchListContainerView = null;
  }
}
