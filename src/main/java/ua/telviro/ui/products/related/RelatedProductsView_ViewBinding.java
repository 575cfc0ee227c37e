/*
 * Binds a RelatedProductsView by first running the parent binding for the fields it inherits, then
 * finding the grid list and error view, which are required, and the empty-state layout, which is
 * optional. unbind releases this class's own fields before delegating to the parent's unbind.
 */
package ua.telviro.ui.products.related;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.products.NewProductListView_ViewBinding;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.MKRecyclerView;

public class RelatedProductsView_ViewBinding extends NewProductListView_ViewBinding {
  /**
   * A separate reference from any the parent keeps, used only to clear the fields bound in this
   * class.
   */
  private RelatedProductsView target;

  @UiThread
  public RelatedProductsView_ViewBinding(RelatedProductsView target) {
    this(target, target);
  }

  @UiThread
  public RelatedProductsView_ViewBinding(RelatedProductsView target, View source) {
    // The parent binding runs first against the same root, so inherited fields are set before this
    // class's own lookups.
    super(target, source);

    this.target = target;

    target.mGridList = Utils.findRequiredViewAsType(source, R.id.related_grid_products, "field 'mGridList'", MKRecyclerView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
    // Optional, so mEmptyProducts is null when the layout lacks this id.
    target.mEmptyProducts = source.findViewById(R.id.empty_list_layout);
  }

  @Override
  public void unbind() {
    RelatedProductsView target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridList = null;
    target.mErrorView = null;
    target.mEmptyProducts = null;

    // Called last, so the parent's bindings are released only after this class's own fields have
    // been cleared.
    super.unbind();
  }
}
