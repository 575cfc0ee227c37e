/*
 * Keeps the buy-button state for one product screen (chosen size, quantity, product info and
 * purchase source) and turns a buy tap into either an authenticated basket request or an anonymous
 * local basket entry. Callers set the product, source, sizes view and quantity view; buy()
 * dereferences mProductInfo and mSource, so both must be set first. For signed-in users buy()
 * packs the purchase into an Intent through BuyIntentFactory and passes it to the auth controller.
 * proceedAuthRequest and proceedCancelAuthRequest turn such an Intent back into a basket-update
 * Observable, and the getTarget helpers read the bought item or product key back out.
 */
package ua.telviro.ui.product;

import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import ua.telviro.data.analytics.EventType;
import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.basket.AnonymousBasketHelper;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.AnonymousBasketItem;
import ua.telviro.data.rest.entities.api2.BasketGroupedList;
import ua.telviro.data.rest.entities.api2.BasketItem;
import ua.telviro.data.rest.entities.api2.BasketList;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage;
import ua.telviro.facilities.EventBus;
import ua.telviro.firebase.FirebaseHelper;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.product.pane.ProductQuantityPane;
import ua.telviro.ui.view.FlowListView;
import ua.telviro.utils.AnalyticsUtils;

@SuppressWarnings("unused")
public class BuyController {
    /**
     * Intent extra key under which buy() stores the fast-buy flag.
     */
    public static final String FAST_BUY = "FAST_BUY";
    private final AuthController mAuthController;
    private final RestApi mRestApi;
    private final Source.SourcePlace mSourcePlace;
    private final BasketController mBasketController;
    /**
     * Held weakly so the controller does not keep the activity alive.
     */
    private final WeakReference<BaseActivity> mBaseActivity;

    /**
     * Starts at 1; buy() may replace it with the basket count plus one.
     */
    private int mSelectedQuantity = 1;
    private ProductInfo.Size mSelectedSize;
    private ProductInfo mProductInfo;
    private ProductQuantityPane.QuantitySpinnerAdapter mQuantityAdapter;
    /**
     * Stock limit shown in the quantity adapter while no size is selected.
     */
    private int allQuantity;
    /**
     * True when setSizesView received a non-null list; decides whether buy() asks the UI for a
     * size.
     */
    private boolean mHasSizes;
    private Source mSource;

    public BuyController(final BaseActivity baseActivity, final AuthController authController,
                         final BasketController basketController, final RestApi restApi, final Source.SourcePlace sourcePlace) {
        mBaseActivity = new WeakReference<>(baseActivity);
        mAuthController = authController;
        mRestApi = restApi;
        mSourcePlace = sourcePlace;
        mBasketController = basketController;
    }

    /**
     * Picks a size only when none is selected and the choice is unambiguous. The loop leaves
     * mSelectedSize at the last available SKU and unsizedSku at the last unavailable one; then
     * exactly one available SKU keeps its selection, a one-element list whose only SKU is
     * unavailable but unsized selects it, and any other case clears it. Example: [S available, M
     * available] gives a count of 2, so the selection resets to null.
     */
    private void autoSelectSingleAvailableSize(final List<ProductInfo.Size> mSizeList) {
        if (mSelectedSize != null) {
            return;
        }

        ProductInfo.Size unsizedSku = null;
        int availableSkuCount = 0;
        if (mSizeList != null) {
            for (ProductInfo.Size sku : mSizeList) {
                if (sku.isAvailable()) {
                    availableSkuCount++;
                    mSelectedSize = sku;
                } else {
                    unsizedSku = sku;
                }
            }
        }

        // for products without sizes for example lips
        if (availableSkuCount == 0 && mSelectedSize == null && unsizedSku != null && unsizedSku.isUnsized() && mSizeList.size() == 1) {
            mSelectedSize = unsizedSku;
        } else if (availableSkuCount != 1) {
            mSelectedSize = null;
        }
    }

    /**
     * Limits the adapter to the selected size's stock, or to allQuantity with no selection;
     * mQuantityAdapter must already be set.
     */
    private void refreshQuantity() {
        if (mSelectedSize == null) {
            mQuantityAdapter.setAvailableQuantity(allQuantity);
        } else {
            mQuantityAdapter.setAvailableQuantity(mSelectedSize.getAvailableQuantity());
        }
    }

    /**
     * Same as a normal buy with isFastBuy false.
     */
    public void buy(Source.SourceList list) {
        buy(list, false);
    }

