/*
 * A product-page bottom bar that lets the user buy the product, open a chat about it, and add or
 * remove it from the wishlist. onFinishInflate finds the child views and wires the clicks, then
 * asks the view scope to inject the controllers. While attached to a window, the pane listens on
 * the EventBus for wishlist clicks and activity results. A BUY auth result starts a basket request
 * whose outcome comes back through this class's own Observer methods, which swap the progress view
 * and the buy text and post AddToBasketEvent states. mBuyAuthResult carries the pending buy
 * between handleBuyIntent and onNext.
 */
package ua.telviro.ui.product.pane;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.Collections;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.SuccessCallback;
import ua.telviro.data.analytics.EventType;
import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.auth.RequestIntentFactory;
import ua.telviro.data.auth.intents.AuthResultIntentType;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.ApiResultError;
import ua.telviro.data.rest.entities.api2.BasketGroupedList;
import ua.telviro.data.rest.entities.api2.BasketList;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.data.rest.entities.api2.WishlistItemAddDefault;
import ua.telviro.data.rest.entities.api2.chat.ChatSupportType;
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage;
import ua.telviro.data.wishlist.WishlistController;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.chat.MessagesFragment;
import ua.telviro.ui.checkout.NewCheckoutFragment;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.product.AddToWishlistIntentFactory;
import ua.telviro.ui.product.BuyController;
import ua.telviro.ui.product.ProductTitleToolbar;
import ua.telviro.ui.product.ViewScope;
import ua.telviro.ui.tools.MaterialDialogHelper;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKMaterialProgressBar;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.RestUtils;

public class BottomActionsPane extends LinearLayout implements rx.Observer<BasketGroupedList> {

    /**
     * HTML text for the sticker label; invalidateSticker shows it only while the buy text is
     * visible and enabled.
     */
    private String stickerText;

    /**
     * Carries the product UUID; the private constructor means only this pane posts it, from
     * onBuyClicked.
     */
    public static class OnBuyClickedEvent extends EventBus.Event<String> {
        private OnBuyClickedEvent(String productKey) {
            super(productKey);
        }
    }

    /**
     * Progress of a basket request for bus subscribers: START from handleBuyIntent, COMPLETE from
     * onNext, ERROR from onError, CANCEL from RemoveListener.
     */
    public static class AddToBasketEvent extends EventBus.Event<AddToBasketEvent.AddToBasketState> {
        public AddToBasketEvent(AddToBasketState data) {
            super(data);
        }

        public enum AddToBasketState {
            START,
            COMPLETE,
            CANCEL,
            ERROR
        }
    }

    private View buttonBuyProgress;
    private View buttonBuyText;
    private View buttonChatBtn;
    private MKMaterialProgressBar buttonBuyProgressBar;
    private MKTextView sticker;

    /**
     * Set by setProductDetails; most actions here do nothing while it is null.
     */
    private ProductInfo mProductDetails;
    /**
     * Category from setProductDetails, passed only to the add-to-wishlist analytics.
     */
    private String mAnalyticsCateory;
    /**
     * The bottom message currently shown; showBottomMessage closes it before building the next
     * one, so at most one is open.
     */
    private MaterialDialog mDialog;

    @Inject
    RestApi restApi;
    @Inject
    AuthController authController;
    @Inject
    NavigationFragmentController navigationController;
    @Inject
    WeakReference<BaseFragment> mBaseFragment;
    @Inject
    BuyController buyController;
    @Inject
    BasketController basketController;
    @Inject
    ProductTitleToolbar mProductTitleToolbar;
    @Inject
    WishlistController wishlistController;

    /**
     * Auth result of the buy in progress. handleBuyIntent sets it and clears it again when the
     * product does not match. onNext clears it only after opening checkout for a fast buy, and
     * ignores any basket while it is null.
     */
    private Intent mBuyAuthResult;

    /**
     * Default direct product source; setSource replaces it, and it goes into wishlist requests and
     * checkout analytics.
     */
    private Source source = new Source(Source.SourceList.DIRECT, Source.SourcePlace.PRODUCT, "", 0, null);

