package ua.telviro.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import androidx.annotation.OptIn
import androidx.core.app.NotificationManagerCompat

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.bank.AppHelpers
import com.bank.ErrorReporter
import com.bank.FirebaseMessagingRunnable
import com.bank.ScreenAnnotation
import com.bank.StringBuilderAppender
import com.bank.StringBuilderFactory
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.LinkedList
import java.util.concurrent.TimeUnit

import org.jetbrains.annotations.NotNull
import ua.telviro.data.rest.AnalyticsRestApi
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.api2.BasketItem
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Properties
import ua.telviro.data.rest.entities.api2.Source.SourceList
import ua.telviro.data.rest.entities.api2.product.landing.ProductAnalytics
import ua.telviro.data.rest.entities.api2.product.sections.chat.Chat
import ua.telviro.facilities.EventBus

class AnalyticsUtils {

    class GtmHelper : AppsFlyerConversionListener {
        internal var mIsDebugMode = false
        private val mCommonAuthInfo: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        internal var mRestApi: AnalyticsRestApi? = null
        internal var mRestApiAN: RestApi? = null

        /**
         * Volatile so that a TagManager set on one thread is visible to readers on others.
         */
        @Volatile
        internal var mTagManager: TagManager? = null
        var mApplicationPackageName: String? = null
        var mDeviceLauncherPackageName: String? = null
        private var mIsNewRegistration = false
        var mDeepLinkUrl: Uri? = null
        private var mPreviousSetScreenTimestamp = 0L

        var mPurchasePrice = 0f
        var mCheckoutBasketIds = ""
        private val mCheckoutItems = ArrayList<Bundle>()
        private val mCheckoutProducts: MutableList<Any> = ArrayList<Any>()
        var mCheckoutSourceList: SourceList? = null

        private val mChatTopicProducts: HashMap<String?, MutableSet<String?>?> =
            HashMap<String?, MutableSet<String?>?>()

        /**
         * Index 0 holds the most recent screen. The list is pushed to the error reporter as its
         * toString form.
         */
        private val mScreenStack = LinkedList<String?>()

        internal lateinit var mApplication: Application

        @OptIn(ScreenAnnotation::class)
        fun setCurrentScreen(activity: Activity, screenName: String, screenClassOverride: String?) {
            // MarketFragment sends no screen to Firebase here. It only posts
            // SendScreenTrackingAnalyticsEvent for subscribers of the bus.
            if (screenName == "MarketFragment") {
                EventBus.post(SendScreenTrackingAnalyticsEvent())
                return
            }
            // WebViewFragment and NewProductListFragment report nothing and leave lastShowedScreen
            // unchanged.
            if (screenName == "WebViewFragment") {
                return
            }
            if (screenName == "NewProductListFragment") {
                return
            }

            // The same screen shown twice in a row gets a trailing "_"
            if (lastShowedScreen != null &&
                lastShowedScreen == getConvertedScreenName(screenName)
            ) {
                lastShowedScreen = getConvertedScreenName(screenName) + "_"
            } else {
                lastShowedScreen = getConvertedScreenName(screenName)
            }

            FirebaseAnalytics.getInstance(activity)
                .setCurrentScreen(activity, lastShowedScreen, null)
        }

        fun setDebugMode(isDebugMode: Boolean) {
            val tinyDB = TinyDB(mApplication)
            // Turning debug mode off deletes the stored key instead of writing false. A missing
            // key and false read the same way.
            if (isDebugMode) {
                tinyDB.putBoolean("MK_GTM_DEBUG_MODE", isDebugMode)
            } else {
                if (tinyDB.getBoolean("MK_GTM_DEBUG_MODE")) {
                    tinyDB.remove("MK_GTM_DEBUG_MODE")
                }
            }
        }

        fun setOrdersCount(ordersCount: Int) {
            mCommonAuthInfo.put("userOrders", ordersCount.toString())
        }

