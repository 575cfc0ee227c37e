/*
 * Keeps a process-wide tree of analytics records: screens, lists and list items, each keyed by a
 * numeric record string. Events pushed against those records become BaseAnalyticObject payloads,
 * and each payload is sent to the analytics REST API together with any earlier failed payloads.
 * Views carry their record in a tag, so the view overloads resolve it through MKAnalyticsHelper
 * and then call the string-based methods. createScreen or openScreen must set currentScreen first;
 * while it is null, list creation, putData and pushEvent do nothing. Promo and product impressions
 * and clicks are de-duplicated per session through maps in globalData, which resetSession clears
 * when a new session starts.
 */
package ua.telviro.data.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.net.Uri
import android.text.TextUtils
import android.view.View
import java.util.Locale
import java.util.Random
import javax.inject.Inject
import retrofit.RetrofitError
import rx.Observer
import rx.schedulers.Schedulers
import ua.telviro.AppModule
import ua.telviro.MainApplication
import ua.telviro.data.analytics.models.AnalyticAppLaunchObject
import ua.telviro.data.analytics.models.AppCloseAnalyticObject
import ua.telviro.data.analytics.models.BaseAnalyticObject
import ua.telviro.data.analytics.models.DeDuplicatedEventAnalyticObject
import ua.telviro.data.analytics.models.MainAnalyticsObjectRequest
import ua.telviro.data.analytics.models.ScreenViewAnalyticObject
import ua.telviro.data.analytics.models.bank.NortazoBankStepObject
import ua.telviro.data.analytics.models.bank.KastacardOnboardingCompletedObject
import ua.telviro.data.analytics.models.bank.KastacardOnboardingStartedObject
import ua.telviro.data.analytics.models.onChatList
import ua.telviro.data.analytics.models.onChatSend
import ua.telviro.data.analytics.models.onChatTopic
import ua.telviro.data.rest.AnalyticsRestApi
import ua.telviro.data.rest.entities.api2.purchase.Source
import ua.telviro.facilities.UserAgentInterceptor
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.DeepLinkingActivity
import ua.telviro.ui.SplashActivity
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.LocaleHelper
import ua.telviro.utils.TinyDB
import ua.telviro.utils.UserSessionActivityUtils
import ua.telviro.utils.getConvertedNotUnknownScreenName
import ua.telviro.utils.getConvertedScreenName

/**
 * Instances come only from get(). Construction injects the fields, loads or creates the client id
 * and seeds CH_USER_ID, so MainApplication must already be available.
 */
class MKAnalytics private constructor() {

