/*
 * Finds the child views of a ProductDetailsView by resource id and stores them in its view fields,
 * and clears those fields again. inject looks up each id in source through a ButterKnife Finder
 * and casts the result to the field's type. reset sets the same fifteen fields back to null.
 */
package ua.telviro.ui.product;

import android.widget.ImageView;

import butterknife.ButterKnife;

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

public class ProductDetailsView$$ViewInjector {
  /**
   * source is the object searched for the ids, which the Finder decides how to read; target only
   * receives the results.
   */
  public static void inject(ButterKnife.Finder finder, final ProductDetailsView target, Object source) {
    // findRequiredView fails when the id is absent, and uses the quoted text to name the field in
    // that failure, so each of these views must exist in the inflated layout.
    target.buyPane = (BuyPane) finder.findRequiredView(source, R.id.buy_pane, "field 'buyPane'");
    target.productNamePane = (ProductNamePane) finder.findRequiredView(source, R.id.product_name_pane, "field 'productNamePane'");
    target.productImagePreviewPane = (ProductImagePreviewPane) finder.findRequiredView(source, R.id.product_image_preview, "field 'productImagePreviewPane'");
    target.imagePreview = (ImageView) finder.findRequiredView(source, R.id.preview, "field 'imagePreview'");
    target.productSizePane = (ProductSizePane) finder.findRequiredView(source, R.id.product_size_pane, "field 'productSizePane'");
    target.productQuantityPane = (ProductQuantityPane) finder.findRequiredView(source, R.id.product_quantity_pane, "field 'productQuantityPane'");
    target.productColorsPane = (ColorsPane) finder.findRequiredView(source, R.id.colors_pane, "field 'productColorsPane'");
    // buttonBuy, textStatusReserved and textStatusSold are plain View fields, so these lookups
    // need no cast.
    target.buttonBuy = finder.findRequiredView(source, R.id.button_buy, "field 'buttonBuy'");
    target.buttonBuyText = (MKTextView) finder.findRequiredView(source, R.id.button_buy_text, "field 'buttonBuyText'");
    target.productInfoPane = (ProductInfoPane) finder.findRequiredView(source, R.id.product_info_pane, "field 'productInfoPane'");
    target.progressView = (ProgressView) finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.textStatusReserved = finder.findRequiredView(source, R.id.text_status_reserved, "field 'textStatusReserved'");
    target.textStatusSold = finder.findRequiredView(source, R.id.text_status_sold, "field 'textStatusSold'");
    target.scrollview = (MKScrollView) finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.promoText = (MKTextView) finder.findRequiredView(source, R.id.text_product_promo, "field 'promoText'");
  }

  /**
   * Clears exactly the fields that inject sets, dropping the references to the child views.
   */
  public static void reset(ProductDetailsView target) {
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