        // Keeps the last 16 screens, each tagged with the seconds since the previous one
        fun setScreen(screen: String?) {
            // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
            // the gap can't go negative from a clock adjustment.
            val seconds = if (mPreviousSetScreenTimestamp > 0L) {
                TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - mPreviousSetScreenTimestamp)
            } else {
                0L
            }
            mScreenStack.add(0, if (seconds > 0L) "$screen-$seconds" else screen)
            if (mScreenStack.size > 16) {
                mScreenStack.removeAt(mScreenStack.size - 1)
            }
            ErrorReporter.getInstance().setCustomKey("ScreenStack", mScreenStack.toString())
            // The timestamp is taken after the stack is updated, so each gap runs from one
            // setScreen call to the next.
            mPreviousSetScreenTimestamp = SystemClock.elapsedRealtime()
        }

        fun setUserAuth(authorized: Boolean) {
            if (authorized) {
                mCommonAuthInfo.put("userType", "Member")
                mCommonAuthInfo.put("userAuth", "1")
            } else {
                mCommonAuthInfo.put("userType", "Visitor")
                mCommonAuthInfo.put("userAuth", "0")
            }
        }

        fun setUserId(userId: String?) {
            // A null or empty id counts as logged out: userID is dropped from the shared info and
            // the new-registration flag is reset.
            if (!userId.isNullOrEmpty()) {
                mCommonAuthInfo.put("userID", userId)
            } else {
                mCommonAuthInfo.remove("userID")
                mIsNewRegistration = false
            }
            FirebaseAnalytics.getInstance(mApplication).a.e(userId)
            val reporter = ErrorReporter.getInstance()
            // The error reporter is given "" for a null id, while Firebase and AppsFlyer receive
            // the value exactly as passed.
            val reporterUserId = userId ?: ""
            val core = reporter.core
            // The reporter's user id is set on its worker thread
            core.workers.commonWorker.submit(FirebaseMessagingRunnable(1, core, reporterUserId))
            AppsFlyerLib.getInstance().setCustomerUserId(userId)
        }

        fun updateCheckoutProduct(basketItem: BasketItem?) {
            if (basketItem != null && basketItem.mProductInfo != null) {
                updateCheckoutProduct(
                    basketItem.mProductInfo!!.getId(),
                    DataLayer.mapOf(
                        "name",
                        basketItem.mProductInfo!!.short_desc,
                        "id",
                        basketItem.mProductInfo!!.getId(),
                        "price",
                        basketItem.mProductInfo!!.currentPrice.toString(),
                        "brand",
                        basketItem.mProductInfo!!.name,
                        "quantity",
                        basketItem.quantity
                    )
                )
            }
            if (basketItem != null) {
                // The running total counts every non-null item, even one without product info.
                // Example: quantity 3 at price 150 adds 450.
                mPurchasePrice += (basketItem.quantity * basketItem.price).toFloat()
            }
            addAppsFlyerCheckoutProduct(basketItem)
            val firebaseProductItem = getFirebaseProductItem(basketItem)
            if (firebaseProductItem != null) {
                mCheckoutItems.add(firebaseProductItem)
                // Ids are joined with commas, so after items 12 and 34 the string becomes "12,34".
                // The separator is added only when an id is already present.
                if (mCheckoutBasketIds.length != 0) {
                    mCheckoutBasketIds = AppHelpers.appendCharAndString(
                        ',',
                        mCheckoutBasketIds,
                        StringBuilder()
                    )
                }
                mCheckoutBasketIds += basketItem!!.bpi
            }
        }

        fun updateCheckoutProductDetails(productId: Int, productInfo: ProductInfo?) {
            var properties: Properties?
            if (productInfo != null && productInfo.properties.also { properties = it } != null) {
                updateCheckoutProduct(
                    productId,
                    DataLayer.mapOf("category", getCategory(properties!!))
                )
            }
        }

        fun updateNotificationAccessibility() {
            FirebaseAnalytics.getInstance(mApplication)
                .a.f(
                    null,
                    "notifications_status",
                    "" + NotificationManagerCompat.from(mApplication).areNotificationsEnabled(),
                    false
                )
        }

