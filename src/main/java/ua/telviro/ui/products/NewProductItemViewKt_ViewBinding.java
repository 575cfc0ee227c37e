/*
 * Connects a NewProductItemViewKt product card to the views in its layout with ButterKnife, and
 * later disconnects it. The two-argument constructor first lets BaseProductItemView_ViewBinding
 * bind the shared fields. It then looks up sixteen more views by resource ID and routes clicks on
 * the content area to onClicked. unbind reverses this: it clears its own fields and listener, then
 * hands over to the superclass. A binding works once only, because after unbind the target
 * reference is null and any further unbind throws.
 */
package ua.telviro.ui.products;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.products.views.DiscountValueView;
import ua.telviro.ui.view.MKImageView;

public class NewProductItemViewKt_ViewBinding extends BaseProductItemView_ViewBinding {
  /**
   * Holds the card so unbind can reach its fields; it becomes null after unbind, which is how a
   * repeat call is detected.
   */
  private NewProductItemViewKt target;
  /**
   * The card has no field for the clickable content area, so it is kept here for unbind to remove
   * its listener.
   */
  private View itemProductContentLayout;

  @UiThread
  public NewProductItemViewKt_ViewBinding(NewProductItemViewKt target) {
    // Uses the card itself as the search root, so every bound ID must be inside the card's own
    // view tree.
    this(target, target);
  }

  @Override
  public void unbind() {
    NewProductItemViewKt target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the field resets, so a second unbind hits the null check and throws instead
    // of touching already-cleared views.
    this.target = null;

    target.productFullName = null;
    target.textOldPrice = null;
    target.availableSizes = null;
    target.saleStatus = null;
    target.previewPager = null;
    target.buyButton = null;
    target.buttonBuyImageView = null;
    target.wishlistButton = null;
    target.offerPromoInfo = null;
    target.offerPromo = null;
    target.raitingTextView = null;
    target.product_list_rating_bar_container = null;
    target.stickersContainer = null;
    target.discountValueView = null;
    target.blackInfoContainer = null;
    target.blackInfoTitle = null;

    // Removes the listener that captured the card, so later clicks on this view can no longer
    // reach onClicked.
    itemProductContentLayout.setOnClickListener(null);
    itemProductContentLayout = null;

    // Superclass fields are cleared last, mirroring the constructor, where they are bound first.
    super.unbind();
  }

  @UiThread
  public NewProductItemViewKt_ViewBinding(NewProductItemViewKt target, View source) {
    // Runs first so the base fields are in place before the card-specific ones; a missing base
    // view aborts construction at this point.
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException if the ID is absent from source or the
    // view is not of the given class; the quoted text only names the field in that message.
    target.productFullName = Utils.findRequiredViewAsType(source, R.id.product_name_full, "field 'productFullName'", TextView.class);
    target.textOldPrice = Utils.findRequiredViewAsType(source, R.id.text_old_price, "field 'textOldPrice'", TextView.class);
    target.availableSizes = Utils.findRequiredViewAsType(source, R.id.available_sizes, "field 'availableSizes'", TextView.class);
    target.saleStatus = Utils.findRequiredViewAsType(source, R.id.sale_status, "field 'saleStatus'", TextView.class);
    target.previewPager = Utils.findRequiredViewAsType(source, R.id.product_image_preview_list, "field 'previewPager'", ProductItemViewPager.class);
    target.buyButton = Utils.findRequiredViewAsType(source, R.id.button_buy, "field 'buyButton'", CardView.class);
    target.buttonBuyImageView = Utils.findRequiredViewAsType(source, R.id.button_buy_image_view, "field 'buttonBuyImageView'", MKImageView.class);
    // Untyped required lookups, like the other three here, return a plain View, so no class check
    // applies to them.
    target.wishlistButton = Utils.findRequiredView(source, R.id.button_wishlist, "field 'wishlistButton'");
    target.offerPromoInfo = Utils.findRequiredView(source, R.id.product_list_info_promo, "field 'offerPromoInfo'");
    target.offerPromo = Utils.findRequiredViewAsType(source, R.id.product_list_promo_text, "field 'offerPromo'", TextView.class);
    target.raitingTextView = Utils.findRequiredViewAsType(source, R.id.product_list_raiting, "field 'raitingTextView'", TextView.class);
    target.product_list_rating_bar_container = Utils.findRequiredView(source, R.id.product_list_rating_bar_container, "field 'product_list_rating_bar_container'");
    target.stickersContainer = Utils.findRequiredViewAsType(source, R.id.product_list_item_stickers_container, "field 'stickersContainer'", LinearLayout.class);
    target.discountValueView = Utils.findRequiredViewAsType(source, R.id.discount_value_view, "field 'discountValueView'", DiscountValueView.class);
    target.blackInfoContainer = Utils.findRequiredView(source, R.id.black_info_container, "field 'blackInfoContainer'");
    target.blackInfoTitle = Utils.findRequiredViewAsType(source, R.id.black_info_title, "field 'blackInfoTitle'", TextView.class);

    itemProductContentLayout = Utils.findRequiredView(source, R.id.item_product_content_layout, "method 'onClicked'");
    // DebouncingOnClickListener drops rapid repeat clicks; the clicked view is passed straight to
    // the card's onClicked.
    itemProductContentLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
  }
}