    companion object {
        private var sInstance: MKAnalytics? = null

        @JvmStatic
        fun get(): MKAnalytics {
            // Creates the instance on the first call and returns that same instance afterwards.
            return sInstance ?: MKAnalytics().apply { sInstance = this }
        }

        const val USER_KCID = "kcid"
        /**
         * Exclusive upper bound for the random part of a newly created client id.
         */
        const val KCID_MAX_RANDOM = 0x00ffffff

        /**
         * Returns an empty writable HashMap, used where params must be mutable, as in
         * createListItemReusable.
         */
        fun mapOf(): MutableMap<String, Any> {
            return HashMap()
        }

        /**
         * Builds a map from alternating key/value items; a trailing key without a value is ignored.
         */
        @JvmStatic
        fun mapOf(vararg items: Any?): MutableMap<String, Any?> {
            // Keys are converted with toString, so a null key becomes "null", and a repeated key
            // keeps its last value. For example, mapOf("CH_USER_ID", id) gives a single entry.
            val map: MutableMap<String, Any?> = HashMap()
            var i = 0
            while (i + 1 < items.size) {
                map[items[i].toString()] = items[i + 1]
                i += 2
            }
            return map
        }

        /**
         * Returns null for null input. The cast to T is unchecked, so a wrong T only fails later,
         * where the caller uses the result as T.
         */
        fun <T> safeCast(`object`: Any?): T? {
            return if (`object` != null) safeCast(`object`, `object`.javaClass) else null
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> safeCast(`object`: Any, type: Class<*>): T? {
            // This checks whether the object is an instance of the type; the one-argument overload
            // passes the object's own class, so it always succeeds for non-null input.
            return if (!type.isInstance(`object`)) null else `object` as T
        }
    }

    /**
     * Filled by the inject adapter during construction. sendClickHouseData dereferences it with
     * !!.
     */
    @JvmField
    @Inject
    var analyticsApi: AnalyticsRestApi? = null
    /**
     * Read only by createWebViewHeader, which dereferences it with !!.
     */
    @JvmField
    @Inject
    var userAgentInterceptor: UserAgentInterceptor? = null


    /**
     * Maps record strings to screens. removeOldScreens empties it down to the current screen.
     */
    private val screenList = HashMap<String?, AnalyticsScreen>()

    /**
     * Set by createScreen and openScreen. Most public methods return early while it is null.
     */
    private var currentScreen: AnalyticsScreen? = null
    /**
     * Holds CH_USER_ID, CH_CHAT_TOPIC_ID and the per-session de-duplication maps, which are keyed
     * by event name.
     */
    private val globalData = HashMap<String?, Any?>()
    /**
     * Persisted under USER_KCID and reused across launches. It is part of sessionId and is set on
     * every payload.
     */
    private var clientId: String
    /**
     * Each sent payload, getPurchaseSource call and eventId read increments it first and uses the
     * result. resetSession sets it back to 0.
     */
    private var eventCounter: Long = 0

    /**
     * Never reset, so record strings stay unique across screens and sessions.
     */
    private var recordId: Long = 0

    /**
     * Combines the session id from UserSessionActivityUtils with clientId. For example, session
     * "42" and client "Ab3x" give "42_Ab3x".
     */
    var sessionId: String? = null
        private set

    /**
     * Payloads whose send failed with no HTTP response or with status 502 or above. It is guarded
     * by synchronized because the send callbacks run on the io scheduler.
     */
    private val sendDataQuery = ArrayList<BaseAnalyticObject>()
    /**
     * When true, createWebViewHeader adds an X-MK-BLACK header.
     */
    private var mHasBlack = false

    private fun updateSessionId() {
        sessionId = "${UserSessionActivityUtils.getNortazoSessionId()}_$clientId"
    }

    init {
        // Injection must come first: it fills analyticsApi and userAgentInterceptor from the
        // application graph extended with AnalyticsModule.
        AppModule.Builder.fromParent(MainApplication.getInstance().applicationGraph).module(
            AnalyticsModule()
        ).inject(this);
        val db = TinyDB(MainApplication.getInstance())
        clientId = db.getString(USER_KCID)
        // On first run the id is the random value encoded with argument 4, followed by the install
        // time in seconds encoded with argument 0. It is stored so later launches reuse it.
        if (TextUtils.isEmpty(clientId)) {
            val installDateSec = (DeviceUtils.getInstallDate() / 1000).toInt()
            clientId = AnalyticsUtils.kencode(Random().nextInt(KCID_MAX_RANDOM), 4) + AnalyticsUtils.kencode(installDateSec, 0)
            db.putString(USER_KCID, clientId)
        }
        // Runs after clientId is settled, because the session id embeds clientId.
        updateSessionId()

        // Seeds CH_USER_ID so that payloads carry user_id from the first event onward.
        val userId = db.getString("personal_user_id")
        if (!TextUtils.isEmpty(userId)) {
            putGlobalData(mapOf("CH_USER_ID", userId))
        }
    }

    /**
     * Finds only screens still kept in screenList, so screens dropped by removeOldScreens return
     * null.
     */
    fun getScreen(record: String?): AnalyticsScreen? {
        return if (record != null) screenList[record] else null
    }

    /**
     * The new screen becomes current at once. The previous screen becomes its parent only if it
     * has already recorded a SCREEN event; otherwise the new screen has no parent. When recordId
     * was 6, this returns "7".
     */
    fun createScreen(screenName: String): String? {
        val record = (++recordId).toString()
        var parent = currentScreen
        if (parent != null && !parent.pushEvents.containsKey(EventType.SCREEN)) {
            parent = null
        }
        return AnalyticsScreen(record, parent, getConvertedScreenName(screenName)).let {
            currentScreen = it
            screenList[record] = it
            currentScreen?.record
        }
    }

    /**
     * The list is registered in the current screen's recordItems and, when parentRecord names an
     * item there, in that item as well. An unknown or null parentRecord gives a list with no
     * parent. Returns null with no current screen or an empty name.
     */
    fun createList(parentRecord: String?, listName: String?, params: Map<String, Any>?): String? {
        if (currentScreen == null || TextUtils.isEmpty(listName)) return null
        val parentData = currentScreen!!.recordItems[parentRecord]

        return AnalyticsList(
            (++recordId).toString(),
            parentData,
            listName ?: "",
            params
        ).also {
            currentScreen!!.addRecord(it)
            parentData?.addRecord(it)
        }.record
    }

    /**
     * Makes sure the view has a recorder tag, then stores the new list record on it. The record
     * tagged on the view's parent becomes the list's parent.
     */
    @JvmOverloads
    fun createList(view: View?, listName: String?, params: Map<String, Any>? = null) {
        if (view == null) return
        MKAnalyticsHelper.createTagDataRecorder(view)
        MKAnalyticsHelper.setTagDataRecord(view, createList(MKAnalyticsHelper.getTagDataRecord(view.parent), listName, params))
    }

    /**
     * Same registration as createList, but keyed by index, and with no name check.
     */
    fun createListItem(parentRecord: String?, index: Int, params: Map<String, Any>?): String? {
        if (currentScreen == null) return null
        val parentData = currentScreen!!.recordItems[parentRecord]
        return AnalyticsListItem(
            (++recordId).toString(),
            parentData,
            index,
            params
        ).also {
            currentScreen!!.addRecord(it)
            parentData?.addRecord(it)
        }.record
    }

    @JvmOverloads
    fun createListItem(view: View?, index: Int, params: Map<String, Any>? = null) {
        if (view == null) return
        MKAnalyticsHelper.createTagDataRecorder(view)
        MKAnalyticsHelper.setTagDataRecord(view, createListItem(MKAnalyticsHelper.getTagDataRecord(view.parent), index, params))
    }

    /**
     * Reads the view's existing recorder before createTagDataRecorder. A recycled view that
     * already holds a record therefore updates that record instead of creating another item.
     */
    @JvmOverloads
    fun createListItemReusable(view: View?, index: Int, params: MutableMap<String, Any>? = null) {
        if (view == null) return
        val dataRecorder = MKAnalyticsHelper.getTagDataRecorder(view)
        MKAnalyticsHelper.createTagDataRecorder(view)
        MKAnalyticsHelper.setTagDataRecord(view, createListItemReusable(dataRecorder?.record, MKAnalyticsHelper.getTagDataRecord(view.parent), index, params))
    }

    /**
     * With a non-empty record, puts CH_INDEX into params (or into a fresh map) and stores it on
     * that record, returning the same record. This writes into the caller's params map.
     */
    fun createListItemReusable(record: String?, parentRecord: String?, index: Int, params: MutableMap<String, Any>?): String? {
        if (!TextUtils.isEmpty(record)) {
            val map = params ?: mapOf()
            map["CH_INDEX"] = index
            putData(record, map)
            return record
        }
        return createListItem(parentRecord, index, params)
    }

    /**
     * Keeps only the current screen and clears its parent link, so it no longer references an
     * older screen. APP_OPEN calls this when no reopen is pending.
     */
    private fun removeOldScreens() {
        if (currentScreen == null) return
        // clear old screens
        screenList.clear()
        currentScreen?.let {
            screenList[it.record] = it
            it.parentData = null
        }
    }

    /**
     * Uses the record tagged directly on the view. Returns false for a null view.
     */
    fun renameScreen(view: View?, screenName: String): Boolean {
        if (view == null) return false
        return renameScreen(MKAnalyticsHelper.getTagDataRecord(view), screenName)
    }

    /**
     * A tag that is a screen record is returned as is. A tag naming an item of the current screen
     * maps to the current screen. Any other tag makes the search climb to the parent view. A view
     * with no tag returns null without checking its parents.
     */
    fun getScreenRecord(view: View): String? {
        val record = MKAnalyticsHelper.getTagDataRecord(view)
        if (record != null) {
            if (screenList.containsKey(record)) {
                return record
            } else if (currentScreen != null && currentScreen!!.recordItems.containsKey(record)) {
                return currentScreen!!.record
            } else {
                val parent = view.parent
                if (parent is View) {
                    return getScreenRecord(parent)
                }
            }
        }
        return null
    }

    fun openScreen(view: View?) {
        if (view == null) return
        val record = getScreenRecord(view)
        openScreen(record)
    }

    /**
     * Makes the screen current and pushes SCREEN on it. Null or unknown records are ignored and
     * leave currentScreen unchanged.
     */
    fun openScreen(record: String?) {
        val screen = (if (record != null) screenList[record] else null) ?: return
        currentScreen = screen
        push(EventType.SCREEN, screen, null, null)
    }

    /**
     * A null record renames the current screen, while a non-null record missing from screenList
     * gives false. Otherwise the result is whatever AnalyticsScreen.renameScreen returns.
     */
    fun renameScreen(record: String?, screenName: String): Boolean {
        val screen = if (record != null) screenList[record] else currentScreen
        return screen != null && screen.renameScreen(getConvertedScreenName(screenName))
    }

    /**
     * Same lookup as renameScreen; only the name conversion differs.
     */
    fun renameUnknownScreen(record: String?, screenName: String): Boolean {
        val screen = if (record != null) screenList[record] else currentScreen
        return screen != null && screen.renameScreen(getConvertedNotUnknownScreenName(screenName))
    }

    /**
     * Rejects null arguments, the current screen as the item, and an item as its own parent. The
     * parent may be the current screen or one of its items. Only an item parent also gets the
     * record added to its recordItems.
     */
    fun updateParent(record: String?, parentRecord: String?): Boolean {
        if (currentScreen == null || record == null || parentRecord == null || record == currentScreen!!.record || record == parentRecord) return false
        val item = currentScreen!!.recordItems[record]
        val parent = if (currentScreen!!.record == parentRecord) currentScreen else currentScreen!!.recordItems[parentRecord]

        if (item != null && parent != null) {
            item.parentData = parent
            if (parent !== currentScreen) {
                parent.recordItems[record] = item
            }
            return true
        }
        return false
    }

    /**
     * Overloads without a record push against the current screen.
     */
    fun pushEvent(event: EventType?) {
        pushEvent(dataRecord = null as String?, event = event)
    }

    fun pushEvent(event: EventType?, eventKey: String?) {
        pushEvent(dataRecord = null as String?, event = event, eventKey = eventKey)
    }

    /**
     * Uses the view's tagged recorder. With no recorder, the event goes to the current screen.
     */
    fun pushEvent(view: View, event: EventType?) {
        pushEvent(MKAnalyticsHelper.getTagDataRecorder(view), event, null)
    }

    fun pushEvent(view: View, event: EventType?, eventKey: String?) {
        pushEvent(MKAnalyticsHelper.getTagDataRecorder(view), event, eventKey)
    }

    fun pushEvent(dataRecorder: AnalyticsRecordData?, event: EventType?, eventKey: String?) {
        pushEvent(dataRecord = dataRecorder?.record, event = event, eventKey = eventKey)
    }

    /**
     * Ignored with no current screen or for null or NONE. If the record's data, or one of its
     * ancestors, is an AnalyticsScreen, that screen receives the event; otherwise the current
     * screen does. Any throwable is reported to Crashlytics instead of reaching the caller.
     */
    @JvmOverloads
    fun pushEvent(dataRecord: String?, event: EventType?, eventKey: String? = null) {
        if (currentScreen == null || event == null || event == EventType.NONE) return

        // This can be the screen that owns the record rather than the item itself; see
        // getAnalyticsDataByRecord.
        val data = getAnalyticsDataByRecord(dataRecord)
        val typedScreen = getTypedData<AnalyticsScreen>(data, AnalyticsScreen::class.java)

        try {

            val targetScreen = typedScreen ?: this.currentScreen!!
            push(
                event, targetScreen, data,
                eventKey
            )
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    /**
     * Records the event on the item first and then on the screen, which receives the item's
     * returned data. If either addEvent returns null, nothing is sent. Branches of the following
     * when that yield null only change state or push again.
     */
    private fun push(event: EventType, targetScreen: AnalyticsScreen, targetData: AnalyticsData?, eventKey: String?) {
        var pushData = targetData
        if (pushData != null) {
            pushData = pushData.addEvent(event, eventKey, null)
            if (pushData == null) return
            if (targetScreen.addEvent(event, null, pushData) == null) return
        } else if (targetScreen.addEvent(event, eventKey, null) == null) return

        var pushAnalytic: BaseAnalyticObject? = when (event) {
            EventType.SCREEN -> {
                ScreenViewAnalyticObject()
            }
            EventType.LANDING_SCREEN -> {
                ScreenViewAnalyticObject()
            }
            EventType.BUY -> {
                onProductBuyOrWishList(targetScreen, targetData, "cart_add")
            }
            EventType.CART_REMOVE -> {
                onProductRemove(targetScreen, targetData, "cart_remove")
            }
            EventType.BUY_ERROR -> {
                onProductBuyOrWishList(targetScreen, targetData, "cart_error")
            }
            EventType.BUY_LANDING -> {
                onProductBuyOrWishListLanding(targetScreen, targetData, "cart_add")
            }
            EventType.BUY_ERROR_LANDING -> {
                onProductBuyOrWishListLanding(targetScreen, targetData, "cart_error")
            }
            // A SELECT on this screen clears the pending size, so a later SELECT_SIZE is no longer
            // forwarded.
            EventType.SELECT -> {
                targetScreen.data.remove("CH_SELECT_SIZE")
                null
            }
            EventType.SELECT_PRODUCT_LANDING -> {
                targetScreen.data.remove("CH_SELECT_SIZE_LANDING")
                null
            }
            // Without a SELECT on this screen, the size choice is forwarded to the parent screen
            // by copying CH_SELECT_SIZE and pushing the same event there. Forwarding stops at a
            // screen with no parent, one with a SELECT, or a parent missing from screenList.
            EventType.SELECT_SIZE -> {
                if (targetScreen.parentData != null && targetScreen.getLastEvent(EventType.SELECT) == null) {
                    val cardTargetScreen = screenList[targetScreen.parentData!!.record]
                    if (cardTargetScreen != null) {
                        val selectSize = targetScreen.data["CH_SELECT_SIZE"]
                        if (selectSize != null) {
                            cardTargetScreen.data["CH_SELECT_SIZE"] = selectSize
                        }
                        push(event, cardTargetScreen, targetData, eventKey)
                    }
                }
                null
            }
            // Same forwarding as SELECT_SIZE, using the landing keys and events.
            EventType.SELECT_SIZE_LANDING -> {
                if (targetScreen.parentData != null && targetScreen.getLastEvent(EventType.SELECT_PRODUCT_LANDING) == null) {
                    val cardTargetScreen = screenList[targetScreen.parentData!!.record]
                    if (cardTargetScreen != null) {
                        val selectSize = targetScreen.data["CH_SELECT_SIZE_LANDING"]
                        if (selectSize != null) {
                            cardTargetScreen.data["CH_SELECT_SIZE_LANDING"] = selectSize
                        }
                        push(event, cardTargetScreen, targetData, eventKey)
                    }
                }
                null
            }
            EventType.VIEW_LIST -> {
                onProductList(targetScreen, getTypedData<AnalyticsList>(targetData, AnalyticsList::class.java))
            }
            EventType.VIEW_LIST_ITEM -> {
                // Never sends here. The impression is pushed again as VIEW_LIST_LAST_ITEMS, an
                // event with no branch in this when. An impression that cannot be de-duplicated is
                // always pushed again; otherwise only its first occurrence in the session is
                // pushed again and then remembered.
                val product = onProductListItem(
                    targetScreen,
                    targetData,
                    getTypedData<AnalyticsList>(targetData, AnalyticsList::class.java),
                    getTypedData<AnalyticsListItem>(targetData, AnalyticsListItem::class.java)
                )
                if (!canDuplicatedEventInSessionScoupe(product, eventKey)) {
                    push(
                        EventType.VIEW_LIST_LAST_ITEMS,
                        targetScreen,
                        targetData,
                        eventKey
                    )
                } else if (!isDuplicatedEventInSessionScoupe(product!!, eventKey)) {
                    push(
                        EventType.VIEW_LIST_LAST_ITEMS,
                        targetScreen,
                        targetData,
                        eventKey
                    )
                    putDuplicatedEventInSessionScoupe(product, eventKey)
                }
                null
            }
            EventType.PRODUCT_DETAILS -> {
                onProductDetails(targetScreen, "product_details")
            }
            EventType.PRODUCT_LANDING_DETAILS -> {
                onProductLandingDetails(targetScreen, "product_details")
            }
            EventType.PRODUCT_CLICK -> {
                onProductClick(targetScreen, targetData, "product_click")
            }
            EventType.PRODUCT_CLICK_CART -> {
                onProductClickCart(targetScreen, targetData, "product_click")
            }
            EventType.PRODUCT_CLICK_ORDER -> {
                onProductClickOrder(targetScreen, "product_click")
            }
            EventType.WISHLIST_ADD -> {
                onProductBuyOrWishList(targetScreen, targetData, "wishlist_add")
            }
            EventType.WISHLIST_ADD_CART -> {
                onProductClickCart(targetScreen, targetData, "wishlist_add")
            }
            EventType.WISHLIST_REMOVE -> {
                onProductBuyOrWishList(targetScreen, targetData, "wishlist_remove")
            }
            EventType.WISHLIST_REMOVE_CART -> {
                onProductClickCart(targetScreen, targetData, "wishlist_remove")
            }
            EventType.WISHLIST_ADD_LANDING -> {
                onProductBuyOrWishListLanding(targetScreen, targetData, "wishlist_add")
            }
            EventType.WISHLIST_REMOVE_LANDING -> {
                onProductBuyOrWishListLanding(targetScreen, targetData, "wishlist_remove")
            }
            // Marks the screen as a new-session open and refreshes sessionId. Except on the splash
            // and deep-linking screens, it pushes APP_REOPEN and then APP_OPEN, so the APP_OPEN
            // branch finds the reopen marker. resetSession runs last, so those payloads keep their
            // ids and the next id starts at 1.
            EventType.NEW_SESSION -> {
                targetScreen.data["CH_APP_OPEN_NEW_SESSION"] = true
                targetScreen.data["CH_APP_OPEN_FIRST_OPEN"] = UserSessionActivityUtils.isFirstOpen()
                updateSessionId()
                if (targetScreen.name != getConvertedScreenName(SplashActivity.TAG) && targetScreen.name != getConvertedScreenName(
                        DeepLinkingActivity.TAG
                    )
                ) {
                    push(EventType.APP_REOPEN, targetScreen, null, null)
                    push(EventType.APP_OPEN, targetScreen, null, null)
                }
                resetSession()
                null
            }
            EventType.APP_OPEN -> {
                // A pending APP_REOPEN on this screen is consumed and a launch payload is built. A
                // reopen pending on the parent suppresses the launch. Otherwise older screens are
                // dropped and the launch is built.
                when {
                    targetScreen.getLastEvent(EventType.APP_REOPEN) != null -> {
                        targetScreen.pushEvents.remove(EventType.APP_REOPEN)
                        buildAppLaunch(targetScreen)
                    }
                    targetScreen.parentData?.getLastEvent(EventType.APP_REOPEN) != null -> {
                        null
                    }
                    else -> {
                        removeOldScreens()
                        buildAppLaunch(targetScreen)
                    }
                }
            }
            EventType.APP_REOPEN -> {
                null
            }
            EventType.FIRST_OPEN -> {
                onAppsflyerData(targetScreen)
            }
            EventType.STORY_SHOW -> {
                onStory(targetScreen, "promo_impression")
            }
            EventType.STORY_SLIDE_SHOW -> {
                onSlide(targetScreen, "promo_impression")
            }
            EventType.STORY_CLICK -> {
                onStory(targetScreen, "promo_click")
            }
            EventType.SLIDE_CLICK -> {
                onSlide(targetScreen, "promo_click")
            }
            EventType.BANNER_SHOW -> {
                onBanner(targetScreen, "promo_impression")
            }
            EventType.BANNER_CLICK -> {
                onBanner(targetScreen, "promo_click")
            }
            EventType.TOP_BRAND_CLICK -> {
                onTopBrand(targetScreen, "brand_click")
            }
            EventType.LINKS_COLLECTION_CLICK -> {
                onLinksCollection(targetScreen, "link_click")
            }
            EventType.TIMER_BANNER_SHOW -> {
                onTimerBanner(targetScreen, "promo_impression")
            }
            EventType.TIMER_BANNER_CLICK -> {
                onTimerBanner(targetScreen, "promo_click")
            }
            EventType.CAMPAIGN_SHOW -> {
                onCampaign(targetScreen, "promo_impression", targetScreen.getValue("CH_LANDING_NAME") as String?)
            }
            EventType.CAMPAIGN_CLICK -> {
                onCampaign(targetScreen, "promo_click", targetScreen.getValue("CH_LANDING_NAME") as String?)
            }
            EventType.CATALOG_CAMPAIGN_SHOW -> {
                onCatalogCampaign(targetScreen, "promo_impression")
            }
            EventType.CATALOG_CAMPAIGN_CLICK -> {
                onCatalogCampaign(targetScreen, "promo_click")
            }
            EventType.CHAT_LIST -> {
                onChatList(targetScreen)
            }
            EventType.CHAT_TOPIC -> {
                onChatTopic(targetScreen)
            }
            EventType.CHAT_SEND -> {
                // The topic ids come from global data and are null when the stored value is not a
                // Collection.
                onChatSend(targetScreen, globalData["CH_CHAT_TOPIC_ID"] as? Collection<String>?)
            }
            EventType.BASKET -> {
                onBasketList(targetScreen)
            }
            EventType.CHECKOUT -> {
                onCheckout(targetScreen, "order_make")
            }
            EventType.PURCHASE -> {
                onPurchase(targetScreen, "purchase")
            }
            EventType.APP_CLOSE -> {
                AppCloseAnalyticObject()
            }
            EventType.LOGOUT -> {
                createEventByName("logOut")
            }
            EventType.SEARCH_SUGGEST -> {
                onSearchSuggest(targetScreen, "search_suggest")
            }
            EventType.SEARCH_ZERO_RESULTS -> {
                onSearchZeroResults(targetScreen)
            }
            EventType.DISCOVERY_CLICK -> {
                onDiscoveryClick(targetScreen)
            }
            EventType.NOTIFICATION_OPEN,
            EventType.NOTIFICATION_DISMISS,
            EventType.NOTIFICATION_FOREGROUND,
            EventType.NOTIFICATION_RECEIVE -> {
                onESNotification(targetScreen)
            }
            EventType.RETURN_ORDER_CLICK -> {
                onReturnOrderClick(targetScreen)
            }
            EventType.RETURN_ITEMS_CONFIRM_CLICK -> {
                onReturnItemsConfirmClick(targetScreen)
            }
            EventType.RETURN_CONFIRM_CLICK -> {
                onReturnConfirmClick(targetScreen)
            }
            EventType.RETURN_COMPLETED -> {
                onReturnCompleted(targetScreen)
            }
            EventType.RETURN_CLICK -> {
                onReturnClick(targetScreen, "return_click")
            }
            EventType.RETURN_CANCEL_CLICK -> {
                onReturnClick(targetScreen, "return_cancel_click")
            }

            // NortazoBank analytics events
            EventType.KASTACARD_ONBOARDING_STARTED -> {
                KastacardOnboardingStartedObject()
            }
            EventType.KASTACARD_ONBOARDING_COMPLETED -> {
                KastacardOnboardingCompletedObject()
            }

            // KVC analytics events
            EventType.KVC_PREONBOARDING_VIEW,
            EventType.KVC_PREONBOARDING_CTA_CLICK,
            EventType.KVC_PREONBOARDING_CLOSE,
            EventType.CARD_LANDING_VIEW,
            EventType.CTA_CLICK_OPEN_CARD,
            EventType.CTA_CLICK_GO_TO_BANK,
            EventType.APP_STORE_REDIRECT -> {
                // The payload name is the enum name lowercased; for example, CTA_CLICK_OPEN_CARD
                // becomes "cta_click_open_card".
                createEventByName(event.name.lowercase(Locale.getDefault()))
            }

            EventType.KVC_PRICE_CLICK -> {
                onNortazoVisaCardClick(targetScreen)
            }
            EventType.KVC_PRICE_CHECKOUT_ALL_CLICK -> {
                onNortazoVisaCardCheckoutAllClick(targetScreen)
            }
            EventType.TOP_UP_KASTACARD_BALANCE_STARTED -> {
                onTopUp(targetScreen, "TOP_UP_KASTACARD_BALANCE_STARTED".lowercase(Locale.getDefault()))
            }
            EventType.TOP_UP_KASTACARD_BALANCE_COMPLETED -> {
                onTopUp(targetScreen, "TOP_UP_KASTACARD_BALANCE_COMPLETED".lowercase(Locale.getDefault()))
            }
            EventType.TOP_UP_KASTACARD_BALANCE_ERROR -> {
                onTopUpError(targetScreen, "TOP_UP_KASTACARD_BALANCE_ERROR".lowercase(Locale.getDefault()))
            }

            //__region BNPL_analytics
            EventType.BNPL_BUY_CLICK -> {
                onBnplBuyClick(targetScreen)
            }
            EventType.BNPL_LIMIT_APPROVED -> {
                onBnplLimitApproved(targetScreen)
            }
            EventType.BNPL_LIMIT_REJECTED -> {
                onBnplLimitRejected()
            }
            EventType.BNPL_ENTRY_CONTINUE_CLICK -> {
                onBnplEntryContinueClick()
            }
            EventType.BNPL_IDENTITY_VERIFICATION_CANCEL -> {
                onBnplIdentityVerificationCancel()
            }
            EventType.BNPL_PRIVACY_CONSENT_ACCEPT -> {
                onBnplPrivacyConsentAccept()
            }
            EventType.BNPL_INSTALLMENTS_OPTION_SELECT -> {
                onBnplInstallmentsOptionSelect()
            }
            EventType.BNPL_TERM_TYPE_SELECT -> {
                onBnplTermTypeSelect(targetScreen)
            }
            EventType.BNPL_INSTALLMENTS_COUNT_SELECT -> {
                onBnplInstallmentsCountSelect(targetScreen)
            }
            EventType.BNPL_PAYMENT_CARD_CHANGED -> {
                onBnplPaymentCardChanged()
            }
            EventType.BNPL_CONTRACT_SIGN_SUCCESS -> {
                onBnplContractSignSuccess()
            }
            EventType.BNPL_CONTRACT_SIGN_FAILED -> {
                onBnplContractSignFailed(targetScreen)
            }
            EventType.BNPL_DISBURSEMENT_SUCCESS -> {
                onBnplDisbursementSuccess(targetScreen)
            }
            EventType.BNPL_OTP_SENT -> {
                onBnplOtpSent(targetScreen)
            }
            EventType.BNPL_OTP_RESEND_CLICK -> {
                onBnplOtpResendClick(targetScreen)
            }
            EventType.BNPL_OTP_CONFIRM_SUCCESS -> {
                onBnplOtpConfirmSuccess(targetScreen)
            }
            EventType.BNPL_NEXT_PAYMENT_REPAY_SUCCESS -> {
                onBnplNextPaymentRepaySuccess(targetScreen)
            }
            EventType.BNPL_OVERDUE_PAYMENT_REPAY_SUCCESS -> {
                onBnplOverduePaymentRepaySuccess(targetScreen)
            }
            EventType.BNPL_FULL_REPAYMENT_CLICK -> {
                onBnplFullRepaymentClick(targetScreen)
            }
            EventType.BNPL_FULL_REPAYMENT_CONFIRM -> {
                onBnplFullRepaymentConfirm(targetScreen)
            }
            EventType.BNPL_FULL_REPAYMENT_CANCEL -> {
                onBnplFullRepaymentCancel(targetScreen)
            }
            EventType.BNPL_CHECKOUT_CASH_RECEIVED_CLICK -> {
                onBnplCheckoutCashReceivedClick()
            }
            EventType.BNPL_CHECKOUT_CANCEL_CLICK -> {
                onBnplCheckoutCancelClick(targetScreen)
            }
            EventType.BNPL_DROP_STEP -> {
                onBnplDropStep(targetScreen)
            }
            EventType.BNPL_SCHEDULE_VIEW -> {
                onBnplScheduleView(targetScreen)
            }
            EventType.BNPL_CHECKOUT_SUBMIT_CLICK -> {
                onBnplCheckoutSubmitClick(targetScreen)
            }
            EventType.BNPL_PAYMENT_CARD_SELECTED -> {
                onBnplPaymentCardSelected(targetScreen)
            }
            //__endregion

            else -> null
        }
        // A promo or product impression or click that has a key is sent once per session for each
        // key and list identity. The first one is remembered, and later matches are dropped.
        if (canDuplicatedEventInSessionScoupe(pushAnalytic, eventKey)) {
            if (isDuplicatedEventInSessionScoupe(pushAnalytic!!, eventKey)) {
                pushAnalytic = null
            } else {
                putDuplicatedEventInSessionScoupe(pushAnalytic, eventKey)
            }
        }
        if (pushAnalytic != null) {
            // Ids follow the session counter, so after a reset they run 1, 2, 3.
            pushAnalytic.id = ++eventCounter
            pushAnalytic.screen = targetScreen.name
            // For these landing-related events, a screen with CH_LANDING_NAME reports "main_"
            // followed by that name, e.g. "main_sale". Without the name, the screen name is kept.
            if (event == EventType.LANDING_SCREEN ||
                event == EventType.BANNER_SHOW ||
                event == EventType.BANNER_CLICK ||
                event == EventType.CAMPAIGN_SHOW ||
                event == EventType.CAMPAIGN_CLICK ||
                event == EventType.TOP_BRAND_CLICK ||
                event == EventType.LINKS_COLLECTION_CLICK
            ) {
                val pageLanding = targetScreen.getValue("CH_LANDING_NAME") as String?
                if (pageLanding != null) {
                    pushAnalytic.screen = "main_${pageLanding}"
                }
            }
            pushAnalytic.session_id = sessionId
            pushAnalytic.client_id = clientId
            // Stays null unless CH_USER_ID holds a String.
            pushAnalytic.user_id = globalData["CH_USER_ID"] as? String
            sendClickHouseData(pushAnalytic)

            // Stores the time of the last activity after each payload handed to
            // sendClickHouseData.
            TinyDB(MainApplication.getInstance()).putLong(
                "LAST_SESSION_ACTIVITY_MILLIS",
                UserSessionActivityUtils.getCurrentTime()
            )
        }
    }

    /**
     * Each value is cast from the screen's data with as, so a stored value of another type throws
     * ClassCastException.
     */
    private fun buildAppLaunch(targetScreen: AnalyticsScreen): BaseAnalyticObject {
        return AnalyticAppLaunchObject(
            targetScreen.getValue("CH_APP_OPEN_URL") as Uri?,
            targetScreen.getValue("CH_APP_OPEN_REFERRER") as Uri?,
            targetScreen.getValue("CH_APP_OPEN_LOCAL_NOTIFICATION") as String?,
            targetScreen.getValue("CH_APP_OPEN_PUSH_URL") as String?,
            targetScreen.getValue("CH_APP_OPEN_PUSH_MESSAGE") as String?,
            targetScreen.getValue("CH_APP_OPEN_NOTIFICATION_MESSAGE_ID") as String?,
            targetScreen.getValue("CH_APP_OPEN_EXTERNAL_LINK") as Uri?,
            targetScreen.getValue("CH_APP_OPEN_BRANCH_LINK_PARAMS") as Map<String, String>?,
            targetScreen.getValue("CH_APP_OPEN_NEW_SESSION") as Boolean?,
            targetScreen.getValue("CH_APP_OPEN_FIRST_OPEN") as Boolean?,
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getGlobalValue(key: Any?): T? {
        return key?.let { globalData[key.toString()] } as T?
    }

    /**
     * Uses up an event id: with the counter at 4, the Source gets 5.
     */
    fun getPurchaseSource(): Source {
        val currentScreenName = currentScreen?.name ?: ""
        return Source(++eventCounter, clientId, sessionId, currentScreenName)
    }

    /**
     * Every read increments the counter, so two reads give two different ids.
     */
    val eventId: Long get() {
        return ++eventCounter
    }

    /**
     * Reads the stored id and regenerates it the same way construction does if it is empty. The
     * clientId field is left unchanged.
     */
    fun getKcid(): String {
        val db = TinyDB(MainApplication.getInstance())
        var kcid = db.getString(USER_KCID)
        if (TextUtils.isEmpty(kcid)) {
            val installDateSec = (DeviceUtils.getInstallDate() / 1000).toInt()
            kcid = AnalyticsUtils.kencode(Random().nextInt(KCID_MAX_RANDOM), 4) + AnalyticsUtils.kencode(installDateSec, 0)
            db.putString(USER_KCID, kcid)
        }
        return kcid
    }

    fun putData(params: Map<String, Any?>?): MKAnalytics {
        return putData(dataRecord = null, params = params)
    }

    fun putData(view: View?, params: Map<String, Any?>?): MKAnalytics {
        if (view == null) return this
        return putData(MKAnalyticsHelper.getTagDataRecord(view), params)
    }

    /**
     * With no record, or one that resolves to nothing, the values go to the current screen's data.
     * Null keys and values are skipped, so passing null cannot clear an existing value.
     */
    fun putData(dataRecord: String?, params: Map<String, Any?>?): MKAnalytics {
        if (currentScreen == null || params == null) return this

        val data = getAnalyticsDataByRecord(dataRecord)

        // copy only entries with both key and value set
        val map = HashMap<String, Any>()
        for ((key, value) in params) {
            if (key != null && value != null) {
                map[key] = value
            }
        }
        if (data != null) {
            data.data.putAll(map)
        } else {
            currentScreen!!.data.putAll(map)
        }
        return this
    }

    fun putData(dataRecorder: AnalyticsRecordData?, params: Map<String, Any?>?): MKAnalytics {
        return putData(dataRecord = dataRecorder?.record, params = params)
    }

    /**
     * Finds data by [record] in the current screen, otherwise returns the screen whose items hold it.
     * @see[updateParent]
     */
    private fun getAnalyticsDataByRecord(record: String?): AnalyticsData? {
        val activeScreen = currentScreen ?: return null
        record ?: return null
        // find first lvl
        val data = activeScreen.recordItems[record]
        // When the current screen's items lack the record, every screen in screenList is scanned,
        // including the current one again, and the screen that holds the record is returned.
        if (data != null) return data
        // otherwise return the screen that holds the record
        screenList.values.forEach {
            if (it.recordItems[record] != null) return it
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : AnalyticsData> getTypedData(data: AnalyticsData?, type: Class<out AnalyticsData>?): T? {
        if (data == null || type == null) return null
        if (data.javaClass == type) return data as T?
        return getTypedData(data.parentData, type)
    }

    /**
     * Unlike putData, null values are stored as given.
     */
    fun putGlobalData(params: Map<String, Any?>?) {
        if (params != null) {
            globalData.putAll(params)
        }
    }

    private fun sendClickHouseData(analyticObject: BaseAnalyticObject) {
        // The new payload is sent together with a snapshot of every queued payload. Success, or an
        // HTTP error below 502, removes all of them from the queue. A status of 502 or above, or a
        // failure with no response, queues only the new payload, because the older ones are still
        // queued.
        val clickHouseData = MainAnalyticsObjectRequest(arrayListOf(analyticObject))
        synchronized(sendDataQuery) { clickHouseData.events.addAll(sendDataQuery) }

        analyticsApi!!.pushClickHouse(clickHouseData)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Void> {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    if (e is RetrofitError && e.response != null && e.response.status < 502) {
                        synchronized(sendDataQuery) { sendDataQuery.removeAll(clickHouseData.events) }
                    } else {
                        synchronized(sendDataQuery) { sendDataQuery.add(analyticObject) }
                    }
                }

                override fun onNext(aVoid: Void?) {
                    synchronized(sendDataQuery) { sendDataQuery.removeAll(clickHouseData.events) }
                }
            })
    }

    /**
     * Restarts event ids and clears the chat topic and the de-duplication maps. CH_USER_ID is
     * kept.
     */
    private fun resetSession() {
        eventCounter = 0
        with(globalData) {
            remove("CH_CHAT_TOPIC_ID")
            remove("product_impression")
            remove("product_click")
            remove("promo_impression")
            remove("promo_click")
        }
    }

    /**
     * Requires injection, because userAgentInterceptor is dereferenced with !!. X-KCID comes from
     * getKcid on the singleton.
     */
    fun createWebViewHeader(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("User-Agent", userAgentInterceptor!!.createUserAgent())
            put("X-MK-UDID", DeviceUtils.getUDID(MainApplication.getInstance()))
            put("X-MK-Version", "13.13.3")
            put("X-MK-OS", userAgentInterceptor!!.createOS())
            put("X-MK-Device", userAgentInterceptor!!.createDevice())
            put("X-AB", FirebaseHelper.getServerABHeader())
            if (FirebaseHelper.getBoolean("mk_disabled_http_cache")) {
                put("Cache-Control", "no-cache")
            }
            if (mHasBlack) {
                put("X-MK-BLACK", "1")
            }
            put("X-Lang", LocaleHelper.getLanguage())
            put("X-CLIENT-MS", "" + System.currentTimeMillis())
            put("X-KCID", MKAnalytics.get().getKcid())
        }
    }

    /**
     * True only for the four promo and product event names, and only when a key exists, either
     * passed in or taken from a DeDuplicatedEventAnalyticObject.
     */
    fun canDuplicatedEventInSessionScoupe(analyticObject: BaseAnalyticObject?, eventKey: String?): Boolean {
        return (analyticObject != null && analyticObject.event != null) &&
            (analyticObject.event in arrayOf("promo_impression", "promo_click", "product_impression", "product_click")) &&
            getDuplicatedEventKey(analyticObject, eventKey) != null
    }

    /**
     * Compares product_list, product_list_id and product_list_filters against the payloads stored
     * under this event and key. TextUtils.equals treats two nulls as equal.
     */
    fun isDuplicatedEventInSessionScoupe(analyticObject: BaseAnalyticObject, eventKey: String?): Boolean {
        if (!canDuplicatedEventInSessionScoupe(analyticObject, eventKey)) {
            return false
        }
        with(globalData) {
            val eventMap = get(analyticObject.event) as? HashMap<*, *> ?: return false
            val events = eventMap.get(getDuplicatedEventKey(analyticObject, eventKey)) as ArrayList<*>? ?: return false
            events.forEach {
                it as BaseAnalyticObject
                if (TextUtils.equals(analyticObject.product_list, it.product_list)
                    && TextUtils.equals(analyticObject.product_list_id, it.product_list_id)
                    && TextUtils.equals(analyticObject.product_list_filters, it.product_list_filters)
                ) {
                    return true
                }
            }
            return false
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun putDuplicatedEventInSessionScoupe(analyticObject: BaseAnalyticObject, eventKey: String?) {
        with(globalData) {
            var item = get(analyticObject.event) as? HashMap<String?, Any?>
            if (item == null) {
                item = HashMap<String?, Any?>().apply { globalData[analyticObject.event] = this }
            }
            val eventKeyValue = getDuplicatedEventKey(analyticObject, eventKey)
            val events = item.get(eventKeyValue) as ArrayList<Any>?
            if (events == null) {
                item[eventKeyValue] = ArrayList<Any>().apply { add(analyticObject) }
            } else {
                events.add(analyticObject)
            }
        }
    }

    /**
     * An explicit eventKey takes precedence over the payload's own key.
     */
    fun getDuplicatedEventKey(analyticObject: BaseAnalyticObject?, eventKey: String?): String? {
        return eventKey ?: (analyticObject as? DeDuplicatedEventAnalyticObject)?.eventKey
    }

    fun setHasBlack(hasBlack: Boolean) {
        mHasBlack = hasBlack
    }

    /**
     * Fills the same session fields as push and uses up an event id. params is copied, so later
     * changes to the caller's map do not affect the payload.
     */
    private fun createNortazoBankAnalyticObject(bankEventName: String, screenName: String?, params: HashMap<String, String>?): BaseAnalyticObject {
        return NortazoBankStepObject(bankEventName).apply {
            screen = screenName
            id = ++eventCounter
            session_id = sessionId
            client_id = clientId
            user_id = globalData["CH_USER_ID"] as? String

            if (!params.isNullOrEmpty()) {
                this.params = HashMap(params)
            }
        }
    }

    /**
     * Exceptions are reported to Crashlytics here. The two overloads below do not catch them.
     */
    fun sendNortazoBankWhiteScreenAnalytics(bankEventName: String, flow: String?, params: HashMap<String, String>?) {
        try {
            sendClickHouseData(createNortazoBankAnalyticObject(bankEventName, flow, params))
            TinyDB(MainApplication.getInstance()).putLong(
                "LAST_SESSION_ACTIVITY_MILLIS",
                UserSessionActivityUtils.getCurrentTime()
            )
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    fun sendNortazoBankAnalytics(bankEventName: String, stepName: String?) {
        sendClickHouseData(createNortazoBankAnalyticObject(bankEventName, stepName, null))
        TinyDB(MainApplication.getInstance()).putLong(
            "LAST_SESSION_ACTIVITY_MILLIS",
            UserSessionActivityUtils.getCurrentTime()
        )
    }

    /**
     * A Boolean isSuccess becomes the param "is_success" with the value "true" or "false"; null
     * sends no params. The screen field is set to the event name.
     */
    fun sendNortazoBankAnalytics(bankEventName: String, isSuccess: Boolean?) {
        sendClickHouseData(createNortazoBankAnalyticObject(bankEventName, bankEventName, if (isSuccess != null) hashMapOf("is_success" to isSuccess.toString()) else null))
        TinyDB(MainApplication.getInstance()).putLong(
            "LAST_SESSION_ACTIVITY_MILLIS",
            UserSessionActivityUtils.getCurrentTime()
        )
    }
}
