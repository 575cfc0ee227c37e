/*
 * Shows one product's details on a tablet and switches between the details layout and an error
 * view. A product arrives as a ProductInfo through setProduct or as a uuid through
 * setProductByUuid. Refreshes fetch the campaign, the product and the wishlist over RestApi with
 * RxJava, and return the combined CatalogData to this view's observer methods on the main thread.
 * setProductInfo spreads the product into the panes, BuyController and StoryController; until run
 * fires onPostInit once, it fills only the name, status and actions panes. While the view is
 * attached, event-bus messages update basket, size, stock, rating, viewer and timer state.
 */
package ua.telviro.ui.product;

import com.r0adkll.slidr.model.SlidrInterface;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.bumptech.glide.load.DataSource;

import ua.telviro.R;
import ua.telviro.data.analytics.EventType;
import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.CampaignList;
import ua.telviro.data.rest.entities.api2.Mods;
import ua.telviro.data.rest.entities.api2.Payment;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.data.rest.entities.api2.Wishlist;
import ua.telviro.data.rest.entities.api2.reviews.Rating;
import ua.telviro.data.story.StoryController;
import ua.telviro.data.websocket.OnlineResponse;
import ua.telviro.data.websocket.ProductRatingUpdateEvent;
import ua.telviro.data.websocket.ProductStockUpdateEvent;
import ua.telviro.data.websocket.ProductViewersOnlineEvent;
import ua.telviro.data.websocket.RatingResponse;
import ua.telviro.data.websocket.StockResponse;
import ua.telviro.data.wishlist.WishlistController;
import ua.telviro.facilities.EventBus;
import ua.telviro.firebase.FirebaseHelper;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.product.pane.NewActionsPane;
import ua.telviro.ui.product.pane.NewProductImagePreviewPane;
import ua.telviro.ui.product.pane.NewProductInfoPane;
import ua.telviro.ui.product.pane.NewProductNamePane;
import ua.telviro.ui.product.pane.NewProductSizePane;
import ua.telviro.ui.product.pane.ProductQuantityPane;
import ua.telviro.ui.product.pane.ProductSizePane;
import ua.telviro.ui.product.pane.RecentProductsInfoPane;
import ua.telviro.ui.product.pane.ReviewInfoPane;
import ua.telviro.ui.product.pane.SupplierInfoPane;
import ua.telviro.ui.products.NewProductListFragment;
import ua.telviro.ui.products.RecentProductController;
import ua.telviro.ui.srories.view.ProductStoriesPreviewView;
import ua.telviro.ui.tools.MaterialDialogHelper;
import ua.telviro.ui.tools.SimpleRefreshModule;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.MKScrollView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.ui.wishlist.products.CatalogData;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.DeviceUtils;
import ua.telviro.utils.ImageUtils;
import ua.telviro.utils.ServerDateTimeUtils;


import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The view itself is the scroll listener, the object handed to SimpleRefreshModule, the Rx
 * observer for product requests, the Runnable posted for post-init and the Glide listener for the
 * preview image, so each of those callbacks below is reached by a different path.
 */
public class TabletProductDetailsView extends BetterViewAnimator implements MKScrollView.ScrollViewListener, SwipeRefreshLayout.OnRefreshListener, Observer<CatalogData>, Runnable, RequestListener<Drawable>, ReviewInfoPane.Delegate {

    @BindView(R.id.product_phone_toolbar)
    ProductTitleToolbar mTitleView;

    @BindView(R.id.product_details_scroll_content)
    LinearLayout mScrollContentLayout;

    @BindView(R.id.progress_view)
    ProgressView progressView;

    @BindView(R.id.product_details_scrollview)
    MKScrollView scrollview;

    @BindView(R.id.recent_products_pane)
    RecentProductsInfoPane recentProductsPane;

    @BindView(R.id.product_name_pane)
    NewProductNamePane productNamePane;

    @BindView(R.id.product_review_info_pane)
    ReviewInfoPane reviewInfoPane;

    @BindView(R.id.product_image_preview)
    NewProductImagePreviewPane productImagePreviewPane;

    @BindView(R.id.product_stories_preview_view)
    ProductStoriesPreviewView productStoriesPreviewView;

    @BindView(R.id.buy_pane)
    NewActionsPane actionsPane;

    @BindView(R.id.supplier_view)
    SupplierInfoPane supplierInfoPane;

    @Inject
    SimpleRefreshModule.RefreshController refreshController;

    @Inject
    BaseActivity baseActivity;

    @Inject
    WeakReference<BaseFragment> baseFragment;

    @Inject
    BuyController mBuyController;

    @Inject
    AuthController mAuthController;

    @BindView(R.id.button_buy)
    View buttonBuy;

    @BindView(R.id.text_status_reserved)
    View textStatusReserved;

    @BindView(R.id.text_status_sold)
    View textStatusSold;

    @BindView(R.id.button_buy_text)
    MKTextView buttonBuyText;

    @BindView(R.id.preview)
    ImageView imagePreview;

    @BindView(R.id.product_info_pane)
    NewProductInfoPane productInfoPane;

    @BindView(R.id.product_size_pane)
    NewProductSizePane productSizePane;

    @BindView(R.id.product_quantity_pane)
    ProductQuantityPane productQuantityPane;