    public BottomActionsPane(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomActionsPane(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with this pane as the parent, so the children become the pane's own and
        // onFinishInflate can find them with findViewById.
        View.inflate(context, R.layout.bottom_buy_pane, this);

    }

    /**
     * Dropping the reference after closing means a later call does not close the same dialog
     * again.
     */
    private void dismissCurrentDialog() {
        MaterialDialogHelper.closeDialog(mDialog);
        mDialog = null;
    }

    private void initViews() {
        buttonBuyProgress = findViewById(R.id.button_buy_progress);
        buttonBuyProgressBar = findViewById(R.id.button_buy_progress_bar);
        buttonBuyText = findViewById(R.id.button_buy_text);
        buttonChatBtn = findViewById(R.id.button_chat_text);
        sticker = findViewById(R.id.sticker);
        setOnClickListeners();
    }

    private void setOnClickListeners() {
        buttonBuyText.setOnClickListener(view -> onBuyClicked());
        buttonChatBtn.setOnClickListener(view -> onChatBtnClicked());
    }

    /**
     * The basket request starts only when the result's target product key equals the shown
     * product's UUID. Example: a result for product B while this pane shows product A leaves
     * mBuyAuthResult null and subscribes nothing. With a match but a null observable, the method
     * returns and the result stays stored.
     */
    public void handleBuyIntent(BaseActivity.ResultEvent event) {
        mBuyAuthResult = buyController.checkAuthRequest(event);
        String productKey = buyController.getTargetProductKeyFromBuyAuthResult(mBuyAuthResult);
        if (mProductDetails != null && mProductDetails.getUuid().equals(productKey)) {
            Observable<BasketGroupedList> observable = buyController.proceedAuthRequest(mBuyAuthResult);
            if (observable != null) {
                // The request runs on the io scheduler and is delivered on the main thread,
                // because onNext and onError change views.
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(BottomActionsPane.this);
                // The buy text is hidden before invalidateSticker runs, so the sticker also hides
                // while the progress view is shown.
                UiUtils.hide(buttonBuyText);
                invalidateSticker();
                UiUtils.show(buttonBuyProgress);

                // проинформировать состояние
                EventBus.post(new AddToBasketEvent(AddToBasketEvent.AddToBasketState.START));
            }
            return;
        }
        // Reached when no product is set or the product keys differ.
        mBuyAuthResult = null;
    }

    /**
     * Observer that stores the returned basket and posts CANCEL; errors and completion are
     * ignored.
     */
    public class RemoveListener implements rx.Observer<BasketGroupedList> {
        private RemoveListener() {
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(BasketGroupedList basketGroupedList) {
            // Nothing is updated once the activity that hosts this view is destroyed.
            if (BaseActivity.isActivityDestroyed(getContext())) {
                return;
            }
            basketController.setBasket(basketGroupedList);

            EventBus.postToUi(new AddToBasketEvent(AddToBasketEvent.AddToBasketState.CANCEL));
        }
    }

    /**
     * The quantity and size selections are kept in buyController, not in the pane.
     */
    public int getSelectedQuantity() {
        return buyController.getQuantity();
    }

    public ProductInfo.Size getSelectedSize() {
        return buyController.getSize();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow, so the @Subscribe handlers only fire
        // while the pane is attached.
        EventBus.register(this);
    }

    /**
     * Only posts the product UUID; the buy itself is left to subscribers. With a disabled button
     * or no product, nothing is posted.
     */
    public void onBuyClicked() {
        if (buttonBuyText.isEnabled()) {
            if (mProductDetails != null) {
                EventBus.post(new OnBuyClickedEvent(mProductDetails.getUuid()));
            }
        }
    }

    /**
     * An existing chat_id takes priority. Otherwise a supplier chat opens only when chat_with
     * equals SUPPLIER or NORTAZO_SUPPORT; any other value, or null, does nothing.
     */
    public void onChatBtnClicked() {
        if (mProductDetails != null) {
            if (mProductDetails.chat_id != null) {
                MessagesFragment.showProductChat(getContext(), mProductDetails.chat_id, mProductDetails);
            } else if (mProductDetails.chat_with != null &&
                    (mProductDetails.chat_with.equals(ChatSupportType.SUPPLIER.toString()) ||
                            mProductDetails.chat_with.equals(ChatSupportType.NORTAZO_SUPPORT.toString()))) {
                MessagesFragment.showProductChatSupplier(getContext(), mProductDetails);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Failure path of the basket request. It logs BUY_ERROR, shows a bottom message, posts ERROR
     * and restores the buy text.
     */
    @Override
    public void onError(Throwable error) {
        if (BaseActivity.isActivityDestroyed(getContext())) {
            return;
        }
        MKAnalytics.get().pushEvent(EventType.BUY_ERROR);
        ApiResultError resultError = RestUtils.getError(error);
        // Only errors that carry no API error body are reported and shown as a connection error.
        // API errors show the server's error text.
        if (resultError == null) {
            FirebaseCrashlytics.getInstance().recordException(error);
            showBottomMessage(getResources().getString(R.string.server_connection_error_simple), null, null, true, false);
        } else {
            showBottomMessage(resultError.toString(), null, null, true, false);
        }
        EventBus.post(new AddToBasketEvent(AddToBasketEvent.AddToBasketState.ERROR));
        // The buy text is shown again before invalidateSticker, so the sticker can come back.
        UiUtils.hide(buttonBuyProgress);
        UiUtils.show(buttonBuyText);
        invalidateSticker();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        // Views are bound before injection; the injector comes from the view scope tied to this
        // context.
        ViewScope.viewScope(getContext()).inject(this);
    }

    @Subscribe
    public void onProductWishlistClickedEvent(ProductTitleToolbar.OnProductWishlistClickedEvent event) {
        // Ignored when no product is set or the owning fragment is gone or hidden, so only a
        // visible product page reacts to the toolbar event.
        if (mProductDetails == null || mBaseFragment == null || mBaseFragment.get() == null || mBaseFragment.get().isHidden()) {
            return;
        }
        String productKey = mProductDetails.getUuid();
        WishlistItemAddDefault wishlist = new WishlistItemAddDefault(productKey, source, 0, 0, null);

        // Authorized users toggle by the product's inWishlist flag. Otherwise the add request is
        // serialized into an intent and handed to runAuthenticated with the wishlist onboarding
        // page, and onboarding is delayed.
        if (authController.authorized()) {
            if (mProductDetails.inWishlist) {
                removeFromWishlist(productKey);
            } else {
                addToWishlist(wishlist);
            }
        } else {
            RequestIntentFactory intentFactory = AddToWishlistIntentFactory.createSerializer(productKey, source);
            authController.delayOnbording(true);
            authController.runAuthenticated(intentFactory.toIntent(), (FragmentActivity) getContext(), SignupPage.ONBO_START_AT_WISHLIST);
        }
    }

    /**
     * Drops a null request and one whose product UUID is not the product shown now, for example an
     * auth result that arrives after switching products.
     */
    private void addToWishlist(WishlistItemAddDefault added) {
        if (added == null || mProductDetails == null || !mProductDetails.getUuid().equals(added.productUuid)) {
            return;
        }
        wishlistController.addToDefaultWishlist(getContext(), added.productUuid, added.source, new SuccessCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                sendAnalytics(result);
            }
        });
    }

    private void removeFromWishlist(String productUUID) {
        wishlistController.removeFromWishlist(getContext(), productUUID, new SuccessCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                sendAnalytics(result);
            }
        });
    }

    /**
     * true sends the add events with the stored category; false sends the remove events.
     */
    private void sendAnalytics(boolean addedTo) {
        if (addedTo) {
            MKAnalytics.get().pushEvent(EventType.WISHLIST_ADD);
            AnalyticsUtils.getHelper().pushAddToWishlist(mProductDetails, Source.SourceList.PRODUCT, getContext(), mAnalyticsCateory);
        } else {
            AnalyticsUtils.getHelper().pushRemoveFromWishlist(mProductDetails, Source.SourceList.PRODUCT);
            MKAnalytics.get().pushEvent(EventType.WISHLIST_REMOVE);
        }
    }

    @Subscribe
    public void onProductWishlistUpdateEvent(ProductTitleToolbar.OnProductWishlistUpdateEvent event) {
        // Same visibility guard as the click handler, then the toolbar flag is re-synced from
        // mProductDetails.
        if (mBaseFragment == null || mBaseFragment.get() == null || mBaseFragment.get().isHidden()) {
            return;
        }
        updateWishlistButton();
    }

    /**
     * fail picks the error icon instead of the tick. buyError picks the dialog variant built
     * without the tab bar. A non-empty linkMessage lets the helper build the text from
     * originalMessage, linkMessage and runAfterClose instead of plain text.
     */
    private void showBottomMessage(String originalMessage, final String linkMessage, final Runnable runAfterClose, boolean fail, boolean buyError) {
        dismissCurrentDialog();
        if (buyError) mDialog = MaterialDialogHelper.buildBottomDialogWithoutTabBar(getContext(), R.layout.product_details_white_action_result_message, false);
        else mDialog = MaterialDialogHelper.buildBottomDialog(getContext(), R.layout.product_details_white_action_result_message, false);

        MKImageView icon = (MKImageView) mDialog.findViewById(R.id.buy_result_message_icon);
        // The icon is hidden when there is no product or no first image; it is also set to hide
        // itself if the image fails to load.
        if (mProductDetails == null || TextUtils.isEmpty(mProductDetails.getFirstImage())) {
            UiUtils.hide(icon);
        } else {
            icon.setHideOnLoadError(true);
            icon.setImageUrl(mProductDetails.getFirstImage());
            UiUtils.show(icon);
        }
        TextView messageBoxText = (TextView) mDialog.findViewById(R.id.buy_result_message_text);

        if (TextUtils.isEmpty(linkMessage)) {
            messageBoxText.setText(originalMessage);
        } else {
            MaterialDialogHelper.buildTextWithLink(originalMessage, linkMessage, runAfterClose, mDialog, messageBoxText);
        }

        // Only the end drawable is set; the other three positions get 0.
        messageBoxText.setCompoundDrawablesWithIntrinsicBounds(0, 0, fail ? R.drawable.ic_error : R.drawable.ic_selected_round, 0);

        mDialog.show();

        new MaterialDialogHelper.PostDialogClose(mDialog);
    }

    @Subscribe
    public void onResult(BaseActivity.ResultEvent event) {
        if (mBaseFragment == null || mBaseFragment.get() == null || mBaseFragment.get().isHidden()) {
            return;
        }
        Intent data = authController.getAuthIntent(event);
        if (data == null) {
            return;
        }
        AuthResultIntentType intentType = AuthResultIntentType.from(data);
        if (intentType != null) {
            switch (intentType) {
                case BUY:
                    handleBuyIntent(event);
                    break;

                case ADD_TO_WISHLIST:
                    addToWishlist(wishlistController.parseAuthIntent(data));
                    break;
            }
        } else {
            Log.e("Auth", "Unknown Intent as a result of Auth activity. No action");
        }
    }

    /**
     * Makes the pane visible, stores the product and category, and pushes the product's wishlist
     * state to the toolbar.
     */
    public void setProductDetails(ProductInfo productDetails, String category) {
        UiUtils.show(this);
        mProductDetails = productDetails;
        mAnalyticsCateory = category;
        updateWishlistButton();
    }

    private void updateWishlistButton() {
        mProductTitleToolbar.setIsInWishlist(mProductDetails.inWishlist);
    }

    @Override
    public void onNext(BasketGroupedList basket) {
        if (BaseActivity.isActivityDestroyed(getContext()) || mBuyAuthResult == null) {
            return;
        }
        MKAnalytics.get().pushEvent(EventType.BUY);

        AnalyticsUtils.getHelper().pushClickAddBasket(getContext());
        AnalyticsUtils.getHelper().pushProductClickAddToChart();

        basketController.setBasket(basket);

        // проинформировать состояние
        EventBus.post(new AddToBasketEvent(AddToBasketEvent.AddToBasketState.COMPLETE));
        boolean itemBuySuccessed = mBuyAuthResult != null && mBuyAuthResult.getBooleanExtra("FAST_BUY_AUTH_SUCCESS", false);
        if (itemBuySuccessed) {
            BasketList order = buyController.getTargetBasketItemFromBuyAuthResult(mBuyAuthResult, basket);
            if (order != null && order.items != null && !order.items.isEmpty()) {
                // analytics
                MKAnalytics.get().putData(this, MKAnalytics.mapOf("CH_ORDER_METHOD", "make_one"));
                basketController.setSelectedBasketGroup(order);
                AnalyticsUtils.getHelper().pushClickCheckout(getContext(), Collections.singletonList(order), false, true, source);

                NewCheckoutFragment.Companion.show(getContext());
                // Cleared only here, so a fast buy whose target group is missing or empty keeps
                // the stored result.
                mBuyAuthResult = null;
            }
        } else {
            showBottomMessage(getResources().getString(R.string.message_buy_successful), null, null, false, false);
        }

        // Clears the chosen size in buyController after each completed basket update.
        buyController.setSize(null);

        UiUtils.hide(buttonBuyProgress);
        UiUtils.show(buttonBuyText);
        invalidateSticker();
    }

    /**
     * The sticker is shown only when all of these hold: the buy text is visible, it is enabled,
     * and stickerText is non-empty. The text is parsed as HTML in legacy mode.
     */
    public void invalidateSticker() {
        if (UiUtils.visible(buttonBuyText) && buttonBuyText.isEnabled() && stickerText != null && !stickerText.isEmpty()) {
            sticker.setText(HtmlCompat.fromHtml(stickerText, HtmlCompat.FROM_HTML_MODE_LEGACY));
            UiUtils.show(sticker);
        } else {
            UiUtils.hide(sticker);
        }
    }



    public void setSource(Source source) {
        this.source = source;
    }

    /**
     * Stores the text and refreshes at once; null or empty text hides the sticker.
     */
    public void setStricker(String stricker) {
        stickerText = stricker;
        invalidateSticker();
    }
}
