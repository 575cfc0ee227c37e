/*
 * Combines a product list, campaign list and wishlist into one CatalogData, and can then fetch a
 * missing campaign from the REST API. The outer Func3 is shaped for a three-way zip. The inner
 * Func1 returns an Observable, either of the data unchanged or of the data re-zipped with the
 * result of a campaign request.
 */
package ua.telviro.ui.product;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.CampaignList;
import ua.telviro.data.rest.entities.api2.ProductInfoList;
import ua.telviro.data.rest.entities.api2.Wishlist;
import ua.telviro.ui.wishlist.products.CatalogData;

public class ProductDetailsObserver implements Func3<ProductInfoList, CampaignList, Wishlist, CatalogData> {
    @Override
    public CatalogData call(ProductInfoList productInfoList, CampaignList campaignList, Wishlist wishlist) {
        return new CatalogData(productInfoList, campaignList, wishlist);
    }

    public static class RequestCampaignAdditionallyObserver implements Func1<CatalogData, Observable<CatalogData>> {
        private final RestApi mRestApi;

        public RequestCampaignAdditionallyObserver(RestApi restApi) {
            mRestApi = restApi;
        }

        @Override
        public Observable<CatalogData> call(CatalogData catalogData) {
            // Skips the network call when there is nothing to fill or it is already filled: null
            // data, no product info, a campaign already present, or a campaign id of 0.
            if (catalogData == null ||
                    catalogData.getProductInfo() == null ||
                    catalogData.getCampaignInfo() != null ||
                    catalogData.getProductInfo().getCampaignId() == 0) {
                return Observable.just(catalogData);
            }

            // The zipped request is subscribed on the io scheduler and delivered on the Android
            // main thread; the early-return path above gets neither scheduler.
            return Observable.zip(
                    Observable.just(catalogData),

                    mRestApi.getCampaign(catalogData.getProductInfo().getCampaignId())
                            .onErrorReturn(ProductDetailsObserver.RequestCampaignAdditionallyObserver::emptyCampaignOnError),

                    ProductDetailsObserver.RequestCampaignAdditionallyObserver::withCampaign)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

        }

        public static CampaignList emptyCampaignOnError(Throwable throwable) {
            return campaignOnError(throwable);
        }

        public static CatalogData withCampaign(CatalogData catalogData, CampaignList campaignInfo) {
            return mergeCampaign(catalogData, campaignInfo);
        }

        /**
         * Any request failure becomes a null campaign, so the zip still emits the original data
         * with no campaign instead of an error.
         */
        private static CampaignList campaignOnError(Throwable throwable) {
            return null;
        }

        private static CatalogData mergeCampaign(CatalogData catalogData, CampaignList campaignInfo) {
            return new CatalogData(catalogData.productInfoList, campaignInfo, catalogData.wishlist);
        }
    }
}
