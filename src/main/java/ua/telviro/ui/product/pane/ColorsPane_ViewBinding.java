/*
 * Sets the gridColors field of a ColorsPane to the FlowListView found under id grid_colors in the
 * source view, and clears it on unbind.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import ua.telviro.R;
import ua.telviro.ui.view.FlowListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ColorsPane_ViewBinding implements Unbinder {
  private ua.telviro.ui.product.pane.ColorsPane target;

  public ColorsPane_ViewBinding(final ua.telviro.ui.product.pane.ColorsPane target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.grid_colors, "field 'gridColors'");
    target.gridColors = (FlowListView) view;
  }

  @Override
  public void unbind() {
    ua.telviro.ui.product.pane.ColorsPane target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridColors = null;
  }
}
