/*
 * Shows a product details screen as a scrollable stack of panes, loads its data and reacts to
 * app-wide events. Data arrives through setProduct, for a product already in hand plus a preview
 * URL, or through setProductByUuid, which triggers refreshController. onRefresh fetches the
 * campaign if one is needed, and requestProductDetails zips product info, campaign and wishlist
 * state into CatalogData for onNext, which calls setProductInfo. Until onPostInit runs once,
 * clearing mIsFirstInit, setProductInfo fills only the header panes; later calls fill every pane.
 * Otto subscriptions registered while the view is attached drive dialogs, buying, and live stock,
 * rating and viewer updates.
 */
package ua.telviro.ui.product;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.r0adkll.slidr.model.SlidrInterface;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.AppModule;
import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.ProductInfoList;
import ua.telviro.data.analytics.EventType;
import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.data.analytics.MKAnalyticsHelper;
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
import ua.telviro.data.websocket.ProductRatingUpdateEvent;
import ua.telviro.data.websocket.ProductStockUpdateEvent;
import ua.telviro.data.websocket.ProductViewersOnlineEvent;
import ua.telviro.data.wishlist.WishlistController;
import ua.telviro.facilities.EventBus;
import ua.telviro.firebase.FirebaseHelper;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.product.pane.BottomActionsPane;
import ua.telviro.ui.product.pane.DeliveryProductInfo;
import ua.telviro.ui.product.pane.NewDeliveryProductInfoPane;
import ua.telviro.ui.product.pane.NewProductImagePreviewPane;
import ua.telviro.ui.product.pane.NewProductNamePane;
import ua.telviro.ui.product.pane.NewProductSizePane;
import ua.telviro.ui.product.pane.ProductInfoTermsView;
import ua.telviro.ui.product.pane.ProductPaneInfoTitle;
import ua.telviro.ui.product.pane.ProductQuantityPane;
import ua.telviro.ui.product.pane.ReviewInfoPane;
import ua.telviro.ui.product.pane.SupplierInfoPane;
import ua.telviro.ui.product.pane.features.FeaturesInfoPane;
import ua.telviro.ui.product.related.RelatedProductsPane;
import ua.telviro.ui.product.similar.SimilarProductsPane;
import ua.telviro.ui.product.sizetable.SizeTableActivity;
import ua.telviro.ui.products.RecentProductController;
import ua.telviro.ui.srories.view.ProductStoriesPreviewView;
import ua.telviro.ui.srories.view.TakePhotoStoryView;
import ua.telviro.ui.tools.MaterialDialogHelper;
import ua.telviro.ui.tools.SimpleRefreshModule;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.ui.wishlist.products.CatalogData;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.DeviceUtils;
import ua.telviro.utils.ImageUtils;
import ua.telviro.utils.ServerDateTimeUtils;


/**
 * Implements several callback interfaces, so the same instance serves as scroll and touch
 * listener, refresh listener, Rx observer for CatalogData, the Runnable posted for onPostInit, the
 * Glide listener for the preview and the review pane delegate.
 */
public class ProductInfoView extends RelativeLayout implements NestedScrollView.OnScrollChangeListener, View.OnTouchListener, SwipeRefreshLayout.OnRefreshListener, Observer<CatalogData>, Runnable, RequestListener<Drawable>, ReviewInfoPane.Delegate {

    @Inject RestApi mRestApi;
    @Inject SimpleRefreshModule.RefreshController refreshController;
    @Inject BaseActivity baseActivity;
    /**
     * Held weakly, so the fragment can be gone while network callbacks or events still arrive;
     * most uses check get() for null first.
     */
    @Inject WeakReference<BaseFragment> baseFragment;

    @BindView(R.id.product_details_scroll_content)
    LinearLayout mScrollContentLayout;

    @BindView(R.id.product_error_view) ErrorView errorView;
    @BindView(R.id.product_details_scrollview) ProductScrollView scrollview;

    @BindView(R.id.progress_view) ProgressView progressView;

    @BindView(R.id.text_status_sold) View textStatusSold;
    @BindView(R.id.text_status_reserved) View textStatusReserved;

    @BindView(R.id.product_name_pane_new) NewProductNamePane newProductNamePane;
    @BindView(R.id.product_image_preview_new) NewProductImagePreviewPane newProductImagePreviewPane;

    @BindView(R.id.product_size_pane) NewProductSizePane productSizePane;
    @BindView(R.id.buy_pane) BottomActionsPane actionsPane;

    @BindView(R.id.text_product_promo) MKTextView promoText;
    @BindView(R.id.product_stories_preview_view) ProductStoriesPreviewView productStoriesPreviewView;

    /**
     * Panes typed as InitProduct receive the product through initProductInfo, where the flag says
     * whether this is a first load.
     */
    @BindView(R.id.delivery_product_info_pane_new) InitProduct productDeliveryInfoPane;
    @BindView(R.id.description_pane) InitProduct descriptionPane;
    @BindView(R.id.features_pane) InitProduct featuresPane;

    @BindView(R.id.product_related_pane) RelatedProductsPane relatedProductPane;
    @BindView(R.id.product_info_stickers_pane) InitProduct stickersPane;

    @BindView(R.id.button_buy) View buttonBuy;
    @BindView(R.id.product_quantity_pane) ProductQuantityPane productQuantityPane;

    @BindView(R.id.button_buy_text) MKTextView buttonBuyText;
    @BindView(R.id.button_chat_text) View buttonChatBtn;
    @BindView(R.id.product_review_info_pane) ReviewInfoPane reviewInfoPane;
    @BindView(R.id.supplier_view) SupplierInfoPane supplierInfoPane;
    @BindView(R.id.product_info_terms_view) ProductInfoTermsView productInfoTermsView;

