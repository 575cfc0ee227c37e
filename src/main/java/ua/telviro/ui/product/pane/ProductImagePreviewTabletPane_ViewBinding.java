/*
 * Fills the tablet preview pane's list and layout fields from a view tree and clears them again on
 * unbind. The parent binding runs first, and unbind clears this class's fields before handing off
 * to it.
 */
package ua.telviro.ui.product.pane;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.WidthBasedFrameLayout;

public class ProductImagePreviewTabletPane_ViewBinding extends NewProductImagePreviewPane_ViewBinding {
  private ProductImagePreviewTabletPane target;

  @UiThread
  public ProductImagePreviewTabletPane_ViewBinding(ProductImagePreviewTabletPane target) {
    // Uses the pane itself as the tree to search.
    this(target, target);
  }

  @UiThread
  public ProductImagePreviewTabletPane_ViewBinding(ProductImagePreviewTabletPane target,
      View source) {
    // The parent's fields are bound before this class's own.
    super(target, source);

    this.target = target;

    // Fails with an exception naming mListPreview if the list id is absent.
    target.mListPreview = Utils.findRequiredViewAsType(source, R.id.product_details_image_preview_list, "field 'mListPreview'", RecyclerView.class);
    // Returns null if the layout is absent, matching the @Nullable field.
    target.mPreviewLayout = Utils.findOptionalViewAsType(source, R.id.product_preview_layout, "field 'mPreviewLayout'", WidthBasedFrameLayout.class);
  }

  @Override
  public void unbind() {
    ProductImagePreviewTabletPane target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListPreview = null;
    target.mPreviewLayout = null;

    // Parent fields are cleared last, after this class's own.
    super.unbind();
  }
}