    public void buy(Source.SourceList list, boolean isFastBuy) {
        if (mProductInfo == null || mProductInfo.skus == null) {
            return;
        }

        // Runs auto-selection on the product's own SKUs, so a lone available size is chosen even
        // without setSizesView; an existing selection is left untouched.
        autoSelectSingleAvailableSize(mProductInfo.skus);

        // With no size chosen nothing is bought; when sizes exist and none could be chosen
        // automatically, the UI is asked to prompt for one.
        if (mSelectedSize == null) {
            if (mHasSizes) {
                EventBus.post(new RequestSelectProductSizeEvent(mProductInfo, list));
            }
            return;
        }

        // With the increment remote flag on and a basket loaded, the quantity becomes the basket's
        // count for this product and bpi plus one, e.g. 2 already in the basket gives 3.
        if (FirebaseHelper.INSTANCE.buyButtonIncrementProduct() && mBasketController.getBasket() != null) {
            // mSelectedSize is non-null here, as this call and later bpi reads require a size.
            mSelectedQuantity = mBasketController.getBasket().getCount(mProductInfo.getUuid(), mSelectedSize.bpi) + 1;
        }

        // The source's place chooses which login analytics event is pushed.
        if (mSource.place == Source.SourcePlace.CATALOGUE) {
            AnalyticsUtils.getHelper().pushLoginFromList();
        } else {
            AnalyticsUtils.getHelper().pushLoginFromDetails();
        }

        if (!mAuthController.authorized()) {
            AnalyticsUtils.getHelper().pushClickAddBasketAnonym(mBaseActivity.get());
        }

        MKAnalytics.get().putData(MKAnalytics.mapOf("CH_SELECT_SIZE", mSelectedSize));
        MKAnalytics.get().pushEvent(EventType.SELECT_SIZE);

        if (mAuthController.authorized()) {
            // The Intent carries uuid, bpi, quantity, campaign id and source, which createExecutor
            // later reads back to rebuild the purchase.
            Intent intent =
                    BuyIntentFactory.createSerializer(
                            mProductInfo.getUuid(),
                            mSelectedSize.bpi,
                            mSelectedQuantity,
                            mSelectedSize.campaign_id,
                            mSource
                    )
                            .toIntent();

            // The extra carries the isFastBuy value.
            intent.putExtra(FAST_BUY, isFastBuy);

            // Hands the Intent to the auth controller with the activity and the checkout
            // onboarding page.
            mAuthController.runAuthenticated(
                    intent,
                    mBaseActivity.get(),
                    SignupPage.ONBO_START_AT_CHECKOUT
            );
        } else {
            // This mutates the shared Source instance, so getSource() returns it flagged anonymous
            // afterwards.
            mSource.anonymous = true;

            // The anonymous item stores the bpi as a string rather than a long.
            final AnonymousBasketItem item = new AnonymousBasketItem(String.valueOf(mSelectedSize.bpi), mSelectedQuantity, mSource);
            AnonymousBasketHelper helper = new AnonymousBasketHelper(mBaseActivity.get().getApplicationContext());
            helper.addItemToBasket(item);

            // Reloads the basket controller after the local write.
            mBasketController.reload();
        }

        int productId = 0;
        try {
            productId = Integer.valueOf(mProductInfo.id);
        } catch (NumberFormatException e) {
            // a non-numeric id is reported as 0
        }

        // Runs for both the signed-in and anonymous paths with the final quantity, including the
        // basket-based increment.
        AnalyticsUtils.getHelper().setBuyProductSize(productId, mSelectedSize, mSelectedQuantity, mAuthController.authorized(), list);
    }

    public void notifyOnFree(int size) {
    }

    /**
     * Delegates to the auth controller's getAuthIntent for the given result event.
     */
    public Intent checkAuthRequest(BaseActivity.ResultEvent event) {
        return mAuthController.getAuthIntent(event);
    }

    /**
     * Returns null for a null Intent; otherwise rebuilds the purchase with its stored quantity and
     * returns the basket-update Observable from BuyIntentFactory.fromIntent.
     */
    public Observable<BasketGroupedList> proceedAuthRequest(Intent intent) {
        Observable<BasketGroupedList> result = null;
        if (intent != null) {
            BuyIntentFactory buyExecutor = BuyIntentFactory.createExecutor(intent);
            result = buyExecutor.fromIntent(mRestApi);
        }
        return result;
    }