    @BindView(R.id.product_similar_list_view) SimilarProductsPane similarProductList;

    @BindView(R.id.recent_products_pane) InitProduct recentProductsPane;

    @Inject BuyController mBuyController;

    @Inject AuthController mAuthController;
    @Inject WishlistController wishlistController;

    @Inject RecentProductController recentProductsController;

    @Inject StoryController storyController;

    /**
     * Latest rating pushed by ProductRatingUpdateEvent; while it is null, getLatestRating falls
     * back to the product's own rating.
     */
    private Rating rating;

    /**
     * Set when the list scrolls down past 20 px from near the top, and cleared on an upward move
     * of more than 10 px; see onScrollChange.
     */
    private boolean mIsStartScrollDown;
    /**
     * Guards onSlideChange so the back press fires once per swipe; it is reset when the slide
     * returns to idle.
     */
    private boolean mIsSlideBackPressed;

    @Inject Gson mGson;
    @Inject ProductTitleToolbar mTitleView;

    private boolean mIsEnabledVibrateOnAddBasket;
    private boolean isWishlist = false;

    private String mProductUuid;

    private String mSearchQuery;
    private String mMarketMenuKey;
    /**
     * Null means no campaign, because setCampaignId maps non-positive ids to null.
     */
    private Integer mCampaignId;
    private Campaign mCampaign;

    private String mCampaignCodeName;
    private ProductInfo mProductDetails;

    private SlidrInterface slidrInterface;
    /**
     * Stays true until onPostInit runs; while it is true, setProductInfo only fills the header
     * panes.
     */
    private volatile boolean mIsFirstInit = true;
    private volatile boolean mIsStoryLoaded = false;
    private boolean mIsPostInitAfterPreviewLoad = false;

    /**
     * Default source used until setSource replaces it.
     */
    private Source source = new Source(
            Source.SourceList.DIRECT,
            Source.SourcePlace.PRODUCT,
            "",
            0,
            null);

    ImageView imagePreviewNew;
    private MaterialDialog mDialog;

    public ProductInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSlidrInterface(SlidrInterface slidrInterface) {
        this.slidrInterface = slidrInterface;
    }

    /**
     * Any slide progress hides the countdown label. Once percent is below 0.75 the screen goes
     * back, once per gesture.
     */
    public void onSlideChange(float percent) {
        if(percent > 0) {
            EventBus.post(new CountDownLabel.HideEvent());
        }
        if(percent < 0.75f && !mIsSlideBackPressed) {
            mIsSlideBackPressed = true;
            baseActivity.onBackPressed();
        }
    }

    public void onSlideClosed() {
    }

    public void onSlideOpened() {
    }

    public void onSlideStateChanged(int state) {
        // 0 is the idle state
        if(state == 0) {
            mIsSlideBackPressed = false;
            EventBus.post(new CountDownLabel.ShowEvent());
        }
    }

    /**
     * Only stores the uuid and starts a refresh; the actual request is made in onRefresh.
     */
    public void setProductByUuid(String uuid) {
        mProductUuid = uuid;
        refreshController.refresh();
    }

    private void setProductInfo(ProductInfo productInfo, boolean isFirstLoad) {
        // Ignores data while the owning fragment is gone or hidden, so a late response is dropped
        // instead of being applied to a screen that is not shown.
        if(!isFragmentVisible()) {
            return;
        }

        mProductDetails = productInfo;
        // The uuid is taken back from the loaded product, so later refreshes and event matching
        // use the server's value.
        mProductUuid = mProductDetails.getUuid();
        storyController.setProductId(mProductDetails.id);
        storyController.setProductDetailsForTakePhotoScreen(mProductDetails);
        storyController.setStoryType("product");

        long timeRemained = 0;

        if(mCampaign != null)
            timeRemained = (mCampaign.mFinishUtcTimeLocal * 1000L) - System.currentTimeMillis();

        // Passing mCampaignId == null tells the name pane that no campaign id is set for this
        // screen.
        newProductNamePane.setProductDetails(mProductDetails, mCampaign, mCampaignId == null, timeRemained);
        newProductNamePane.initSource(source);

        descriptionPane.initProductInfo(mProductDetails, isFirstLoad);
        stickersPane.initProductInfo(mProductDetails, isFirstLoad);

        UiUtils.setVisible(!mProductDetails.isUnsized(), productSizePane);

        // Before onPostInit, only the name, description, stickers and size visibility are applied.
        // The heavier panes wait until the deferred pass calls this method again.
        if(mIsFirstInit) {
            return;
        }

        productDeliveryInfoPane.initProductInfo(mProductDetails, isFirstLoad);
        productInfoTermsView.setTerms(mProductDetails.termsHints);

        // A share object is passed only when the owning fragment implements Shareble; otherwise
        // the preview pane gets null.
        Share share = baseFragment != null && baseFragment.get() != null && baseFragment.get() instanceof Shareble
                ? ((Shareble)baseFragment.get()).getShare()
                : null;
        newProductImagePreviewPane.setProductDetails(mProductDetails, share);

        productSizePane.setProductDetails(mProductDetails, Source.SourceList.PRODUCT);

        mBuyController.setSource(source);
        mBuyController.setProductDetails(mProductDetails);
        productQuantityPane.setProductDetails(mProductDetails);

        featuresPane.initProductInfo(mProductDetails, isFirstLoad);

        reviewInfoPane.setProductDetails(mProductDetails);
        reviewInfoPane.setDelegate(this);
        reviewInfoPane.initSource(source);

        recentProductsPane.initProductInfo(mProductDetails, isFirstLoad);
        supplierInfoPane.setProductDetails(mProductDetails);

        if(similarProductList != null) {
            if(!UiUtils.visible(similarProductList)) {
                UiUtils.invisibled(similarProductList);
            }
            similarProductList.setLoadTimeout(600);

            similarProductList.setProductListCountLimit(20);
            similarProductList.setProductKey(mProductDetails.getUuid());
        } else {
            UiUtils.hide(similarProductList);
        }

        if(productStoriesPreviewView != null && FirebaseHelper.INSTANCE.isEnableStory()) {
            if (!UiUtils.visible(productStoriesPreviewView))
                UiUtils.invisibled(productStoriesPreviewView);
        }

        // Related products are requested with a one-element key list holding this product's uuid.
        final List<String> keys = Arrays.asList(new String[] {mProductDetails.getUuid()});
        relatedProductPane.setProductKeys(keys);
        updateProductStatus();

        actionsPane.setProductDetails(mProductDetails, getAnalyticsCategory());

        int campaignIdAnalytics = mCampaign != null ? mCampaign.mId : 0;
        scrollview.onPostInit();
        // Integer.parseInt requires a numeric product id; a non-numeric id throws
        // NumberFormatException at this point, after the panes are already filled.
        AnalyticsUtils.getHelper().pushProductDetails(getContext(),
                Integer.parseInt(mProductDetails.getId()),
                mProductDetails.short_desc,
                mProductDetails,
                mCampaignCodeName,
                mMarketMenuKey,
                mSearchQuery,
                source.place,
                campaignIdAnalytics);

        MKAnalytics analytics = MKAnalytics.get();
        analytics.putData(MKAnalytics.mapOf("CH_PRODUCT", mProductDetails))
                .pushEvent(EventType.PRODUCT_DETAILS, mProductDetails.getUuid());
        MKAnalytics.get().pushEvent(EventType.SELECT);
    }

