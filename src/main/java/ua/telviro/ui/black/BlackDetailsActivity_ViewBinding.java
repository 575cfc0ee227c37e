/*
 * Binds the single details view of BlackDetailsActivity by id and clears it on unbind. unbind
 * works once; a repeated call throws IllegalStateException.
 */
package ua.telviro.ui.black;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BlackDetailsActivity_ViewBinding implements Unbinder {
  private BlackDetailsActivity target;

  public BlackDetailsActivity_ViewBinding(final BlackDetailsActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks product_details_view, so onResume can rely on a non-null view.
    target.blackDetailsView = (BlackDetailsView) Utils.findRequiredView(source, R.id.product_details_view, "field 'blackDetailsView'");
  }

  @Override
  public void unbind() {
    BlackDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local first, so the held reference can be dropped before the field
    // is cleared.
    this.target = null;

    target.blackDetailsView = null;
  }
}
