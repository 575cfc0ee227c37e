/*
 * A product-page view that shows a buy button with a progress state, a wishlist toggle and an
 * optional HTML sticker. onFinishInflate finds the child views and sets click listeners, then
 * injects the controllers; setProductDetails must be called before any click, because the handlers
 * use the product without a null check. A buy click only posts an event. While the view is
 * attached it listens on the EventBus for auth results. A buy result starts a basket request that
 * reports back to this pane as an Rx Observer, and a wishlist result retries the add that was
 * waiting on login.
 */
package ua.telviro.ui.product.pane;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import rx.Observer;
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
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage;
import ua.telviro.data.wishlist.WishlistController;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.checkout.NewCheckoutFragment;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.product.AddToWishlistIntentFactory;
import ua.telviro.ui.product.BuyController;
import ua.telviro.ui.product.ViewScope;
import ua.telviro.ui.tools.MaterialDialogHelper;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKMaterialProgressBar;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.RestUtils;

/**
 * Implementing Observer lets handleBuyIntent subscribe the pane itself to the basket request.
 */
public class NewActionsPane extends LinearLayout implements Observer<BasketGroupedList> {
    @Inject
    WeakReference<BaseFragment> mBaseFragment;

    @Inject
    BuyController buyController;

    @Inject
    BasketController basketController;

    @Inject
    WishlistController wishlistController;

    @Inject
    AuthController authController;

    /**
     * Null until setProductDetails runs.
     */
    private ProductInfo mProductDetails;
    /**
     * Held weakly so this field does not keep a closed dialog alive.
     */
    private WeakReference<MaterialDialog> mDialog;
    /**
     * The last buy auth result. It is kept from handleBuyIntent until onNext, which reads the
     * fast-buy flag from it, and is set to null on a product mismatch or after opening checkout.
     */
    private Intent mBuyAuthResult;
    @Inject
    RestApi restApi;

    private View buttonBuyProgress;
    private MKMaterialProgressBar buttonBuyProgressBar;
    private View buttonBuyText;

    private ViewGroup wishlistLayout;
    private MKTextView buttonWishlistText;
    private ImageView buttonWishlistImage;

    private MKTextView sticker;

    private String mAnalyticsCateory;

    @Inject
    NavigationFragmentController navigationController;

    private String stickerText;

    /**
     * Default source for wishlist requests and checkout analytics, until setSource replaces it.
     */
    private Source source = new Source(Source.SourceList.DIRECT, Source.SourcePlace.PRODUCT, "", 0, null);

