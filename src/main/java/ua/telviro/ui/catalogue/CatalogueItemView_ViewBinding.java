/*
 * ButterKnife binding for a catalogue item view. It reuses the base item binding and adds the
 * brand name and old price text views. findRequiredView throws when the layout lacks brand_name or
 * text_old_price, and the casts fail if either is not a TextView.
 */
package ua.telviro.ui.catalogue;

import android.view.View;
import ua.telviro.R;
import butterknife.internal.Utils;

public class CatalogueItemView_ViewBinding extends BaseCatalogueItemView_ViewBinding {
  private ua.telviro.ui.catalogue.CatalogueItemView target;

  public CatalogueItemView_ViewBinding(final ua.telviro.ui.catalogue.CatalogueItemView target, View source) {
    // Binds the parent's views first. Unbind below clears this class's views, then the parent's.
    super(target, source);
    this.target = target;

    target.brandName = (android.widget.TextView) Utils.findRequiredView(source, R.id.brand_name, "field 'brandName'");
    target.textOldPrice = (android.widget.TextView) Utils.findRequiredView(source, R.id.text_old_price, "field 'textOldPrice'");
  }

  @Override
  public void unbind() {
    ua.telviro.ui.catalogue.CatalogueItemView target = this.target;
    // A second unbind throws here, so the subclass fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandName = null;
    target.textOldPrice = null;
    super.unbind();
  }
}