    @BindView(R.id.text_product_promo)
    MKTextView promoText;

    @Inject
    WishlistController wishlistController;

    @Inject
    StoryController storyController;

    @Inject
    RestApi mRestApi;

    @Inject
    RecentProductController recentProductsController;

    @BindView(R.id.btn_goto_products)
    TextView gotoProductsBtn;

    @BindView(R.id.btn_goto_products_layout)
    View gotoProductsBtnLayout;

    /**
     * Set by the host when slide-to-close is available; when it is null, the scroll handler tracks
     * downward scrolls instead of locking or unlocking sliding.
     */
    private SlidrInterface slidrInterface;

    @Inject
    Gson mGson;

    /**
     * Null when unknown; setCampaignId maps any non-positive id to null.
     */
    private Integer mCampaignId;
    /**
     * Stays null until setCampaign receives a loaded campaign; several checks use its absence to
     * decide whether to fetch the campaign.
     */
    private Campaign mCampaign;
    private String mProductUuid;
    private ProductInfo mProductDetails;
    /**
     * The size-selection bottom dialog; it is non-null only while one is open, which keeps a
     * second one from opening.
     */
    private MaterialDialog mDialog;
    private String mCampaignCodeName;
    private String mMarketMenuKey;

    private String mSearchQuery;

    ProductMenuController mProductMenu;

    /**
     * Cleared by the first onPostInit; while it is true, setProductInfo stops after the name,
     * status and actions panes.
     */
    private volatile boolean mIsFirstInit = true;
    private boolean mIsPostInitAfterPreviewLoad = false;
    private boolean mIsStoryLoaded = false;

    private boolean mIsEnabledVibrateOnAddBasket;
    /**
     * Set when a downward scroll passes 20 px without slide support; onMkScrollEnd consumes it.
     */
    private boolean mIsStartScrollDown;
    /**
     * Keeps onSlideChange from calling onBackPressed more than once per slide gesture; it is reset
     * when the slide state returns to 0.
     */
    private boolean mIsSlideBackPressed;

    /**
     * Default origin until setSource replaces it: direct entry, product place, empty label and
     * zero.
     */
    private Source source = new Source(Source.SourceList.DIRECT, Source.SourcePlace.PRODUCT, "", 0, null);

    /**
     * Latest rating pushed by a ProductRatingUpdateEvent; when set, it overrides the rating
     * carried in mProductDetails.
     */
    private Rating rating;

    public TabletProductDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Analytics category for the current source list
    private String getAnalyticsCategory() {
        // Picks the identifier that matches how the user arrived: campaign code name, market menu
        // key or search query; other source lists have no category.
        switch (source.list) {
            case CAMPAIGN:
                return mCampaignCodeName;
            case MARKET:
                return mMarketMenuKey;
            case SEARCH:
                return mSearchQuery;
            default:
                return null;
        }
    }

    private Rating getLatestRating() {
        // When no pushed rating exists, mProductDetails must already be set.
        return rating == null ? mProductDetails.rating : rating;
    }

    private String getPaymentInfo(List<Payment.PaymentMethod> paymentMethods) {
        // Returns an empty string when no sticker applies: null or empty input, at most one
        // candidate method, or an input equal to the full candidate list in the same order.
        if (paymentMethods != null && !paymentMethods.isEmpty()) {
            //all method
            ArrayList<Payment.PaymentMethod> allMethods = new ArrayList<>(Arrays.asList(Payment.PaymentMethod.values()));
            // PERSONAL_ACCOUNT and NOT_SET are never candidates, so they are not counted among the
            // methods a campaign can lack.
            allMethods.remove(Payment.PaymentMethod.NOT_SET);
            allMethods.remove(Payment.PaymentMethod.PERSONAL_ACCOUNT);

            if (allMethods.size() > 1 && !allMethods.equals(paymentMethods)) {
                // Example, if the candidates were CASH, CARD and TERMINAL: input [CARD] gives the
                // one-method text naming card; input [CASH, CARD] leaves TERMINAL in temp and
                // gives the three-method text naming terminal.
                if (paymentMethods.size() == 1) {
                    String method = getPaymentMethodText(paymentMethods.get(0));
                    return String.format(getContext().getString(R.string.sticker_payment_1_method), method);
                } else {
                    ArrayList<Payment.PaymentMethod> temp = new ArrayList<>(allMethods);
                    temp.removeAll(paymentMethods);

                    // The one-missing case is checked first, so the two-method text is used only
                    // when exactly two methods are given and at least two candidates are missing,
                    // for example two of four candidates.
                    if (temp.size() == 1) {
                        String method = getPaymentMethodText(temp.get(0));
                        return String.format(getContext().getString(R.string.sticker_payment_3_method), method);
                    } else if (allMethods.size() > 2 && paymentMethods.size() == 2) {
                        String firstMethod = getPaymentMethodText(paymentMethods.get(0));
                        String secondMethod = getPaymentMethodText(paymentMethods.get(1));
                        return String.format(getContext().getString(R.string.sticker_payment_2_method), firstMethod, secondMethod);
                    }
                }
            }
        }

        return "";
    }