    /**
     * Like proceedAuthRequest, but the cancel executor sends quantity 0 for the same bpi and
     * campaign.
     */
    public Observable<BasketGroupedList> proceedCancelAuthRequest(Intent intent) {
        Observable<BasketGroupedList> result = null;
        if (intent != null) {
            BuyIntentFactory buyExecutor = BuyIntentFactory.createCancelExecutor(intent);
            result = buyExecutor.fromIntent(mRestApi);
        }
        return result;
    }

    /**
     * Scans every basket group and returns a new BasketList holding only the first item whose bpi
     * and campaign id both match the Intent; returns null when an input is null, the groups are
     * empty, or nothing matches.
     */
    public BasketList getTargetBasketItemFromBuyAuthResult(Intent intentBuy, BasketGroupedList basketList) {
        if (intentBuy != null && basketList != null) {
            final List<BasketList> itemsBaskets = basketList.items;
            if (itemsBaskets != null && !itemsBaskets.isEmpty()) {
                final BuyIntentFactory buyExecutor = BuyIntentFactory.createExecutor(intentBuy);
                final BasketList result = new BasketList();
                result.items = new ArrayList<>();
                for (final BasketList basket : basketList.items) {
                    for (final BasketItem item : basket.items) {
                        if (item.bpi == buyExecutor.getBpi() && item.campaign_id == buyExecutor.getCampaignId()) {
                            result.items.add(item);
                            return result;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Only the product uuid is read; null when the Intent is null.
     */
    public String getTargetProductKeyFromBuyAuthResult(Intent intentBuy) {
        String result = null;
        if (intentBuy != null) {
            BuyIntentFactory buyExecutor = BuyIntentFactory.createExecutor(intentBuy);
            result = buyExecutor.getUuid();
        }
        return result;
    }

    public int getQuantity() {
        return mSelectedQuantity;
    }

    public void setQuantity(int quantity) {
        mSelectedQuantity = quantity;
    }

    public ProductInfo.Size getSize() {
        return mSelectedSize;
    }

    /**
     * Toggles: passing the currently selected instance (reference equality) clears the selection;
     * quantity limits refresh only once a quantity adapter exists.
     */
    public void setSize(ProductInfo.Size productSize) {
        if (mSelectedSize == productSize) {
            mSelectedSize = null;
        } else {
            mSelectedSize = productSize;
        }

        if (mQuantityAdapter != null) {
            refreshQuantity();
        }
    }

    public void setSource(Source source) {
        mSource = source;
    }

    public void setProductDetails(ProductInfo productInfo) {
        mProductInfo = productInfo;
    }

    public ProductInfo getProductInfo() {
        return mProductInfo;
    }

    /**
     * Clears the selection, reruns auto-selection on the given list and, if a size was picked,
     * marks its position in the view. A null list sets mHasSizes false, so buy() then returns
     * silently instead of asking for a size.
     */
    public void setSizesView(List<ProductInfo.Size> mSizeList, FlowListView sizesView) {
        mHasSizes = (mSizeList != null);

        mSelectedSize = null;
        autoSelectSingleAvailableSize(mSizeList);

        if (mSelectedSize != null && sizesView != null) {
            int index = mSizeList.indexOf(mSelectedSize);
            sizesView.setItemSelected(index, true);
        }
    }

    /**
     * Stores the adapter and fallback stock, then applies the current selection's limit at once.
     */
    public void setQuantityView(int allQuantity, ProductQuantityPane.QuantitySpinnerAdapter quantityAdapter) {
        mQuantityAdapter = quantityAdapter;
        this.allQuantity = allQuantity;
        refreshQuantity();
    }

    /**
     * Posted by buy() when sizes exist but none is chosen; carries the product and the
     * Source.SourceList passed to buy().
     */
    public static class RequestSelectProductSizeEvent extends EventBus.Event<ProductInfo> {
        private final Source.SourceList mSource;

        public RequestSelectProductSizeEvent(final ProductInfo event, final Source.SourceList source) {
            super(event);
            mSource = source;
        }

        public Source.SourceList getSourceList() {
            return mSource;
        }
    }

    /**
     * The place given at construction, kept apart from mSource.place, which buy() reads instead.
     */
    public Source.SourcePlace getSourcePlace() {
        return mSourcePlace;
    }

    public Source getSource() {
        return mSource;
    }
}
