/*
 * Connects a MarketCategoryList to its list, progress and error child views by id, and later
 * detaches them. Construction fills the three fields in one pass, and unbind clears them; each
 * binding allows just one unbind call.
 */
package ua.telviro.ui.market;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class MarketCategoryList_ViewBinding implements Unbinder {
  private MarketCategoryList target;

  @UiThread
  public MarketCategoryList_ViewBinding(MarketCategoryList target) {
    // The list is its own view tree, so it serves as both the target and the lookup root.
    this(target, target);
  }

  @UiThread
  public MarketCategoryList_ViewBinding(MarketCategoryList target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    // The progress and error views are kept as plain Views, so no type check is done on them.
    target.progress = Utils.findRequiredView(source, R.id.market_category_progress_view, "field 'progress'");
    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketCategoryList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.progress = null;
    target.errorView = null;
  }
}
