/*
 * Loads a landing page description from RestApi, then fetches extra data for its brand, supplier,
 * campaign and top-product sections. That data goes into per-section maps that callers read back
 * through the get...Landing methods. One of the initialize methods records what to load and calls
 * load, which cancels any running request, clears state, picks an endpoint and chains four flatMap
 * steps. Each step filters the stored sections by type, issues one request per section, zips the
 * answers in section order and writes them into its map, then passes the original response on
 * unchanged. The loader observes the chain itself and reports the outcome on EventBus as a success
 * or failure event.
 */
package ua.telviro.ui.landing.loader

import android.annotation.SuppressLint
import android.text.TextUtils
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.functions.FuncN
import rx.schedulers.Schedulers
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.CampaignList
import ua.telviro.data.rest.entities.api2.BrandsLanding
import ua.telviro.data.rest.entities.api2.BrandsLanding.BrandItemLanding
import ua.telviro.data.rest.entities.api2.LandingBaseSection
import ua.telviro.data.rest.entities.api2.LandingResponse
import ua.telviro.data.rest.entities.api2.LandingResponse.LandingData
import ua.telviro.data.rest.entities.api2.LandingSectionBrand
import ua.telviro.data.rest.entities.api2.LandingSectionCampaigns
import ua.telviro.data.rest.entities.api2.LandingSectionSupplier
import ua.telviro.data.rest.entities.api2.LandingSectionTopProducts
import ua.telviro.data.rest.entities.api2.SupplierLanding
import ua.telviro.data.rest.entities.api2.SupplierLanding.SupplierItemLanding
import ua.telviro.data.rest.entities.api2.brands.BrandsSubscriptionResponse
import ua.telviro.facilities.EventBus
import ua.telviro.utils.DeviceUtils
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Implements Observer so load can subscribe the chain to the loader itself; onNext and onError
 * turn the outcome into EventBus events.
 */
