/*
 * Drives the buy action on a product landing screen. It tracks the product key, the product's size
 * list and the chosen size, then either hands an authenticated add-to-basket request to
 * AuthController or stores an anonymous basket item locally. Callers set the product key, source
 * and campaign and then call setSizesView. That call clears the selection and auto-selects a size
 * when exactly one is available. buy repeats the auto-selection and posts a
 * RequestSelectProductSizeEvent while a size is still missing. The request travels as an Intent
 * built by BuyLandingIntentFactory, and the getTarget methods and proceedAuthRequest read that
 * Intent back.
 */
package ua.telviro.ui.product.landing;

import android.content.Intent;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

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
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage;
import ua.telviro.data.rest.entities.api2.product.sections.size.Size;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.FlowListView;
import ua.telviro.utils.AnalyticsUtils;

public class BuyLandingController {

    public final static String FAST_BUY = "FAST_BUY";
    public static final String IS_NORTAZO_CARD = "IS_NORTAZO_CARD";
    public static final String IS_BNPL = "IS_BNPL";

    /**
     * Held weakly so the controller does not keep the activity alive; get() can return null once
     * the activity is collected.
     */
    private final WeakReference<BaseActivity> mBaseActivity;
    private final AuthController mAuthController;
    private final RestApi mRestApi;

    private final Source.SourcePlace mSourcePlace;

    private List<Size> productSizes;
    private List<Size> productBnplSizes;
    /**
     * True whenever setSizesView received a non-null list, even an empty one, which makes buy ask
     * for a size instead of returning silently.
     */
    private boolean mHasSizes;
    private Size mSelectedSize;
    private final int mSelectedQuantity = 1;

    private String productKey;

    private Source mSource;

    private final BasketController mBasketController;

    private boolean isBnplBuy = false;
    private String defaultPrice;
    private boolean isNortazoCardBuy = false;
    private int campaignId;

    @Inject
    public BuyLandingController(BaseActivity baseActivity,
            AuthController authController,
            RestApi restApi,
            Source.SourcePlace sourcePlace,
            BasketController basketController) {
        mBaseActivity = new WeakReference<>(baseActivity);
        mAuthController = authController;
        mRestApi = restApi;
        mSourcePlace = sourcePlace;
        mBasketController = basketController;
    }

    /**
     * Picks a size only when the choice is unambiguous. For sizes [M available, L unavailable] the
     * count is 1 and M stays selected. For [S available, M available] the count is 2 and the
     * selection is reset to null. A null list leaves the count at 0 and the selection null.
     */
    public void autoSelectSingleAvailableSize(List<Size> mProductSizes) {
        if (mSelectedSize != null) {
            // already selected. do not touch
            return;
        }
        Size unsizedSize = null;
        int availableCount = 0;
        if (mProductSizes != null) {
            for (Size size : mProductSizes) {
                if (size.isAvailable()) {
                    availableCount++;
                    // Overwritten on each available size, so after the loop it holds the last
                    // available one; it is kept only if that was the sole available size.
                    mSelectedSize = size;
                } else {
                    unsizedSize = size;
                }

            }
        }
        // Fallback for a list holding exactly one unavailable size that is unsized: it is still
        // selected, so such products can be bought without a size choice.
        if (availableCount == 0 && mSelectedSize == null && unsizedSize != null && unsizedSize.isUnsized() && mProductSizes.size() == 1) {
            mSelectedSize = unsizedSize;
        } else if (availableCount != 1) {
            // do not have any/has more that one available. reset selection
            mSelectedSize = null;
        }
    }

    /**
     * Defaults fastBuy to false.
     */
    public void buy(Source.SourceList sourceList) {
        buy(sourceList,false);
    }

    public Intent checkAuthRequest(BaseActivity.ResultEvent event) {
        return mAuthController.getAuthIntent(event);
    }

    public int getCampaignId() {
        return campaignId;
    }

    public String getDefaultPrice() {
        return defaultPrice;
    }

    /**
     * Any key other than the current product's gives null, so BNPL sizes stored for an earlier
     * product are not returned for a different one.
     */
    public List<Size> getProductBnplSizes(String uuid) {
        // Compared by content, so an equal key held in another String instance still matches.
        if (TextUtils.equals(productKey, uuid)) {
            return productBnplSizes;
        } else {
            return null;
        }
    }

    public String getProductKey() {
        return productKey;
    }

    public Size getSize() {
        return mSelectedSize;
    }

    public Source getSource() {
        return mSource;
    }

    /**
     * Walks the groups in order and returns a new one-item BasketList holding the first item whose
     * buy_id and campaign_id match the Intent extras; null when the inputs are empty or nothing
     * matches.
     */
    public BasketList getTargetBasketItemFromBuyAuthResult(Intent intent, BasketGroupedList basketGroupedList) {
        if (intent == null || basketGroupedList == null
                || basketGroupedList.items == null || basketGroupedList.items.isEmpty())
            return null;

        // Parsed once before the loops, so every item is compared against the same extracted buy
        // id and campaign id.
        BuyLandingIntentFactory creator = BuyLandingIntentFactory.createExecutor(intent);
        BasketList tmpList = new BasketList();
        tmpList.items = new ArrayList<>();
        for (BasketList itemsList : basketGroupedList.items)
            for (BasketItem targetItem : itemsList.items)
                if (targetItem.buy_id != null && creator.getBuyId() != null //NPE protection
                && targetItem.buy_id.equals(creator.getBuyId()) && targetItem.campaign_id == creator.getCampaignId()) {
                    tmpList.items.add(targetItem);
                    return tmpList;
                }
        return null;
    }

    public String getTargetProductBuyIdFromBuyAuthResult(Intent intent) {
        if (intent == null) return null;
        return BuyLandingIntentFactory.createExecutor(intent).getBuyId();
    }

