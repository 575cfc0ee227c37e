/*
 * Connects a ProductItemView card to its layout on top of BaseProductItemView_ViewBinding, and
 * later undoes it. Only the full name, old price and image pager are required, plus the clickable
 * content area. The rest are optional, so one card class can serve layouts that omit the campaign,
 * rating, promo or buy views, leaving those fields null. Clicks on the content area go through a
 * debouncing listener to onClicked, and unbind detaches that listener before clearing the
 * superclass fields.
 */
package ua.telviro.ui.products;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ua.telviro.R;
import ua.telviro.ui.view.CountDownLabel;

public class ProductItemView_ViewBinding extends BaseProductItemView_ViewBinding {
  private ProductItemView target;
  /**
   * Kept only so unbind can remove the click listener, because the card has no field for this
   * view.
   */
  private View itemProductContentLayout;

  @UiThread
  public ProductItemView_ViewBinding(ProductItemView target) {
    // The card serves as its own search root.
    this(target, target);
  }

  @UiThread
  public ProductItemView_ViewBinding(ProductItemView target, View source) {
    super(target, source);

    this.target = target;

    target.productFullName = Utils.findRequiredViewAsType(source, R.id.product_name_full, "field 'productFullName'", TextView.class);
    target.textOldPrice = Utils.findRequiredViewAsType(source, R.id.text_old_price, "field 'textOldPrice'", TextView.class);
    // Optional lookups return null when the ID is absent, but still throw if a view with the ID
    // has the wrong class.
    target.availableSizes = Utils.findOptionalViewAsType(source, R.id.available_sizes, "field 'availableSizes'", TextView.class);
    target.previewPager = Utils.findRequiredViewAsType(source, R.id.product_image_preview_list, "field 'previewPager'", ProductItemViewPager.class);
    // Raw findViewById returns null when the view is absent, and the binding does no class check.
    target.infoBlack = source.findViewById(R.id.info_black);
    target.infoCampaign = source.findViewById(R.id.info_campaign);
    target.infoCampaignTime = Utils.findOptionalViewAsType(source, R.id.info_campaign_time_end, "field 'infoCampaignTime'", TextView.class);
    target.countDownLabel = Utils.findOptionalViewAsType(source, R.id.count_down, "field 'countDownLabel'", CountDownLabel.class);
    target.buyButton = source.findViewById(R.id.button_buy);
    target.buyButtonText = Utils.findOptionalViewAsType(source, R.id.button_buy_text, "field 'buyButtonText'", TextView.class);
    target.discountValue = Utils.findOptionalViewAsType(source, R.id.discount_value, "field 'discountValue'", TextView.class);
    target.wishlistButton = source.findViewById(R.id.button_wishlist);
    target.offerPromoInfo = source.findViewById(R.id.product_list_info_promo);
    target.offerPromo = Utils.findOptionalViewAsType(source, R.id.product_list_promo_text, "field 'offerPromo'", TextView.class);
    target.ratingBar = Utils.findOptionalViewAsType(source, R.id.product_list_rating_bar, "field 'ratingBar'", SimpleRatingBar.class);
    target.reviewCount = Utils.findOptionalViewAsType(source, R.id.product_list_review_count, "field 'reviewCount'", TextView.class);
    target.ratingBarContainer = source.findViewById(R.id.product_list_rating_bar_container);
    target.ratingBarContainerInvisibled = source.findViewById(R.id.product_list_rating_bar_container_invisibled);
    target.stickersContainer = Utils.findOptionalViewAsType(source, R.id.product_list_item_stickers_container, "field 'stickersContainer'", LinearLayout.class);

    itemProductContentLayout = Utils.findRequiredView(source, R.id.item_product_content_layout, "method 'onClicked'");
    // Repeat clicks that arrive before the debouncer re-enables are dropped; onClicked receives
    // the tapped view.
    itemProductContentLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProductItemView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first, so a second unbind fails the check above instead of repeating the work.
    this.target = null;

    target.productFullName = null;
    target.textOldPrice = null;
    target.availableSizes = null;
    target.previewPager = null;
    target.infoBlack = null;
    target.infoCampaign = null;
    target.infoCampaignTime = null;
    target.countDownLabel = null;
    target.buyButton = null;
    target.buyButtonText = null;
    target.discountValue = null;
    target.wishlistButton = null;
    target.offerPromoInfo = null;
    target.offerPromo = null;
    target.ratingBar = null;
    target.reviewCount = null;
    target.ratingBarContainer = null;
    target.ratingBarContainerInvisibled = null;
    target.stickersContainer = null;

    // Removing the listener stops clicks from reaching a card that has been unbound.
    itemProductContentLayout.setOnClickListener(null);
    itemProductContentLayout = null;

    super.unbind();
  }
}
