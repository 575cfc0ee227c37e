/*
 * Looks up every view a ProductInfoView needs inside a source view by resource id, stores each in
 * a field of the target, and sets those fields back to null on unbind. The constructor does all
 * lookups at once, so each id must exist in the inflated layout with a compatible class, or the
 * ButterKnife Utils lookup throws and binding fails. The binding holds the target between
 * construction and unbind, and unbind may run only once.
 */
package ua.telviro.ui.product;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.product.pane.BottomActionsPane;
import ua.telviro.ui.product.pane.NewProductImagePreviewPane;
import ua.telviro.ui.product.pane.NewProductNamePane;
import ua.telviro.ui.product.pane.NewProductSizePane;
import ua.telviro.ui.product.pane.ProductInfoTermsView;
import ua.telviro.ui.product.pane.ProductQuantityPane;
import ua.telviro.ui.product.pane.ReviewInfoPane;
import ua.telviro.ui.product.pane.SupplierInfoPane;
import ua.telviro.ui.product.related.RelatedProductsPane;
import ua.telviro.ui.product.similar.SimilarProductsPane;
import ua.telviro.ui.srories.view.ProductStoriesPreviewView;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public class ProductInfoView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ProductInfoView target;

  @UiThread
  public ProductInfoView_ViewBinding(ProductInfoView target) {
    // Uses the target itself as the root to search, for when ProductInfoView holds its own
    // inflated layout.
    this(target, target);
  }

  @UiThread
  public ProductInfoView_ViewBinding(ProductInfoView target, View source) {
    // Stored before any lookup so that unbind has the target to clear.
    this.target = target;

    // The description string names the field, so a missing or wrongly typed view produces an error
    // that says which field failed.
    target.actionsPane = Utils.findRequiredViewAsType(source, R.id.buy_pane, "field 'actionsPane'", BottomActionsPane.class);
    // Stickers, recent products, description, features and delivery info all bind to the same
    // InitProduct type, so swapping two of those ids in the layout would not fail here and would
    // fill the wrong fields.
    target.stickersPane = Utils.findRequiredViewAsType(source, R.id.product_info_stickers_pane, "field 'stickersPane'", InitProduct.class);
    target.newProductNamePane = Utils.findRequiredViewAsType(source, R.id.product_name_pane_new, "field 'newProductNamePane'", NewProductNamePane.class);
    target.newProductImagePreviewPane = Utils.findRequiredViewAsType(source, R.id.product_image_preview_new, "field 'newProductImagePreviewPane'", NewProductImagePreviewPane.class);
    target.productSizePane = Utils.findRequiredViewAsType(source, R.id.product_size_pane, "field 'productSizePane'", NewProductSizePane.class);
    target.productQuantityPane = Utils.findRequiredViewAsType(source, R.id.product_quantity_pane, "field 'productQuantityPane'", ProductQuantityPane.class);
    target.similarProductList = Utils.findRequiredViewAsType(source, R.id.product_similar_list_view, "field 'similarProductList'", SimilarProductsPane.class);
    target.relatedProductPane = Utils.findRequiredViewAsType(source, R.id.product_related_pane, "field 'relatedProductPane'", RelatedProductsPane.class);
    target.reviewInfoPane = Utils.findRequiredViewAsType(source, R.id.product_review_info_pane, "field 'reviewInfoPane'", ReviewInfoPane.class);
    target.recentProductsPane = Utils.findRequiredViewAsType(source, R.id.recent_products_pane, "field 'recentProductsPane'", InitProduct.class);
    // The buy button, chat button and the two status texts are found as plain View with no type
    // check, so any view class under these ids is accepted.
    target.buttonBuy = Utils.findRequiredView(source, R.id.button_buy, "field 'buttonBuy'");
    target.buttonBuyText = Utils.findRequiredViewAsType(source, R.id.button_buy_text, "field 'buttonBuyText'", MKTextView.class);
    target.buttonChatBtn = Utils.findRequiredView(source, R.id.button_chat_text, "field 'buttonChatBtn'");
    target.descriptionPane = Utils.findRequiredViewAsType(source, R.id.description_pane, "field 'descriptionPane'", InitProduct.class);
    target.featuresPane = Utils.findRequiredViewAsType(source, R.id.features_pane, "field 'featuresPane'", InitProduct.class);
    target.productDeliveryInfoPane = Utils.findRequiredViewAsType(source, R.id.delivery_product_info_pane_new, "field 'productDeliveryInfoPane'", InitProduct.class);
    target.productInfoTermsView = Utils.findRequiredViewAsType(source, R.id.product_info_terms_view, "field 'productInfoTermsView'", ProductInfoTermsView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ProgressView.class);
    target.textStatusReserved = Utils.findRequiredView(source, R.id.text_status_reserved, "field 'textStatusReserved'");
    target.textStatusSold = Utils.findRequiredView(source, R.id.text_status_sold, "field 'textStatusSold'");
    target.errorView = Utils.findRequiredViewAsType(source, R.id.product_error_view, "field 'errorView'", ErrorView.class);
    // The scroll view and its content layout are found independently; nothing here checks that one
    // contains the other.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.product_details_scrollview, "field 'scrollview'", ProductScrollView.class);
    target.mScrollContentLayout = Utils.findRequiredViewAsType(source, R.id.product_details_scroll_content, "field 'mScrollContentLayout'", LinearLayout.class);
    target.promoText = Utils.findRequiredViewAsType(source, R.id.text_product_promo, "field 'promoText'", MKTextView.class);
    target.supplierInfoPane = Utils.findRequiredViewAsType(source, R.id.supplier_view, "field 'supplierInfoPane'", SupplierInfoPane.class);
    target.productStoriesPreviewView = Utils.findRequiredViewAsType(source, R.id.product_stories_preview_view, "field 'productStoriesPreviewView'", ProductStoriesPreviewView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling the field first makes a second unbind fail with the
    // exception below.
    ProductInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the target's fields are cleared, because this binding installed no listeners and so has
    // none to remove.
    target.actionsPane = null;
    target.stickersPane = null;
    target.newProductNamePane = null;
    target.newProductImagePreviewPane = null;
    target.productSizePane = null;
    target.productQuantityPane = null;
    target.similarProductList = null;
    target.relatedProductPane = null;
    target.reviewInfoPane = null;
    target.recentProductsPane = null;
    target.buttonBuy = null;
    target.buttonBuyText = null;
    target.buttonChatBtn = null;
    target.descriptionPane = null;
    target.featuresPane = null;
    target.productDeliveryInfoPane = null;
    target.productInfoTermsView = null;
    target.progressView = null;
    target.textStatusReserved = null;
    target.textStatusSold = null;
    target.errorView = null;
    target.scrollview = null;
    target.mScrollContentLayout = null;
    target.promoText = null;
    target.supplierInfoPane = null;
    target.productStoriesPreviewView = null;
  }
}
