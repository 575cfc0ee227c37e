/*
 * Displays one BasketItem as a basket row. bind fills in brand, name, unit price, line total, size
 * and the reserve countdown, and passes the item to the nested quantity pane. The click handlers
 * then act on the item stored by the last bind. Removing does not change the basket here: both
 * remove buttons post a RemoveEvent on EventBus for the basket view to confirm. Prolong calls
 * BasketController.prolong and posts ShowProgress. onFinishInflate binds the child fields, so it
 * must run before bind writes to them.
 */
package ua.telviro.ui.basket;

import android.content.Context;
import android.content.res.Resources;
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

public class MultiBasketProductItem extends LinearLayout {

    @BindView(R.id.image_product)
    MKImageView imageProduct;

    @BindView(R.id.text_brand)
    TextView textBrand;

    @BindView(R.id.text_size)
    TextView textSize;

    @BindView(R.id.size)
    TextView size;

    @BindView(R.id.text_name)
    TextView textName;

    @BindView(R.id.count_down_product)
    CountDownLabel countDownProduct;

    @BindView(R.id.text_price)
    TextView textPrice;

    @BindView(R.id.text_summa)
    TextView textSumma;

    @BindView(R.id.layout_summa)
    View layoutSumma;

    @BindView(R.id.basket_item_details_content_layout)
    View descriptionContent;

    @BindView(R.id.prolong_reserve_layout)
    View prolongLayout;

    @BindView(R.id.product_quantity_pane)
    ProductQuantityPaneWhite productQuantityPane;

    /**
     * Set only by bind and read by onProlongClicked, so prolong relies on bind having run first.
     */
    BasketController basketController;

    private BasketItem basketItem;

    public MultiBasketProductItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Carries the item whose remove or prolong-delete button was pressed; MultiBasketView
     * subscribes to it and asks the user for confirmation.
     */
    public static class RemoveEvent {

        private BasketItem basketItem;

        public RemoveEvent(BasketItem basketItem) {
            this.basketItem = basketItem;
        }

        public BasketItem get() {
            return basketItem;
        }
    }

    public void bind(final BasketItem basketItem, BasketController basketController) {
        this.basketItem = basketItem;
        this.basketController = basketController;
        final Resources resources = getResources();

        String image = null;

        // With no product info, brand and name are cleared. The image URL then
        // stays null, which still gets passed to setImageUrl.
        if (basketItem.mProductInfo != null) {
            // A "Brand" property takes priority for the top line; without it the product name is
            // shown there. The short description fills the name line in both cases.
            if (basketItem.mProductInfo.properties != null && basketItem.mProductInfo.properties.containsKey("Brand")) {
                textBrand.setText(basketItem.mProductInfo.properties.get("Brand"));
                textName.setText(basketItem.mProductInfo.short_desc);
            } else {
                textBrand.setText(basketItem.mProductInfo.name);
                textName.setText(basketItem.mProductInfo.short_desc);
            }
            image = basketItem.mProductInfo.getFirstImage();
        } else {
            textBrand.setText("");
            textName.setText("");
        }
        textPrice.setText(resources.getString(R.string.hrn_float, basketItem.price));

        // The line-total row is shown only when the quantity is above 1. For example, price 150.0
        // with quantity 3 gives a total of 450.0; with quantity 1 the text is still set but the
        // row is hidden.
        UiUtils.setVisible(basketItem.getQuantityForView() > 1, layoutSumma);
        textSumma.setText(resources.getString(R.string.hrn_float, basketItem.price *
                basketItem.getQuantityForView()));

        // The size is resolved from the item's bpi; setBasketItem in the quantity pane repeats the
        // same lookup to get the stock.
        ProductInfo.Size sizeModel = null;
        if (basketItem.mProductInfo != null) {
            sizeModel = basketItem.mProductInfo.getSizeByBpi(basketItem.bpi);
        }

        productQuantityPane.setBasketItem(basketItem);

        // The size label and the size value are shown or hidden together; a missing size model or
        // an empty size string hides both.
        if (sizeModel != null &&
                !TextUtils.isEmpty(sizeModel.size)) {
            UiUtils.show(textSize);

            UiUtils.show(size);
            size.setText(sizeModel.size);
        } else {
            UiUtils.hide(textSize);
            UiUtils.hide(size);
        }

        // Items where isModnaKarna is true never show a countdown or the prolong overlay; their
        // details stay visible.
        if (basketItem.isModnaKarna()) {
            UiUtils.hide(countDownProduct);
            UiUtils.show(descriptionContent);
            UiUtils.hide(prolongLayout);
        } else {
            if (!basketItem.isExpired()) {
                // Remaining time is expiry plus the client clock correction minus now. For
                // example, expiry 1,000,000, correction 2,000 and now 950,000 give 52,000 ms.
                countDownProduct.setMillisLeft(
                                basketItem.getExpiresInMillis() +
                                ServerDateTimeUtils.getClientDateTimeCorrection() -
                                System.currentTimeMillis()
                );
                countDownProduct.start(null);
            }

            // Expired items swap the details area for the prolong overlay and hide the countdown;
            // items that are still live show the countdown and the details.
            if (basketItem.isExpired()) {
                UiUtils.hide(countDownProduct);
                UiUtils.hide(descriptionContent);
                UiUtils.show(prolongLayout);
            } else {
                UiUtils.show(countDownProduct);
                UiUtils.show(descriptionContent);
                UiUtils.hide(prolongLayout);
            }
        }

        // The image is set last; it is null when the item has no product info.
        imageProduct.setImageUrl(image);
    }

    @OnClick(R.id.image_product)
    void onProductClicked() {
        // Does nothing before bind or when product info is missing; the campaign id falls back to
        // 0 when there is no campaign info.
        if (basketItem != null && basketItem.mProductInfo != null) {
            ProductDetailsFragment.show(getContext(), basketItem.mProductInfo.getUuid(),
                    basketItem.mCampaignInfo != null ? basketItem.mCampaignInfo.mId : 0,
                    getContext().getString(R.string.basket));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In edit mode, binding and countdown setup are skipped, so the fields stay null in that
        // mode.
        if (!isInEditMode()) {
            ButterKnife.bind(this);

            // The "reserved" text and one space are put in front of the countdown text.
            countDownProduct.setType(CountDownLabel.Type.BASKET_ITEM);
            countDownProduct.setTextPrefix(getContext().getString(R.string.reserved) + " ");

            // swallows clicks on the prolong overlay
            prolongLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @OnClick(R.id.remove)
    void onRemoveClicked() {
        // The remove button and prolong_delete post the same event, so both lead to the same
        // confirmation dialog.
        EventBus.post(new RemoveEvent(basketItem));
    }

    @OnClick(R.id.prolong_delete)
    void onRemoveProlongClicked() {
        EventBus.post(new RemoveEvent(basketItem));
    }

    @OnClick(R.id.prolong_reserve)
    void onProlongClicked() {
        // Requests the prolongation and then posts ShowProgress, which makes MultiBasketView show
        // its progress view.
        basketController.prolong(basketItem);
        EventBus.post(new BaseActivity.ShowProgress());
    }

}