    /**
     * Methods not listed here map to an empty string, which leaves a blank in the formatted
     * sticker.
     */
    private String getPaymentMethodText(Payment.PaymentMethod paymentMethod) {
        switch (paymentMethod) {
            case CASH:
                return getContext().getString(R.string.sticker_payment_cash);
            case CARD:
                return getContext().getString(R.string.sticker_payment_card);
            case PERSONAL_ACCOUNT:
                return getContext().getString(R.string.sticker_payment_pa);
            case TERMINAL:
                return getContext().getString(R.string.sticker_payment_terminal);
            default:
                return "";
        }
    }

    /**
     * Runs at most once. The first call clears mIsFirstInit and then either replays the known
     * product through setProductInfo, this time filling every pane, or refreshes a product known
     * only by uuid.
     */
    private void onPostInit() {
        if (!mIsFirstInit) {
            return;
        }

        mIsFirstInit = false;

        if (mProductDetails != null) {
            setProductInfo(mProductDetails);
        } else if (mProductUuid != null) {
            setProductByUuid(mProductUuid);
        }
    }

    /**
     * Starts one combined request for product info, the campaign and the wishlist. The campaign is
     * fetched only when no Campaign object is held yet and the current details carry a nonzero
     * campaign id. The wishlist is fetched only for a signed-in user. Otherwise each source emits
     * a placeholder so that zip still fires once.
     */
    private void requestProductDetails(String productUuid, Integer campaignId) {
        Observable<Wishlist> wishlistObservable;
        if (mAuthController.authorized()) {
            wishlistObservable = wishlistController.getProductsInWishlist(productUuid);
        } else {
            wishlistObservable = Observable.just(new Wishlist());
        }

        Observable<CampaignList> campaignDetails;

        if (mCampaign == null && mProductDetails != null && mProductDetails.getCampaignId() != 0) {
            campaignDetails = mRestApi.getCampaign(mProductDetails.getCampaignId());
        } else {
            campaignDetails = Observable.just(null);
        }

        // ProductDetailsObserver merges the three results, and a further step that holds mRestApi
        // transforms the merged result. The work runs on the IO scheduler, and this view's onNext,
        // onError or onCompleted is called on the main thread.
        Observable.zip(
                mRestApi.getProductInfo(campaignId, productUuid),
                campaignDetails,
                wishlistObservable,
                new ProductDetailsObserver())
                .flatMap(new ProductDetailsObserver.RequestCampaignAdditionallyObserver(mRestApi))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    /**
     * Loading a preview arms the post-init path: whether the image loads or fails, the Glide
     * listener below posts run. An empty URL schedules nothing here, so post-init then depends on
     * another poster of run, such as onResume.
     */
    private void setProductImagePreview(String previewImageUrl) {
        if (TextUtils.isEmpty(previewImageUrl)) {
            return;
        }

        mIsPostInitAfterPreviewLoad = true;

        RequestBuilder<Drawable> gdr = ImageUtils.getGlide(getContext()).load(previewImageUrl);

        // Memory and disk caching are both off, so each call fetches the image again.
        gdr
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(this)
                .into(imagePreview);
    }

    /**
     * Does nothing when the product is null or the hosting fragment is gone. Fields and the story
     * controller are set first, then the name pane, status and actions pane. Only after the first
     * post-init does it fill the other panes, pick the arrival date and push analytics.
     */
    private void setProductInfo(ProductInfo productDetails) {

        if (productDetails == null || baseFragment.get() == null) {
            return;
        }

        mProductDetails = productDetails;
        mProductUuid = productDetails.getUuid();
        storyController.setProductId(mProductDetails.id);
        storyController.setProductDetailsForTakePhotoScreen(mProductDetails);
        storyController.setStoryType("product");

        if (productStoriesPreviewView != null && FirebaseHelper.INSTANCE.isEnableStory()) {
            UiUtils.show(productStoriesPreviewView);
        }

        // Time left in the campaign: the finish time is in seconds, so a finish 600 s after now
        // gives 600000 ms. Without a campaign it stays 0 and is derived from the size further
        // down.
        long leftMillis = 0;
        if (mCampaign != null) {
            leftMillis = mCampaign.mFinishUtcTimeLocal * 1000L - System.currentTimeMillis();
        }

        productNamePane.setProductDetails(mProductDetails, mCampaign, mCampaignId == null, leftMillis);
        productNamePane.initSource(source);
        updateProductStatus();
        actionsPane.setProductDetails(mProductDetails, getAnalyticsCategory());

        // The first pass fills only the visible header parts; onPostInit calls back here later
        // with mIsFirstInit false.
        if (mIsFirstInit) {
            return;
        }

        // The arrival date comes from the product, or else from the campaign. It is dropped once
        // the campaign has ended, and also for one specific product uuid.
        String arrivalDate = mProductDetails.getCampaignArrivalDate();

        if (arrivalDate == null && mCampaign != null) {
            arrivalDate = mCampaign.getCampaignArrivalDate();
        }

        if (mCampaign != null && mCampaign.mFinishUtcTimeLocal <= (System.currentTimeMillis() / 1000)) {
            arrivalDate = null;
        }

        if ("1:1".equals(mProductUuid)) {
            arrivalDate = null;
        }

        if (!mIsFirstInit) {
            //check on share all
            Share share;
            // The share object comes from the host fragment only when the fragment implements
            // Shareble; otherwise the preview pane gets null.
            if (baseFragment != null && baseFragment.get() != null &&
                    baseFragment.get() instanceof Shareble) {
                share = ((Shareble) baseFragment.get()).getShare();
            } else {
                share = null;
            }

            productImagePreviewPane.setProductDetails(mProductDetails, share);
        }

        productSizePane.setProductDetails(mProductDetails, Source.SourceList.PRODUCT);

        // BuyController is injected and shared, so every fill points it at this product and source
        // again.
        mBuyController.setSource(source);
        mBuyController.setProductDetails(mProductDetails);
        productQuantityPane.setProductDetails(mProductDetails);

        productInfoPane.setProductDetails(mProductDetails, arrivalDate);

        supplierInfoPane.setProductDetails(mProductDetails);
        // The supplier pane is shown only when the product allows it and a supplier is present.
        UiUtils.setVisible(mProductDetails.isShowSupplierInfo() && mProductDetails.supplier != null, supplierInfoPane);

        reviewInfoPane.setProductDetails(mProductDetails);
        reviewInfoPane.setDelegate(this);
        reviewInfoPane.initSource(source);

        recentProductsPane.initProductInfo(mProductDetails, true);


        final long fakeNow = System.currentTimeMillis() - ServerDateTimeUtils.getClientDateTimeCorrection();// minus corrected time variable;

        DateFormat df = new SimpleDateFormat("HH:mm dd.MM.yyyy");
        df.setTimeZone(DeviceUtils.getUATimeZone());

        try {
            if (fakeNow >= df.parse("00:00 26.09.2016").getTime()) {
                df.parse("06:00 30.09.2016").getTime();
            }
        } catch (ParseException ignore) {
        }

        // Campaign id for analytics; it is 0 when no campaign is held.
        int campaignId = 0;
        if(mCampaign != null){
            campaignId = mCampaign.mId;
        }

        UiUtils.setVisible(!mProductDetails.isUnsized(), productSizePane);

        // With no campaign end time, the time left comes from the selected size, or from the first
        // sku if no size is selected, measured against the server-corrected clock.
        ProductInfo.Size size = mBuyController != null ? mBuyController.getSize() : null;
        if (leftMillis == 0) {
            //product
            Date endTime;

            if (size == null) {
                if (mProductDetails.skus != null && !mProductDetails.skus.isEmpty()) {
                    size = mProductDetails.skus.get(0);
                }
            }

            endTime = mProductDetails.getCampaignEndTime(size);

            if (endTime != null) {
                leftMillis = endTime.getTime() - ServerDateTimeUtils.getCurrentServerCorrectedDateTime();
            }
        }

        // The go-to-campaign button needs time left and a campaign id other than the excluded one.
        // Even then, remote config hides it when the new top label pane is on and its old go-to
        // option is off.
        boolean isShowCampaignProductsButton = mProductDetails.getCampaignId() != 22148 && leftMillis > 0;

        if (isShowCampaignProductsButton) {
            gotoProductsBtn.setText(R.string.product_goto_campaign_products);

            if (FirebaseHelper.INSTANCE.getBoolean("new_product_top_label_pane_enabled") && !FirebaseHelper.INSTANCE.getBoolean("new_product_top_label_pane_old_goto_enabled")) {
                UiUtils.hide(gotoProductsBtnLayout);
            } else {
                UiUtils.show(gotoProductsBtnLayout);
            }

        } else {
            UiUtils.hide(gotoProductsBtnLayout);
        }

        //push into gtm product loaded
        AnalyticsUtils.getHelper().pushProductDetails(
                getContext(),
                Integer.parseInt(mProductDetails.getId()),
                mProductDetails.short_desc,
                mProductDetails,
                mCampaignCodeName,
                mMarketMenuKey,
                mSearchQuery,
                source.place,
                campaignId

        );

        //push analytics event on open product details screen
        MKAnalytics.get().putData(MKAnalytics.mapOf("CH_PRODUCT", mProductDetails))
                .pushEvent(EventType.PRODUCT_DETAILS, mProductDetails.getUuid());
    }

    /**
     * Status defaults to AVAILABLE when there are no details, and an ended campaign forces SOLD
     * whatever the product's own status. RESERVED and SOLD both disable the button and differ only
     * in text and activated state; any other status enables it, with a label that depends on
     * sign-in.
     */
    private void updateProductStatus() {

        ProductInfo.Status status = ProductInfo.Status.AVAILABLE;

        if (mProductDetails != null) {
            status = mProductDetails.getStatus();
        }

        // The finish time, in seconds, is compared with the current time divided by 1000.
        if (mCampaign != null && mCampaign.mFinishUtcTimeLocal <= (System.currentTimeMillis() / 1000)) {
            status = ProductInfo.Status.SOLD;
        } else {
            if (mProductDetails != null) {
                status = mProductDetails.getStatus();
            }
        }

        switch (status) {
            case RESERVED: {
                buttonBuyText.setText(R.string.reserved_buy_button_label);
                buttonBuyText.setEnabled(false);
                buttonBuy.setEnabled(false);
                buttonBuy.setActivated(true);
            }
            break;
            case SOLD: {
                buttonBuyText.setText(R.string.sold);
                buttonBuyText.setEnabled(false);
                buttonBuy.setEnabled(false);
                buttonBuy.setActivated(false);
            }
            break;
            default:
                buttonBuyText.setText(mAuthController.authorized() ? R.string.buy_button_label : R.string.buy_button_label_no_auth);
                buttonBuyText.setEnabled(true);
                buttonBuy.setEnabled(true);
                buttonBuy.setActivated(false);
        }

        // The sticker is refreshed after every status change.
        actionsPane.invalidateSticker();
    }


    public String getCampaignCodeName() {
        return mCampaignCodeName;
    }

    public String getCampaignName() {
        return mCampaign != null ? mCampaign.mName : null;
    }

    public ProductInfo getProductDetails() {
        return mProductDetails;
    }

    public Source.SourceList getSourceList() {
        return source.list;
    }

    /**
     * Visible means the weak fragment reference is still alive and the fragment is not hidden; bus
     * handlers use this to ignore events while another screen is in front.
     */
    @Override
    public boolean isFragmentVisible() {
        return baseFragment != null && baseFragment.get() != null && !baseFragment.get().isHidden();
    }

    /**
     * START logs the buy and shows the refresh indicator. COMPLETE optionally vibrates for 300 ms,
     * logs the action and reloads the product so stock and status update. ERROR only stops the
     * indicator.
     */
    @Subscribe
    public void onAddToBasketEvent(NewActionsPane.AddToBasketEvent event) {
        switch (event.get()) {
            case START: {
                AnalyticsUtils.getHelper().setBuyProduct(mProductDetails, mCampaignCodeName, mMarketMenuKey, mSearchQuery, false, source.list);
                refreshController.refresh();
            }
            break;
            case COMPLETE: {
                if (mIsEnabledVibrateOnAddBasket) {
                    DeviceUtils.vibrate(getContext(), 300);
                }

                //push into GTM, user click add product into shopping cart
                AnalyticsUtils.getHelper().pushAddBasket(getContext());

                requestProductDetails(mProductUuid, mCampaignId);
            }
            break;
            case ERROR:
                refreshController.onStopRefresh();
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The bus handlers in this class receive events only between attach and detach.
        EventBus.register(this);
    }

    @Subscribe
    public void onBuyClickedEvent(NewActionsPane.OnBuyClickedEvent event) {
        if (isFragmentVisible()) {
            // Only the product whose uuid is in the event is bought.
            if (mProductDetails != null && mProductDetails.getUuid().equals(event.get())) {

                // If the shared BuyController still holds another product, it is reset with no
                // size and with this product's skus before buying.
                if (mBuyController.getProductInfo() == null
                        || !mProductDetails.getUuid().equals(mBuyController.getProductInfo().getUuid())) {
                    mBuyController.setProductDetails(mProductDetails);
                    mBuyController.setSize(null);
                    mBuyController.setSizesView(mProductDetails.skus, null);
                }

                mBuyController.setSource(source);
                mBuyController.buy(Source.SourceList.PRODUCT);
            }
        }
    }

    /**
     * Called when the stream completes after a success; it stops the refresh indicator.
     */
    @Override
    public void onCompleted() {
        refreshController.onStopRefresh();
    }

    /**
     * Called by the host when its view is destroyed; it detaches the scroll listener and review
     * delegate, removes children and drops the dialog reference.
     */
    public void onDestroyView() {
        removeAllViews();

        if (scrollview != null) {
            scrollview.setScrollViewListener(null);
        }
        scrollview.removeAllViews();

        mScrollContentLayout.removeAllViews();
        progressView.removeAllViews();

        reviewInfoPane.setDelegate(null);


        productNamePane.removeAllViews();
        productImagePreviewPane.removeAllViews();

        mDialog = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    /**
     * Ignored once the fragment is gone; otherwise it switches to the error child and shows the
     * connection error message.
     */
    @Override
    public void onError(Throwable e) {
        if (baseFragment.get() == null) {
            return;
        }
        setDisplayedChildId(R.id.error_view);

        ConnectionErrorHandler.show(getContext(), e.getMessage());
    }


    /**
     * Views are bound and fields injected before anything below uses them; SimpleRefreshModule
     * gets the progress view and this view. The menu controller is built after injection because
     * it takes baseFragment.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        ViewScope.viewScope(getContext())
                .module(new SimpleRefreshModule(progressView, this))
                .inject(this);

        setDisplayedChildId(R.id.product_details_layout);

        scrollview.setScrollViewListener(this);

        mProductMenu = new ProductMenuController(null, baseFragment);

        // Read once per inflation, so later remote config changes do not reach this view.
        mIsEnabledVibrateOnAddBasket = FirebaseRemoteConfig.getInstance().getBoolean("vibrate_on_add_to_basket");
    }

    /**
     * When the product fragment is shown again, the shared StoryController is pointed back at this
     * product.
     */
    @Subscribe
    public void onFragmentShowHideEvent(BaseFragment.OnFragmentShowHideEvent event) {
        if ("TabletProductDetailsFragment".equals(event.get()) && isShown()) {
            if (mProductDetails != null) {
                storyController.setProductId(mProductDetails.id);
                storyController.setProductDetailsForTakePhotoScreen(mProductDetails);
            }
            storyController.setStoryType("product");
        }
    }

    /**
     * Takes the campaign from the selected size or the first sku and treats negative ids as 0. A
     * positive id opens that campaign's product list, unless it is the current campaign and a
     * preview URL was passed. Otherwise a market list opens if a menu key argument exists. In
     * every path this fragment is removed and the click is logged.
     */
    @OnClick(R.id.btn_goto_products)
    public void onGotoProductList() {
        Fragment fragment = baseFragment.get();
        if (fragment == null) {
            return;
        }
        int actionCampaignId = 0;

        ProductInfo.Size size = mBuyController.getSize();
        if (size == null) {
            if (mProductDetails.skus != null && !mProductDetails.skus.isEmpty()) {
                size = mProductDetails.skus.get(0);
            }
        }

        if (size != null) {
            actionCampaignId = size.campaign_id;
            if (actionCampaignId < 0) {
                actionCampaignId = 0;
            }
        }

        if (actionCampaignId > 0) {
            // Example: with mCampaignId 5 and a size in campaign 7, the list for 7 opens; with
            // both at 5 and a preview URL argument, it falls through to the market path.
            if (mCampaignId == null || mCampaignId != actionCampaignId || TextUtils.isEmpty(fragment.getArguments().getString("_preview_url"))) {
                NewProductListFragment.show(getContext(), actionCampaignId);
                MainActivity mainActivity = MainActivity.getMainActivity(getContext());
                mainActivity.getNavigationFragmentController().removeFragment(fragment);
                AnalyticsUtils.getHelper().pushProductClickCampaignProducts();
                return;
            }
        }

        String marketMarketMenuKey = fragment.getArguments().getString("extra_market_menu_key");
        if (!TextUtils.isEmpty(marketMarketMenuKey)) {
            NewProductListFragment.showMarketListDeepLink(getContext(), marketMarketMenuKey, null);
        }

        MainActivity mainActivity = MainActivity.getMainActivity(getContext());
        mainActivity.getNavigationFragmentController().removeFragment(fragment);

        AnalyticsUtils.getHelper().pushProductClickCampaignProducts();
    }

    /**
     * Once the user pages the image pane, the static preview is hidden so that only the pane's
     * images show.
     */
    @Subscribe
    public void onImageClick(NewProductImagePreviewPane.OnProductImagePageChangedEvent event) {
        if (mProductDetails != null) {
            UiUtils.hide(imagePreview);
        }
    }

    /**
     * When connectivity returns, the image pane is reloaded, but only after post-init and only
     * when a product is known.
     */
    @Subscribe
    public void onInternetConnectionAvailableEvent(BaseActivity.OnInternetConnectionAvailableEvent event) {
        if (!mIsFirstInit && productImagePreviewPane != null && mProductDetails != null) {

            //check on share all
            Share share;
            if (baseFragment != null && baseFragment.get() != null &&
                    baseFragment.get() instanceof Shareble) {
                share = ((Shareble) baseFragment.get()).getShare();
            } else {
                share = null;
            }

            productImagePreviewPane.setProductDetails(mProductDetails, share);
        }
    }

    /**
     * A failed load still triggers post-init after 300 ms; returning false leaves Glide to handle
     * the failure itself.
     */
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        postDelayed(this, 300);
        return false;
    }

    /**
     * The title fades in with scrolling: alpha equals scrollY capped at 255, but stays 0 when the
     * content can scroll less than 255 px. For example, scrollY 120 gives background alpha 120 and
     * text alpha about 0.47. Because alpha / 255 is integer division, elevation stays 0 until
     * alpha reaches 255.
     */
    @Override
    public void onMkScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        int maxTouchScroll = scrollview.getChildAt(0).getHeight() - scrollview.getHeight();

        Drawable mkTitleContent = mTitleView.getMkTitleContent().getBackground();
        Drawable toolbarShadow = mTitleView.getToolbarShadow().getBackground();

        if (mkTitleContent != null) {

            int alpha = 0;
            if (maxTouchScroll >= 255) {
                alpha = scrollview.getScrollY();
            }

            if (alpha > 255) {
                alpha = 255;
            }

            mkTitleContent.setAlpha(alpha);

            toolbarShadow.setAlpha(alpha);
            mTitleView.getTextTitle().setAlpha(alpha / 255f);

            mTitleView.setElevation(mTitleView.getDefaultElevation() * (alpha / 255));
        }


        // With slide support, sliding is allowed only at the very top. Without it, a downward
        // scroll past 20 px marks a scroll-down, and an upward move of more than 10 px clears the
        // mark.
        if (slidrInterface != null) {
            if (scrollY == 0) {
                slidrInterface.unlock();
            } else {
                slidrInterface.lock();
            }
        } else {
            if (oldScrollY <= 20 && scrollY > 20)
                mIsStartScrollDown = true;
            else if (oldScrollY - scrollY > 10)
                mIsStartScrollDown = false;
        }
    }

    /**
     * After a marked downward scroll ends, the view scrolls smoothly until the actions pane's
     * bottom meets this view's bottom. It does so only when the pane's bottom lies below this
     * view's height and the scroll has not yet reached that point.
     */
    @Override
    public void onMkScrollEnd() {
        if (mIsStartScrollDown) {
            mIsStartScrollDown = false;

            int moveToBottom = actionsPane.getBottom() - getHeight();

            if (moveToBottom > 0 && scrollview.getScrollY() < moveToBottom) {
                scrollview.smoothScrollTo(0, moveToBottom);
            }
        }
    }

    /**
     * Only the screen whose fragment is visible handles the share click.
     */
    @Subscribe
    public void onProductShareClickEvent(ProductTitleToolbar.OnProductShareClickEvent event) {
        if (isFragmentVisible()) {
            mProductMenu.selectMenuItem(R.id.action_share, null);
        }
    }

    /**
     * Picking a size in a pane closes the open size dialog, unless the dialog's activity is
     * already destroyed.
     */
    @Subscribe
    public void onProductSizeClickEventEvent(NewProductSizePane.OnProductSizeClickEvent event) {
        if (mDialog != null && mDialog.isShowing() && !BaseActivity.isActivityDestroyed(mDialog.getContext())) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Requires a product uuid. When a campaign is known only by code name or id and is not loaded
     * yet, it is fetched first, by id only if there is no code name, and campaignObserver then
     * requests the product. Otherwise the product is requested directly.
     */
    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(mProductUuid)) {
            throw new IllegalStateException("product id cannot be unknown");
        }

        if (mCampaign == null && (!TextUtils.isEmpty(mCampaignCodeName) || mCampaignId != null)) {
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
        } else {
            requestProductDetails(mProductUuid, mCampaignId);
        }
    }

