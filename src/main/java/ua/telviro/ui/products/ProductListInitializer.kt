/*
 * Loads landing, market-menu and campaign data through RestApi and turns each response into one
 * ResultCallback call. Each load method subscribes on the io scheduler and observes on the Android
 * main thread, so callbacks run on the UI thread. The work is done by one of three nested Observer
 * classes. Each observer holds the callback only through a WeakReference, so a result or error
 * that arrives after the callback has been collected is silently dropped. The only state shared
 * between calls is the injected restApi and gson.
 */
package ua.telviro.ui.products

import com.bank.CollectionUtils2
import com.google.gson.Gson
import java.lang.ref.WeakReference
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.CampaignList
import ua.telviro.data.rest.entities.api2.LandingResponse
import ua.telviro.data.rest.entities.api2.LandingSectionTopProducts
import ua.telviro.data.rest.entities.api2.MarketMenuV2
import ua.telviro.utils.ServerDateTimeUtils

class ProductListInitializer(
    private val restApi: RestApi,
    private val gson: Gson?
) {
    /**
     * Receives results on the main thread; which method fires depends on the observer and on the
     * response shape.
     */
    interface ResultCallback {
        fun onTitleUpdate(title: String?)
        fun onCampaignResult(campaign: Campaign?, filters: String?)
        fun onCategoryLanding(landingIdx: Int, categoryName: String?)
        fun onMarketMenuResult(marketMenuKey: String?, marketMenuName: String?, marketFilters: String?)
        fun onError(error: Throwable?)
    }

    /**
     * idx is parsed by LandingObserver; a title is delivered only when that section exists and is
     * a LandingSectionTopProducts with a non-null h1.
     */
    fun loadLandingTitle(name: String?, idx: String, callback: ResultCallback?) {
        restApi.getLanding(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LandingObserver(callback, idx))
    }

    /**
     * The key is handed back unchanged in onMarketMenuResult so the caller can tell which menu
     * answered.
     */
    fun loadMarketList(marketMenuKey: String?, callback: ResultCallback?) {
        restApi.getMarketMenuByUrl(marketMenuKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MarketMenuObserver(callback, marketMenuKey))
    }

    /**
     * Both loadCampaign overloads differ only in how the campaign is identified; the result goes
     * through CampaignsObserver, which needs gson for local initialization.
     */
    fun loadCampaign(campaignCodeName: String, filters: String?, callback: ResultCallback?) {
        restApi.getCampaign(campaignCodeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CampaignsObserver(callback, filters, gson))
    }

    fun loadCampaign(campaignId: Int, filters: String?, callback: ResultCallback?) {
        restApi.getCampaign(campaignId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CampaignsObserver(callback, filters, gson))
    }

    /**
     * Uses only the first node of the menu to decide between a category landing and a filtered
     * market list.
     */
    class MarketMenuObserver(listener: ResultCallback?, private val marketMenuKey: String?) : Observer<MarketMenuV2?> {
        override fun onCompleted() {}

        override fun onError(e: Throwable?) {
            val l: ResultCallback = listenerRef.get() ?: return
            l.onError(e)
        }

        override fun onNext(marketMenu: MarketMenuV2?) {
            // A missing first node or an empty query is reported as an error
            val node = marketMenu?.nodes?.let { CollectionUtils2.first(it) }
            if (node == null || node.q.isNullOrEmpty()) {
                // Goes through this observer's own onError, so the callback receives a null
                // throwable rather than an exception.
                onError(null)
                return
            }
            val l: ResultCallback = listenerRef.get() ?: return
            val landingId = node.landingId
            // A landing id takes precedence: when it is present, the node's q is not passed on
            // even though it was checked above.
            if (landingId != null) {
                l.onCategoryLanding(landingId.toInt(), node.name)
            } else {
                l.onMarketMenuResult(marketMenuKey, node.name, node.q)
            }
        }

        /**
         * The weak reference stops a pending request from keeping the callback, and whatever
         * screen holds it, alive.
         */
        private val listenerRef: WeakReference<ResultCallback>

        init {
            listenerRef = WeakReference(listener)
        }
    }

    class LandingObserver(listener: ResultCallback?, idx: String) : Observer<LandingResponse?> {
        override fun onCompleted() {}
        override fun onError(e: Throwable?) {
            val l = listenerRef.get() ?: return
            l.onError(e)
        }

        /**
         * For example, with idx "2" and two sections, 2 > 2 is false, so s stays null and no
         * callback fires.
         */
        override fun onNext(landing: LandingResponse?) {
            val s = landing?.params?.sections?.let { sections ->
                if (sections.size > index) {
                    val section = sections[index]
                    if (section is LandingSectionTopProducts) section.h1 else null
                } else null
            }

            // A missing title or a collected listener ends quietly; onError is not called in
            // either case.
            val l = listenerRef.get()
            if (s != null && l != null) {
                l.onTitleUpdate(s)
            }
        }

        private val listenerRef: WeakReference<ResultCallback>
        private val index: Int

        init {
            listenerRef = WeakReference(listener)
            // A non-numeric index falls back to the first section
            index = idx.toIntOrNull() ?: 0
        }
    }

    /**
     * Hands the first campaign of the list, prepared for local use, to the callback together with
     * the caller's filters.
     */
    class CampaignsObserver(
        listener: ResultCallback?,
        private val filters: String?,
        private val gson: Gson?
    ) : Observer<CampaignList?> {
        override fun onCompleted() {}
        override fun onError(e: Throwable?) {
            val l: ResultCallback = listenerRef.get() ?: return
            l.onError(e)
        }

        override fun onNext(campaignList: CampaignList?) {
            // An absent or empty list ends without any callback, unlike MarketMenuObserver, which
            // reports that case as an error.
            val c = campaignList?.items?.let { CollectionUtils2.first(it) } ?: return
            // Applies the client/server clock correction before delivery; this runs even if the
            // listener has already been collected.
            c.initializeLocal(ServerDateTimeUtils.getClientDateTimeCorrection(), gson)
            val l: ResultCallback = listenerRef.get() ?: return
            l.onCampaignResult(c, filters)
        }

        private val listenerRef: WeakReference<ResultCallback>

        init {
            listenerRef = WeakReference(listener)
        }
    }

}