    public NewActionsPane(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.new_buy_pane, this);
    }

    /**
     * Runs from onFinishInflate, before injection, so the listeners exist before the controllers
     * do.
     */
    private void initViews() {
        buttonBuyProgress = findViewById(R.id.button_buy_progress);
        buttonBuyProgressBar = findViewById(R.id.button_buy_progress_bar);
        buttonBuyText = findViewById(R.id.button_buy_text);
        wishlistLayout = findViewById(R.id.wishlist_layout);
        buttonWishlistText = findViewById(R.id.button_wishlist_text);
        buttonWishlistImage = findViewById(R.id.button_wishlist_image);
        sticker = findViewById(R.id.sticker);

        setOnClickListeners();
    }

    private void onBuyButtonClick(View view) {

        onBuyClicked();
    }

    private void onWishlistButtonClick(View view) {
        onWishlistClicked();
    }

    private void onBuyClicked() {
        // The text is hidden while a request runs, so this check stops a second tap from posting
        // another buy event.
        if (!UiUtils.visible(buttonBuyText) || !buttonBuyText.isEnabled()) {
            return;
        }

        // Only the product uuid is sent; whichever subscriber receives the event carries out the
        // purchase.
        EventBus.post(
                new OnBuyClickedEvent(mProductDetails.getUuid()));
    }

    public static class OnBuyClickedEvent extends EventBus.Event<String> {
        private OnBuyClickedEvent(String productKey) {
            super(productKey);
        }
    }

    private void onWishlistClicked() {
        String key = mProductDetails.getUuid();
        // Built on every click but used only when adding.
        WishlistItemAddDefault wiad = new WishlistItemAddDefault(key, source);

        if (authController.authorized()) {
            // The choice rests on the inWishlist flag from the last setProductDetails call.
            if (mProductDetails.inWishlist) {
                removeFromWishlist(key);
            } else {
                addToWishlist(wiad);
            }
        } else {
            // Without login, the product key and source are packed into the auth request. When
            // onResult later gets ADD_TO_WISHLIST, it can rebuild the request from them. The cast
            // requires the context to be a FragmentActivity.
            RequestIntentFactory authIntent = AddToWishlistIntentFactory.createSerializer(key, source);

            authController.delayOnbording(true);

            authController.runAuthenticated(authIntent.toIntent(), (FragmentActivity) getContext(),
                    SignupPage.ONBO_START_AT_WISHLIST);
        }
    }

    private void addToWishlist(WishlistItemAddDefault wiad) {

        // parseAuthIntent may return null, which is ignored here.
        if (wiad == null) {
            return;
        }

        // An auth result can reach every attached pane, so only the pane showing that product acts
        // on it.
        if (mProductDetails == null || !mProductDetails.getUuid().equals(wiad.productUuid)) {
            return;
        }

        // The callback reports the final wishlisted state, and sendAnalytics picks the add or
        // remove events from that state, not from which request was made.
        wishlistController.addToDefaultWishlist(getContext(), wiad.productUuid, wiad.source, new SuccessCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isWishlisted) {
                NewActionsPane.this.sendAnalytics(isWishlisted);
            }
        });
    }

    private void removeFromWishlist(String key) {

        wishlistController.removeFromWishlist(getContext(), key, new SuccessCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isWishlisted) {
                NewActionsPane.this.sendAnalytics(isWishlisted);
            }
        });
    }

    private void sendAnalytics(boolean isWishlisted) {
        if (isWishlisted) {
            MKAnalytics.get().pushEvent(EventType.WISHLIST_ADD);
            AnalyticsUtils.getHelper().pushAddToWishlist(mProductDetails, Source.SourceList.PRODUCT,
                    getContext(), mAnalyticsCateory);

        } else {

            AnalyticsUtils.getHelper().pushRemoveFromWishlist(mProductDetails, Source.SourceList.PRODUCT);
            MKAnalytics.get().pushEvent(EventType.WISHLIST_REMOVE);
        }
    }

    private void setOnClickListeners() {
        buttonBuyProgress.setOnClickListener(v ->
                        onBuyButtonClick(v)
        );
        wishlistLayout.setOnClickListener(v ->
                        onWishlistButtonClick(v)
        );
    }

    public int getSelectedQuantity() {
        return buyController.getQuantity();
    }

    public ProductInfo.Size getSelectedSize() {
        return buyController.getSize();
    }

    private void dismissCurrentDialog() {
        // A null field or a collected dialog both reach closeDialog as null.
        MaterialDialog dialog = mDialog != null ? mDialog.get() : null;
        MaterialDialogHelper.closeDialog(dialog);
        mDialog = null;
    }

    /**
     * Keeps at most one result dialog: any earlier one is closed first and the new one is tracked
     * weakly.
     */
    private void showBottomMessage(final String message, final String link,
                                   final Runnable linkAction, final boolean isError) {

        dismissCurrentDialog();

        MaterialDialog dialog = MaterialDialogHelper.buildBottomDialog(getContext(),
                R.layout.product_details_white_action_result_message, false);

        mDialog = new WeakReference<>(dialog);

        MKImageView image = (MKImageView) dialog.findViewById(R.id.buy_result_message_icon);
        // The thumbnail appears only when the product has a first image URL; setHideOnLoadError
        // hides it again if that URL fails to load.
        if (mProductDetails != null && !TextUtils.isEmpty(mProductDetails.getFirstImage())) {
            image.setHideOnLoadError(true);
            image.setImageUrl(mProductDetails.getFirstImage());
            UiUtils.show(image);
        } else {
            UiUtils.hide(image);
        }

        TextView text = (TextView) dialog.findViewById(R.id.buy_result_message_text);
        // With no link the message is plain text; otherwise buildTextWithLink attaches linkAction
        // to the link text.
        if (TextUtils.isEmpty(link)) {
            text.setText(message);
        } else {
            MaterialDialogHelper.buildTextWithLink(message, link, linkAction, dialog, text);
        }

        // The icon sits in the end (right) slot, and zeros leave the other slots empty. For
        // example, isError true shows ic_error.
        text.setCompoundDrawablesWithIntrinsicBounds(0, 0, isError ? R.drawable.ic_error :
                R.drawable.ic_selected_round, 0);

        dialog.show();
        new MaterialDialogHelper.PostDialogClose(dialog);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with the unregister call in onDetachedFromWindow, so auth results are received
        // only while the view is attached.
        EventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        // Fields marked @Inject are null until this line runs.
        ViewScope.viewScope(getContext()).inject(this);
    }

    @Subscribe
    public void onResult(BaseActivity.ResultEvent resultEvent) {
        if (mBaseFragment == null || mBaseFragment.get() == null || mBaseFragment.get().isHidden()) {
            return;
        }

        // A null intent means the event is not an auth result this pane handles.
        Intent intent = authController.getAuthIntent(resultEvent);

        if (intent == null) {
            return;
        }

        AuthResultIntentType type = AuthResultIntentType.from(intent);

        if (type != null) {
            // Any other known type is ignored.
            switch (type) {
                case BUY:
                    handleBuyIntent(resultEvent);
                    break;

                case ADD_TO_WISHLIST:
                    addToWishlist(wishlistController.parseAuthIntent(intent));
                    break;
            }
        }
        else {
            Log.e("Auth", "Unknown Intent as a result of Auth activity. No action");
            return;
        }
    }

    public void handleBuyIntent(BaseActivity.ResultEvent event) {
        // Every pane stores the result first. A pane showing another product clears it and
        // returns, so only the target pane starts the request.
        mBuyAuthResult = buyController.checkAuthRequest(event);
        final String targetProductKey = buyController.getTargetProductKeyFromBuyAuthResult(mBuyAuthResult);

        if (mProductDetails == null || !mProductDetails.getUuid().equals(targetProductKey)) {
            mBuyAuthResult = null;

            return;
        }

        Observable<BasketGroupedList> buyObservable = buyController.proceedAuthRequest(mBuyAuthResult);

        // A null observable leaves the buttons untouched and posts no event.
        if (buyObservable != null) {
            buyObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this);
            // The text is hidden before invalidateSticker runs, so the sticker also hides while
            // the request is in progress.
            UiUtils.hide(buttonBuyText);
            invalidateSticker();
            UiUtils.show(buttonBuyProgress);

            // START is later followed by COMPLETE from onCompleted or ERROR from onError.
            EventBus.post(new AddToBasketEvent(AddToBasketEvent.AddToBasketState.START));
        }
    }

    public void invalidateSticker() {
        // The sticker shows only if the buy text is visible and enabled and stickerText is
        // non-empty. For example, text hidden during a request hides the sticker even when
        // stickerText is set.
        if (UiUtils.visible(buttonBuyText) && buttonBuyText.isEnabled() && !TextUtils.isEmpty(stickerText)) {
            sticker.setText(HtmlCompat.fromHtml(stickerText, HtmlCompat.FROM_HTML_MODE_LEGACY));
            UiUtils.show(sticker);
        } else {
            UiUtils.hide(sticker);
        }
    }

    public void setProductDetails(ProductInfo details, String analiticsCategory) {
        // The pane is made visible and the wishlist button redrawn on each call. The category is
        // used later for add-to-wishlist analytics.
        UiUtils.show(this);

        mProductDetails = details;
        mAnalyticsCateory = analiticsCategory;

        updateWishlistButton();
    }

    private void updateWishlistButton() {
        // inWishlist true shows the saved label in bold with the image selected; false shows the
        // save label in medium weight.
        buttonWishlistText.setText(mProductDetails.inWishlist ? R.string.wishlist_saved_button_label : R.string.wishlist_save_button_label);
        buttonWishlistText.setStyle(
                mProductDetails.inWishlist ? MKTextView.FontStyle.BOLD : MKTextView.FontStyle.MEDIUM);
        buttonWishlistImage.setSelected(mProductDetails.inWishlist);
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public void setStricker(String stricker) {
        this.stickerText = stricker;

        // Refreshes right away, so the new text shows if the buy button is currently usable.
        invalidateSticker();
    }

    /**
     * States posted to other subscribers: START from handleBuyIntent, COMPLETE from onCompleted,
     * ERROR from onError, CANCEL from RemoveListener.
     */
    public static class AddToBasketEvent extends EventBus.Event<AddToBasketEvent.AddToBasketState> {
        public AddToBasketEvent(AddToBasketState object) {
            super(object);
        }

        public enum AddToBasketState {
            START, COMPLETE, CANCEL, ERROR
        }
    }

    @Override
    public void onNext(BasketGroupedList response) {
        // Callbacks can arrive after the activity is gone, and views and resources are then left
        // alone.
        if (BaseActivity.isActivityDestroyed(getContext())) {
            return;
        }
        MKAnalytics.get().pushEvent(EventType.BUY);
        AnalyticsUtils.getHelper().pushClickAddBasket(getContext());
        AnalyticsUtils.getHelper().pushProductClickAddToChart();

        // The server's basket replaces the stored one before either branch runs.
        basketController.setBasket(response);

        // mBuyAuthResult may have been cleared by another product's auth result, so it is checked
        // for null. The fast-buy extra sends the user straight to checkout for the updated basket group.
        boolean isFastBuy = mBuyAuthResult != null && mBuyAuthResult.getBooleanExtra("FAST_BUY_AUTH_SUCCESS", false);
        if (isFastBuy) {
            // Checkout opens only when the target group is found and has items. Otherwise nothing
            // is shown and mBuyAuthResult is kept.
            BasketList updatedTargetBasketItem = buyController.getTargetBasketItemFromBuyAuthResult(mBuyAuthResult, response);
            if (updatedTargetBasketItem != null && updatedTargetBasketItem.items != null && !updatedTargetBasketItem.items.isEmpty()
            ) {
                MKAnalytics.get().putData(this, MKAnalytics.mapOf("CH_ORDER_METHOD", "make_one"));
                basketController.setSelectedBasketGroup(updatedTargetBasketItem);
                AnalyticsUtils.getHelper().pushClickCheckout(this.getContext(), Collections.singletonList(updatedTargetBasketItem), false, true, source);
                NewCheckoutFragment.Companion.show(getContext());
                mBuyAuthResult = null;
            }
        }

        else {
            // A normal buy only confirms with a bottom dialog with no link.
            showBottomMessage(getResources().getString(R.string.message_buy_successful), null, null, false);
        }
    }

    @Override
    public void onCompleted() {
        if (BaseActivity.isActivityDestroyed(getContext())) {
            return;
        }
        buyController.setSize(null);

        EventBus.post(new AddToBasketEvent(AddToBasketEvent.AddToBasketState.COMPLETE));

        UiUtils.hide(buttonBuyProgress);
        UiUtils.show(buttonBuyText);
        invalidateSticker();
    }

    /**
     * Observer for removal requests: it stores the returned basket and posts CANCEL through
     * postToUi, and it ignores completion and errors.
     */
    public class RemoveListener implements Observer<BasketGroupedList> {

        private RemoveListener() {
        }

        @Override
        public void onCompleted() {
            // Ignore
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(BasketGroupedList response) {
            if (BaseActivity.isActivityDestroyed(getContext())) {
                return;
            }
            basketController.setBasket(response);
            EventBus.postToUi(new AddToBasketEvent(AddToBasketEvent.AddToBasketState.CANCEL));
        }
    }

    @Override
    public void onError(final Throwable e) {
        if (BaseActivity.isActivityDestroyed(getContext())) {
            return;
        }
        MKAnalytics.get().pushEvent(EventType.BUY_ERROR);
        // A null parsed error means no API error body: the exception goes to Crashlytics and a
        // generic connection message is shown. Otherwise the API error's text is used, with a
        // fallback if it is null.
        ApiResultError errorApi = RestUtils.getError(e);
        if (errorApi == null) {
            FirebaseCrashlytics.getInstance().recordException(e);
            String message = getResources().getString(R.string.server_connection_error_simple);
            showBottomMessage(message, null, null, true);
        } else {
            String msg = errorApi.toString();
            if (msg == null) {
                msg = getResources().getString(R.string.message_buy_error_simple);
            }
            showBottomMessage(msg, null, null, true);
        }
        // The ERROR event is posted and the button restored whichever branch ran, because
        // onCompleted does not follow an error.
        EventBus.post(new AddToBasketEvent(AddToBasketEvent.AddToBasketState.ERROR));

        UiUtils.hide(buttonBuyProgress);
        UiUtils.show(buttonBuyText);
        invalidateSticker();
    }

}
