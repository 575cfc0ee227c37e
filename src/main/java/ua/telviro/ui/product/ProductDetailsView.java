/*
 * Shows one product's detail page: it loads the campaign and product over REST, fills the child
 * panes, keeps stock live through a websocket and Otto events, and drives the buy button state.
 * onRefresh chooses what to fetch. A campaign response feeds setCampaign and then the product
 * request, and the product response arrives in this class's own Observer callbacks and goes to
 * setProductInfo. The mIsFirstInit flag splits binding into two stages. Until run() executes
 * onPostInit, which is posted after a preview image loads or fails or after the first onResume,
 * only the name pane and the stock subscription are set. After that, every pane, the status and
 * analytics are updated. Scroll and slide callbacks fade the toolbar, snap the page towards the
 * buy pane and turn a back-slide into back navigation.
 */
package ua.telviro.ui.product;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DataSource;
import com.r0adkll.slidr.model.SlidrInterface;
import com.r0adkll.slidr.model.SlidrListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.CampaignList;
import ua.telviro.data.rest.entities.api2.Payment.PaymentMethod;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.ProductInfoList;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.data.websocket.OnlineResponse;
import ua.telviro.data.websocket.ProductStockUpdateEvent;
import ua.telviro.data.websocket.ProductViewersOnlineEvent;
import ua.telviro.data.websocket.StockResponse;
import ua.telviro.data.websocket.SubscribeWSClient;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.product.pane.BuyPane;
import ua.telviro.ui.product.pane.ColorsPane;
import ua.telviro.ui.product.pane.ProductImagePreviewPane;
import ua.telviro.ui.product.pane.ProductInfoPane;
import ua.telviro.ui.product.pane.ProductNamePane;
import ua.telviro.ui.product.pane.ProductQuantityPane;
import ua.telviro.ui.product.pane.ProductSizePane;
import ua.telviro.ui.tools.SimpleRefreshModule;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.MKScrollView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.ui.view.TitleToolbar;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.DeviceUtils;
import ua.telviro.utils.ImageUtils;
import ua.telviro.utils.ServerDateTimeUtils;

