/*
 * Passes the fragment's required layout container, checked as a BetterViewAnimator, to the
 * fragment through its setter. unbind passes null through the same setter.
 */
package ua.telviro.ui.products;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.BetterViewAnimator;

public class BaseProductListFragment_ViewBinding implements Unbinder {
  private BaseProductListFragment target;

  /**
   * The caller supplies the fragment's inflated view as the search root.
   */
  @UiThread
  public BaseProductListFragment_ViewBinding(BaseProductListFragment target, View source) {
    this.target = target;

    target.setLayoutContainer(Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", BetterViewAnimator.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseProductListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setLayoutContainer(null);
  }
}