    /**
     * Returns the campaign code name, market menu key or search query, depending on how the screen
     * was reached; any other source list gives null.
     */
    private String getAnalyticsCategory() {
        String category = null;
        switch (source.list) {
            case CAMPAIGN:
                category = mCampaignCodeName;
                break;
            case MARKET:
                category = mMarketMenuKey;
                break;
            case SEARCH:
                category = mSearchQuery;
                break;
        }
        return category;
    }

    private void updateProductStatus() {
        // Status precedence: a campaign whose finish time, in seconds, is at or before now marks
        // the product SOLD whatever the product says. Otherwise the product's own status is used,
        // and with no product loaded the status stays AVAILABLE.
        ProductInfo.Status status = ProductInfo.Status.AVAILABLE;
        if(mCampaign != null && mCampaign.mFinishUtcTimeLocal <= System.currentTimeMillis() / 1000) {
            status = ProductInfo.Status.SOLD;
        } else if (mProductDetails != null) {
            status = mProductDetails.getStatus();
        }

        switch (status) {
            // Every status other than RESERVED and SOLD leaves the button enabled, and its label
            // depends only on whether the user is signed in.
            default: {
                if(mAuthController.authorized()) {
                    buttonBuyText.setText(R.string.buy_button_label);
                } else {
                    buttonBuyText.setText(R.string.buy_button_label_no_auth);
                }
                buttonBuyText.setEnabled(true);
                buttonBuy.setEnabled(true);
                buttonBuy.setActivated(false);
                break;
            }
            // RESERVED disables the button like SOLD does, but sets it activated; apart from the
            // label, that is the only difference in button state between the two.
            case RESERVED: {
                buttonBuyText.setText(R.string.reserved_buy_button_label);
                buttonBuyText.setEnabled(false);
                buttonBuy.setEnabled(false);
                buttonBuy.setActivated(true);
                break;
            }
            case SOLD: {
                buttonBuyText.setText(R.string.sold_buy_button_label);
                buttonBuyText.setEnabled(false);
                buttonBuy.setEnabled(false);
                buttonBuy.setActivated(false);
                break;
            }
        }

        // The chat button is shown when the product has either a chat id or a chat partner; this
        // method never hides it again.
        if(mProductDetails != null && (!TextUtils.isEmpty(mProductDetails.chat_id) || !TextUtils.isEmpty(mProductDetails.chat_with))) {
            UiUtils.show(buttonChatBtn);
        }
        actionsPane.invalidateSticker();
    }

    public ProductInfo getProductDetails() {
        return mProductDetails;
    }

    public Source.SourceList getSourceList() {
        return source.list;
    }

    public String getCampaignCodeName() {
        return mCampaignCodeName;
    }

    public String getCampaignName() {
        return mCampaign != null ? mCampaign.mName : null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers for Otto events while attached; onDetachedFromWindow unregisters, so
        // @Subscribe methods only fire while the view is in a window.
        EventBus.register(this);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Re-applies this product to storyController whenever the view becomes shown, so story
        // actions taken after returning refer to it. With no product loaded, only the story type
        // is set.
        if (visibility == VISIBLE && isShown()) {
            if (mProductDetails != null) {
                storyController.setProductId(mProductDetails.id);
                storyController.setProductDetailsForTakePhotoScreen(mProductDetails);
            }
            storyController.setStoryType("product");
        }
    }


