/*
 * Gives the base row a binder with no views of its own, which the subclass binders call from their
 * constructor and from unbind.
 */
package ua.telviro.ui.catalogue;

import android.view.View;
import butterknife.Unbinder;

public class BaseCatalogueItemView_ViewBinding implements Unbinder {
  private ua.telviro.ui.catalogue.BaseCatalogueItemView target;

  public BaseCatalogueItemView_ViewBinding(final ua.telviro.ui.catalogue.BaseCatalogueItemView target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    // A second unbind call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
