/*
 * Shows the buy button and the wishlist toggle for one product on a landing screen. After
 * inflation it finds its child views, has ViewScope inject it, and sets the button text.
 * setProductInfo then supplies the product key, and without that key clicks and events do nothing.
 * While the pane is attached it takes EventBus events for product status, size clicks, wishlist
 * checks and auth results. Events are dropped when the owning fragment is gone or hidden, or when
 * the event is for another product. A buy that comes back from auth subscribes this view to the
 * basket observable, and onNext or onError then update the basket, analytics, the bottom message
 * and the progress/text swap. mBuyAuthResult is the state that handleBuyIntent and onNext share.
 */
package ua.telviro.ui.product.landing.sections.buy;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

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
import ua.telviro.data.rest.entities.api2.BasketItem;
import ua.telviro.data.rest.entities.api2.BasketList;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.data.rest.entities.api2.Wishlist;
import ua.telviro.data.rest.entities.api2.WishlistItemAddDefault;
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage;
import ua.telviro.data.rest.entities.api2.product.landing.ProductAnalytics;
import ua.telviro.data.rest.entities.api2.product.sections.chat.Chat;
import ua.telviro.data.rest.entities.api2.product.sections.size.Size;
import ua.telviro.data.wishlist.WishlistController;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.checkout.NewCheckoutFragment;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.product.AddToWishlistIntentFactory;
import ua.telviro.ui.product.ProductTitleToolbar;
import ua.telviro.ui.product.landing.BuyLandingController;
import ua.telviro.ui.product.landing.sections.ViewScope;
import ua.telviro.ui.product.landing.sections.size.ProductSectionViewSize;
import ua.telviro.ui.product.landing.sections.size.help.OnProductStatusEvent;
import ua.telviro.ui.product.landing.sections.size.help.Status;
import ua.telviro.ui.tools.MaterialDialogHelper;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKMaterialProgressBar;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.RestUtils;

/**
 * Observer<BasketGroupedList> lets handleBuyIntent subscribe this view itself, so onNext, onError
 * and onCompleted receive the result of the buy request.
 */
public class LandingActionPane extends LinearLayout implements Observer<BasketGroupedList> {
    private View buttonBuyProgress;
    private View buyContainer;
    private MKMaterialProgressBar buttonBuyProgressBar;
    private MKTextView buttonBuyText;
    private View buttonBuy;
    private MKImageView wishListImage;
    private String mAnalyticsCateory;
    /**
     * Holds the bottom message currently shown. showBottomMessage closes it before building a new
     * one.
     */
    private MaterialDialog mDialog;
    /**
     * A null referent or a hidden fragment counts as "not on screen", and the event handlers
     * return early in that case.
     */
    @Inject
    WeakReference<BaseFragment> mBaseFragment;
    @Inject
    BuyLandingController buyController;
    @Inject
    BasketController basketController;
    @Inject
    WishlistController wishlistController;
    @Inject
    AuthController authController;
    @Inject
    RestApi restApi;
    @Inject
    NavigationFragmentController navigationController;
    @Inject
    MainActivity mMainActivity;
    @Inject
    ProductTitleToolbar mProductTitleToolbar;
    /**
     * Starts false and is changed only by showPrice. Each refresh of the button text reads it to
     * choose between the price text and the plain label.
     */
    private boolean showFullBuyText;
    /**
     * Stays null until setProductInfo is called. Buying, the wishlist toggle and event matching
     * all need it.
     */
    private String mProductKey;
    private Chat mChat;
    private boolean isInWishList;
    /**
     * Default source until setSource replaces it. It is sent with wishlist adds and with checkout
     * analytics.
     */
    private Source source = new Source(Source.SourceList.DIRECT, Source.SourcePlace.PRODUCT, "", 0, null);
    /**
     * Set by handleBuyIntent and read by onNext. While it is null, onNext ignores basket results.
     */
    private Intent mBuyAuthResult;
    private ProductAnalytics mProductAnalytics;
    /**
     * Refreshed from every matching status event. It matters only when no size is selected.
     */
    private boolean hasDifferentPrices;

