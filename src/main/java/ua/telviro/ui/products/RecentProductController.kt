/*
 * Fetches the user's recently viewed product IDs from the server, then fetches full product info
 * for those IDs and hands the result to a callback on the main thread. Network work runs on the IO
 * scheduler and results are observed on the Android main thread. getRecentProducts chains the ID
 * load into the product-info request, and it drops the caller's current product from the ID list
 * before that request. It then sorts the products into the ID order and strips hidden ones. Every
 * product-info request carries the cache segment from the current user profile.
 */
package ua.telviro.ui.products

import android.content.Context
import com.bank.CollectionUtils2
import java.util.ArrayList
import java.util.Date
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.SuccessCallback
import ua.telviro.data.prefs.StringArrayPreference
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.ProductInfoList
import ua.telviro.data.rest.entities.api2.viewed.ViewedList
import ua.telviro.utils.ServerDateTimeUtils

class RecentProductController
constructor(val restApi: RestApi, private val recentProductsStorage: StringArrayPreference, private val profileController: ProfileController) {
    // Read from the profile on every access, so a later profile change affects the next request;
    // it is null when there is no profile info.
    private val cacheSegment: String?
        get() {
            val userInfo = profileController.userProfileInfo
            return userInfo?.cache_segment
        }

    // Counts the IDs kept in local preference storage, not the server-side viewed list.
    fun getCount() = recentProductsStorage.count()

    fun getRecentProducts(context: Context?, offset: Int, amount: Int, productKey: String?,
                          successCallback: SuccessCallback<MutableList<ProductInfo>>) {
        // Two stages: the ID list arrives first, then the product-info request is made inside its
        // success callback.
        loadRecentProductList(context, offset, amount, object : SuccessCallback<MutableList<String>>() {
            override fun onSuccess(products: MutableList<String>) {
                // Removing the current product keeps it out of its own recent list: IDs
                // ["a","b","c"] with productKey "b" request only ["a","c"].
                productKey?.let { products.remove(it) }
                val info = restApi.getProductInfo(null, products, cacheSegment)
                info
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<ProductInfoList> {
                            override fun onNext(response: ProductInfoList) {
                                // The response is passed to sortById with the requested ID list,
                                // then filtered; removeHiddenProducts returns its own non-null
                                // receiver, so the !! holds.
                                successCallback.onSuccess(response.sortById(products).toMutableList().removeHiddenProducts()!!)
                            }

                            override fun onCompleted() {
                            }

                            override fun onError(e: Throwable?) {
                                // RxJava may pass a null throwable here, so a generic one is
                                // substituted to keep onFailure non-null.
                                successCallback.onFailure(e ?: Throwable("Unknown error"))
                            }
                        })
            }

            override fun onFailure(error: Throwable) {
                // A failure of the ID load goes through the base handling and is then forwarded,
                // so the outer caller sees it too.
                super.onFailure(error)
                successCallback.onFailure(error)
            }
        })
    }

    // Removes disabled products and products whose chosen size belongs to an already finished campaign
    private fun MutableList<ProductInfo>?.removeHiddenProducts(): MutableList<ProductInfo>? {
        // A null or empty list is returned unchanged.
        if (this != null && isNotEmpty()) {
            // Current time shifted by the client/server correction, so campaign finish times are
            // compared on the server's clock.
            val now = Date(System.currentTimeMillis() - ServerDateTimeUtils.getClientDateTimeCorrection())
            val toRemove = this.filter { item ->
                item.is_disabled ||
                        (item.skus?.let { skus ->
                            (skus.filter { it.getAvailableQuantity() > 0 }
                                    .minByOrNull { it.stock } ?: CollectionUtils2.fallbackItem(skus))?.let {
                                // A product is hidden only when that SKU has a nonzero campaign_id
                                // and a finish time before now; a null finish time keeps it.
                                it.campaign_id != 0 && (it.finishesCampaignTime?.before(now)
                                        ?: false)
                            }
                        } ?: false)
            }
            if (toRemove.isNotEmpty()) {
                // Removal mutates the list in place; callers get the same instance back.
                this.removeAll(toRemove)
            }
        }
        return this
    }

    // Same request as getRecentProducts but unfiltered and unsorted, leaving threading and
    // subscription to the caller.
    fun getProductInfoList(items: List<String>): Observable<ProductInfoList> {
        return restApi.getProductInfo(null, items, cacheSegment)
    }

    fun loadRecentProductList(context: Context?, offset: Int, maxAmount: Int, callback: SuccessCallback<MutableList<String>>) {
        // Wraps the Observable variant so callback-style callers get the ID list on the main
        // thread.
        loadRecentProductList(context, offset, maxAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<MutableList<String>> {
                    override fun onNext(response: MutableList<String>) {
                        callback.onSuccess(response)
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                        callback.onFailure(e ?: Throwable("Unknown error"))
                    }
                })
    }

    fun loadRecentProductList(context: Context?, offset: Int, maxAmount: Int): Observable<MutableList<String>> {
        // Each subscription issues a fresh getRecentProductIds request; nothing is cached.
        return Observable.create(Observable.OnSubscribe<MutableList<String>> {
                subscriber ->
            val first = restApi.getRecentProductIds()
            first.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ViewedList> {
                        override fun onNext(response: ViewedList?) {
                            // A null response emits an empty list and completes the outer
                            // subscriber, so callers still get a result.
                            val list: MutableList<String> =
                                if (response == null) ArrayList() else response.items.mapTo(ArrayList()) { it.id }
                            subscriber.onNext(list)
                            // Completing right after the first emission gives the outer Observable
                            // exactly one list per successful response.
                            subscriber.onCompleted()
                        }

                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            // Server errors reach the outer subscriber unchanged, and through it
                            // the callback wrappers.
                            subscriber.onError(e)
                        }
                    })
        })
    }
}
