/*
 * Assigns SearchListView's list, loading and content fields from the views with matching ids;
 * unbind nulls them.
 */
package ua.telviro.ui.view;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class SearchListView_ViewBinding implements Unbinder {
  private SearchListView target;

  @UiThread
  public SearchListView_ViewBinding(SearchListView target) {
    // The list view serves as its own search root.
    this(target, target);
  }

  @UiThread
  public SearchListView_ViewBinding(SearchListView target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent, and the list lookup also throws if the view
    // is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListView target = this.target;
    // Unbinding twice throws, since the target reference is dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.loading = null;
    target.content = null;
  }
}
