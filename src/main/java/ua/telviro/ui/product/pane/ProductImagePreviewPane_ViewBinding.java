/*
 * Binds the image pager and its page indicator of a ProductImagePreviewPane from the source view;
 * unbind clears both and marks the binding as used.
 */
package ua.telviro.ui.product.pane;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import ua.telviro.R;
import ua.telviro.ui.view.PageIndicator;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductImagePreviewPane_ViewBinding implements Unbinder {
  private ua.telviro.ui.product.pane.ProductImagePreviewPane target;

  public ProductImagePreviewPane_ViewBinding(final ua.telviro.ui.product.pane.ProductImagePreviewPane target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing, so the pane's layout must contain both
    // pager_preview and indicator_preview.
    view = Utils.findRequiredView(source, R.id.pager_preview, "field 'pagerPreview'");
    target.pagerPreview = (ViewPager) view;
    view = Utils.findRequiredView(source, R.id.indicator_preview, "field 'indicatorPreview'");
    target.indicatorPreview = (PageIndicator) view;
  }

  @Override
  public void unbind() {
    ua.telviro.ui.product.pane.ProductImagePreviewPane target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerPreview = null;
    target.indicatorPreview = null;
  }
}
