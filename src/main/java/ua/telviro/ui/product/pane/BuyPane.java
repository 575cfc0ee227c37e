/*
 * Shows a product's price, campaign countdown and buy button, and runs the add-to-basket flow
 * started from that button. After inflation the pane binds its views and receives injected
 * collaborators; setProductDetails then stores the product and campaign data that price updates,
 * the go-to-products button and error handling read, so it has to be called before those paths
 * run. A buy tap is handed to BuyController, and the basket observable is obtained and subscribed
 * when a BaseActivity.ResultEvent arrives on the event bus, with this pane as its observer. While
 * that request runs, the buy text is swapped for a progress bar until onCompleted or onError
 * restores it. START, COMPLETE and ERROR are broadcast as AddToBasketEvent, and each basket result
 * updates the stored basket size and may open checkout.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.annotations.BasketSizePreference;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.prefs.IntPreference;
import ua.telviro.data.rest.entities.ApiResultError;
import ua.telviro.data.rest.entities.api2.BasketGroupedList;
import ua.telviro.data.rest.entities.api2.BasketList;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.checkout.CheckoutFragment;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.modnakarta.ModnakartaDialogActivity;
import ua.telviro.ui.product.BuyController;
import ua.telviro.ui.product.ViewScope;
import ua.telviro.ui.products.ProductListFragment;
import ua.telviro.ui.tools.MaterialDialogHelper;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKMaterialProgressBar;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.basket.BasketIconView;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.DeviceUtils;
import ua.telviro.utils.RestUtils;
import ua.telviro.utils.ServerDateTimeUtils;

/**
 * Implements Observer so it can subscribe itself to the basket observable in onResult; onNext,
 * onCompleted and onError all arrive on the main thread because of observeOn there.
 */
public class BuyPane extends LinearLayout implements Observer<BasketGroupedList> {