    public LandingActionPane(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandingActionPane(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Adds the layout's children to this pane. They are looked up later, in onFinishInflate.
        inflate(context, R.layout.landing_buy_pane, this);
    }

    private void addToWishList(WishlistItemAddDefault wishlistItemAddDefault) {
        if (wishlistItemAddDefault == null) {
            return;
        }
        // Adds only when the item names this pane's product, so an auth result meant for another
        // product is ignored.
        if (mProductKey != null && mProductKey.equals(wishlistItemAddDefault.productUuid)) {
            wishlistController.addToDefaultWishlist(getContext(), wishlistItemAddDefault.productUuid,wishlistItemAddDefault.source, new SuccessCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean isSuccess) {
                    sendAnalytics(isSuccess);
                }
            });
        }
    }

    /**
     * Clearing the field means the next message starts with no dialog held.
     */
    private void dismissCurrentDialog() {
        MaterialDialogHelper.closeDialog(mDialog);
        mDialog = null;
    }

    private String getFullBuyText() {
        // With no size chosen, the default price is used. Example: size null and
        // hasDifferentPrices true gives buy_button_with_price_simple formatted with
        // getDefaultPrice().
        Size size = buyController.getSize();
        if (size == null) {
            return getResources()
                    .getString(hasDifferentPrices ? R.string.buy_button_with_price_simple : R.string.buy_button_with_price, buyController.getDefaultPrice());
        }

        // With a size chosen, that size's own price fills buy_button_with_price.
        return getResources().getString(R.string.buy_button_with_price, buyController.getSize().getPrice());
    }

    private void initViews() {
        buttonBuyProgress = findViewById(R.id.button_buy_progress);
        buyContainer = findViewById(R.id.buy_container);
        buttonBuyProgressBar = findViewById(R.id.button_buy_progress_bar);
        buttonBuyText = findViewById(R.id.button_buy_text);
        buttonBuy = findViewById(R.id.button_buy);
        wishListImage = findViewById(R.id.wishlist_image);
        // Listeners are set after the lookups because both handlers need the views found above.
        setOnClickListeners();
    }

    private void handleBuyClick(View buyButton) {
        onBuyClicked();
    }

    private void handleWishlistClick(View wishlistButton) {
        onProductWishlistClicked();
    }

    private void removeFromWishlist(String productId) {
        wishlistController.removeFromWishlist(getContext(), productId, new SuccessCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                sendAnalytics(isSuccess);
            }
        });
    }

    /**
     * The flag alone picks the events: true pushes the add-to-wishlist pair and false pushes the
     * remove pair, no matter which wishlist call reported it.
     */
    private void sendAnalytics(boolean isSuccess) {
        if (isSuccess) {
            AnalyticsUtils.getHelper().pushAddToWishlist(mProductAnalytics, Source.SourceList.PRODUCT, getContext());
            MKAnalytics.get().pushEvent(EventType.WISHLIST_ADD_LANDING);
        } else {
            AnalyticsUtils.getHelper().pushRemoveFromWishlist(mProductAnalytics, Source.SourceList.PRODUCT);
            MKAnalytics.get().pushEvent(EventType.WISHLIST_REMOVE_LANDING);
        }
    }

    private void setButtonBuyText(boolean showPrice) {
        if (showPrice) {
            buttonBuyText.setText(getFullBuyText());
        } else {
            // Without a price, the label depends on whether the user is signed in.
            buttonBuyText.setText(authController.authorized() ? R.string.buy_button_label : R.string.buy_button_label_no_auth);
        }
    }

    private void setOnClickListeners() {
        buttonBuy.setOnClickListener(this::handleBuyClick);
        wishListImage.setOnClickListener(this::handleWishlistClick);
    }

    private void showBottomMessage(String message, String interactiveText, Runnable onClicked, boolean isError, boolean withoutTabBar) {
        // Closes any earlier message first, so only one bottom message is held at a time.
        dismissCurrentDialog();
        // Every call in this class passes false here and so uses buildBottomDialog.
        if (withoutTabBar) {
            mDialog = MaterialDialogHelper.buildBottomDialogWithoutTabBar(getContext(), R.layout.product_details_white_action_result_message, false);
        } else {
            mDialog = MaterialDialogHelper.buildBottomDialog(getContext(), R.layout.product_details_white_action_result_message, false);
        }
        MKImageView imageView = (MKImageView) mDialog.findViewById(R.id.buy_result_message_icon);
        // The product image appears only when a chat with a non-empty image URL was supplied;
        // otherwise the icon is hidden.
        if (mChat != null && !TextUtils.isEmpty(mChat.getProduct_image())) {
            imageView.setHideOnLoadError(true);
            imageView.setUseProductSizeTable(true);
            imageView.setImageUrl(mChat.getProduct_image());
            UiUtils.show(imageView);
        } else {
            UiUtils.hide(imageView);
        }
        TextView messageText = (TextView) mDialog.findViewById(R.id.buy_result_message_text);
        // A non-empty interactiveText turns part of the message into a link that runs onClicked.
        // Every caller here passes null, so plain text is set.
        if (TextUtils.isEmpty(interactiveText)) {
            messageText.setText(message);
        } else {
            MaterialDialogHelper.buildTextWithLink(message, interactiveText, onClicked, mDialog, messageText);
        }
        // Right-hand drawable: the error icon for failures, the round tick otherwise.
        messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, isError ? R.drawable.ic_error : R.drawable.ic_selected_round, 0);
        mDialog.show();
        new MaterialDialogHelper.PostDialogClose(mDialog);
    }

    private void updateWishListButton() {
        wishListImage.setSelected(isInWishList);
    }

    public void handleBuyIntent(BaseActivity.ResultEvent resultEvent) {
        // The auth result is stored first so that onNext can read its extras. It is cleared below
        // when it belongs to another product, so this pane then ignores basket results.
        mBuyAuthResult = buyController.checkAuthRequest(resultEvent);
        String productKey = buyController.getTargetProductKeyFromBuyAuthResult(mBuyAuthResult);
        if (mProductKey != null && mProductKey.equals(productKey)) {
            final Observable<BasketGroupedList> basketObservable = buyController.proceedAuthRequest(mBuyAuthResult);
            if (basketObservable != null) {
                // The request runs on the io scheduler and results arrive on the main thread, so
                // onNext and onError can touch views.
                basketObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this)
            ;
                // The label is swapped for the progress view until onNext or onError swaps them
                // back. With a null observable nothing changes and mBuyAuthResult stays set.
                UiUtils.hide(buttonBuyText);
                UiUtils.show(buttonBuyProgress);
            }
        } else {
            mBuyAuthResult = null;
        }
    }

    public void hideBuyContainer() {
        UiUtils.hide(buyContainer);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and unregistered on detach, so the @Subscribe methods run only
        // while the pane is in a window.
        EventBus.register(this);
    }

    public void onBuyClicked() {
        // Text disabled by a RESERVED or SOLD status, or a missing product key, blocks the buy.
        // Otherwise the click event is posted before the controller buys.
        if (buttonBuyText.isEnabled() && mProductKey != null) {
            EventBus.post(new OnBuyClickedEvent(mProductKey));
            buyController.buy(Source.SourceList.PRODUCT, false);
        }
    }

    @Subscribe
    public void onCanBuyListener(OnProductStatusEvent event){
        // Acts only while the fragment is visible and only for this pane's product.
        if (mBaseFragment != null && mBaseFragment.get() != null && !mBaseFragment.get().isHidden()){
            if (event.get().getProductId().equals(mProductKey)) {
                final Status status = event.get().getStatus();
                // Stored before the switch so that the default branch's text refresh uses the new
                // value.
                hasDifferentPrices = event.get().getDifferentPrices();
                // RESERVED disables the button and marks it activated; SOLD disables it and leaves
                // it not activated; any other status enables it and shows the price or the label.
                switch (status){
                    case RESERVED:
                        buttonBuyText.setText(R.string.reserved_buy_button_label);
                        buttonBuyText.setEnabled(false);
                        buttonBuy.setEnabled(false);
                        buttonBuy.setActivated(true);
                        buttonBuy.setContentDescription("reserved");
                        break;
                    case SOLD:
                        buttonBuyText.setText(R.string.sold_buy_button_label);
                        buttonBuyText.setEnabled(false);
                        buttonBuy.setEnabled(false);
                        buttonBuy.setActivated(false);
                        buttonBuy.setContentDescription("sold");
                        break;
                    default:
                        setButtonBuyText(showFullBuyText);
                        buttonBuyText.setEnabled(true);
                        buttonBuy.setEnabled(true);
                        buttonBuy.setActivated(false);
                        buttonBuy.setContentDescription("available");
                        break;
                }
                // Shown for every matching status, which reverses hideBuyContainer.
                UiUtils.show(buyContainer);
            }
        }
    }

    @Subscribe
    public void onCheckProductEvent(WishlistController.Companion.CheckProductInWishList inWishList){
        // A null payload is ignored. Otherwise the wishlist is queried, and the reply sets the
        // toggle's selected state.
        if (inWishList.get() != null){
            if (mProductKey != null) {
                wishlistController.getProductsInWishlist(mProductKey, new SuccessCallback<Wishlist>() {
                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                    }

                    @Override
                    public void onSuccess(Wishlist result) {
                        isInWishList = result.getProductIds().contains(mProductKey);
                        updateWishListButton();
                    }
                });
            }
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    public void onError(Throwable e) {
        // Nothing is shown once the activity is destroyed.
        if (BaseActivity.isActivityDestroyed(getContext())) {
            return;
        }
        MKAnalytics.get().pushEvent(EventType.BUY_ERROR_LANDING);
        ApiResultError error = RestUtils.getError(e);

        // When no API error can be read from the throwable, it is reported to Crashlytics and a
        // connection message is shown. Otherwise the error's text is used, or the generic buy
        // error when that text is null.
        if (error == null) {
            FirebaseCrashlytics.getInstance().recordException(e);
            showBottomMessage(getResources().getString(R.string.server_connection_error_simple), null, null, true, false);
        } else {
            String errorDescription = error.toString();

            String message;

            if (errorDescription != null) {
                message = errorDescription;
            } else {
                message = getResources().getString(R.string.message_buy_error_simple);
            }
            error.getErrorCode();
            showBottomMessage(message, null, null, true, false);
        }

        // ERROR is posted whatever the cause, and then the button label returns.
        EventBus.post(new AddToBasketEvent(AddToBasketEvent.AddToBasketState.ERROR));

        UiUtils.hide(buttonBuyProgress);
        UiUtils.show(buttonBuyText);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        // Injection must come after initViews and before setButtonBuyText, because the next line
        // calls authController.authorized() while showFullBuyText is still false.
        ViewScope.viewScope(getContext()).inject(this);
        setButtonBuyText(showFullBuyText);
    }

    public void onProductWishlistClicked() {
        if (mProductKey == null) {
            return;
        }
        // Needs a product key and a visible fragment.
        if (mBaseFragment == null || mBaseFragment.get() == null || mBaseFragment.get().isHidden()) {
            return;
        }
        final WishlistItemAddDefault wishlistItem = new WishlistItemAddDefault(mProductKey, source);
        // A signed-in user toggles on isInWishList. Otherwise an auth flow starts with an intent
        // that carries the product and source, and onResult later adds the item when it sees
        // ADD_TO_WISHLIST.
        if (authController.authorized()) {
            if (isInWishList) {
                removeFromWishlist(mProductKey);
            } else {
                addToWishList(wishlistItem);
            }
        } else {
            RequestIntentFactory requestIntentFactory = AddToWishlistIntentFactory.createSerializer(mProductKey, source);
            authController.delayOnbording(true);
            Intent intent = requestIntentFactory.toIntent();
            // The view's context must be a FragmentActivity or this cast throws.
            authController.runAuthenticated(intent, (FragmentActivity) getContext(), SignupPage.ONBO_START_AT_WISHLIST);
        }
    }

    @Subscribe
    public void onResult(BaseActivity.ResultEvent resultEvent) {
        if (mBaseFragment == null || mBaseFragment.get() == null || mBaseFragment.get().isHidden()) {
            return;
        }
        // A null intent means the result did not come from auth and is ignored. An intent of
        // unknown type is only logged.
        Intent intent = authController.getAuthIntent(resultEvent);
        if (intent != null) {
            AuthResultIntentType type = AuthResultIntentType.from(intent);
            if (type != null) {
                switch (type) {
                    case BUY:
                        handleBuyIntent(resultEvent);
                        break;
                    case ADD_TO_WISHLIST:
                        WishlistItemAddDefault wishIntentValue = wishlistController.parseAuthIntent(intent);
                        addToWishList(wishIntentValue);
                        break;
                }
            } else {
                Log.e("Auth", "Unknown Intent as a result of Auth activity. No action");
            }
        }
    }

    @Override
    public void onNext(BasketGroupedList basketGroupedList) {
        // Skipped once the activity is destroyed, and again below unless a buy auth result is
        // pending.
        if (BaseActivity.isActivityDestroyed(getContext())) {
            return;
        }
        if (mBuyAuthResult != null) {
            MKAnalytics.get().pushEvent(EventType.BUY_LANDING);
            // Reports a quantity of 1 with the selected size, read before the next line clears it.
            AnalyticsUtils.getHelper().pushAddBasketLanding(getContext(), mProductAnalytics, mProductKey, 1, buyController.getSize());
            basketController.setBasket(basketGroupedList);
            // Clearing the size makes the refreshed text fall back to the default price.
            buyController.setSize(null);
            setButtonBuyText(showFullBuyText);
            EventBus.post(new AddToBasketEvent(AddToBasketEvent.AddToBasketState.COMPLETE));
            // Three outcomes follow. A fast buy opens checkout when the target seller basket has
            // items; BNPL selects that group and posts the buy id; anything else shows the success
            // message. The pending result is cleared only in the checkout and BNPL paths.
            if (mBuyAuthResult.getBooleanExtra("FAST_BUY_AUTH_SUCCESS", false)) {
                BasketList targetSellerBasket = buyController.getTargetBasketItemFromBuyAuthResult(mBuyAuthResult, basketGroupedList);
                if (targetSellerBasket != null) {
                    List<BasketItem> items = targetSellerBasket.items;
                    if (items != null && !items.isEmpty()) {
                        MKAnalytics.get().putData(this, MKAnalytics.mapOf("CH_ORDER_METHOD", "make_one"));
                        basketController.setSelectedBasketGroup(targetSellerBasket);
                        AnalyticsUtils.getHelper().pushClickCheckout(getContext(), Collections.singletonList(targetSellerBasket), false, true, source);
                        NewCheckoutFragment.showCurrent(getContext());
                        mBuyAuthResult = null;
                    }
                }
            } else if (mBuyAuthResult.getBooleanExtra("IS_BNPL", false)) {
                BasketList targetSellerBasket = buyController.getTargetBasketItemFromBuyAuthResult(mBuyAuthResult, basketGroupedList);
                basketController.setSelectedBasketGroup(targetSellerBasket);
                String buyId = buyController.getTargetProductBuyIdFromBuyAuthResult(mBuyAuthResult);
                EventBus.post(new AddToBasketBnplCompleteEvent(buyId));
                mBuyAuthResult = null;
            } else {
                showBottomMessage(getResources().getString(R.string.message_buy_successful), null, null, false, false);
            }
            // Every pending result restores the label here.
            UiUtils.hide(buttonBuyProgress);
            UiUtils.show(buttonBuyText);
        }
    }

    @Subscribe
    public void onSizeChanged(ProductSectionViewSize.Companion.OnProductSizeClickEvent sizeClickEvent) {
        if (mBaseFragment == null || mBaseFragment.get() == null || mBaseFragment.get().isHidden()) {
            return;
        }
        // A size click refreshes the text, which may now use that size's price.
        setButtonBuyText(showFullBuyText);
    }

    public void setProductInfo(String productKey, Chat productChat, Wishlist wishlist, ProductAnalytics productAnalytics) {
        this.mProductKey = productKey;
        this.mProductAnalytics = productAnalytics;
        // A match sets the toggle on. Nothing here sets it back off.
        if (wishlist != null
                && !wishlist.items.isEmpty() && wishlist.getProductIds().contains(mProductKey)) {
            isInWishList = true;
            updateWishListButton();
        }
        // A null chat keeps any earlier one for the message icon.
        if (productChat != null) {
            mChat = productChat;
        }
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public void showPrice(boolean showFullPrice) {
        // Skipped while a RESERVED or SOLD status has disabled the button. A non-empty size price
        // or default price forces the full text; otherwise the argument decides. Example: no size
        // and default price "" gives showFullBuyText = showFullPrice.
        if (buttonBuy.isEnabled()) {
            String selectedSizePrice = null;
            if (buyController.getSize() != null) {
                selectedSizePrice = buyController.getSize().getPrice();
            }
            String defaultPrice = buyController.getDefaultPrice();
            if ((selectedSizePrice != null && !selectedSizePrice.isEmpty()) ||
                    (defaultPrice != null && !defaultPrice.isEmpty())) {
                showFullBuyText = true;
            } else {
                showFullBuyText = showFullPrice;
            }
            setButtonBuyText(showFullBuyText);
        }
    }

    @SuppressWarnings("unused")
    public static class OnBuyClickedEvent extends EventBus.Event<String> {
        private OnBuyClickedEvent(String id) {
            super(id);
        }
    }
    /**
     * Basket progress event. This class posts COMPLETE after a successful basket update and ERROR
     * from onError.
     */
    public static class AddToBasketEvent extends EventBus.Event<AddToBasketEvent.AddToBasketState> {
        public enum AddToBasketState {
            START, COMPLETE, CANCEL, ERROR
        }

        public AddToBasketEvent(AddToBasketState state) {
            super(state);
        }
    }

    /**
     * Carries the buy id taken from a BNPL auth result in onNext.
     */
    public static class AddToBasketBnplCompleteEvent extends EventBus.Event<String>{
        public AddToBasketBnplCompleteEvent(String productBuyId) {
            super(productBuyId);
        }
    }

}
