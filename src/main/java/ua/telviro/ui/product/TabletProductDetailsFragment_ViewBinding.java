/*
 * ButterKnife binding for TabletProductDetailsFragment: the constructor finds the three views in
 * the inflated root and assigns them to the fragment's fields, and unbind clears them.
 */
package ua.telviro.ui.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class TabletProductDetailsFragment_ViewBinding implements Unbinder {
  private TabletProductDetailsFragment target;

  @UiThread
  public TabletProductDetailsFragment_ViewBinding(TabletProductDetailsFragment target, View source) {
    this.target = target;

    // These two lookups throw if the id is missing or the view has the wrong type.
    target.productDetailsView = Utils.findRequiredViewAsType(source, R.id.product_details_view, "field 'productDetailsView'", TabletProductDetailsView.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.product_phone_toolbar, "field 'mTitleToolbar'", ProductTitleToolbar.class);
    // A plain findViewById returns null when the layout lacks this view, which matches the
    // @Nullable field.
    target.tabletImageUp = source.findViewById(R.id.product_image_up);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabletProductDetailsFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productDetailsView = null;
    target.mTitleToolbar = null;
    target.tabletImageUp = null;
  }
}
