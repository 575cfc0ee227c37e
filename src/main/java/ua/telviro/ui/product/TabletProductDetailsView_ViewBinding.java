/*
 * Binds a TabletProductDetailsView's view fields to child views looked up by resource id under a
 * source view, and routes clicks on the go-to-products button to the target's onGotoProductList.
 * The constructor fills every field and attaches the click listener. unbind later nulls those
 * fields, detaches the listener and can succeed only once, so the target and the button view are
 * kept as state shared between the two.
 */
package ua.telviro.ui.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.product.pane.NewActionsPane;
import ua.telviro.ui.product.pane.NewProductImagePreviewPane;
import ua.telviro.ui.product.pane.NewProductInfoPane;
import ua.telviro.ui.product.pane.NewProductNamePane;
import ua.telviro.ui.product.pane.NewProductSizePane;
import ua.telviro.ui.product.pane.ProductQuantityPane;
import ua.telviro.ui.product.pane.RecentProductsInfoPane;
import ua.telviro.ui.product.pane.ReviewInfoPane;
import ua.telviro.ui.product.pane.SupplierInfoPane;
import ua.telviro.ui.srories.view.ProductStoriesPreviewView;
import ua.telviro.ui.view.MKScrollView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public class TabletProductDetailsView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared, so a
   * second unbind throws.
   */
  private TabletProductDetailsView target;

  /**
   * Kept apart from target.gotoProductsBtn because unbind nulls the target's fields before it
   * detaches the click listener from this view.
   */
  private View btnGotoProductsView;

  @UiThread
  public TabletProductDetailsView_ViewBinding(TabletProductDetailsView target) {
    // Uses the target itself as the root to search, which compiles only because
    // TabletProductDetailsView is a View.
    this(target, target);
  }

  @UiThread
  public TabletProductDetailsView_ViewBinding(final TabletProductDetailsView target,
      View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it to the given class; ButterKnife's Utils
    // throws IllegalStateException naming the quoted field when the id is missing or the view has
    // another type.
    target.actionsPane = Utils.findRequiredViewAsType(source, R.id.buy_pane, "field 'actionsPane'", NewActionsPane.class);
    target.productNamePane = Utils.findRequiredViewAsType(source, R.id.product_name_pane, "field 'productNamePane'", NewProductNamePane.class);
    target.productImagePreviewPane = Utils.findRequiredViewAsType(source, R.id.product_image_preview, "field 'productImagePreviewPane'", NewProductImagePreviewPane.class);
    target.imagePreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'imagePreview'", ImageView.class);
    target.productSizePane = Utils.findRequiredViewAsType(source, R.id.product_size_pane, "field 'productSizePane'", NewProductSizePane.class);
    target.productQuantityPane = Utils.findRequiredViewAsType(source, R.id.product_quantity_pane, "field 'productQuantityPane'", ProductQuantityPane.class);
    // The untyped lookup returns a plain View, so buttonBuy, textStatusReserved, textStatusSold
    // and gotoProductsBtnLayout are bound without a cast.
    target.buttonBuy = Utils.findRequiredView(source, R.id.button_buy, "field 'buttonBuy'");
    target.buttonBuyText = Utils.findRequiredViewAsType(source, R.id.button_buy_text, "field 'buttonBuyText'", MKTextView.class);
    target.productInfoPane = Utils.findRequiredViewAsType(source, R.id.product_info_pane, "field 'productInfoPane'", NewProductInfoPane.class);
    target.reviewInfoPane = Utils.findRequiredViewAsType(source, R.id.product_review_info_pane, "field 'reviewInfoPane'", ReviewInfoPane.class);
    target.recentProductsPane = Utils.findRequiredViewAsType(source, R.id.recent_products_pane, "field 'recentProductsPane'", RecentProductsInfoPane.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ProgressView.class);
    target.textStatusReserved = Utils.findRequiredView(source, R.id.text_status_reserved, "field 'textStatusReserved'");
    target.textStatusSold = Utils.findRequiredView(source, R.id.text_status_sold, "field 'textStatusSold'");
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.product_details_scrollview, "field 'scrollview'", MKScrollView.class);
    target.mScrollContentLayout = Utils.findRequiredViewAsType(source, R.id.product_details_scroll_content, "field 'mScrollContentLayout'", LinearLayout.class);
    target.promoText = Utils
        .findRequiredViewAsType(source, R.id.text_product_promo, "field 'promoText'", MKTextView.class);
    target.supplierInfoPane = Utils.findRequiredViewAsType(source, R.id.supplier_view, "field 'supplierInfoPane'", SupplierInfoPane.class);
    target.gotoProductsBtnLayout = Utils.findRequiredView(source, R.id.btn_goto_products_layout, "field 'gotoProductsBtnLayout'");
    // Lookup and cast are split because the uncast view is also needed for the listener; the
    // message names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btn_goto_products, "field 'gotoProductsBtn' and method 'onGotoProductList'");
    target.gotoProductsBtn = Utils.castView(view, R.id.btn_goto_products, "field 'gotoProductsBtn'", TextView.class);
    btnGotoProductsView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its re-enable, posted
    // after the previous click, has run, so a quick double tap calls onGotoProductList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter rather than this.target, which unbind sets to
        // null.
        target.onGotoProductList();
      }
    });
    target.productStoriesPreviewView = Utils.findRequiredViewAsType(source, R.id.product_stories_preview_view, "field 'productStoriesPreviewView'", ProductStoriesPreviewView.class);
    // The toolbar field is bound to the product_phone_toolbar id; a layout without that id fails
    // here.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.product_phone_toolbar, "field 'mTitleView'", ProductTitleToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabletProductDetailsView target = this.target;
    // Reading into a local first lets the fields be cleared after this.target is nulled; the check
    // makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding the bound views after unbind.
    target.actionsPane = null;
    target.productNamePane = null;
    target.productImagePreviewPane = null;
    target.imagePreview = null;
    target.productSizePane = null;
    target.productQuantityPane = null;
    target.buttonBuy = null;
    target.buttonBuyText = null;
    target.productInfoPane = null;
    target.reviewInfoPane = null;
    target.recentProductsPane = null;
    target.progressView = null;
    target.textStatusReserved = null;
    target.textStatusSold = null;
    target.scrollview = null;
    target.mScrollContentLayout = null;
    target.promoText = null;
    target.supplierInfoPane = null;
    target.gotoProductsBtnLayout = null;
    target.gotoProductsBtn = null;
    target.productStoriesPreviewView = null;
    target.mTitleView = null;

    // Detached through the kept reference, since target.gotoProductsBtn was already set to null
    // above.
    btnGotoProductsView.setOnClickListener(null);
    btnGotoProductsView = null;
  }
}
