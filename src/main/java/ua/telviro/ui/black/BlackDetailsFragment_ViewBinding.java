/*
 * Puts the fragment's product_details_view, cast to BlackDetailsView, into blackDetailsView, and
 * clears that field on unbind.
 */
package ua.telviro.ui.black;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BlackDetailsFragment_ViewBinding implements Unbinder {
  private ua.telviro.ui.black.BlackDetailsFragment target;

  public BlackDetailsFragment_ViewBinding(final ua.telviro.ui.black.BlackDetailsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.product_details_view, "field 'blackDetailsView'");
    // The cast throws ClassCastException if product_details_view in the layout is not a
    // BlackDetailsView.
    target.blackDetailsView = (ua.telviro.ui.black.BlackDetailsView) view;
  }

  @Override
  public void unbind() {
    ua.telviro.ui.black.BlackDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw instead of clearing the field twice.
    this.target = null;

    target.blackDetailsView = null;
  }
}
