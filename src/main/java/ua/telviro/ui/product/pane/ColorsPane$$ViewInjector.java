/*
 * Looks up the grid_colors view in the source and stores it in ColorsPane.gridColors; reset clears
 * that field again.
 */
package ua.telviro.ui.product.pane;

import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.ui.view.FlowListView;

public class ColorsPane$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.product.pane.ColorsPane target, Object source) {
    View view;
    // A missing id makes this lookup fail instead of returning null, and the description string
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.grid_colors, "field 'gridColors'");
    target.gridColors = (FlowListView) view;
  }

  public static void reset(ua.telviro.ui.product.pane.ColorsPane target) {
    target.gridColors = null;
  }
}
