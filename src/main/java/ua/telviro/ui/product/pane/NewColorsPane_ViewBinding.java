/*
 * Looks up the FlowListView with id grid_colors under the given root and stores it in the pane's
 * gridColors field. findRequiredViewAsType throws if that view is absent or has another type.
 * unbind clears the field, and a second call is rejected by checking target.
 */
package ua.telviro.ui.product.pane;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.FlowListView;

public class NewColorsPane_ViewBinding implements Unbinder {
  private NewColorsPane target;

  @UiThread
  public NewColorsPane_ViewBinding(NewColorsPane target) {
    this(target, target);
  }

  @UiThread
  public NewColorsPane_ViewBinding(NewColorsPane target, View source) {
    this.target = target;

    target.gridColors = Utils.findRequiredViewAsType(source, R.id.grid_colors, "field 'gridColors'", FlowListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewColorsPane target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridColors = null;
  }
}
