/*
 * Loads banners from the REST API and sorts them into three lists by place. reload subscribes this
 * controller to the request on an IO thread and delivers the result on the Android main thread, so
 * onNext fills the lists there before onCompleted posts BannerUpdated. onError posts the same
 * event and leaves the lists as they were. The getters and getBanners(type) hand out the same
 * mutable list instances, so callers see each rebuild in place.
 */
package ua.telviro.data.banner

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.facilities.EventBus

class BannerController(private val restApi: RestApi) : Observer<Map<String, List<Baner>>> {
    @JvmField
    val banners: MutableList<Baner> = ArrayList()
    @JvmField
    val marketBanners: MutableList<Baner> = ArrayList()
    @JvmField
    val checkoutBanners: MutableList<Baner> = ArrayList()

    fun getBanners(): MutableList<Baner> = banners

    fun getMarketBanner(): List<Baner> = marketBanners

    fun getCheckoutBanners(): List<Baner> = checkoutBanners

    override fun onCompleted() {
        EventBus.post(BannerUpdated())
    }

    override fun onError(e: Throwable) {
        EventBus.post(BannerUpdated())
    }

    fun reload() {
        restApi.getBaners()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this)
    }

    /**
     * A null type or CAMPAIGNS falls back to the campaign list.
     */
    fun getBanners(bannerType: BannerType?): MutableList<Baner> {
        return when (bannerType) {
            BannerType.MARKET -> marketBanners
            BannerType.CHECKOUT -> checkoutBanners
            else -> banners
        }
    }

    /**
     * A response without the items key returns early and keeps the previous lists; otherwise all
     * three lists are cleared and rebuilt in response order.
     */
    override fun onNext(map: Map<String, List<Baner>>) {
        (map[ITEMS] ?: return).apply {
            banners.clear()
            marketBanners.clear()
            checkoutBanners.clear()

            // Only the first market and checkout banner is kept
            forEach {
                // Banners whose place matches none of the three placeName values are not stored
                // anywhere.
                if (it.place == BannerType.CAMPAIGNS.placeName) {
                    banners.add(it)
                }
                if (it.place == BannerType.MARKET.placeName && marketBanners.isEmpty()) {
                    marketBanners.add(it)
                }
                if (it.place == BannerType.CHECKOUT.placeName && checkoutBanners.isEmpty()) {
                    checkoutBanners.add(it)
                }
            }
        }
    }

    class BannerShow(show: Boolean) : EventBus.Event<Boolean>(show)

    class BannerUpdated

    enum class BannerType(val placeName: String) {
        CAMPAIGNS("promo_mobile"),
        MARKET("market"),
        CHECKOUT("checkout")

    }

    companion object {
        private const val ITEMS = "items"
    }
}
