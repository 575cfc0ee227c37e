/*
 * Serializes one basket purchase (product uuid, size bpi, quantity, campaign id and source) into
 * an Intent and rebuilds it later to send the basket update. createSerializer builds an instance
 * from values for toIntent; createExecutor and createCancelExecutor read the same extras back, the
 * cancel variant forcing quantity to 0. fromIntent then sends the stored fields as a basket update
 * and chains the basket-info load onto the response. The extra keys written in toIntent must match
 * those read by both executor factories.
 */
package ua.telviro.ui.product;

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

@SuppressWarnings("Convert2Lambda")
public class BuyIntentFactory implements RequestIntentFactory<BasketGroupedList> {
    private static final String EXTRA_UUID = "EXTRA_UUID";
    private static final String EXTRA_BPI = "EXTRA_BPI";
    private static final String EXTRA_QUANTITY = "EXTRA_QUANTITY";
    private static final String EXTRA_CAMPAIGN_ID = "EXTRA_CAMPAIGN_ID";
    private static final String EXTRA_SOURCE = "EXTRA_SOURCE";

    private final String uuid;
    private final long bpi;
    private final int quantity;
    private final int campaignId;
    private final Source source;

    /**
     * Instances come only from the three static factories.
     */
    private BuyIntentFactory(final String uuid, final long bpi, final int quantity, final int campaignId, final Source source) {
        this.uuid = uuid;
        this.bpi = bpi;
        this.quantity = quantity;
        this.campaignId = campaignId;
        this.source = source;
    }

    public static BuyIntentFactory createSerializer(final String uuid, final long bpi, final int quantity, final int campaignId, final Source source) {
        return new BuyIntentFactory(uuid, bpi, quantity, campaignId, source);
    }

    /**
     * Missing extras fall back to a null uuid and zero numbers; the Source is unwrapped from the
     * Parceler wrapper that toIntent writes.
     */
    public static BuyIntentFactory createExecutor(final Intent intent) {
        return new BuyIntentFactory(
                intent.getStringExtra(EXTRA_UUID),
                intent.getLongExtra(EXTRA_BPI, 0),
                intent.getIntExtra(EXTRA_QUANTITY, 0),
                intent.getIntExtra(EXTRA_CAMPAIGN_ID, 0),
                (Source) Parcels.unwrap(intent.getParcelableExtra(EXTRA_SOURCE))
        );
    }

    /**
     * Reads the same extras as createExecutor except quantity, which is fixed at 0 so the update
     * cancels the item.
     */
    public static BuyIntentFactory createCancelExecutor(final Intent intent) {
        return new BuyIntentFactory(
                intent.getStringExtra(EXTRA_UUID),
                intent.getLongExtra(EXTRA_BPI, 0),
                0,
                intent.getIntExtra(EXTRA_CAMPAIGN_ID, 0),
                (Source) Parcels.unwrap(intent.getParcelableExtra(EXTRA_SOURCE))
        );
    }

    @Override
    public Intent toIntent() {
        final Intent intent = new Intent();
        // Marks the Intent with the BUY auth result type, under a literal key rather than one of
        // the constants above.
        intent.putExtra("EXTRA_INTENT_TYPE", AuthResultIntentType.BUY);
        intent.putExtra(EXTRA_QUANTITY, quantity);
        intent.putExtra(EXTRA_UUID, uuid);
        intent.putExtra(EXTRA_BPI, bpi);
        intent.putExtra(EXTRA_CAMPAIGN_ID, campaignId);
        // Wrapped with Parceler so the Source travels as a Parcelable extra; both executors unwrap
        // it.
        intent.putExtra(EXTRA_SOURCE, Parcels.wrap(source));

        return intent;
    }

    public String getUuid() {
        return uuid;
    }

    public long getBpi() {
        return bpi;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getCampaignId() {
        return campaignId;
    }

    public Source getSource() {
        return source;
    }


    /**
     * Builds the update from the stored fields and sends it with the remote-config web kcid, then
     * flatMaps the response into initBasketInfo, so subscribers receive the basket that step emits
     * rather than the raw update response.
     */
    @Override
    public Observable<BasketGroupedList> fromIntent(final RestApi restApi) {
        BasketUpdateItem updateItem = new BasketUpdateItem(bpi, quantity, campaignId, source);

        String kcid = FirebaseHelper.INSTANCE.getWebKcid();
        return restApi.updateBasket(updateItem, kcid)
                      .flatMap(new Func1<BasketGroupedList, Observable<BasketGroupedList>>() {
                          @Override
                          public Observable<BasketGroupedList> call(final BasketGroupedList basketGroupedList) {
                              return BasketController.initBasketInfo(basketGroupedList, restApi);
                          }
                      });
    }


}
