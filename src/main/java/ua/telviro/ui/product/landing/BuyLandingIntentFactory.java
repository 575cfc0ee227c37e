/*
 * Encodes one add-to-basket request (product key, buy id, quantity, campaign id and source) as
 * Intent extras and decodes it back. It also turns the request into a basket update call.
 * createSerializer followed by toIntent writes the extras. createExecutor reads all of them, and
 * createCancelExecutor reads them with quantity forced to 0. fromIntent sends the update through
 * RestApi, then passes the response through BasketController.initBasketInfo.
 */
package ua.telviro.ui.product.landing;

import android.content.Intent;

import org.parceler.Parcels;

import rx.Observable;
import rx.functions.Func1;

import ua.telviro.data.auth.RequestIntentFactory;
import ua.telviro.data.auth.intents.AuthResultIntentType;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.BasketGroupedList;
import ua.telviro.data.rest.entities.api2.BasketUpdateItem;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.firebase.FirebaseHelper;

public class BuyLandingIntentFactory implements RequestIntentFactory<BasketGroupedList> {

    /**
     * These keys must match between toIntent and the create methods, or decoded fields come back
     * as null or 0.
     */
    private static final String EXTRA_UUID        = "EXTRA_UUID";
    private static final String EXTRA_BUY_ID      = "EXTRA_BUY_ID";
    private static final String EXTRA_QUANTITY    = "EXTRA_QUANTITY";
    private static final String EXTRA_CAMPAIGN_ID = "EXTRA_CAMPAIGN_ID";
    private static final String EXTRA_SOURCE      = "EXTRA_SOURCE";

    private final String uuid;
    private final String buyId;
    private final int    quantity;
    private final int campaignId;
    private final Source source;

    private BuyLandingIntentFactory(String uuid, String buyId, int quantity,int campaignId, Source source) {
        this.uuid = uuid;
        this.buyId = buyId;
        this.quantity = quantity;
        this.campaignId = campaignId;
        this.source = source;
    }

    public static BuyLandingIntentFactory createCancelExecutor(Intent intent) {
        // Missing string extras decode to null and missing int extras to 0; the quantity extra is
        // ignored here and always replaced by 0.
        return new BuyLandingIntentFactory(intent.getStringExtra(EXTRA_UUID), intent.getStringExtra(EXTRA_BUY_ID), 0, intent.getIntExtra(EXTRA_CAMPAIGN_ID, 0), (Source) Parcels.unwrap(intent.getParcelableExtra(EXTRA_SOURCE)));
    }

    public static BuyLandingIntentFactory createExecutor(Intent intent) {
        return new BuyLandingIntentFactory(intent.getStringExtra(EXTRA_UUID), intent.getStringExtra(EXTRA_BUY_ID), intent.getIntExtra(EXTRA_QUANTITY, 0), intent.getIntExtra(EXTRA_CAMPAIGN_ID, 0), (Source) Parcels.unwrap(intent.getParcelableExtra(EXTRA_SOURCE)));
    }

    public static BuyLandingIntentFactory createSerializer(String uuid, String buyId, int quantity,int campaignId, Source source) {
        return new BuyLandingIntentFactory(uuid, buyId, quantity, campaignId, source);
    }

    @Override
    public Observable<BasketGroupedList> fromIntent(final RestApi restApi) {
        // The flatMap makes subscribers receive the result of initBasketInfo, not the raw
        // updateBasket response. Nothing further happens if the update emits an error.
        return restApi.updateBasket(new BasketUpdateItem(buyId, quantity,campaignId, source), FirebaseHelper.INSTANCE.getWebKcid())
                .flatMap(new Func1<BasketGroupedList, Observable<BasketGroupedList>>() {
                    @Override
                    public Observable<BasketGroupedList> call(BasketGroupedList basketGroupedList) {
                        return BasketController.initBasketInfo(basketGroupedList,restApi);
                    }
                });
    }

    public String getBuyId() {
        return buyId;
    }

    public int getCampaignId() {
        return campaignId;
    }

    public int getQuantity() {
        return quantity;
    }

    public Source getSource() {
        return source;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public Intent toIntent() {
        Intent result = new Intent();
        // Marks the Intent as a BUY request; the key is a literal rather than one of the constants
        // above.
        result.putExtra("EXTRA_INTENT_TYPE", AuthResultIntentType.BUY);
        result.putExtra(EXTRA_QUANTITY, quantity);
        result.putExtra(EXTRA_UUID, uuid);
        result.putExtra(EXTRA_BUY_ID, buyId);
        result.putExtra(EXTRA_CAMPAIGN_ID, campaignId);
        // Intent extras need a Parcelable, so the Source is wrapped with Parceler here and
        // unwrapped with Parcels.unwrap in the create methods.
        result.putExtra(EXTRA_SOURCE, Parcels.wrap(source));
        return result;
    }

}