class LandingLoader(private val mRestApi: RestApi,
                    private val mAuthController: AuthController) : Observer<LandingResponse> {
    /**
     * Set only by the three-argument initialize; when non-empty, load asks for the landing within
     * this category.
     */
    private var mLandingCategory: String? = null
    var landingName: String? = null
        private set
    var landingParams: String? = null
        private set
    /**
     * Holds the params of the first response that had a section list; setLanding fills it once per
     * load, and every section step reads it through getSectionByType.
     */
    var landing: LandingData? = null
        private set
    private var mSeoTag: String? = null

    /**
     * Formats a campaign start into the date key of the campaign grouping: day number plus the
     * full month name of the default locale.
     */
    @SuppressLint("SimpleDateFormat")
    private val CAMPAIGNS_DATE_VIEW_DF = SimpleDateFormat("d MMMM")

    /**
     * Formats a campaign start into the 24-hour time key inside a date group, e.g. "09:05".
     */
    @SuppressLint("SimpleDateFormat")
    private val CAMPAIGNS_TIME_VIEW_DF = SimpleDateFormat("HH:mm")
    /**
     * Set only after onNext accepts a response, and cleared at the start of each load.
     */
    var isLoadedSuccessfully = false
        private set
    /**
     * Each map is keyed by a section object from the current landing and filled by the matching
     * FuncN combiner; a key holding null means the request returned nothing usable.
     */
    private val mBrandSectionsData = HashMap<LandingSectionBrand, BrandItemLanding?>()
    private val mSupplierSectionsData = HashMap<LandingSectionSupplier, SupplierItemLanding?>()
    private val mCampaignsSectionsData = HashMap<LandingSectionCampaigns, HashMap<String, HashMap<String, List<Campaign>>>?>()
    private val mTopProductsSectionsData = HashMap<LandingSectionTopProducts, Campaign?>()
    /**
     * -1 means no catalog landing id; any other value makes load use the catalog endpoint ahead of
     * every other source.
     */
    private var mLandingId = -1
    /**
     * Kept so a new load can unsubscribe the previous chain before starting again.
     */
    private var mLoadSubscription: Subscription? = null

    init {
        // Both formatters render in the zone DeviceUtils returns, so date and time keys do not
        // follow the device's own zone.
        CAMPAIGNS_DATE_VIEW_DF.timeZone = DeviceUtils.getUATimeZone()
        CAMPAIGNS_TIME_VIEW_DF.timeZone = DeviceUtils.getUATimeZone()
    }

    /**
     * Returns the landing's sections of the given type in their original order, or null when there
     * is no landing, no section list or no matching section. Callers rely on that null to skip
     * their step and on the order to pair zip results with sections by index.
     */
    private fun <E : LandingBaseSection?> getSectionByType(type: Class<E>): MutableList<E>? {
        var sections: ArrayList<E>? = null
        val landing = this.landing
        if (landing != null && landing.sections != null) {
            sections = ArrayList()
            for (landingBaseSection in landing.sections) {
                if (type.isInstance(landingBaseSection)) {
                    sections.add(type.cast(landingBaseSection))
                }
            }
            if (sections.isEmpty()) {
                sections = null
            }
        }
        return sections
    }

    /**
     * Each brand section gets one request; for an authorized user the brand landing is zipped with
     * that brand's subscription state, so each item carries mIsSubscribed.
     */
    private fun initializeSectionBrands(landingResponse: LandingResponse): Observable<LandingResponse> {
        setLanding(landingResponse)
        // The list is never empty past this point, so the zip below always has at least one
        // source.
        val sections = getSectionByType(LandingSectionBrand::class.java)
                ?: return Observable.just(landingResponse)
        val obs: MutableList<Observable<*>> = ArrayList()
        for (landingSection in sections) {
            if (mAuthController.authorized()) {
                val request = Observable.zip(
                        mRestApi.getBrandLanding(landingSection.brandName), mRestApi.getBrandSubscription(listOfNotNull(landingSection.brandName), 1), JoinBrandsSubscribeObserver())
                obs.add(request)
            } else {
                var request = mRestApi.getBrandLanding(landingSection.brandName)
                obs.add(request)
            }
        }
        // Errors are caught only after the zip here, so if any single brand request fails the
        // combiner does not run, and the original response continues with no brand data for this
        // load.
        return Observable.zip(obs, BrandsLandingObserver())
                .map { brandsResponseMapper(landingResponse, it) }
                .onErrorReturn { brandsErrorFallback(landingResponse, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A failed campaign request yields null through its fallback, so the zip still completes and
     * that section simply gets no entry.
     */
    private fun initializeSectionCampaigns(landingResponse: LandingResponse): Observable<LandingResponse> {
        setLanding(landingResponse)
        val sections = getSectionByType(LandingSectionCampaigns::class.java)
                ?: return Observable.just(landingResponse)
        val obs: MutableList<Observable<*>> = ArrayList()
        for (landingSection in sections) {
            val request = mRestApi.getCampaignsByIds(landingSection.campaigns)
                    .onErrorReturn { campaignsErrorFallback(it) }
            obs.add(request)
        }
        // The combiner's null result is dropped by the mapper, which returns landingResponse so
        // the next flatMap receives the same response.
        return Observable.zip(obs, CampaignsLandingObserver())
                .map { campaignsResponseMapper(landingResponse, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Failed supplier requests turn into null, which the combiner stores as a null entry for that
     * section.
     */
    private fun initializeSectionSupplier(landingResponse: LandingResponse): Observable<LandingResponse> {
        setLanding(landingResponse)
        val sections = getSectionByType(LandingSectionSupplier::class.java)
                ?: return Observable.just(landingResponse)
        val obs: MutableList<Observable<*>> = ArrayList()
        for (landingSection in sections) {
            val request = mRestApi.getSupplierLanding(
                    landingSection.slug).onErrorReturn {
                supplierErrorFallback(it)
            }
            obs.add(request)
        }
        return Observable.zip(obs, SupplierLandingObserver())
                .map { supplierResponseMapper(landingResponse, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * One campaign request per top-products section, by offer_id; a failure becomes null and
     * leaves that section without an entry.
     */
    private fun initializeSectionTopProducts(landingResponse: LandingResponse): Observable<LandingResponse> {
        setLanding(landingResponse)
        val sections = getSectionByType(LandingSectionTopProducts::class.java)
                ?: return Observable.just(landingResponse)
        val obs: MutableList<Observable<*>> = ArrayList()
        for (landingSection in sections) {
            val request = mRestApi.getCampaign(landingSection.offer_id)
                    .onErrorReturn { topProductsErrorFallback(it) }
            obs.add(request)
        }
        return Observable.zip(obs, TopProductsLandingObserver())
                .map { landingTopProductsResponseMapper(landingResponse, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Synchronized because each section step and onNext call it. Returns true at once when a
     * landing is already stored, so only the first response with a section list is kept per load.
     * Example: with landing null and a response whose params has sections, it stores params and
     * returns true; with params or its sections null it stores null and returns false.
     */
    @Synchronized
    private fun setLanding(landing: LandingResponse?): Boolean {
        var result = false
        if (this.landing != null) {
            return true
        }
        if (landing != null) {
            if (landing.params != null && landing.params!!.sections != null) {
                this.landing = landing.params
                result = true
            } else {
                this.landing = null
            }
        }
        return result
    }

    /**
     * Clears the success flag, the stored landing and the brand map; load calls it before every
     * request so setLanding will accept the next response.
     */
    private fun resetLanding() {
        isLoadedSuccessfully = false
        landing = null
        mBrandSectionsData.clear()
    }

    /**
     * These getters return data only after the section steps have filled the maps; for an unknown
     * section or one without data they return null.
     */
    fun getBrandsLanding(section: LandingSectionBrand): BrandItemLanding? {
        return mBrandSectionsData[section]
    }

    fun getCampaignsLanding(section: LandingSectionCampaigns): HashMap<String, HashMap<String, List<Campaign>>>? {
        return mCampaignsSectionsData[section]
    }

    fun getSupplierLanding(section: LandingSectionSupplier): SupplierItemLanding? {
        return mSupplierSectionsData[section]
    }

    fun getTopProductsLanding(section: LandingSectionTopProducts): Campaign? {
        return mTopProductsSectionsData[section]
    }

    /**
     * URL-decodes the name and loads without a category, replacing any category from an earlier
     * call.
     */
    fun initialize(name: String?, params: String?) {
        initialize(null, URLDecoder.decode(name), params)
    }

    /**
     * Sets the id that load checks first, so it takes precedence over any name or seo tag set
     * earlier.
     */
    fun initializeCatalogLanding(landingId: Int, landingName: String?) {
        mLandingId = landingId
        this.landingName = landingName
        load()
    }

    fun initializeWithSeoTag(seoTag: String) {
        mSeoTag = seoTag
        load()
    }

    /**
     * True once any of the three sources is set; load does nothing until then.
     */
    val isInitialized: Boolean
        get() = landingName != null || mSeoTag != null || mLandingId != -1

    /**
     * Returns false without requesting anything when not initialized; otherwise starts a fresh
     * load and returns true.
     */
    fun load(): Boolean {
        if (!isInitialized) {
            return false
        }
        mLoadSubscription?.unsubscribe()
        resetLanding()
        // Source priority: catalog id, then seo tag, then the plain name when no category is set,
        // else category plus name.
        val initLanding: Observable<LandingResponse> = when {
            mLandingId != -1 -> {
                mRestApi.getCatalogLanding(mLandingId.toString())
            }
            !TextUtils.isEmpty(mSeoTag) -> {
                mRestApi.getLandingWithSeoTag(mSeoTag)
            }
            TextUtils.isEmpty(mLandingCategory) -> {
                mRestApi.getLanding(landingName)
            }
            else -> {
                mRestApi.getLanding(mLandingCategory, landingName, 1)
            }
        }
        // The four steps run one after another, each receiving the response the previous one
        // passed on; a failure in the initial request, or one a step does not catch, reaches
        // onError.
        mLoadSubscription = initLanding
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { initializeSectionBrands(it!!) }
                .flatMap { initializeSectionSupplier(it!!) }
                .flatMap { initializeSectionCampaigns(it!!) }
                .flatMap { initializeSectionTopProducts(it!!) }
                .subscribe(this)
        return true
    }

    override fun onError(e: Throwable) {
        // Carries this loader and the cause, so a receiver can tell which loader failed.
        EventBus.post(OnLandingLoadFailEvent(FailEventWithLandingLoader(this, e)))
    }

    override fun onCompleted() {}

    fun initialize(category: String?, name: String?, params: String?) {
        mLandingCategory = category
        this.landingName = name
        landingParams = params
        load()
    }

    /**
     * Receives the response passed through all four steps. Because setLanding returns true when a
     * step already stored the landing, the success event fires and the flag is set; if the
     * response had no sections, a fail event with neither loader nor error is posted instead.
     */
    override fun onNext(landingResponse: LandingResponse) {
        if (!setLanding(landingResponse)) {
            EventBus.post(OnLandingLoadFailEvent(FailEventWithLandingLoader(null, null)))
            return
        }
        EventBus.post(OnLandingLoadSuccessEvent(this))
        isLoadedSuccessfully = true
    }

    /**
     * Success carries the loader so receivers can read the landing and section data from it.
     */
    class OnLandingLoadSuccessEvent(landingLoader: LandingLoader) : EventBus.Event<LandingLoader>(landingLoader)
    class OnLandingLoadFailEvent(error: FailEventWithLandingLoader) : EventBus.Event<FailEventWithLandingLoader>(error)
    class FailEventWithLandingLoader(val landingLoader: LandingLoader? = null, val error: Throwable? = null)
    class OnLandingNotSupportedEvent

    /**
     * Combiner for the brand zip: pairs result i with brand section i and stores the first item of
     * each BrandsLanding, or null for a missing or empty list. It always returns null, since the
     * mapper after the zip ignores its value.
     */
    internal inner class BrandsLandingObserver : FuncN<LandingResponse?> {
        override fun call(vararg brandsLandings: Any?): LandingResponse? {
            if (brandsLandings.isEmpty()) {
                return null
            }
            val s = getSectionByType(LandingSectionBrand::class.java) ?: return null
            // zip results come in the same order as the sections
            for (i in brandsLandings.indices.reversed()) {
                val brandsLanding = brandsLandings[i] as? BrandsLanding
                mBrandSectionsData[s[i]] = if (brandsLanding?.items != null) brandsLanding.items!!.firstOrNull() else null
            }
            return null
        }
    }

    internal inner class CampaignsLandingObserver : FuncN<LandingResponse?> {
        override fun call(vararg campaignsLandings: Any?): LandingResponse? {
            if (campaignsLandings.isEmpty()) {
                return null
            }
            // Index i of the zip result belongs to section i because both come from the same
            // ordered section list.
            val s = getSectionByType(LandingSectionCampaigns::class.java) ?: return null
            for (i in campaignsLandings.indices.reversed()) {
                val o = campaignsLandings[i]
                if (o is CampaignList) {
                    mCampaignsSectionsData[s[i]] = getGroupedCampaignsByTime(o)
                }
            }
            return null
        }

        // Groups campaigns by formatted start date, then by formatted start time
        private fun getGroupedCampaignsByTime(campaignList: CampaignList?): HashMap<String, HashMap<String, List<Campaign>>>? {
            val items = if (campaignList == null) null else campaignList.items
            if (items == null || items.isEmpty()) {
                return null
            }
            // Sorts in place by start time with missing times last, so equal starts sit next to
            // each other and campaigns without a start join the last time group.
            items.sortWith { first: Campaign?, second: Campaign? -> compareCampaigns(first, second) }
            var d: Date? = null
            val campaignsByDate: LinkedHashMap<String, HashMap<String, List<Campaign>>> = LinkedHashMap()
            var date: String? = null
            var campaignsByTime: LinkedHashMap<String, List<Campaign>> = LinkedHashMap()
            var campaignSameTimeList: ArrayList<Campaign> = ArrayList()
            // Example: starts of 1 May 10:00, 1 May 10:00, 1 May 12:30 and 2 May 09:00 give {"1
            // May": {"10:00": [a, b], "12:30": [c]}, "2 May": {"09:00": [d]}}, and the
            // LinkedHashMaps keep keys in chronological order.
            for (campaign in items) {
                // A new time list starts only when the start differs from the previous campaign's;
                // a new date map starts only when the formatted date changes.
                if (campaign.mStartUtcTimeRestAPI != null && campaign.mStartUtcTimeRestAPI != d) {
                    val curDate = CAMPAIGNS_DATE_VIEW_DF.format(campaign.mStartUtcTimeRestAPI)
                    if (curDate != null && curDate != date) {
                        date = curDate
                        campaignsByTime = LinkedHashMap()
                        campaignsByDate[curDate] = campaignsByTime
                    }
                    campaignSameTimeList = ArrayList()
                    campaignsByTime[CAMPAIGNS_TIME_VIEW_DF.format(campaign.mStartUtcTimeRestAPI)] = campaignSameTimeList
                }
                campaignSameTimeList.add(campaign)
                d = campaign.mStartUtcTimeRestAPI
            }
            // Null when no campaign had a start time, because such campaigns are only added to the
            // initial list, which no map holds.
            return if (campaignsByDate.isEmpty()) null else campaignsByDate
        }

        /**
         * Puts null campaigns after all others and campaigns without a start time after timed
         * ones; two timed campaigns compare by their start Date.
         */
        private fun compareCampaigns(first: Campaign?, second: Campaign?): Int {
            if (first == null) {
                return if (second == null) 0 else 1
            }
            if (second == null) {
                return -1
            }
            if (first.mStartUtcTimeRestAPI == null) {
                return if (second.mStartUtcTimeRestAPI == null) 0 else 1
            }
            return if (second.mStartUtcTimeRestAPI == null) {
                -1
            } else first.mStartUtcTimeRestAPI!!.compareTo(second.mStartUtcTimeRestAPI!!)
        }
    }

    /**
     * Top-products combiner: stores the first campaign of each CampaignList; a result that is not
     * a CampaignList, such as a fallback null, leaves its section without an entry.
     */
    internal inner class TopProductsLandingObserver : FuncN<LandingResponse?>{
        override fun call(vararg campaignsLandings: Any?): LandingResponse? {
            if (campaignsLandings.isEmpty()) {
                return null
            }
            val s = getSectionByType(LandingSectionTopProducts::class.java) ?: return null
            for (i in campaignsLandings.indices.reversed()) {
                val campaignList = campaignsLandings[i] as? CampaignList
                if (campaignList != null) {
                    mTopProductsSectionsData[s[i]] = if (campaignList.items != null) campaignList.items!!.firstOrNull() else null
                }
            }
            return null
        }

    }

    /**
     * Supplier combiner: stores the supplier of each SupplierLanding, or null where the request
     * fell back.
     */
    internal inner class SupplierLandingObserver : FuncN<LandingResponse?> {
        override fun call(vararg supplierLandings: Any?): LandingResponse? {
            if (supplierLandings.isEmpty()) {
                return null
            }
            val s = getSectionByType(LandingSectionSupplier::class.java) ?: return null
            for (i in supplierLandings.indices.reversed()) {
                val o = supplierLandings[i] as? SupplierLanding
                mSupplierSectionsData[s[i]] = o?.supplier
            }
            return null
        }
    }

    /**
     * Copies subscription flags onto brand items by looking up each item's name in the
     * subscription response's items, so a name without a match gets null. Runs only when both
     * collections are non-empty; otherwise the brand landing is returned unchanged.
     */
    internal class JoinBrandsSubscribeObserver : Func2<BrandsLanding?, BrandsSubscriptionResponse?, BrandsLanding?>{
        override fun call(brandsLanding: BrandsLanding?, brandsSubscriptionResponse: BrandsSubscriptionResponse?): BrandsLanding? {
            if (brandsLanding != null && brandsLanding.items != null && brandsLanding.items!!.isNotEmpty() && brandsSubscriptionResponse != null && brandsSubscriptionResponse.items != null && brandsSubscriptionResponse.items!!.isNotEmpty()) {
                for (i in brandsLanding.items!!) {
                    i?.mIsSubscribed = brandsSubscriptionResponse.items!![i?.name]
                }
            }
            return brandsLanding
        }
    }

    /**
     * Observer that discards every notification.
     */
    class EmptyObserver : Observer<Void?>{
        override fun onCompleted() {}
        override fun onError(e: Throwable) {}
        override fun onNext(aVoid: Void?) {}
    }

    /**
     * The mappers return the response they were given, so each step forwards the original
     * LandingResponse; the brand fallback returns that same response, while the per-request
     * fallbacks return null.
     */
    companion object {
        private fun brandsErrorFallback(landingResponse: LandingResponse, throwable: Throwable?): LandingResponse {
            return landingResponse
        }
        private fun brandsResponseMapper(landingResponse: LandingResponse, response: LandingResponse?): LandingResponse {
            return landingResponse
        }
        private fun campaignsErrorFallback(throwable: Throwable?): CampaignList? {
            return null
        }
        private fun campaignsResponseMapper(landingResponse: LandingResponse, response: LandingResponse?): LandingResponse {
            return landingResponse
        }
        private fun supplierResponseMapper(landingResponse: LandingResponse, response: LandingResponse?): LandingResponse {
            return landingResponse
        }
        fun supplierErrorFallback(throwable: Throwable?): SupplierLanding? {
            return null
        }
        private fun landingTopProductsResponseMapper(landingResponse: LandingResponse, response: LandingResponse?): LandingResponse {
            return landingResponse
        }
        private fun topProductsErrorFallback(throwable: Throwable?): CampaignList? {
            return null
        }
    }
}
