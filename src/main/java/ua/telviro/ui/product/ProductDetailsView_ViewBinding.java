/*
 * Fills ProductDetailsView's fifteen view fields from the view tree under source, then clears them
 * on unbind. The constructor looks up each id with findRequiredView and, for most fields, casts
 * the result to the field's type. A wrong cast fails with ClassCastException at bind time, not at
 * first use. The binding keeps the target between the two calls, and only the first unbind
 * succeeds.
 */
package ua.telviro.ui.product;

import android.view.View;
import android.widget.ImageView;
import ua.telviro.R;
import ua.telviro.ui.product.pane.BuyPane;
import ua.telviro.ui.product.pane.ColorsPane;
import ua.telviro.ui.product.pane.ProductImagePreviewPane;
import ua.telviro.ui.product.pane.ProductInfoPane;
import ua.telviro.ui.product.pane.ProductNamePane;
import ua.telviro.ui.product.pane.ProductQuantityPane;
import ua.telviro.ui.product.pane.ProductSizePane;
import ua.telviro.ui.view.MKScrollView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailsView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value here is how unbind detects
   * a repeat call.
   */
  private ProductDetailsView target;

  /**
   * Called through ButterKnife.bind(this) in onFinishInflate(). The casts must match each view's
   * type in the layout.
   */
  public ProductDetailsView_ViewBinding(final ProductDetailsView target, View source) {
    // Kept so that unbind can reach the same object later; the constructor itself works only
    // through the target parameter.
    this.target = target;

    target.buyPane = (BuyPane) Utils.findRequiredView(source, R.id.buy_pane, "field 'buyPane'");
    target.productNamePane = (ProductNamePane) Utils.findRequiredView(source, R.id.product_name_pane, "field 'productNamePane'");
    target.productImagePreviewPane = (ProductImagePreviewPane) Utils.findRequiredView(source, R.id.product_image_preview, "field 'productImagePreviewPane'");
    target.imagePreview = (ImageView) Utils.findRequiredView(source, R.id.preview, "field 'imagePreview'");
    target.productSizePane = (ProductSizePane) Utils.findRequiredView(source, R.id.product_size_pane, "field 'productSizePane'");
    target.productQuantityPane = (ProductQuantityPane) Utils.findRequiredView(source, R.id.product_quantity_pane, "field 'productQuantityPane'");
    target.productColorsPane = (ColorsPane) Utils.findRequiredView(source, R.id.colors_pane, "field 'productColorsPane'");
    // buttonBuy, textStatusReserved and textStatusSold are stored without a cast, so they accept
    // any View the id resolves to.
    target.buttonBuy = Utils.findRequiredView(source, R.id.button_buy, "field 'buttonBuy'");
    target.buttonBuyText = (MKTextView) Utils.findRequiredView(source, R.id.button_buy_text, "field 'buttonBuyText'");
    target.productInfoPane = (ProductInfoPane) Utils.findRequiredView(source, R.id.product_info_pane, "field 'productInfoPane'");
    target.progressView = (ProgressView) Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.textStatusReserved = Utils.findRequiredView(source, R.id.text_status_reserved, "field 'textStatusReserved'");
    target.textStatusSold = Utils.findRequiredView(source, R.id.text_status_sold, "field 'textStatusSold'");
    // The scroll container is bound like the panes, so it is available as soon as this constructor
    // returns.
    target.scrollview = (MKScrollView) Utils.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.promoText = (MKTextView) Utils.findRequiredView(source, R.id.text_product_promo, "field 'promoText'");
  }

  /**
   * Nulls every bound view field. Code reading these fields afterwards would hit nulls.
   */
  @Override
  public void unbind() {
    // Copying the field to a local lets unbind null this.target before clearing the views, so a
    // second call throws instead of running again.
    ProductDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound.
    target.buyPane = null;
    target.productNamePane = null;
    target.productImagePreviewPane = null;
    target.imagePreview = null;
    target.productSizePane = null;
    target.productQuantityPane = null;
    target.productColorsPane = null;
    target.buttonBuy = null;
    target.buttonBuyText = null;
    target.productInfoPane = null;
    target.progressView = null;
    target.textStatusReserved = null;
    target.textStatusSold = null;
    target.scrollview = null;
    target.promoText = null;
  }
}
