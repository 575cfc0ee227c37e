/*
 * Looks up WarehousesView's list, error, progress, post-info list and scroll container by id,
 * assigns them to the view's fields, and clears them again on unbind. The one-argument constructor
 * searches the target view itself. Any id that is not found makes the Butterknife lookup throw,
 * naming the field. unbind works once; a second call throws.
 */
package ua.telviro.ui.warehouse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class WarehousesView_ViewBinding implements Unbinder {
  private WarehousesView target;

  @UiThread
  public WarehousesView_ViewBinding(WarehousesView target) {
    this(target, target);
  }

  @UiThread
  public WarehousesView_ViewBinding(WarehousesView target, View source) {
    this.target = target;

    // The AsType lookups also cast the found view to the given class.
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mErrorView = Utils.findRequiredView(source, R.id.error_view, "field 'mErrorView'");
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    target.nortazoPostInfoList = Utils.findRequiredViewAsType(source, R.id.nortazo_post_info_list, "field 'nortazoPostInfoList'", RecyclerView.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehousesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail on the check above.
    this.target = null;

    target.mList = null;
    target.mErrorView = null;
    target.mProgressView = null;
    target.nortazoPostInfoList = null;
    target.listContainer = null;
  }
}
