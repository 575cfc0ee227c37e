/*
 * Loads product cards for the landing page's horizontal lists of similar and recently viewed
 * products. Each public loader first fetches a list of product ids from an API path. It then
 * passes them to getProductsInfo, which fetches full product info for those ids, restores the id
 * order and filters out hidden products before reporting through the caller's SuccessCallback. All
 * requests run on an IO thread and deliver on the main thread, and failures and empty id lists
 * reach the caller's onFailure and onEmpty. Similar lists drop sold items, while viewed lists keep
 * them and skip the current product.
 */
package ua.telviro.ui.product.landing.sections.products

import java.util.Date
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.SuccessCallback
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.ProductInfoList
import ua.telviro.data.rest.entities.api2.ProductList
import ua.telviro.data.rest.entities.api2.viewed.ViewedList
import ua.telviro.utils.ServerDateTimeUtils

class HorizontalListLoadHelper internal constructor(private val restApi: RestApi, private val profileController: ProfileController) {

    /**
     * Sends null as the first request argument, plus the profile's cache_segment, which is null
     * when no profile is loaded; withoutSold decides whether SOLD items are filtered out.
     */
    private fun getProductsInfo(recentProductIds: List<String?>?,
                                successCallback: SuccessCallback<List<ProductInfo>?>,
                                withoutSold: Boolean) {
        val profile = profileController.userProfileInfo
        restApi.getProductInfo(null, recentProductIds as List<String>, profile?.cache_segment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ProductInfoList> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        successCallback.onFailure(e)
                    }

                    override fun onNext(productInfoList: ProductInfoList?) {
                        // A null response ends here without calling any callback.
                        if (productInfoList == null) return

                        // Results are first sorted into the order of the requested ids, then
                        // filtered, and only then handed to the caller.
                        successCallback.onSuccess(removeHiddenProducts(productInfoList.sortById(recentProductIds as MutableList<String>).toMutableList()) as MutableList<ProductInfo>?)
                    }

                    // Drops disabled (and, if requested, sold) products and those whose chosen size belongs to an already finished campaign
                    fun removeHiddenProducts(products: MutableList<ProductInfo>?): List<ProductInfo>? {
                        // Null or empty input is returned unchanged.
                        if (!products.isNullOrEmpty()) {
                            val forDeleteProducts = ArrayList<ProductInfo>()
                            for (info in products) {
                                // Disabled products are always dropped; SOLD ones are dropped only
                                // when withoutSold is true.
                                if (info.is_disabled || withoutSold && (info.status == ProductInfo.Status.SOLD)) {
                                    forDeleteProducts.add(info)
                                } else {
                                    val sizes = info.skus
                                    if (sizes != null) {
                                        // The first size becomes the candidate, and a later size
                                        // replaces it when its availableQuantity is positive and
                                        // smaller than the candidate's stock; only this chosen
                                        // size's campaign is checked.
                                        var lowestPricedSize: ProductInfo.Size? = null
                                        for (size in sizes) {
                                            val stock = size.availableQuantity
                                            if (lowestPricedSize == null || stock > 0 && stock < lowestPricedSize.stock) {
                                                lowestPricedSize = size
                                            }
                                        }
                                        // A campaign_id of 0 means the size is not in a campaign,
                                        // so no expiry check is made.
                                        if (lowestPricedSize != null && lowestPricedSize.campaign_id != 0) {
                                            val finishesCampaignTime = lowestPricedSize.finishesCampaignTime
                                            if (finishesCampaignTime != null) {
                                                // Current time shifted by the client-server
                                                // correction; for example, with a correction of
                                                // 60000 ms the finish time is compared against a
                                                // moment one minute before the device clock.
                                                val currentDateForCompare = Date(System.currentTimeMillis() - ServerDateTimeUtils.getClientDateTimeCorrection())
                                                if (finishesCampaignTime.before(currentDateForCompare)) {
                                                    forDeleteProducts.add(info)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Products are collected first and removed afterwards, so the list is
                            // not modified while it is being iterated.
                            if (forDeleteProducts.isNotEmpty()) {
                                products.removeAll(forDeleteProducts.toSet())
                            }
                        }
                        return products
                    }
                })
    }

    fun getSimilarProductListIds(apiPath: String, callback: SuccessCallback<List<String>?>) {
        restApi.getLandingSimilar(apiPath)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ProductList> {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        callback.onFailure(e)
                    }

                    override fun onNext(productList: ProductList?) {
                        // A missing response and missing or empty product_ids are both reported as
                        // empty.
                        if (productList == null || productList.product_ids.isNullOrEmpty()) {
                            callback.onEmpty()
                        } else {
                            callback.onSuccess(productList.product_ids as MutableList<String>)
                        }
                    }
                })
    }

    /**
     * Chains the id request and the info request; failures and empty results from the id step are
     * passed straight to successCallback, and similar lists exclude sold products.
     */
    fun getSimilarProducts(apiPath: String, successCallback: SuccessCallback<List<ProductInfo>?>) {
        getSimilarProductListIds(apiPath, object : SuccessCallback<List<String>?>() {
            override fun onEmpty() {
                super.onEmpty()
                successCallback.onEmpty()
            }

            override fun onFailure(error: Throwable) {
                super.onFailure(error)
                successCallback.onFailure(error)
            }

            override fun onSuccess(recentProductIds: List<String>?) {
                if (recentProductIds == null) return

                getProductsInfo(recentProductIds, successCallback, true)
            }
        })
    }

    fun getViewedProductListIds(apiPath: String, callback: SuccessCallback<MutableList<String?>?>) {
        restApi.getLandingViewed(apiPath)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ViewedList> {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        callback.onFailure(e)
                    }

                    override fun onNext(viewedList: ViewedList?) {
                        // A null response ends without any callback; otherwise the ids keep the
                        // order of the response items and may contain nulls.
                        if (viewedList == null) {
                            return
                        }
                        val ids = ArrayList<String?>()
                        for (viewedProduct in viewedList.items) {
                            ids.add(viewedProduct.id)
                        }
                        if (ids.isEmpty()) {
                            callback.onEmpty()
                        } else {
                            callback.onSuccess(ids)
                        }
                    }
                })
    }

    /**
     * productKey is the product currently shown, which is skipped when it heads the viewed list.
     */
    fun getViewedProducts(apiPath: String, productKey: String?, successCallback: SuccessCallback<List<ProductInfo>?>) {
        getViewedProductListIds(apiPath, object : SuccessCallback<MutableList<String?>?>() {
            override fun onEmpty() {
                super.onEmpty()
                successCallback.onEmpty()
            }

            override fun onFailure(error: Throwable) {
                super.onFailure(error)
                successCallback.onFailure(error)
            }

            override fun onSuccess(recentProductIds: MutableList<String?>?) {
                if (recentProductIds == null) return

                // Only a leading match is removed; for example, [A, B, C] with productKey A
                // becomes [B, C], while [B, A] stays unchanged.
                if (recentProductIds.isNotEmpty() && recentProductIds[0] == productKey) {
                    recentProductIds.remove(productKey)
                }
                // Passing false keeps SOLD products in the viewed list.
                getProductsInfo(recentProductIds, successCallback, false)
            }
        })
    }
}