    @Override
    public void onDetachedFromWindow() {
        // Glide.with can throw when the activity is already destroyed, so a failure to clear the
        // preview is reported to Crashlytics as non-fatal and detachment still completes.
        try {
            Glide.with(getContext()).clear(imagePreviewNew);
        } catch (Throwable throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Views must be bound before injection and listener setup, because the refresh module
        // needs progressView and the listeners need scrollview.
        ButterKnife.bind(this);
        final AppModule.Builder viewScope = ViewScope.viewScope(getContext());
        // The module is built with progressView and this view, which implements
        // SwipeRefreshLayout.OnRefreshListener; the injected refreshController comes from this
        // module.
        viewScope.module(new SimpleRefreshModule(progressView, this))
                .inject(this);
        scrollview.setOnTouchListener(this);
        scrollview.setOnScrollChangeListener(this);

        // The remote config flag is read once at inflation; onAddToBasketEvent uses it to decide
        // whether to vibrate.
        mIsEnabledVibrateOnAddBasket = FirebaseRemoteConfig.getInstance().getBoolean("vibrate_on_add_to_basket");
        // The preview ImageView lives inside the preview pane. It is the Glide target for the
        // preview photo and is cleared on detach.
        imagePreviewNew = newProductImagePreviewPane.findViewById(R.id.preview);
    }

    public void onResume() {
        // After the first init, each resume reloads the data. The first resume only schedules
        // run(), and so onPostInit, 1 s later.
        if(!mIsFirstInit) {
            refreshController.refresh();
        } else {
            postDelayed(this, 1000L);
        }
    }

    public void onDestroyView() {
        removeAllViews();
        if(scrollview != null) {
            scrollview.setOnTouchListener(null);
            scrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
        }
        scrollview.removeAllViews();
        mScrollContentLayout.removeAllViews();
        progressView.removeAllViews();
        // Clearing the delegate drops the review pane's reference back to this view.
        reviewInfoPane.setDelegate(null);
        newProductNamePane.removeAllViews();
        newProductImagePreviewPane.removeAllViews();
        actionsPane.removeAllViews();
        productQuantityPane.removeAllViews();
        supplierInfoPane.removeAllViews();
        similarProductList.removeAllViews();
        relatedProductPane.removeAllViews();

        mDialog = null;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Touches are observed but never consumed, so the scroll view handles them normally.
        return false;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        Drawable headerBg = mTitleView.getMkTitleContent().getBackground();
        Drawable headerShadow = mTitleView.getToolbarShadow().getBackground();
        if(headerBg != null) {
            // The header fades in with scrolling: alpha equals scrollY, capped at 255. For
            // example, scrollY 100 gives background alpha 100 and title alpha 100/255 ≈ 0.39. The
            // elevation factor uses integer division, so it is 0 below 255 and the full default
            // elevation from 255 on.
            int alpha = scrollview.getScrollY();
            if(alpha > 255) {
                alpha = 255;
            }
            headerBg.setAlpha(alpha);
            headerShadow.setAlpha(alpha);
            mTitleView.getTextTitle().setAlpha((float) alpha / 255);
            mTitleView.setElevation(mTitleView.getDefaultElevation() * (alpha / 255));
        }
        // Swipe-to-close is allowed only while the content sits at the very top; any scroll offset
        // locks it, so vertical scrolling is not taken as a slide.
        if(slidrInterface != null) {
            if (scrollY == 0) {
                slidrInterface.unlock();
            } else {
                slidrInterface.lock();
            }
        }

        // Crossing 20 px downward from near the top marks the start of a downward scroll, and
        // moving up by more than 10 px between two events clears it. Moves in between keep the
        // previous value.
        if(oldScrollY <= 20 && scrollY > 20) {
            mIsStartScrollDown = true;
        } else if(oldScrollY - scrollY > 10) {
            mIsStartScrollDown = false;
        }
    }

    public void setWishlist(boolean wishlist) {
        isWishlist = wishlist;
    }

    @Override
    public void onNext(CatalogData catalogData) {
        // Only the first item of the product list is used, and get(0) throws
        // IndexOutOfBoundsException on an empty list. The wishlist flag is set only when the first
        // wishlist entry matches this uuid, ignoring case.
        final ProductInfo productInfo = catalogData.productInfoList.getItems().get(0);
        if(catalogData.wishlist.items.size() > 0 && catalogData.wishlist.items.get(0).productUuid.equalsIgnoreCase(productInfo.getUuid())) {
            productInfo.inWishlist = true;
        }
        if(catalogData.getCampaignInfo() != null) {
            final Campaign campaign = catalogData.getCampaignInfo();
            // The campaign's local times are derived with the client-server clock correction,
            // because status and countdown checks compare them with System.currentTimeMillis.
            campaign.initializeLocal(ServerDateTimeUtils.getClientDateTimeCorrection(), mGson);
            setCampaign(campaign);
        }

        setProductInfo(productInfo, true);
    }

    @Override
    public void onError(Throwable throwable) {
        // A failure that arrives after the fragment is gone is dropped.
        if(baseFragment.get() == null) {
            return;
        }


        // Swaps the content for the error view; onRetryClickedEvent reverses these three steps.
        UiUtils.hide(scrollview);
        UiUtils.hide(actionsPane);
        UiUtils.show(errorView);

        refreshController.onStopRefresh();
        ConnectionErrorHandler.show(getContext(), throwable.getMessage());
    }

    @Override
    public void onCompleted() {
        refreshController.onStopRefresh();
    }

    @Subscribe
    public void onFragmentShowHideEvent(BaseFragment.OnFragmentShowHideEvent event) {
        // Matches the fragment by its name string. Hiding that fragment closes whichever dialog
        // this view opened last.
        if("ProductInfoFragment".equals(event.get())) {
            if(!event.isShow()) {
                MaterialDialogHelper.closeDialog(mDialog);
                mDialog = null;
            }
        }
    }

    @Override
    public boolean isFragmentVisible() {
        // Visible means the fragment reference is still alive and the fragment is not hidden; this
        // check gates applying data, opening dialogs and buying.
        return baseFragment != null && baseFragment.get() != null && !baseFragment.get().isHidden();
    }

    @Override
    public void run() {
        // Runs when posted from onResume or from the Glide listener; onPostInit makes every run
        // after the first a no-op.
        onPostInit();
    }

    @Subscribe
    public void onProductShareClickEvent(ProductTitleToolbar.OnProductShareClickEvent event) {
        if(getProductDetails() != null && isFragmentVisible()) {
            Share share = new Share();
            share.name = getProductDetails().full_name;
            // The share text is built by formatting the product uuid and an empty second argument
            // into the string resource.
            share.text = getResources().getString(R.string.text_share_product,
                    getProductDetails().getUuid(),
                    "");
            share.analyticItemId = getProductDetails().id;
            share.source = getSourceList();
            share.doit(baseFragment.get().getActivity());
        }
    }

    @Subscribe
    public void onNewSizeChartOpen(NewProductSizePane.SizeChartOpenEvent event) {
        if(baseFragment.get() != null && !baseFragment.get().isHidden()) {
            // Opens the size table only when there is a table id or an inline chart to show.
            if(event.getSizeTableId() != null || event.getSizeChart() != null) {
                SizeTableActivity.Companion.start(getContext(), event.getSizeTableId(), event.getSizeChart(), event.getAvailableSizes(), event.getUuid());
            }
        }
    }

    @Subscribe
    public void onNewImageClick(NewProductImagePreviewPane.OnProductImagePageChangedEvent event) {
        if(mProductDetails != null) {
            UiUtils.hide(imagePreviewNew);
        }
    }

    @Subscribe
    public void onAddToBasketEvent(BottomActionsPane.AddToBasketEvent event) {
        // START logs the buy and refreshes. COMPLETE optionally vibrates, logs, and reloads the
        // product so stock and status reflect the addition. ERROR only stops the refresh
        // indicator.
        switch (event.get()) {
            case START:
                AnalyticsUtils.getHelper().setBuyProduct(mProductDetails,
                        mCampaignCodeName,
                        mMarketMenuKey,
                        mSearchQuery,
                        false,
                        source.list);
                refreshController.refresh();
                break;
            case COMPLETE:
                if(mIsEnabledVibrateOnAddBasket) {
                    DeviceUtils.vibrate(getContext(), 300);
                }
                AnalyticsUtils.getHelper().pushAddBasket(getContext());
                requestProductDetails(mProductUuid, mCampaignId);
                break;
            case ERROR:
                refreshController.onStopRefresh();
                break;
        }
    }

    @Override
    public void onReviewAdded() {
        reviewInfoPane.refreshReviews();
    }

    @Subscribe
    public void onInternetConnectionAvailableEvent(BaseActivity.OnInternetConnectionAvailableEvent event) {
        if(!mIsFirstInit && newProductImagePreviewPane != null && mProductDetails != null) {
            Share share = baseFragment != null && baseFragment.get() != null && baseFragment.get() instanceof Shareble ? ((Shareble)baseFragment.get()).getShare() : null;
            newProductImagePreviewPane.setProductDetails(mProductDetails, share);
        }
    }

    @Override
    public void onRefresh() {
        // An empty uuid is recorded as a non-fatal error, but the request still goes ahead.
        if(TextUtils.isEmpty(mProductUuid)) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("product id cannot be unknown"));
        }