    public String getTargetProductKeyFromBuyAuthResult(Intent intent) {
        if (intent == null) return null;
        final BuyLandingIntentFactory executor = BuyLandingIntentFactory.createExecutor(intent);
        return executor.getUuid();
    }

    public boolean isNortazoCardBuy() {
        return isNortazoCardBuy;
    }

    /**
     * Returns null for a null Intent, so callers must check before subscribing.
     */
    public Observable<BasketGroupedList> proceedAuthRequest(Intent intent) {
        if (intent != null)
            return BuyLandingIntentFactory.createExecutor(intent).fromIntent(mRestApi);
        else
            return null;
    }

    public void setBnplSizes(List<Size> sizes) {
        this.productBnplSizes = sizes;
    }

    public void setBuyBnpl(boolean bnpl) {

        isBnplBuy = bnpl;
    }

    public void setBuyNortazoCard(boolean buyCard) {

        isNortazoCardBuy = buyCard;
    }

    public void setCampaignId(int campaignId) {
        this.campaignId = campaignId;
    }

    public void setDefaultPrice(String price) {
        this.defaultPrice = price;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    /**
     * With a size list, choosing the currently selected size again (same instance, compared with
     * ==) deselects it. Without a list, null is ignored and any other size replaces the selection.
     */
    public void setSize(Size size) {
        if (mHasSizes) {
            mSelectedSize = mSelectedSize == size ? null : size;
        } else {
            if (size != null)
                mSelectedSize = size;
        }
    }

    /**
     * @param sizesListView - can be null
     */
    public void setSizesView(List<Size> productSizes, FlowListView sizesListView) {
        mHasSizes = productSizes != null;
        //unselect Size
        mSelectedSize = null;
        this.productSizes = productSizes;
        //check for autoselect
        autoSelectSingleAvailableSize(productSizes);
        if (mSelectedSize != null) {
            // autoselected, mark on view
            if (sizesListView != null) {
                // The selected size was taken from this same list, so indexOf locates its position
                // for the view.
                int index = productSizes.indexOf(mSelectedSize);
                sizesListView.setItemSelected(index, true);
            }
        }
    }

    public void setSource(Source source) {
        this.mSource = source;
    }

    /**
     * Selection is checked first. Analytics events come next, and then the request is routed by
     * auth state. Both exits before the analytics leave all state unchanged.
     */
    public void buy(Source.SourceList sourceList,boolean fastBuy) {
        // Does nothing when a size is already selected; otherwise repeats the single-size
        // auto-selection against the stored list.
        autoSelectSingleAvailableSize(productSizes);
        // A product with a size list but no selection asks the UI, through the event, to show a
        // size picker. A product without a list and with no selection returns silently.
        if (mHasSizes && mSelectedSize == null) {
            EventBus.post(new RequestSelectProductSizeEvent(productKey, sourceList,productSizes));
            return;
        } else if (mSelectedSize == null) {
            return;
        }

        if (mSource != null) {
            if (mSource.place == Source.SourcePlace.CATALOGUE) {
                AnalyticsUtils.getHelper().pushLoginFromList();
            } else {
                AnalyticsUtils.getHelper().pushLoginFromDetails();
            }
        }

        if (!mAuthController.authorized()) {
            AnalyticsUtils.getHelper().pushClickAddBasketAnonym(mBaseActivity.get());
        }

        MKAnalytics.get().putData(MKAnalytics.mapOf("CH_SELECT_SIZE_LANDING", mSelectedSize));
        MKAnalytics.get().pushEvent(EventType.SELECT_SIZE_LANDING);

        // The extras written here are the ones createExecutor reads back: product key, the size's
        // buy id, quantity 1, campaign id and source.
        if (mAuthController.authorized()) {
            Intent intent = BuyLandingIntentFactory.createSerializer(productKey, mSelectedSize.getBuy_id(), mSelectedQuantity, campaignId, mSource)
                    .toIntent();
            // The extra carries the fastBuy value.
            intent.putExtra(FAST_BUY, fastBuy);
            if (isBnplBuy) {
                intent.putExtra(IS_BNPL, isBnplBuy);
                // The BNPL flag lasts for one purchase. The Nortazo card flag is not reset.
                isBnplBuy = false;
            }
            if (isNortazoCardBuy) intent.putExtra(IS_NORTAZO_CARD, true);

            mAuthController.runAuthenticated(intent, mBaseActivity.get(), SignupPage.ONBO_START_ADD_TO_CART);
        } else {
            // This sets the flag on the Source object the controller holds, so it stays true for
            // later calls that reuse that Source.
            mSource.anonymous = true;
            AnonymousBasketItem item = new AnonymousBasketItem(mSelectedSize.getBuy_id(), mSelectedQuantity, mSource);
            // Uses the application context, and the basket is reloaded afterwards so views reflect
            // the locally stored item.
            AnonymousBasketHelper anonymousBasketHelper = new AnonymousBasketHelper(mBaseActivity.get().getApplicationContext());
            anonymousBasketHelper.addItemToBasket(item);
            mBasketController.reload();
        }
    }

    /**
     * Posted when buy needs a size. It carries the product key as payload along with the source
     * list and size list, so a subscriber can open a picker and retry buy.
     */
    public static class RequestSelectProductSizeEvent extends EventBus.Event<String> {

        private final Source.SourceList mSource;
        private final List<Size> mProductSizes;

        public RequestSelectProductSizeEvent(String productKey , Source.SourceList source, List<Size> productSizes) {
            super(productKey);
            mSource = source;
            mProductSizes = productSizes;
        }

        public Source.SourceList getSourceList() {
            return mSource;
        }

        public List<Size> getmProductSizes() {
            return mProductSizes;
        }
    }


}