    @Inject
    BaseFragment mBaseFragment;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.text_old_price)
    TextView textOldPrice;
    @BindView(R.id.promo_text)
    TextView promoText;
    @BindView(R.id.text_campaing_label)
    TextView textCampaingLabel;
    @BindView(R.id.btn_goto_products)
    TextView gotoProductsBtn;
    @BindView(R.id.count_down_layout)
    View countDownLayout;
    @BindView(R.id.count_down)
    CountDownLabel countDown;
    @BindView(R.id.info_campaign)
    View infoCampaign;
    @BindView(R.id.info_black)
    View infoBlack;

    @BindView(R.id.button_buy_progress)
    View buttonBuyProgress;
    @BindView(R.id.button_buy_progress_bar)
    MKMaterialProgressBar buttonBuyProgressBar;
    @BindView(R.id.button_buy_text)
    View buttonBuyText;

    @Inject
    BuyController buyController;
    @Inject
    BasketController basketController;
    @Inject
    @BasketSizePreference
    IntPreference basketSizePreference;
    @BindView(R.id.sticker)
    MKTextView sticker;

    private ProductInfo mProductDetails;
    /**
     * Set by updateProductPrice to the new_price of the selected size, or of the size returned by
     * getMinSize when nothing is selected, or to 0 when neither exists.
     */
    private float mCurrentPrice;
    private String mCampaignCodeName;
    private boolean mIsMarket;
    private int mCampaignId;
    private String stickerText;

    /**
     * Intent returned by checkAuthRequest for the latest ResultEvent; onNext reads its fast-buy
     * extra from it and clears it once checkout has been opened.
     */
    private Intent mBuyAuthResult;

    public BuyPane(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflates buy_pane with this view as the root, so every bound id is looked up inside the
        // pane itself.
        inflate(context, R.layout.buy_pane, this);
    }

    /**
     * Uses the size chosen in BuyController, otherwise the first SKU, and returns its campaign_id
     * only when that id is positive. For example, with no selection and a first SKU whose
     * campaign_id is 0 the result is 0, and an empty SKU list also gives 0. When no size is
     * selected, mProductDetails must already be set.
     */
    private int getSelectedCampaignId() {
        ProductInfo.Size selectedSize = buyController.getSize();
        if (selectedSize == null) {
            if (mProductDetails.skus != null && !mProductDetails.skus.isEmpty()) {
                selectedSize = mProductDetails.skus.get(0);
            }
        }

        int selectedCampaignId = 0;
        if (selectedSize != null && selectedSize.campaign_id > 0) {
            selectedCampaignId = selectedSize.campaign_id;
        }
        return selectedCampaignId;
    }

    /**
     * Posted at the start, completion and failure of a basket request, so other bus subscribers
     * can follow its progress.
     */
    static public class AddToBasketEvent extends EventBus.Event<AddToBasketEvent.AddToBasketState> {

        public enum AddToBasketState {
            START,
            COMPLETE,
            ERROR;
        }

        public AddToBasketEvent(AddToBasketEvent.AddToBasketState eventType) {
            super(eventType);
        }
    }

    /**
     * Builds a bottom dialog that shows the product's first image, or no image URL when no product
     * is set, together with the given icon and message.
     */
    private void showBottomMessage(String message, int iconResource) {
        MaterialDialog dialog = MaterialDialogHelper.buildBottomDialog(getContext(), R.layout.product_details_buy_result_message);
        MKImageView image = (MKImageView) dialog.findViewById(R.id.buy_result_message_product_img);
        image.setImageUrl(mProductDetails != null ? mProductDetails.getFirstImage() : null);

        ImageView icon = (ImageView) dialog.findViewById(R.id.buy_result_message_icon);
        icon.setImageResource(iconResource);

        TextView text = (TextView) dialog.findViewById(R.id.buy_result_message_text);
        text.setText(message);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Sets the window's y offset to the bottom tab bar height dimension before the dialog is
        // shown.
        params.y = (int) getResources().getDimension(R.dimen.bottom_navigation_tab_bar_height);
        dialog.getWindow().setAttributes(params);

        dialog.show();

        new MaterialDialogHelper.PostDialogClose(dialog);
    }

    /**
     * The sticker shows only when there is sticker text and buttonBuyText is both visible and
     * enabled. It is therefore hidden while a request runs, and every place that changes
     * buttonBuyText calls this method again.
     */
    public void invalidateSticker() {
        if (TextUtils.isEmpty(stickerText)
                || !UiUtils.visible(buttonBuyText)
                || !buttonBuyText.isEnabled()) {
            UiUtils.hide(sticker);
        } else {
            sticker.setText(Html.fromHtml(stickerText));
            UiUtils.show(sticker);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keeps the @Subscribe handlers active
        // only while the pane is in a window.
        EventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Views are bound here, after inflation, and injection follows immediately; the code below
        // and every later method depend on both having happened.
        ButterKnife.bind(this);

        ViewScope.viewScope(getContext()).inject(this);

        // Adds strike-through to the old price while keeping its existing paint flags.
        textOldPrice.setPaintFlags(textOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Client time minus the server correction; the remote-config promo window below is
        // compared against this corrected time.
        long timeFromProductCard = System.currentTimeMillis() - ServerDateTimeUtils.getClientDateTimeCorrection();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        // The window strings are parsed as dd-MM-yyyy HH:mm:ss in the zone returned by
        // getUATimeZone, not in the device zone.
        sdf.setTimeZone(DeviceUtils.getUATimeZone());

        try {
            String adTimFromS = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("ad_time_from_product_card");
            String adTimTillS = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("ad_time_till_product_card");
            String adTexS = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("ad_text_product_card");
            // The promo is shown only when all three remote-config values are non-empty and the
            // corrected time falls between the two bounds. The start bound is inclusive and the
            // end bound is exclusive.
            if (!TextUtils.isEmpty(adTexS) && !TextUtils.isEmpty(adTimTillS) && !TextUtils.isEmpty(adTimFromS)) {
                long adTimFrom = sdf.parse(adTimFromS).getTime();
                long adTimTill = sdf.parse(adTimTillS).getTime();
                if (timeFromProductCard >= adTimFrom && timeFromProductCard < adTimTill) {
                    promoText.setText(Html.fromHtml(adTexS));
                    UiUtils.show(promoText);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        countDown.setType(CountDownLabel.Type.PRODUCT);
    }

    /**
     * With a selected size, only its prices are used. Without one, the price of the min size is
     * shown, with the "from" wording when the max size's new_price differs. For example, no
     * selection with a min of 100 and a max of 150 gives the "from" string with 100, while equal
     * min and max give the plain string. When nothing is selected, mProductDetails must already be
     * set.
     */
    private void updateProductPrice() {
        ProductInfo.Size selectedSize = buyController.getSize();
        ProductInfo.Size minimumSize = null;
        ProductInfo.Size maximumSize = null;

        if (selectedSize != null) {
            minimumSize = selectedSize;
        } else {
            minimumSize = mProductDetails.getMinSize();
            maximumSize = mProductDetails.getMaxSize();
        }

        float oldPrice = 0;
        if (minimumSize != null) {
            mCurrentPrice = minimumSize.new_price;
            oldPrice = minimumSize.old_price;
        } else {
            mCurrentPrice = 0;
        }

        if (maximumSize != null && maximumSize.new_price != mCurrentPrice) {
            textPrice.setText(getContext().getString(R.string.from_hrn_float, mCurrentPrice));
        } else {
            textPrice.setText(getContext().getString(R.string.hrn_float, mCurrentPrice));
        }
        // The old price is shown struck through only when it is strictly above the current price;
        // for example, an old price of 120 against 100 is shown, and an old price of 0 is hidden.
        if (oldPrice > mCurrentPrice) {
            textOldPrice.setText(getContext().getString(R.string.hrn_float, oldPrice));
            UiUtils.show(textOldPrice);
        } else {
            UiUtils.hide(textOldPrice);
        }
    }

    public void setProductDetails(String campaignCodeName, int campaignId, ProductInfo productInfo, boolean isMarket, long campaignTime) {

        UiUtils.show(this);

        mProductDetails = productInfo;
        mCampaignCodeName = campaignCodeName;
        mIsMarket = isMarket;
        mCampaignId = campaignId;

        updateProductPrice();

        // For market products, campaign styling applies only when the selected or first size has a
        // positive campaign_id; non-market products always count as campaigns.
        boolean isCampaign = mIsMarket ? (getSelectedCampaignId() > 0) : true;
        // When the product's campaign id equals 22148, campaign styling is turned off and both the
        // old price and the go-to-products button are hidden.
        if (mProductDetails.getCampaignId() == 22148) {
            isCampaign = false;
            UiUtils.hide(textOldPrice);
            UiUtils.hide(gotoProductsBtn);
        }

        if (isCampaign) {
            UiUtils.show(textCampaingLabel);
            UiUtils.show(infoCampaign);
            UiUtils.hide(infoBlack);

            // A campaignTime of 0 means no time was passed in, so the remaining time is computed
            // from the campaign end of the selected or first size as end minus now plus the
            // correction. For example, an end 10000 ms ahead with a correction of 0 gives 10000.
            // Without an end time the value stays 0.
            if (campaignTime == 0) {
                ProductInfo.Size selectedSize = null;
                if (buyController != null) {
                    selectedSize = buyController.getSize();
                }
                if (selectedSize == null) {
                    if (mProductDetails.skus != null && !mProductDetails.skus.isEmpty()) {
                        selectedSize = mProductDetails.skus.get(0);
                    }
                }

                Date endTime = mProductDetails.getCampaignEndTime(selectedSize);
                if (endTime != null) {
                    campaignTime = endTime.getTime() - System.currentTimeMillis() + ServerDateTimeUtils.getClientDateTimeCorrection();
                } else {
                    campaignTime = 0;
                }
            }

            // At zero or below, the label is made invisible, but the countdown is still shown and
            // started with that value.
            if (campaignTime <= 0) {
                UiUtils.invisibled(textCampaingLabel);
            }
            UiUtils.show(countDownLayout);
            countDown.setMillisLeft(campaignTime);
            countDown.start(this);

            gotoProductsBtn.setText(R.string.product_goto_campaign_products);
        } else {
            UiUtils.hide(textCampaingLabel);
            UiUtils.hide(infoCampaign);
            UiUtils.show(infoBlack);

            gotoProductsBtn.setText(R.string.product_goto_market_products);
        }
    }

    public int getSelectedQuantity() {
        return buyController.getQuantity();
    }

    public ProductInfo.Size getSelectedSize() {
        return buyController.getSize();
    }

    /**
     * Each size click from ProductSizePane recomputes the price from the new selection.
     */
    @Subscribe
    public void onProductSizeClickEventEvent(ProductSizePane.OnProductSizeClickEvent event) {
        updateProductPrice();
    }

    /**
     * Does nothing while buttonBuyText is disabled; otherwise BuyController handles the buy with
     * the PRODUCT source. The basket request itself is subscribed later, in onResult.
     */
    @OnClick(R.id.button_buy)
    void onBuyClicked() {
        if (buttonBuyText.isEnabled()) {
            buyController.buy(Source.SourceList.PRODUCT);
            AnalyticsUtils.getHelper().pushClickAddBasket(getContext());
        }
    }

    /**
     * Ignored when the host fragment is missing or hidden, so only a pane in a visible fragment
     * reacts to the bus event. When proceedAuthRequest returns null, no request starts and the
     * button stays as it is.
     */
    @Subscribe
    public void onResult(BaseActivity.ResultEvent event) {
        if (mBaseFragment == null || mBaseFragment.isHidden()) {
            return;
        }

        mBuyAuthResult = buyController.checkAuthRequest(event);
        Observable<BasketGroupedList> buyObservable = buyController.proceedAuthRequest(mBuyAuthResult);
        if (buyObservable != null) {
            // The request runs on the io scheduler and is delivered on the main thread, because
            // the observer methods change views.
            buyObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this);

            // Hiding the buy text first makes invalidateSticker hide the sticker for the duration
            // of the request.
            UiUtils.hide(buttonBuyText);
            invalidateSticker();
            // If setting the animated drawable throws, the error is logged and the static
            // progress0 drawable is used instead, so the progress bar still appears.
            try {
                buttonBuyProgressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_bar_states));
            } catch (Throwable e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                buttonBuyProgressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress0));
            }
            UiUtils.show(buttonBuyProgress);
            EventBus.post(new AddToBasketEvent(AddToBasketEvent.AddToBasketState.START));
        }
    }

    /**
     * Skipped once the activity is destroyed. Otherwise it confirms the purchase, clears the
     * selected size, posts COMPLETE and restores the buy text in place of the progress bar.
     */
    @Override
    public void onCompleted() {
        if (BaseActivity.isActivityDestroyed(getContext())) {
            return;
        }

        showBottomMessage(getResources().getString(R.string.message_buy_successful), R.drawable.ic_check);

        buyController.setSize(null);

        EventBus.post(new AddToBasketEvent(AddToBasketEvent.AddToBasketState.COMPLETE));

        UiUtils.hide(buttonBuyProgress);
        buttonBuyProgressBar.setIndeterminateDrawable(null);
        UiUtils.show(buttonBuyText);
        invalidateSticker();
    }

    /**
     * API errors, where RestUtils.getError returns a value, are shown in a dialog using the error
     * text or a default message. Other errors are reported to Crashlytics and passed to
     * ConnectionErrorHandler. Both paths then post ERROR and restore the buy button.
     */
    @Override
    public void onError(Throwable e) {
        if (BaseActivity.isActivityDestroyed(getContext())) {
            return;
        }

        ApiResultError error = RestUtils.getError(e);

        if (error != null) {
            String errorMessage = error.toString();
            String errorTag = error.getErrorCode();
            MaterialDialog.SingleButtonCallback onPositive = null;

            if (errorMessage == null) {
                errorMessage = getResources().getString(R.string.message_buy_error);
            }

            // Error codes containing "modnakarta" give the OK button an action that opens
            // ModnakartaDialogActivity, unless the product's campaign id is 22148; in every other
            // case onPositive stays null and OK has no extra action.
            if (errorTag != null && errorTag.contains("modnakarta")) {
                if (mProductDetails != null && mProductDetails.getCampaignId() != 22148) {
                    onPositive = new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                            ModnakartaDialogActivity.start(getContext());
                        }
                    };
                }
            }

            new MaterialDialog.Builder(getContext())
                    .title(R.string.attention)
                    .content(errorMessage)
                    .positiveText(R.string.button_ok)
                    .onPositive(onPositive)
                    .show();
        } else {
            FirebaseCrashlytics.getInstance().recordException(e);
            ConnectionErrorHandler.show(getContext(), e.getMessage());
        }

        EventBus.post(new AddToBasketEvent(AddToBasketEvent.AddToBasketState.ERROR));
        UiUtils.hide(buttonBuyProgress);
        buttonBuyProgressBar.setIndeterminateDrawable(null);
        UiUtils.show(buttonBuyText);
        invalidateSticker();
    }

    /**
     * Stores the basket item count in the preference and in analytics, then posts
     * BasketSizeChanged to the UI thread so basket icons can refresh.
     */
    @Override
    public void onNext(BasketGroupedList basketItems) {
        basketSizePreference.set(basketItems.getBasketItemCount());
        AnalyticsUtils.getHelper().setBasketItemsCount(basketItems.getBasketItemCount());
        EventBus.postToUi(new BasketIconView.BasketSizeChanged());

        boolean isModnakartaBuy = false;
        if (mProductDetails != null) {
            isModnakartaBuy = mProductDetails.getCampaignId() == 22148;
        }
        if (isModnakartaBuy) {
        }

        // Only after a fast-buy auth result does this pick the basket group for the product and
        // open checkout. Items with campaign_id 0 use the market code name; others use the code
        // name from setProductDetails. mBuyAuthResult is cleared only when checkout opens, so a
        // later onNext checks again if the group was empty.
        if (mBuyAuthResult != null && mBuyAuthResult.getBooleanExtra("FAST_BUY_AUTH_SUCCESS", false)) { // успешная авторизация и быстрая покупка из товара
            BasketList checkoutBasketItems = buyController.getTargetBasketItemFromBuyAuthResult(mBuyAuthResult, basketItems);
            if (checkoutBasketItems != null && checkoutBasketItems.items != null && !checkoutBasketItems.items.isEmpty()) {
                basketController.setSelectedBasketGroup(checkoutBasketItems);
                basketController.setCampaignCodeName(checkoutBasketItems.items.get(0).campaign_id == 0 ? "market_campaign_code_name" : mCampaignCodeName);
                CheckoutFragment.show(getContext());

                mBuyAuthResult = null;
            }
        }
    }

    /**
     * Opens the product list of the selected size's campaign when that campaign is positive and
     * either differs from mCampaignId or the current fragment has no "_preview_url" argument.
     * Otherwise it opens the market list for "extra_market_menu_key" when that argument is set.
     * For example, a selected campaign of 5 with mCampaignId 5 and a preview URL present takes the
     * market branch. The current fragment is removed in every case, even when nothing new is
     * opened.
     */
    @OnClick(R.id.btn_goto_products)
    void onGotoProductList() {
        MainActivity mainActivity = MainActivity.getMainActivity(getContext());
        Fragment currentFragment = mainActivity.getCurrentFragment();

        int selectedCampaignId = getSelectedCampaignId();
        if (selectedCampaignId > 0
                && (mCampaignId != selectedCampaignId
                || TextUtils.isEmpty(currentFragment.getArguments().getString("_preview_url")))) {
            ProductListFragment.show(getContext(), selectedCampaignId);
        } else {
            String marketMenuKey = currentFragment.getArguments().getString("extra_market_menu_key");
            if (!TextUtils.isEmpty(marketMenuKey)) {
                ProductListFragment.showMarketListDeepLink(getContext(), marketMenuKey, null);
            }

        }
        mainActivity.getNavigationFragmentController().removeFragment(currentFragment);

        AnalyticsUtils.getHelper().pushProductClickCampaignProducts();
    }

    /**
     * Stores the sticker HTML and applies the visibility rule right away.
     */
    public void setStricker(String stricker) {
        this.stickerText = stricker;
        invalidateSticker();
    }
}