    /**
     * Opens the size dialog only when none is open, this screen is visible and the event carries
     * this exact ProductInfo instance. The dialog's custom view must be a ProductSizePane, set
     * here to buy as soon as a size is picked.
     */
    @Subscribe
    public void onRequestSelectProductSizeEvent(BuyController.RequestSelectProductSizeEvent event) {
        if (mDialog == null && isFragmentVisible() && event.get() == mProductDetails) {
            mDialog = MaterialDialogHelper.buildBottomDialog(getContext(), R.layout.product_details_select_size_dialog_content);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the field lets the next request open a new dialog.
                    mDialog = null;
                }
            });
            ((ProductSizePane) mDialog.getCustomView()).setBuyOnSelectSizeEnabled(true);
            ((ProductSizePane) mDialog.getCustomView()).setProductDetails(event.get(), Source.SourceList.PRODUCT);

            mDialog.show();
        }
    }

    /**
     * Called by the host. Before post-init it schedules run after 1 s, so the full fill happens
     * even if the preview never loads; after post-init it refreshes.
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
        // Retry events carry their context, so only the screen showing the error retries.
        if (!event.isAnotherContext(getContext())) {
            if (getDisplayedChildId() == R.id.error_view) {
                setDisplayedChildId(R.id.product_details_layout);
                refreshController.refresh();
            }
        }
    }

    @Override
    public void onReviewAdded() {
        reviewInfoPane.refreshReviews();
    }

    /**
     * Any positive slide percent hides the countdown labels; a percent below 0.75 triggers back
     * navigation once per gesture.
     */
    public void onSlideChange(float percent) {
        if (percent > 0) {
            EventBus.post(new CountDownLabel.HideEvent());
        }

        if (percent < 0.75f && !mIsSlideBackPressed) {
            mIsSlideBackPressed = true;
            baseActivity.onBackPressed();
        }
    }

    public void onSlideClosed() {

    }

    public void onSlideOpened() {

    }

    /**
     * State 0 resets the back guard and shows the countdown labels again.
     */
    public void onSlideStateChanged(int state) {
        if (state == 0) {
            mIsSlideBackPressed = false;
            EventBus.post(new CountDownLabel.ShowEvent());
        }
    }

    /**
     * A countdown reaching zero re-evaluates the status, which becomes SOLD once the campaign
     * finish time has passed.
     */
    @Subscribe
    public void onTimeEndEvent(CountDownLabel.TimeEndEvent event) {
        updateProductStatus();
    }

    /**
     * Only stores the pushed rating; no pane is refreshed here, and getLatestRating reads it
     * later.
     */
    @Subscribe
    public void onUpdateProductRating(ProductRatingUpdateEvent event) {
        if (mProductDetails != null && event.get() != null) {
            rating = event.get().rating;
        }
    }

    /**
     * Stock pushed over the socket updates the held details in place and then fills every pane
     * again.
     */
    @Subscribe
    public void onUpdateProductStockEvent(ProductStockUpdateEvent event) {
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

    /**
     * Posted by the Glide listener and by onResume; because onPostInit runs only once, repeated
     * posts have no further effect.
     */
    @Override
    public void run() {
        onPostInit();//Run setProductInfo(...) after product preview shown
    }

    /**
     * Sets the campaign and derives its code name, id, toolbar title and sticker. A null campaign
     * only clears the field.
     */
    public void setCampaign(Campaign campaign) {
        mCampaign = campaign;

        if (mCampaign != null) {
            setCampaignCodeName(mCampaign.mCodeName);
            mCampaignId = mCampaign.mId;

            // a custom title from the fragment arguments takes precedence over the campaign name
            if (baseFragment.get() != null && baseFragment.get().getArguments() != null &&
                    baseFragment.get().getArguments().containsKey("extra_custom_title") &&
                    !TextUtils.isEmpty(baseFragment.get().getArguments().getCharSequence("extra_custom_title"))) {
                mTitleView.setTitle(baseFragment.get().getArguments().getCharSequence("extra_custom_title"));
            } else {
                mTitleView.setTitle(mCampaign.mName);
            }

            // Mods and payment methods are parsed from the campaign with the injected Gson.
            Mods mods = mCampaign.getMods(mGson);

            String label = null;
            if (mods != null && mods.getModValue("label") != null) {
                // The label is upper-cased, so sale becomes SALE.
                label = mods.getModValue("label").toUpperCase();
            }

            String paymentInfo = getPaymentInfo(mCampaign.getpaymentMethods(mGson));

            // With only payment info, the sticker is that text; with a label, both go through the
            // sticker format. When both are empty the sticker is left untouched, so any earlier
            // sticker stays.
            if (!TextUtils.isEmpty(label) || !TextUtils.isEmpty(paymentInfo)) {
                if (TextUtils.isEmpty(label)) {
                    actionsPane.setStricker(paymentInfo);
                } else {
                    actionsPane.setStricker(String.format(getContext().getString(R.string.product_details_sticker_format), label, paymentInfo));
                }
            }
        }
    }

    public void setCampaignCodeName(String codename) {
        mCampaignCodeName = codename;
    }

    public void setCampaignId(int campaignId) {
        // Non-positive ids mean no campaign, so 0 becomes null.
        mCampaignId = campaignId > 0 ? campaignId : null;
    }

    public void setMarketMenuKey(String menuKey) {
        mMarketMenuKey = menuKey;
    }

    public void setPreviewCount(int previewCount) {
        productImagePreviewPane.setPreviewCount(previewCount);
    }

    /**
     * Entry point for a known product: it fills the first-pass panes, optionally reloads details,
     * starts the preview load that later triggers the full fill, locks sliding and logs whether
     * the product has ratings.
     */
    public void setProduct(ProductInfo product, String previewImageUrl, boolean isRequestDetails) {

        setProductInfo(product);

        if (isRequestDetails) {
            // Uses the product's own uuid with the current mCampaignId, so the campaign id has to
            // be set before this call for the request to carry it.
            requestProductDetails(product.getUuid(), mCampaignId);
        }

        setProductImagePreview(previewImageUrl);

        updateProductStatus();

        if (slidrInterface != null) {
            slidrInterface.lock();
        }

        //push reviews enabled / or disabled
        if (getLatestRating() != null && getLatestRating().hasRatings())
            AnalyticsUtils.getHelper().pushViewProductWithReviews(getContext(), source.list);
        else
            AnalyticsUtils.getHelper().pushViewProductEmptyRating(getContext(), source.list);
    }

    public void setProductByUuid(String uuid) {
        // The uuid is stored before refreshing, since onRefresh throws when it is empty.
        mProductUuid = uuid;
        refreshController.refresh();
    }

    public void setSearchQuery(String query) {
        mSearchQuery = query;
    }

    public void setSlidrInterface(SlidrInterface iface) {
        slidrInterface = iface;
    }

    /**
     * The given Source object itself is switched to the product place and shared with the actions
     * pane and BuyController, so later changes to it show up in all three.
     */
    public void setSource(Source source) {
        this.source = source;
        this.source.place = Source.SourcePlace.PRODUCT;

        actionsPane.setSource(source);
        mBuyController.setSource(source);
    }

    public void setWishlist(boolean isWishlist) {
        this.isWishlist = isWishlist;
    }

    private boolean isWishlist = false;
    /**
     * Receives a campaign loaded by onRefresh. onNext applies the first item; onCompleted then
     * requests the product if none is held, or else stops the indicator; onError stops the
     * indicator and shows the error.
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
            TabletProductDetailsView.this.onError(e);
        }

        @Override
        public void onNext(CampaignList campaignList) {
            if (campaignList != null && campaignList.items != null && !campaignList.items.isEmpty()) {

                Campaign campaign = campaignList.items.get(0);
                // Local times are computed with the client clock correction before setCampaign
                // reads them.
                campaign.initializeLocal(ServerDateTimeUtils.getClientDateTimeCorrection(), mGson);

                setCampaign(campaign);
            }
        }
    };

    @Override
    public void onNext(CatalogData catalogData) {
        // Takes the first product item, so the list must hold at least one. The product is marked
        // wishlisted when the first wishlist item has the same uuid, ignoring case.
        ProductInfo productInfo = catalogData.productInfoList.getItems().get(0);
        if (catalogData.wishlist.items.size() > 0 && catalogData.wishlist.items.get(0).productUuid.equalsIgnoreCase(productInfo.getUuid()))
            productInfo.inWishlist = true;

        // A campaign in the result is applied before the product, so setProductInfo sees its
        // finish time and id.
        if (catalogData.getCampaignInfo() != null) {
            Campaign campaign = catalogData.getCampaignInfo();
            campaign.initializeLocal(ServerDateTimeUtils.getClientDateTimeCorrection(), mGson);

            setCampaign(campaign);
        }

        setProductInfo(productInfo);
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // As with a failed load, post-init runs 300 ms after the preview is ready, and returning
        // false lets Glide set the image on the ImageView.
        postDelayed(this, 300);
        return false;
    }
}
