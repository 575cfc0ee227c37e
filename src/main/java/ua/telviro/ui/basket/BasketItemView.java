/*
 * Renders one basket item as a row and turns its button clicks into basket actions.
 * onFinishInflate binds the child views and sets up the countdown label once. bind then fills the
 * views from a BasketItem on each call and shows or hides the optional rows. The remove clicks
 * post a RemoveEvent carrying the position from the last bind, and the prolong click asks the
 * stored controller to prolong the stored item, so bind has to run before any click handler.
 */
package ua.telviro.ui.basket;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import ua.telviro.R;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.rest.entities.api2.BasketItem;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.product.ProductDetailsFragment;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.utils.ServerDateTimeUtils;

public class BasketItemView extends LinearLayout {

  @BindView(R.id.image_product) MKImageView imageProduct;
  @BindView(R.id.text_brand) TextView textBrand;
  @BindView(R.id.text_size) TextView textSize;
  @BindView(R.id.size) TextView size;
  @BindView(R.id.text_name) TextView textName;
  @BindView(R.id.count_down_product) CountDownLabel countDownProduct;
  @BindView(R.id.text_price) TextView textPrice;
  @BindView(R.id.text_old_price) TextView textOldPrice;
  @BindView(R.id.prolong_reserve_layout) View prolongLayout;
  @BindView(R.id.product_quantity_pane) ProductQuantityPane productQuantityPane;

  BasketController basketController;

  private BasketItem basketItem;
  private int position;

  public BasketItemView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public void bind(BasketItem basketItem, BasketController basketController, int position) {
    this.position = position;
    this.basketItem = basketItem;
    this.basketController = basketController;
    Resources resources = getResources();
    if (basketItem.mProductInfo != null) {
      // The brand property is preferred over the product name. Without product info the text is
      // cleared, so a reused view does not keep its old brand.
      if (basketItem.mProductInfo.properties != null && basketItem.mProductInfo.properties.containsKey("Brand"))
        textBrand.setText(basketItem.mProductInfo.properties.get("Brand"));
      else
        textBrand.setText(basketItem.mProductInfo.name);
    } else {
      textBrand.setText(null);
    }
    // Shows the line total, price times the quantity for view: a price of 100 and a quantity of 2
    // show 200, formatted through hrn_float.
    textPrice.setText(resources.getString(R.string.hrn_float, basketItem.price * basketItem.getQuantityForView()));
    ProductInfo.Size s = null;
    if (basketItem.mProductInfo != null)
      s = basketItem.mProductInfo.getSizeByBpi(basketItem.bpi);
    // The old price appears only when the item's size is found and its old_price is above the
    // current price. It is also multiplied by the quantity, so an old_price of 150 with a quantity
    // of 2 shows 300.
    if (s != null && basketItem.price < s.old_price) {
      textOldPrice.setPaintFlags(textOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      textOldPrice.setText(resources.getString(R.string.hrn_float, s != null ?
          s.old_price * basketItem.getQuantityForView() : basketItem.price));
      UiUtils.show(textOldPrice);
    } else {
      UiUtils.hide(textOldPrice);
    }
    productQuantityPane.setBasketItem(basketItem);
    // The size label and the size value are shown together, and only for a found size with a
    // non-empty size text.
    if (s != null && !TextUtils.isEmpty(s.size)) {
      UiUtils.show(textSize);
      UiUtils.show(size);
      size.setText(s.size);
    } else {
      UiUtils.hide(textSize);
      UiUtils.hide(size);
    }

    // For isModnaKarna items, neither the countdown nor the prolong controls are shown.
    if (basketItem.isModnaKarna()) {
      UiUtils.hide(countDownProduct);
      UiUtils.hide(prolongLayout);
    } else {
      if (!basketItem.isExpired()) {
        // Time left is the expiry timestamp shifted by the client clock correction, minus the
        // current time. With a correction of 0 and an expiry one minute ahead, the label starts at
        // 60000 ms.
        countDownProduct.setMillisLeft(basketItem.getExpiresInMillis() + ServerDateTimeUtils.getClientDateTimeCorrection() - System.currentTimeMillis());
        countDownProduct.start(null);
      }
      // Exactly one of the countdown and the prolong layout is visible, and an expired item gets
      // no new countdown value.
      UiUtils.setVisible(!basketItem.isExpired(), countDownProduct);
      UiUtils.setVisible(basketItem.isExpired(), prolongLayout);
    }

    imageProduct.setImageUrl(basketItem.mProductInfo != null ? basketItem.mProductInfo.getFirstImage() : null);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Skipped in the layout editor, so no binding or string lookups are done there.
    if (!isInEditMode()) {
      ButterKnife.bind(this);
      countDownProduct.setType(CountDownLabel.Type.BASKET_ITEM);
      countDownProduct.setTextPrefix(getContext().getString(R.string.reserved) + " ");
      prolongLayout.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(final View v) {
          // consume clicks so they don't reach the item below
        }
      });
    }
  }

  @OnClick(R.id.remove)
  void onRemoveClicked() {
    // Both remove buttons post the same event, and the receiver gets only the position, not the
    // item.
    EventBus.post(new BasketView.RemoveEvent(position));
  }

  @OnClick(R.id.prolong_delete)
  void onRemoveProlongClicked() {
    EventBus.post(new BasketView.RemoveEvent(position));
  }

  @OnClick(R.id.prolong_reserve)
  void onProlongClicked() {
    basketController.prolong(basketItem);
    EventBus.post(new BaseActivity.ShowProgress());
  }

  @OnClick(R.id.image_product)
  void onProductClicked() {
    // Needs a bound item with product info. A missing campaign is sent as id 0.
    if (basketItem != null && basketItem.mProductInfo != null) {
      ProductDetailsFragment.show(getContext(),
          basketItem.mProductInfo.getUuid(),
          basketItem.mCampaignInfo != null ? basketItem.mCampaignInfo.mId : 0,
          getContext().getString(R.string.basket));
    }
  }

}
