/*
 * Binds the related-products pane: a required list, an optional label and an optional show-all
 * view whose click calls onShowAllRelatedProductsClicked. Only the list id must exist in source;
 * the other two may be absent and then stay null. unbind clears all three fields, and it removes
 * the listener only when the show-all view was found.
 */
package ua.telviro.ui.product.related;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class RelatedProductsPane_ViewBinding implements Unbinder {
  private RelatedProductsPane target;

  private View allRelatedProductsButton;

  @UiThread
  public RelatedProductsPane_ViewBinding(RelatedProductsPane target) {
    // The pane is its own root, so its children are searched from itself.
    this(target, target);
  }

  @UiThread
  public RelatedProductsPane_ViewBinding(final RelatedProductsPane target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.related_product_kind_list, "field 'mList'", RecyclerView.class);
    target.mLabel = source.findViewById(R.id.product_related_products_label);
    view = source.findViewById(R.id.all_related_products);
    // This is assigned even when null, so the pane's field shows whether this layout has the
    // show-all view.
    target.mAllRelatedProducts = view;
    if (view != null) {
      allRelatedProductsButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onShowAllRelatedProductsClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedProductsPane target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mLabel = null;
    target.mAllRelatedProducts = null;

    // The reference is null when the layout lacked the view at bind time.
    if (allRelatedProductsButton != null) {
      allRelatedProductsButton.setOnClickListener(null);
      allRelatedProductsButton = null;
    }
  }
}