public class ProductDetailsView extends BetterViewAnimator
        implements
        SwipeRefreshLayout.OnRefreshListener, RequestListener<Drawable>,
        SlidrListener,
        Runnable,
        Observer<ProductInfoList>,
        MKScrollView.ScrollViewListener {

    private Campaign mCampaign;
    private ProductInfo mProductDetails;
    private String mProductUuid;
    private Integer mCampaignId;
    private String mCampaignCodeName;
    /**
     * True until onPostInit runs once; while true, setProductInfo binds only the name pane and the
     * stock subscription and skips the other panes.
     */
    private volatile boolean mIsFirstInit = true;
    private boolean mIsPostInitAfterPreviewLoad;
    private boolean mIsEnabledVibrateOnAddBasket;
    private boolean mIsStartScrollDown;
    /**
     * Set when a slide has already triggered back navigation, so a gesture calls onBackPressed at
     * most once; cleared when the slide state returns to 0.
     */
    private boolean mIsSlideBackPressed;
    private String mMarketMenuKey;

    @Inject
    RestApi mRestApi;
    @Inject
    SimpleRefreshModule.RefreshController refreshController;
    @Inject
    SubscribeWSClient mStockClient;
    @Inject
    BaseActivity baseActivity;
    @Inject
    BaseFragment baseFragment;
    @Inject
    BuyController mBuyController;
    @Inject
    AuthController mAuthController;
    @Inject
    Gson mGson;
    @Inject
    TitleToolbar mTitleView;

    public ProductDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private SlidrInterface slidrInterface;

    /**
     * Builds the payment part of the sticker. PERSONAL_ACCOUNT is removed from the list it
     * receives before counting, so [CASH, PERSONAL_ACCOUNT] leaves one entry and gives the
     * one-method text for cash. For two or three methods, the text names a single method: the
     * first enum value, other than NOT_SET and PERSONAL_ACCOUNT where removed, that is absent from
     * the list. Null, empty, other sizes or any exception give "".
     */
    private String getPaymentInfo(List<PaymentMethod> paymentMethods) {
        try {
            if (paymentMethods != null && !paymentMethods.isEmpty()) {
                // A mutable copy of all enum values, from which the given methods are removed to
                // find the one that is not offered.
                List<PaymentMethod> allMethods = new ArrayList<>(Arrays.asList(PaymentMethod.values()));
                allMethods.remove(PaymentMethod.NOT_SET);
                if (paymentMethods.contains(PaymentMethod.PERSONAL_ACCOUNT)) {
                    paymentMethods.remove(PaymentMethod.PERSONAL_ACCOUNT);
                    allMethods.remove(PaymentMethod.PERSONAL_ACCOUNT);
                    switch (paymentMethods.size()) {
                        case 1:
                            return String.format(getContext().getString(R.string.sticker_payment_1_method), getPaymentMethodText(paymentMethods.get(0)));
                        case 2:
                            allMethods.removeAll(paymentMethods);
                            return String.format(getContext().getString(R.string.sticker_payment_3_method), getPaymentMethodText(allMethods.get(0)));
                    }
                } else {
                    switch (paymentMethods.size()) {
                        case 1:
                            return String.format(getContext().getString(R.string.sticker_payment_1_method), getPaymentMethodText(paymentMethods.get(0)));
                        case 2:
                            return String.format(getContext().getString(R.string.sticker_payment_2_method), getPaymentMethodText(paymentMethods.get(0)),
                                    getPaymentMethodText(paymentMethods.get(1)));
                        case 3:
                            allMethods.removeAll(paymentMethods);
                            return String.format(getContext().getString(R.string.sticker_payment_3_method), getPaymentMethodText(allMethods.get(0)));
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Maps a method to its sticker string resource; any value not listed here, NOT_SET included,
     * gives "".
     */
    private String getPaymentMethodText(PaymentMethod paymentMethod) {
        String text = "";
        switch (paymentMethod) {
            case CASH:
                text = getContext().getString(R.string.sticker_payment_cash);
                break;
            case CARD:
                text = getContext().getString(R.string.sticker_payment_card);
                break;
            case PERSONAL_ACCOUNT:
                text = getContext().getString(R.string.sticker_payment_pa);
                break;
            case TERMINAL:
                text = getContext().getString(R.string.sticker_payment_terminal);
                break;
        }
        return text;
    }

    /**
     * Receives the campaign lookup started by onRefresh. onNext stores the first campaign.
     * onCompleted then requests the product if it is not loaded yet, otherwise it only stops the
     * refresh indicator.
     */
    private Observer<CampaignList> campaignObserver = new Observer<CampaignList>() {
        @Override
        public void onCompleted() {
            if (mProductDetails == null) {
                requestProductDetails(mProductUuid, mCampaignId);
            } else {
                refreshController.onStopRefresh();
            }
        }

        @Override
        public void onError(Throwable e) {
            refreshController.onStopRefresh();
            ProductDetailsView.this.onError(e);
        }

        @Override
        public void onNext(CampaignList campaignList) {
            if (campaignList != null
                    && campaignList.items != null
                    && !campaignList.items.isEmpty()) {

                final Campaign campaign = campaignList.items.get(0);
                // Applies the client/server clock correction before setCampaign, so finish times
                // read later are in local terms.
                campaign.initializeLocal(ServerDateTimeUtils.getClientDateTimeCorrection(), mGson);
                setCampaign(campaign);
            }
        }
    };

    /**
     * Runs only once, on the first run() call, whichever of the preview callbacks or onResume
     * posts it first. With the product already known, it rebinds fully now that the flag is false;
     * with only a uuid, it starts a refresh to fetch it.
     */
    private void onPostInit() {
        if (mIsFirstInit) {
            mIsFirstInit = false;
            if (mProductDetails != null) {
                setProductInfo(mProductDetails);
            } else if (mProductUuid != null) {
                setProductByUuid(mProductUuid);
            }
        }
    }

    /**
     * The request runs on the io scheduler and its results are delivered on the main thread to
     * this view's own onNext, onError and onCompleted.
     */
    private void requestProductDetails(String productUuid, Integer campaignId) {
        mRestApi.getProductInfo(campaignId, productUuid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    /**
     * An empty or null url loads nothing, so no Glide callback fires and onPostInit is left to
     * onResume. Otherwise this view is the listener, and each callback posts run() after 300 ms.
     */
    private void setProductImagePreview(String url) {
        if (!TextUtils.isEmpty(url)) {
            mIsPostInitAfterPreviewLoad = true;
            ImageUtils.getGlide(getContext())
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .listener(this)
                    .into(imagePreview);
        }
    }

    /**
     * Null input is ignored. Each call re-subscribes stock updates for the product's uuid, since
     * the stock event handler calls back in here.
     */
    private void setProductInfo(ProductInfo info) {
        if (info != null) {
            mProductDetails = info;
            mProductUuid = mProductDetails.getUuid();

            if (mStockClient != null && mProductDetails != null) {
                mStockClient.subscribeStockProduct(mProductDetails.getUuid());
            }

            productNamePane.setProductDetails(mProductDetails);

            if (!mIsFirstInit) {
                String arrivalDate = mProductDetails.getCampaignArrivalDate();

                if (arrivalDate == null && mCampaign != null) {
                    arrivalDate = mCampaign.getCampaignArrivalDate();
                }

                // Finish time is in seconds, so it is compared with the current time in seconds;
                // once the campaign has ended, no arrival date is shown.
                if (mCampaign != null && mCampaign.mFinishUtcTimeLocal <=  System.currentTimeMillis() / 1000) {
                    arrivalDate = null;
                }

                if ("1:1".equals(mProductUuid)) {
                    arrivalDate = null;
                }

                if (!mIsFirstInit) {
                    productImagePreviewPane.setProductDetails(mProductDetails);
                }

                productColorsPane.setProductDetails(mProductDetails, mCampaignCodeName);
                productSizePane.setProductDetails(mProductDetails, Source.SourceList.PRODUCT);
                mBuyController.setProductDetails(mProductDetails);
                productQuantityPane.setProductDetails(mProductDetails);
                productInfoPane.setProductDetails(mProductDetails, arrivalDate);
                updateProductStatus();

                // Milliseconds left until the campaign ends, for example a finish 60 s from now
                // gives 60000; without a campaign it stays 0.
                long timeEnd = 0;
                if (mCampaign != null) {
                    long finishTime = (mCampaign.mFinishUtcTimeLocal*1000L);
                    timeEnd = finishTime - System.currentTimeMillis();
                }

                // A null campaign id is passed as 0, and the fourth argument marks the product as
                // having no campaign.
                buyPane.setProductDetails(mCampaignCodeName, (mCampaignId != null ? mCampaignId : 0), mProductDetails, mCampaignId == null, timeEnd);

                final long currentTime = System.currentTimeMillis() - ServerDateTimeUtils.getClientDateTimeCorrection();

                SimpleDateFormat format = new SimpleDateFormat("HH:mm dd.MM.yyyy");
                format.setTimeZone(DeviceUtils.getUATimeZone());

                try {
                    if (currentTime >= format.parse("00:00 26.09.2016").getTime()) {
                        if (currentTime < format.parse("06:00 30.09.2016").getTime()) {
                        }
                    }
                } catch (ParseException e) {}

                // The product id must parse as an int, otherwise parseInt throws here.
                AnalyticsUtils.getHelper().pushProductDetails(getContext(),
                        Integer.parseInt(mProductDetails.getId()),
                        mProductDetails.short_desc,
                        mProductDetails,
                        mCampaignCodeName,
                        mMarketMenuKey, null, null,
                        mCampaign != null ? mCampaign.mId : 0);
            }
        }
    }

    /**
     * A finished campaign forces SOLD whatever the product reports. Otherwise the product's status
     * is used, and AVAILABLE applies when there is no product. RESERVED and SOLD disable the
     * button, and RESERVED also marks it activated. Any other status enables it, with a label that
     * depends on whether the user is authorized.
     */
    private void updateProductStatus() {
        ProductInfo.Status st = ProductInfo.Status.AVAILABLE;
        if (mProductDetails != null) {
            st = mProductDetails.getStatus();
        }

        if (mCampaign != null && mCampaign.mFinishUtcTimeLocal <= System.currentTimeMillis() / 1000) {
            st = ProductInfo.Status.SOLD;
        } else if (mProductDetails != null) {
            st = mProductDetails.getStatus();
        }

        switch (st) {
            case RESERVED:
                buttonBuyText.setText(R.string.reserved_buy_button_label);
                buttonBuyText.setEnabled(false);
                buttonBuy.setEnabled(false);
                buttonBuy.setActivated(true);
                break;

            case SOLD:
                buttonBuyText.setText(R.string.sold_buy_button_label);
                buttonBuyText.setEnabled(false);
                buttonBuy.setEnabled(false);
                buttonBuy.setActivated(false);
                break;

            default:
                buttonBuyText.setText(mAuthController.authorized() ? R.string.buy_button_label : R.string.buy_button_label_no_auth);
                buttonBuyText.setEnabled(true);
                buttonBuy.setEnabled(true);
                buttonBuy.setActivated(false);
        }

        buyPane.invalidateSticker();
    }

    @BindView(R.id.buy_pane)
    BuyPane buyPane;

    @BindView(R.id.product_name_pane)
    ProductNamePane productNamePane;

    @BindView(R.id.product_image_preview)
    ProductImagePreviewPane productImagePreviewPane;

    @BindView(R.id.preview)
    ImageView imagePreview;

    @BindView(R.id.product_size_pane)
    ProductSizePane productSizePane;

    @BindView(R.id.product_quantity_pane)
    ProductQuantityPane productQuantityPane;

    @BindView(R.id.colors_pane)
    ColorsPane productColorsPane;

    @BindView(R.id.button_buy)
    View buttonBuy;

    @BindView(R.id.button_buy_text)
    MKTextView buttonBuyText;

    @BindView(R.id.product_info_pane)
    ProductInfoPane productInfoPane;

    @BindView(R.id.progress_view)
    ProgressView progressView;

    @BindView(R.id.text_status_reserved)
    View textStatusReserved;

    @BindView(R.id.text_status_sold)
    View textStatusSold;

    @BindView(R.id.scrollview)
    MKScrollView scrollview;

    @BindView(R.id.text_product_promo)
    MKTextView promoText;

    /**
     * Besides storing the campaign, this sets its code name and id, which onRefresh and later
     * product requests use. A non-empty "extra_custom_title" argument on the fragment overrides
     * the campaign name as the title.
     */
    public void setCampaign(Campaign c) {
        mCampaign = c;
        if (c != null) {
            setCampaignCodeName(c.mCodeName);
            mCampaignId = c.mId;

            String label = "";
            if (baseFragment != null && baseFragment.getArguments() != null &&
                    baseFragment.getArguments().containsKey("extra_custom_title") &&
                    !TextUtils.isEmpty(baseFragment.getArguments().getCharSequence("extra_custom_title"))) {
                mTitleView.setTitle((baseFragment.getArguments().getCharSequence("extra_custom_title")));
            } else {
                mTitleView.setTitle(c.mName);
            }

            if(c.getMods(mGson).getModValue("label")!=null) {
                label = c.getMods(mGson).getModValue("label").toUpperCase();
            }

            String paymentInfo = getPaymentInfo(c.getpaymentMethods(mGson));

            // The sticker is set only when a label or payment text exists, and it is formatted
            // with the label first and the payment text second.
            if (!label.isEmpty() || !paymentInfo.isEmpty()) {
                buyPane.setStricker(String.format(getContext().getString(R.string.product_details_sticker_format), label, paymentInfo));
            }
        }
    }

    /**
     * The uuid must be set before refresh, because onRefresh throws when it is empty.
     */
    public void setProductByUuid(String uuid) {
        mProductUuid = uuid;
        refreshController.refresh();
    }

    public void setCampaignCodeName(@Nullable String campaignCodeName) {
        mCampaignCodeName = campaignCodeName;
    }

    /**
     * Zero or negative ids are stored as null, meaning no campaign, so onRefresh can fetch the
     * product without a campaign lookup.
     */
    public void setCampaignId(int campaignId) {
        mCampaignId = campaignId > 0 ? campaignId : null;
    }

    public void setMarketMenuKey(@Nullable String menuKey) {
        mMarketMenuKey = menuKey;
    }

    @Nullable
    String getCampaignName() {
        return mCampaign != null ? mCampaign.mName : null;
    }

    @Nullable
    String getCampaignCodeName() {
        return mCampaignCodeName;
    }

    ProductInfo getProductDetails() {
        return mProductDetails;
    }

    /**
     * The image url starts the preview load, whose callback later runs onPostInit; the status is
     * updated here because setProductInfo skips it during the first init. The slider is unlocked
     * once a product is shown.
     */
    public void setProduct(ProductInfo productInfo, String imageURL) {
        setProductInfo(productInfo);
        setProductImagePreview(imageURL);
        updateProductStatus();
        if (slidrInterface != null) {
            slidrInterface.unlock();
        }
    }

    public void setSlidrInterface(SlidrInterface slidrInterface) {
        this.slidrInterface = slidrInterface;
    }

//------------------------------------------------------------------------------
// Lifecycle

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering makes the @Subscribe methods below receive events only while the view is
        // attached.
        EventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels any pending preview load before the view leaves the window.
        Glide.with(imagePreview).clear(imagePreview);
        EventBus.unregister(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views must be bound before injection, because the refresh module is built with
        // progressView.
        ButterKnife.bind(this);

        // Passes this view, an OnRefreshListener, to the refresh module together with the progress
        // view.
        ViewScope.viewScope(getContext())
                .module(new SimpleRefreshModule(progressView, this))
                .inject(this);

        setDisplayedChildId(R.id.product_details_layout);
        scrollview.setScrollViewListener(this);

        // Read once at inflation; later changes in remote config do not affect this view.
        mIsEnabledVibrateOnAddBasket = FirebaseRemoteConfig.getInstance().getBoolean("vibrate_on_add_to_basket");
    }

//------------------------------------------------------------------------------
// RefreshController callback

    @Override
    public void onRefresh() {
        // Every refresh needs a product uuid; set one through setProductByUuid or setProduct
        // before refreshing.
        if (TextUtils.isEmpty(mProductUuid)) {
            throw new IllegalStateException("product id cannot be unknown");
        }

        // The campaign step is skipped when the campaign is already loaded or when neither a code
        // name nor an id was given. An already loaded product only ends the refresh.
        if (mCampaign != null || (TextUtils.isEmpty(mCampaignCodeName) && mCampaignId == null)) {
            if (mProductDetails == null) {
                requestProductDetails(mProductUuid, mCampaignId);
            } else {
                refreshController.onStopRefresh();
            }
        } else {
            // An empty code name means the campaign id is set, so the lookup goes by id; otherwise
            // the code name is used.
            if (TextUtils.isEmpty(mCampaignCodeName)) {
                mRestApi.getCampaign(mCampaignId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(campaignObserver);
            } else {
                mRestApi.getCampaign(mCampaignCodeName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(campaignObserver);
            }
        }
    }

//------------------------------------------------------------------------------
// Glide callbacks

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Success and failure both return false, so Glide still handles the image as usual, and
        // both continue the first init after 300 ms.
        postDelayed(this, 300);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> imageViewTarget, DataSource dataSource, boolean isFirstResource) {
        postDelayed(this, 300);
        return false;
    }

// Observer<ProductInfoList>
//----------------------------------------

    @Override
    public void onCompleted() {
        refreshController.onStopRefresh();
    }

    @Override
    public void onError(Throwable e) {
        refreshController.onStopRefresh();
        setDisplayedChildId(R.id.error_view);
        ConnectionErrorHandler.show(getContext(), e.getMessage());
    }

    @Override
    public void onNext(ProductInfoList productInfoList) {
        // Uses only the first item, so the response list must hold at least one product.
        setProductInfo(productInfoList.getItems().get(0));
    }

    /**
     * After the first init, a resume refreshes the data. Before it, run() is posted after 1000 ms,
     * so onPostInit still happens when no preview callback arrives.
     */
    public void onResume() {
        if (!mIsFirstInit) {
            refreshController.refresh();
        } else {
            postDelayed(this, 1000);
        }
    }

    @Subscribe
    public void onRetryClickedEvent(ErrorView.RetryClickedEvent event) {
        // Retry events from another context are ignored, so only the screen that showed the error
        // reloads.
        if (!event.isAnotherContext(getContext())) {
            // Switches from the error view back to the details layout before reloading.
            setDisplayedChildId(R.id.product_details_layout);
            refreshController.refresh();
        }
    }

    @Subscribe
    public void onTimeEndEvent(CountDownLabel.TimeEndEvent event) {
        // A countdown reaching its end can change the status to SOLD through the campaign finish
        // check.
        updateProductStatus();
    }

    @Subscribe
    public void onImageClick(ProductImagePreviewPane.OnProductImagePageChangedEvent event) {
        if (mProductDetails != null) {
            // Once a product is loaded, the static preview image is hidden when the image pager
            // changes page.
            UiUtils.hide(imagePreview);
        }
    }

//------------------------------------------------------------------------------
// Run after init data

    @Override
    public void run() {
        onPostInit();
    }

//------------------------------------------------------------------------------
// Buy event stream

    @Subscribe
    public void onAddToBasketEvent(BuyPane.AddToBasketEvent event) {
        // START shows the refresh indicator and ERROR hides it. COMPLETE re-requests the product,
        // whose onCompleted ends the indicator, so updated stock is shown after adding to the
        // basket.
        switch (event.get()) {
            case START:
                refreshController.refresh();
                break;

            case COMPLETE:
                if (mIsEnabledVibrateOnAddBasket)
                    DeviceUtils.vibrate(getContext(), 300);

                AnalyticsUtils.getHelper().pushAddBasket(getContext());

                requestProductDetails(mProductUuid, mCampaignId);
                break;

            case ERROR:
                refreshController.onStopRefresh();
                break;
        }
    }

//------------------------------------------------------------------------------
// Realtime updates

    @Subscribe
    public void onUpdateProductStockEvent(ProductStockUpdateEvent event) {
        // Stock is updated on the existing product object and then the whole product is rebound;
        // events that arrive before a product is loaded are dropped.
        if (mProductDetails != null && event.get() != null) {
            mProductDetails.updateStock(event.get().stock);
            setProductInfo(mProductDetails);
        }
    }

    @Subscribe
    public void onUpdateProductViewersOnlineEvent(ProductViewersOnlineEvent event) {
        if (mProductDetails != null && event.get() != null) {
            productNamePane.setProductOnlineViewers(event.get().online);
        }
    }

//------------------------------------------------------------------------------
// Scroll view logic

    @Override
    public void onMkScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Toolbar opacity follows scroll position clamped to 255; for example scrollY 100 gives
        // background alpha 100 and title alpha about 0.39, and scrollY 400 gives full opacity.
        int max_scroll = 255;
        Drawable actionBarBackgroundDrawable = mTitleView.getBackground();
        if (actionBarBackgroundDrawable != null) {
            int color_alpha = scrollview.getScrollY() > max_scroll ? max_scroll : scrollview.getScrollY();
            actionBarBackgroundDrawable.setAlpha(color_alpha);
            mTitleView.getTextTitle().setAlpha((float) color_alpha / 255);
            mTitleView.setElevation(mTitleView.getDefaultElevation() * (color_alpha / 255));
        }

        // unlock/lock slider
        if (slidrInterface != null) {
            // The slide-back gesture is allowed only at the very top, so swiping while scrolled
            // does not close the page.
            if (scrollY == 0) {
                slidrInterface.unlock();
            } else {
                slidrInterface.lock();
            }
        }

        // A scroll that leaves the top marks a downward start; moving up by more than 10 px
        // cancels it.
        if(oldScrollY == 0 && scrollY > 0) {
            mIsStartScrollDown = true;
        } else if ((oldScrollY - scrollY) > 10) {
            mIsStartScrollDown = false;
        }
    }

    @Override
    public void onMkScrollEnd() {
        // After a downward scroll that started at the top, the page snaps so the buy pane's bottom
        // is visible. For example, a pane bottom of 2400 in a view 1800 high gives 600, so a
        // scroll at 200 is smoothed to 600.
        if (mIsStartScrollDown) {
            mIsStartScrollDown = false;
            int maxScrollDown = buyPane.getBottom() - this.getHeight();
            if (maxScrollDown > 0 && scrollview.getScrollY() < maxScrollDown) {
                scrollview.smoothScrollTo(0, maxScrollDown);
            }
        }
    }

    @Override
    public void onSlideStateChanged(int state) {
        // Slide state 0 re-arms back navigation for the next gesture and shows the countdown label
        // again.
        if (state == 0) {
            mIsSlideBackPressed = false;
            EventBus.post(new CountDownLabel.ShowEvent());
        }
    }

    @Override
    public void onSlideChange(float percent) {
        if (percent > 0) {
            // Any slide movement hides the countdown label until the slide state returns to 0.
            EventBus.post(new CountDownLabel.HideEvent());
        }
        // The first slide percent below 0.75, including 0, triggers back navigation once per gesture.
        if (percent < 0.75f && !mIsSlideBackPressed) {
            mIsSlideBackPressed = true;
            baseActivity.onBackPressed();
        }
    }

    @Override
    public void onSlideOpened() {}

    @Override
    public boolean onSlideClosed() { return false; }
}