        fun trackReview(
            context: Context,
            productKey: String?,
            source: SourceList?,
            comment: String?,
            uriList: List<*>?
        ) {
            // The event name depends on two things, a non-empty comment and a non-empty photo
            // list. Rate-only becomes add_item_rate, a comment becomes add_item_review, and either
            // gets a "_photos" suffix when photos are attached.
            val eventName = if (TextUtils.isEmpty(comment)) {
                if (!uriList.isNullOrEmpty()) "add_item_rate_photos" else "add_item_rate"
            } else {
                if (!uriList.isNullOrEmpty()) "add_item_review_photos" else "add_item_review"
            }
            pushReviewsEvent(context, eventName, source)
            // The photo-success event is sent only when photos were attached.
            if (!uriList.isNullOrEmpty()) uploadPhotoSuccess(context, productKey)
        }

        fun uploadError(context: Context, list: SourceList?) {
            pushReviewsEvent(context, "review_photo_upload_error", list)
        }

        fun uploadPhotoSuccess(context: Context, productKey: String?) {
            FirebaseAnalytics.getInstance(context)
                .a(
                    StringBuilderAppender.createEventBundle(
                        context,
                        "context",
                        "eventLabel",
                        productKey
                    )
                        .apply {
                            putString("eventAction", "successUploadPhoto")
                        }, "gaEvent")
        }


        fun pushProductListShow(
            context: Context?,
            campaignCamp: Campaign?,
            key: String?,
            query: String?
        ) {
            var campaignName = ""
            var eventName = ""
            // The label comes from the campaign first, then the search query, then the catalog
            // key. If all are null, both label and method stay "".
            if (campaignCamp != null) {
                eventName = "Campaign"
                campaignName = campaignCamp.mCodeName
            } else if (query != null) {
                eventName = "Search"
                campaignName = query
            } else if (key != null) {
                eventName = "Catalog"
                campaignName = key
            }
            pushEvent(
                "gaEvent",
                DataLayer.mapOf(
                    "eventCategory",
                    "ProductList",
                    "eventAction",
                    "viewList",
                    "eventLabel",
                    eventName,
                    "method",
                    campaignName
                )
            )
            // clearGaEvent follows every gaEvent push here, presumably so fields from this event
            // don't carry into the next one.
            clearGaEvent()
            // view_search_results is logged only for searches, and only when a context is
            // available to get the Firebase instance.
            if (query != null && context != null) FirebaseAnalytics.getInstance(context).a(
                StringBuilderFactory.createBundle(
                    "search_term",
                    query
                ), "view_search_results"
            )
        }

        fun pushLogin(context: Context, method: String?) {
            FirebaseAnalytics.getInstance(context)
                .a(StringBuilderAppender.createEventBundle(context, "context", "method", method), "login")
        }

        fun pushRemoveFromWishlist(productInfo: ProductAnalytics?, sourceList: SourceList?) {
            if (productInfo != null) {
                pushEvent(
                    "gaEvent",
                    DataLayer.mapOf(
                        "eventCategory",
                        "WishList",
                        "eventAction",
                        "removeFromWish",
                        "eventLabel",
                        productInfo.id,
                        "eventValue",
                        productInfo.price,
                        "method",
                        sourceList
                    )
                )
                clearGaEvent()
            } else {
                Log.e("Analytics", "Failed to track wishlist remove event: Product info null.")
            }
        }

        private fun sendWishListAfAnalytics(
            productInfo: ProductInfo,
            sourceList: SourceList?,
            context: Context
        ) {
            val hashMap: MutableMap<String?, Any?> = HashMap()
            hashMap["af_price"] = productInfo.currentPrice
            hashMap["af_content_id"] = productInfo.id
            hashMap["mk_product_key"] = productInfo.uuid
            // The campaign id is sent to AppsFlyer only for wishlist adds that come from a
            // campaign list.
            if (SourceList.CAMPAIGN == sourceList) {
                hashMap["mk_campaign_id"] = productInfo.campaignId
            }
            AppsFlyerLib.getInstance().logEvent(context, "af_add_to_wishlist", hashMap)
        }

