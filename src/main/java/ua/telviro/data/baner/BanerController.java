/*
 * Fetches banners from the REST service and sorts them by placement into three lists that UI code
 * reads through the getters. reload subscribes this object to the REST call on the IO scheduler
 * and observes on the Android main thread, so onNext and onCompleted run there. onNext rebuilds
 * the lists, and onCompleted or onError then posts a BanerUpdated event so listeners read them
 * again. The getters return the same list objects that each load clears and refills, so callers
 * holding them see the new contents in place.
 */
package ua.telviro.data.baner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.Baner;
import ua.telviro.facilities.EventBus;

@Singleton
public class BanerController implements Observer<Map<String, List<Baner>>> {
    private List<Baner> baners = new ArrayList<>();
    private List<Baner> mMarketBanners = new ArrayList<>();
    private List<Baner> mCheckoutBanners = new ArrayList<>();

    private static final String PROMO = "promo_mobile";
    private static final String ITEMS = "items";
    private static final String MARKET = "market";
    private static final String CHECKOUT = "checkout";

    private RestApi mRestApi;

    @Inject
    public BanerController(RestApi restApi) {
        mRestApi = restApi;
    }

    public List<Baner> getBaners() {
        return baners;
    }

    public List<Baner> getMarketBanner() {
        return mMarketBanners;
    }

    public List<Baner> getmCheckoutBanners() {
        return mCheckoutBanners;
    }

    @Override
    public void onCompleted() {
        // Listeners learn of new banners on completion, after onNext has filled the lists, or on error.
        EventBus.post(new BanerUpdated());
    }

    @Override
    public void onError(Throwable e) {
        e.getMessage();
        EventBus.post(new BanerUpdated());
    }

    @Override
    public void onNext(Map<String, List<Baner>> stringListMap) {
        // A map without the items key leaves all three lists as they were after the last load.
        if (stringListMap.containsKey(ITEMS)) {
            List<Baner> listOfBaners = stringListMap.get(ITEMS);
            // Clearing all three before the loop makes a response replace the previous banners
            // rather than add to them.
            baners.clear();
            mMarketBanners.clear();
            mCheckoutBanners.clear();
            for (Baner baner : listOfBaners) {
                // Each banner has a single place string, so it lands in at most one of the three
                // lists.
                if (baner.place.equals(PROMO)) {
                    baners.add(baner);
                }
                // add for market;
                if (baner.place.equals(MARKET) && mMarketBanners.isEmpty()) {
                    mMarketBanners.add(baner);
                }
                if (baner.place.equals(CHECKOUT) && mCheckoutBanners.isEmpty()) {
                    mCheckoutBanners.add(baner);
                }
            }
        }
    }

    public void reload() {
        mRestApi.getBaners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    public static class BanerUpdated {

    }
}