        // When a campaign is known only by code name or id, it is fetched first and
        // campaignObserver continues to the product request; the code name takes precedence over
        // the id. When the campaign is already loaded or none is referenced, the product is
        // requested directly.
        if(mCampaign == null && (!TextUtils.isEmpty(mCampaignCodeName) || mCampaignId != null)) {
            if(TextUtils.isEmpty(mCampaignCodeName)) {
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
     * Chained after onRefresh's campaign request. onNext stores the first returned campaign.
     * onCompleted then loads product details if none exist yet, and otherwise only stops the
     * refresh indicator.
     */
    private Observer<CampaignList> campaignObserver = new Observer<CampaignList>() {
        @Override
        public void onCompleted() {
            if(mProductDetails == null) {
                requestProductDetails(mProductUuid, mCampaignId);
            } else {
                refreshController.onStopRefresh();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors are routed to the view's onError, which shows the error view unless the
            // fragment is gone.
            refreshController.onStopRefresh();
            ProductInfoView.this.onError(e);
        }

        @Override
        public void onNext(CampaignList campaignList) {
            // A null or empty list leaves mCampaign untouched.
            if (campaignList != null && campaignList.items != null && !campaignList.items.isEmpty()) {
                final Campaign campaign = campaignList.items.get(0);
                campaign.initializeLocal(ServerDateTimeUtils.getClientDateTimeCorrection(), mGson);
                setCampaign(campaign);
            }
        }
    };

    private Rating getLatestRating() {
        // A rating pushed over the websocket wins; the product's embedded rating is used only
        // until one arrives.
        if (rating == null && mProductDetails != null) {
            return mProductDetails.rating;
        }
        return rating;
    }

    private void requestProductDetails(String productId, Integer campaignId) {

        // Signed-out users skip the wishlist call and get an empty Wishlist, so the zip still
        // receives three values.
        Observable<Wishlist> isInWishlist = mAuthController.authorized()
                ? wishlistController.getProductsInWishlist(productId)
                : Observable.just(new Wishlist());

        final Observable<CampaignList> catalogData;
        // request campaign data if product has campaign
        if(mCampaign == null && mProductDetails != null && mProductDetails.getCampaignId() != 0) {
            catalogData = mRestApi.getCampaign(mProductDetails.getCampaignId());
        } else {
            // Observable.just(null) still emits one item, which zip needs before it can produce
            // its combined result. On a first load mProductDetails is null, so this branch is
            // taken.
            catalogData = Observable.just(null);
        }

        final Observable<ProductInfoList> productInfo = mRestApi.getProductInfo(campaignId, productId);

        // zip waits for one item from each of the three sources and combines them through
        // ProductDetailsObserver; the flatMap step may issue a further campaign request. Network
        // work runs on the io scheduler, and the result reaches onNext or onError here on the main
        // thread.
        Observable.zip(productInfo, catalogData, isInWishlist, new ProductDetailsObserver())
                .flatMap(new ProductDetailsObserver.RequestCampaignAdditionallyObserver(mRestApi))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Subscribe
    public void onTimeEndEvent(CountDownLabel.TimeEndEvent event) {
        // Re-evaluates the button when the countdown ends; the campaign finish-time check then
        // yields SOLD.
        updateProductStatus();
    }

    @Subscribe
    public void onBuyClickedEvent(BottomActionsPane.OnBuyClickedEvent event) {
        if(!isFragmentVisible()) {
            return;
        }

        // Reacts only to a buy click for this product. When the controller holds another product,
        // it is reset to this one with no size selected.
        if(mProductDetails != null && mProductDetails.getUuid().equals(event.get())) {
            if(mBuyController.getProductInfo() == null || !mProductDetails.getUuid().equals(mBuyController.getProductInfo().getUuid())) {
                mBuyController.setProductDetails(mProductDetails);
                mBuyController.setSize(null);
                mBuyController.setSizesView(mProductDetails.skus, null);
            }
            mBuyController.setSource(source);
            mBuyController.buy(Source.SourceList.PRODUCT, false);
        }
    }

    @Subscribe
    public void onShowAllDeliveryDetailsClickedEvent(NewDeliveryProductInfoPane.OnShowAllDeliveryDetailsClickedEvent event) {
        if(!isFragmentVisible()) {
            return;
        }

        if(mProductDetails != null && mProductDetails.getUuid().equals(event.get())) {
            // The dialog fills the screen on phones, while on tablets its width wraps the content.
            // The window background is then cleared and dimmed to 0.6.
            mDialog = MaterialDialogHelper.buildCustomDialog(
                    new MaterialDialog.Builder(getContext()).customView(R.layout.product_details_delivery_layout, false),
                    ua.telviro.R.style.MK_MD_Light_Full,
                    5,
                    DeviceUtils.isTablet(getContext()) ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.getWindow().setDimAmount(0.6f);
            mDialog.getView().setBackgroundDrawable(null);

            MKAnalyticsHelper.createTagDataRecorder(mDialog.getCustomView()).setRecord(MKAnalytics.get().createScreen("DeliveryProductInfo"));
            ((DeliveryProductInfo)mDialog.getCustomView()).setProductDetails(mProductDetails);

            ProductPaneInfoTitle.closeDialogOnClickProductPaneTitle(mDialog);

            MKAnalytics.get().openScreen(mDialog.getCustomView());
            AnalyticsUtils.getHelper().setCurrentScreen(baseActivity, "DeliveryProductInfo", "DeliveryProductInfo");
            mDialog.show();
        }
    }

    @Subscribe
    public void onRequestSelectProductSizeEvent(BuyController.RequestSelectProductSizeEvent event) {
        if(baseFragment != null && baseFragment.get() != null && !baseFragment.get().isHidden()) {
            // Compares by reference, so only a request carrying this exact ProductInfo instance
            // opens the size dialog.
            if(event.get() == mProductDetails) {

                mDialog = MaterialDialogHelper.buildBottomDialog(getContext(), R.layout.new_product_details_select_size_dialog_content);
                NewProductSizePane newProductSizePane = (NewProductSizePane) mDialog.getCustomView();
                // Enables buying as soon as a size is chosen in the dialog;
                // onProductSizeClickEventEvent closes the dialog on selection.
                newProductSizePane.setBuyOnSelectSizeEnabled(true);
                newProductSizePane.setProductDetails(event.get(), Source.SourceList.PRODUCT);
                AnalyticsUtils.getHelper().setCurrentScreen(baseActivity, "new_product_details_select_size_dialog" + event.get().getUuid(), "new_product_details_select_size_dialog" + event.get().getUuid());
                mDialog.setOnDismissListener(new MaterialDialogHelper.OnDismissDialogClosedEvent());
                mDialog.show();
            }
        }
    }

    @Subscribe
    public void onProductSizeClickEventEvent(NewProductSizePane.OnProductSizeClickEvent event) {
        // Closes the size dialog only while it is still showing in a live activity and the click
        // selected a size.
        if(mDialog != null && mDialog.isShowing() && !BaseActivity.isActivityDestroyed(mDialog.getContext())) {
            if(event != null && event.isSelected()) {
                MaterialDialogHelper.closeDialog(mDialog);
                mDialog = null;
            }
        }
    }

    public void setCampaignId(int campaignId) {
        // Non-positive ids mean no campaign and are stored as null; for example, 0 becomes null
        // and 42 stays 42.
        mCampaignId = campaignId > 0 ? campaignId : null;
    }

    @Subscribe
    public void onShowAllFeaturesClickedEvent(FeaturesInfoPane.OnShowAllFeaturesClickedEvent event) {
        if(!isFragmentVisible()) {
            return;
        }

        if(mProductDetails != null && mProductDetails.getUuid().equals(event.get())) {
            mDialog = MaterialDialogHelper.buildCustomDialog(new MaterialDialog.Builder(getContext()).customView(R.layout.product_info_full_features_layout, false),
                    ua.telviro.R.style.MK_MD_Light_Full,
                    5,
                    DeviceUtils.isTablet(getContext()) ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.getWindow().setDimAmount(0.6f);
            mDialog.getView().setBackgroundDrawable(null);

            // The analytics screen name includes the uuid when one is known.
            if(mProductUuid != null) {
                MKAnalyticsHelper.createTagDataRecorder(mDialog.getCustomView()).setRecord(MKAnalytics.get().createScreen("FeaturesInfoPane"+mProductUuid));
            } else {
                MKAnalyticsHelper.createTagDataRecorder(mDialog.getCustomView()).setRecord(MKAnalytics.get().createScreen("FeaturesInfoPane"));
            }

            FeaturesInfoPane featuresInfoPane = mDialog.getCustomView().findViewById(ua.telviro.R.id.full_features_pane);
            featuresInfoPane.setEnabledShowFullFeatures();
            // The product is passed as not a first load, after full features have been enabled on
            // the pane.
            featuresInfoPane.initProductInfo(mProductDetails, false);

            // Clicking the title, or anywhere on the custom view, closes the dialog.
            final ProductPaneInfoTitle.CloseDialogOnClickListener onClickListener = new ProductPaneInfoTitle.CloseDialogOnClickListener(mDialog);
            ProductPaneInfoTitle titleView = mDialog.getCustomView().findViewById(ua.telviro.R.id.product_details_info_title);
            titleView.setOnClickListener(onClickListener);
            titleView.setTitleText(R.string.title_product_features_all);
            mDialog.getCustomView().setOnClickListener(onClickListener);

            MKAnalytics.get().openScreen(mDialog.getCustomView());
            AnalyticsUtils.getHelper().setCurrentScreen(baseActivity, "FeaturesInfoPane", "FeaturesInfoPane");

            mDialog.show();
        }
    }

    private String getPaymentInfo(List<Payment.PaymentMethod> paymentMethods) {
        // Builds the payment sticker text. It returns an empty string when no methods are given or
        // when they equal the full default list.
        if(paymentMethods == null || paymentMethods.isEmpty()) {
            return "";
        }
        // The default list is every PaymentMethod except NOT_SET and PERSONAL_ACCOUNT, in enum
        // order. The equals check against paymentMethods compares order as well as content.
        List<Payment.PaymentMethod> defaultMethods =
                new ArrayList(Arrays.asList(Payment.PaymentMethod.values()));
        defaultMethods.remove(Payment.PaymentMethod.NOT_SET);
        defaultMethods.remove(Payment.PaymentMethod.PERSONAL_ACCOUNT);

        if(defaultMethods.size() > 1 && !defaultMethods.equals(paymentMethods)) {
            // If the defaults were CASH, CARD and TERMINAL, a campaign allowing only CARD gives
            // the one-method text naming CARD. Allowing CASH and CARD leaves TERMINAL as the
            // single other method, which gives the three-method text naming TERMINAL. The
            // two-method text is reached only when exactly two methods are allowed and at least
            // two others remain.
            if (paymentMethods.size() == 1) {
                return String.format(getContext().getString(R.string.sticker_payment_1_method),
                        getPaymentMethodText(paymentMethods.get(0)));
            } else {
                List<Payment.PaymentMethod> otherMethods = new ArrayList<>(defaultMethods);
                otherMethods.removeAll(paymentMethods);
                if (otherMethods.size() == 1) {
                    return String.format(getContext().getString(R.string.sticker_payment_3_method),
                            getPaymentMethodText(otherMethods.get(0)));
                } else {
                    if(defaultMethods.size() > 2 && paymentMethods.size() == 2) {
                        return String.format(getContext().getString(R.string.sticker_payment_2_method),
                                getPaymentMethodText(paymentMethods.get(0)),
                                getPaymentMethodText(paymentMethods.get(1)));
                    }
                }
            }
        }
        return "";
    }

    private String getPaymentMethodText(Payment.PaymentMethod paymentMethod) {
        // Values without a case here, such as NOT_SET, give an empty string.
        switch (paymentMethod) {
            case CASH:
                return getContext().getString(R.string.sticker_payment_cash);
            case CARD:
                return getContext().getString(R.string.sticker_payment_card);
            case TERMINAL:
                return getContext().getString(R.string.sticker_payment_terminal);
            case PERSONAL_ACCOUNT:
                return getContext().getString(R.string.sticker_payment_pa);
        }
        return "";
    }

    public void setCampaignCodeName(String campaignCodeName) {
        mCampaignCodeName = campaignCodeName;
    }

    public void setMarketMenuKey(String marketMenuKey) {
        mMarketMenuKey = marketMenuKey;
    }

    public void setCampaign(Campaign campaign) {
        mCampaign = campaign;
        if(campaign != null) {
            setCampaignCodeName(campaign.mCodeName);
            // Keeps mCampaignId in step with the loaded campaign, so requestProductDetails sends
            // its id.
            mCampaignId = campaign.mId;

            // A non-empty custom title in the fragment arguments takes priority over the campaign
            // name.
            if (baseFragment.get() != null && baseFragment.get().getArguments() != null && baseFragment.get().getArguments().containsKey("extra_custom_title") && !TextUtils.isEmpty(baseFragment.get().getArguments().getCharSequence("extra_custom_title"))) {
                mTitleView.setTitle(baseFragment.get().getArguments().getCharSequence("extra_custom_title"));
            } else {
                mTitleView.setTitle(campaign.mName);
            }

            String label = null;
            // The optional campaign label is upper-cased for the sticker.
            Mods mods = campaign.getMods(mGson);
            if (mods != null && mods.getModValue("label") != null) {
                label = mods.getModValue("label").toUpperCase();
            }
            String paymentInfo = getPaymentInfo(campaign.getpaymentMethods(mGson));

            // Sticker choice: nothing when both parts are empty, the payment text alone when there
            // is no label, and otherwise the label formatted together with the payment text, which
            // may itself be empty.
            if (TextUtils.isEmpty(label) && TextUtils.isEmpty(paymentInfo)) {
            } else if (TextUtils.isEmpty(label)) {
                actionsPane.setStricker(paymentInfo);
            } else {
                final String sticker = String.format(getContext().getString(ua.telviro.R.string.product_details_sticker_format), label, paymentInfo);
                actionsPane.setStricker(sticker);
            }
        }
    }

    public void setSource(Source source) {
        // The given Source object is modified in place to the PRODUCT place and handed to the
        // actions pane and the buy controller, so all three hold the same instance.
        this.source = source;
        this.source.place = Source.SourcePlace.PRODUCT;
        actionsPane.setSource(source);
        mBuyController.setSource(source);
    }

    public void setSearchQuery(String searchQuery) {
        mSearchQuery = searchQuery;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Whether the preview fails or loads, the deferred init runs 300 ms later. Returning false
        // lets Glide update the target as usual.
        postDelayed(this, 300L);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        postDelayed(this, 300L);
        return false;
    }

    private void onPostInit() {
        // Runs the full init only once: it clears the flag, then either re-applies a product
        // already in hand so the remaining panes get filled, or starts a load by uuid.
        if(!mIsFirstInit) {
            return;
        }
        mIsFirstInit = false;

        if(mProductDetails != null) {
            setProductInfo(mProductDetails, true);
        } else if(mProductUuid != null) {
            setProductByUuid(mProductUuid);
        }
    }

    @Subscribe
    public void onRetryClickedEvent(ErrorView.RetryClickedEvent event) {
        // Ignores retry clicks from error views in another context. Otherwise it restores the
        // content hidden by onError and refreshes.
        if(!event.isAnotherContext(getContext())) {
            if(UiUtils.visible(errorView) && isFragmentVisible()) {
                UiUtils.show(scrollview);
                UiUtils.show(actionsPane);
                UiUtils.hide(errorView);
                refreshController.refresh();
            }
        }
    }

        /**
         * Entry point for a product that is already available. It shows the product, fetches full
         * details on a first load, and starts the preview load that later schedules onPostInit.
         */
        public void setProduct(ProductInfo productInfo, String previewPhotoUrl, boolean isFirstLoad) {
            setProductInfo(productInfo, isFirstLoad);
            if (isFirstLoad) {
                requestProductDetails(productInfo.getUuid(), mCampaignId);
            }

            setProductImagePreview(previewPhotoUrl);
            updateProductStatus();
            if (slidrInterface != null) {
                // Swipe-to-close starts locked and is unlocked only when onScrollChange sees
                // scrollY 0.
                slidrInterface.lock();
            }

            // Reports whether the product was viewed with or without ratings, preferring a rating
            // pushed over the websocket.
            if (getLatestRating() != null && getLatestRating().hasRatings()) {
                AnalyticsUtils.getHelper().pushViewProductWithReviews(getContext(), getSourceList());
            } else {
                AnalyticsUtils.getHelper().pushViewProductEmptyRating(getContext(), getSourceList());
            }
        }

    private void setProductImagePreview(String previewPhotoUrl) {
        // Without a URL no image load starts, so onPostInit then depends only on the timer posted
        // in onResume.
        if (TextUtils.isEmpty(previewPhotoUrl)) {
            return;
        }
        mIsPostInitAfterPreviewLoad = true;

        GlideUrl url = ImageUtils.addAcceptHeader(previewPhotoUrl);
        // Memory and disk caching are both skipped, so the preview is fetched fresh each time.
        // This view is the listener whose callbacks schedule onPostInit.
        ImageUtils.getGlide(getContext())
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(this)
                .into(imagePreviewNew);
    }

    public void setPreviewCount(int size) {
        newProductImagePreviewPane.setPreviewCount(size);
    }

    @Subscribe
    public void onUpdateStory(TakePhotoStoryView.Companion.StoryUploaded updateStory) {
        productStoriesPreviewView.reloadStories();
    }

    @Subscribe
    public void onUpdateProductStockEvent(ProductStockUpdateEvent event) {
        if(mProductDetails != null && event.get() != null && mProductDetails.getUuid().equals(event.get().getProductUuid())){
            // Stock updates for this product are applied in place and re-rendered as not a first
            // load.
            mProductDetails.updateStock(event.get().stock);
            setProductInfo(mProductDetails, false);
        }
    }

    @Subscribe
    public void onUpdateProductRating(ProductRatingUpdateEvent event) {
        if(mProductDetails != null && event.get() != null){
            // The rating is only stored here; nothing is redrawn until getLatestRating is next
            // read.
            rating = event.get().rating;
        }
    }

    @Subscribe
    public void onUpdateProductViewersOnlineEvent(ProductViewersOnlineEvent event) {
        if(mProductDetails != null && event.get() != null){
            newProductNamePane.setProductOnlineViewers(event.get().online);
        }
    }
}