        fun chatMessagesOpen(context: Context, topic: String?, chat: Chat?) {
            FirebaseAnalytics.getInstance(context)
                .a(StringBuilderAppender.createEventBundle(context, "context", "chat_topic", topic).apply {
                    // The place is "product_<id>" for a product chat and "list" when no chat is
                    // given.
                    putString("place", if ((chat != null)) ("product_" + chat.product_id) else "list")
                }, "chat_open")
        }

        fun chatMessageSend(context: Context, topic: String?, chat: Chat?) {
            // mChatTopicProducts is keyed by topic, and a null topic is a valid key. chat_send is
            // logged only the first time a topic is seen by this helper; later sends only record
            // product keys.
            var topicProducts = mChatTopicProducts.get(topic)
            if (topicProducts == null) {
                topicProducts = HashSet<String?>()
                FirebaseAnalytics.getInstance(context).a(
                    StringBuilderFactory.createBundle("chat_topic", topic),
                    "chat_send"
                )
            }
            // A null chat is recorded as a null product key, so list-level chats take one slot per
            // topic.
            if (!topicProducts.contains(if ((chat != null)) chat.product_key else null)) {
                topicProducts.add(if ((chat != null)) chat.product_key else null)
                mChatTopicProducts.put(topic, topicProducts)
            }
        }

        fun pushAddToWishlist(
            productInfo: ProductAnalytics?,
            sourceList: SourceList?,
            context: Context
        ) {
            if (productInfo != null) {
                pushEvent(
                    "gaEvent",
                    DataLayer.mapOf(
                        "eventCategory",
                        "WishList",
                        "eventAction",
                        "addToWish",
                        "eventLabel",
                        productInfo.id,
                        "eventValue",
                        productInfo.price,
                        "method",
                        if (sourceList == null) null else sourceList.toString()
                    )
                )
                clearGaEvent()
                FirebaseAnalytics.getInstance(context).a(Bundle().apply {
                    putInt("item_id", productInfo.id)
                    // The product key is built as "<pp_id>:<color_id>", for example "1024:7".
                    putFirebaseString("mk_product_key", productInfo.pp_id.toString() + ":" + productInfo.color_id)
                    // Price is added only when known, so the event carries no price key rather
                    // than a placeholder value.
                    if (productInfo.price != null) {
                        putDouble("price", productInfo.price!!.toDouble())
                    }
                }, "add_to_wishlist")
                sendWishListAfAnalytics(productInfo, context)
            } else {
                Log.e("Analytics", "Failed to track wishlist remove event: Product info null.")
            }
        }

        private fun updateCheckoutProduct(productId: Int, values: Map<String?, Any?>) {
            // Ids are compared as strings, so an Int 5 and a String "5" match. Only the first
            // matching entry is updated, with each key in values overwriting the existing one.
            for (next in mCheckoutProducts) {
                val asMutableMap = next as MutableMap<String?, Any?>
                val checkoutId = asMutableMap.get("id")
                if (checkoutId != null && checkoutId.toString() == productId.toString()) {
                    for (key in values.keys) {
                        asMutableMap.put(key, values[key])
                    }
                    return
                }
            }
            // With no match, the given map itself becomes a new entry and receives later merges
            // for the same id.
            mCheckoutProducts.add(values)
        }

        companion object
    }

    class OnAnalyticsInitializedEvent

    class SendScreenTrackingAnalyticsEvent

    companion object {
        private var lastShowedScreen: String? = null
    }

    /**
     * Each constant carries the event name used when logging local-notification lifecycle events.
     */
    enum class LocalNotificationEvent(@NotNull val eventName: String) {
        CREATE("local_notification_create"),
        UPDATE("local_notification_update"),
        DELETE("local_notification_delete"),
        FOREGROUND("local_notification_foreground"),
        BACKGROUND("local_notification_background"),
    }
}
