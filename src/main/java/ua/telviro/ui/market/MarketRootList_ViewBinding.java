/*
 * Binds a MarketRootList's RecyclerView, progress view and error view from a source view, and
 * releases them in unbind, which throws on a second call.
 */
package ua.telviro.ui.market;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class MarketRootList_ViewBinding implements Unbinder {
  private MarketRootList target;

  @UiThread
  public MarketRootList_ViewBinding(MarketRootList target) {
    this(target, target);
  }

  @UiThread
  public MarketRootList_ViewBinding(MarketRootList target, View source) {
    this.target = target;

    // Uses the same list id as MarketCategoryList; the lookup only searches source and its
    // descendants.
    target.listRootView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listRootView'", RecyclerView.class);
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketRootList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the target from holding its child views after unbinding.
    target.listRootView = null;
    target.progressView = null;
    target.errorView = null;
  }
}
