/*
 * Extends the related-products view binding with one extra required lookup, the error view, and
 * clears it before handing back to the parent's unbind.
 */
package ua.telviro.ui.product.related;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.products.related.RelatedProductsView_ViewBinding;
import ua.telviro.ui.view.ErrorView;

public class RelatedProductsHorizontalView_ViewBinding extends RelatedProductsView_ViewBinding {
  /**
   * This is separate from the parent binding's own private target, so each level guards and clears
   * its own reference.
   */
  private RelatedProductsHorizontalView target;

  @UiThread
  public RelatedProductsHorizontalView_ViewBinding(RelatedProductsHorizontalView target) {
    this(target, target);
  }

  @UiThread
  public RelatedProductsHorizontalView_ViewBinding(RelatedProductsHorizontalView target,
      View source) {
    super(target, source);
    this.target = target;

    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    RelatedProductsHorizontalView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorView = null;

    // This runs last so the parent clears its own fields and listeners too; leaving it out would
    // leave them bound.
    super.unbind();
  }
}
