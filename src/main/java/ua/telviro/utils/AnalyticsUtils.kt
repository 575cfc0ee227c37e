/*
 * Routes the app's analytics to Google Tag Manager's data layer, Firebase Analytics, AppsFlyer,
 * the Facebook app events logger and Crashlytics custom keys, all through one GtmHelper instance
 * held by AnalyticsUtils. At start-up AnalyticsUtils.init injects AppAnalyticsInitializer, which
 * hands the TagManager, application and REST clients to the helper and loads the tag container in
 * the background, posting OnAnalyticsInitializedEvent once a container arrives. GtmHelper keeps
 * state between calls: setBuyProduct, setBuyProductSize and pushAddToChart fill the buy-product
 * fields that pushAddBasket and related methods read later, while resetCheckoutProducts,
 * updateCheckoutProduct and the price setters build the order that pushCheckoutDone and
 * pushPaymentDone report. Every data-layer event sent through pushEvent has its ecommerce key
 * wiped afterwards, and generic gaEvent pushes are followed by clearGaEvent. kencode turns numbers
 * into short strings for the kcid user property.
 */
package ua.telviro.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ParseException
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import androidx.annotation.OptIn
import androidx.core.app.NotificationManagerCompat

import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.bank.ScreenAnnotation
import com.bank.StringBuilderAppender
import com.bank.StringBuilderFactory
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.tagmanager.ContainerHolder
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import java.util.ArrayList
import java.util.Arrays
import java.util.Currency
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import org.jetbrains.annotations.NotNull

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.auth.AuthController
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.basket.FbContentData
import ua.telviro.data.rest.AnalyticsRestApi
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.Bonus
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.CampaignTags
import ua.telviro.data.rest.entities.ConfigTimer
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.data.rest.entities.api2.BasketItem
import ua.telviro.data.rest.entities.api2.BasketList
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.data.rest.entities.api2.Payment.PaymentMethod
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Properties
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.Source.SourceList
import ua.telviro.data.rest.entities.api2.Source.SourcePlace
import ua.telviro.data.rest.entities.api2.product.landing.ProductAnalytics
import ua.telviro.data.rest.entities.api2.product.sections.chat.Chat
import ua.telviro.data.rest.entities.api2.product.sections.size.Size
import ua.telviro.data.rest.entities.api2.reviews.VoteType
import ua.telviro.data.rest.entities.api2.story.Slide
import ua.telviro.data.rest.entities.api2.story.StoryItem
import ua.telviro.facilities.EventBus
import ua.telviro.firebase.FirebaseHelper

/**
 * Holds the single GtmHelper and the last screen name given to Firebase. init must run before any
 * helper method that reads mApplication, because that lateinit field is only assigned inside
 * AppAnalyticsInitializer.init and reading it earlier throws.
 */
object AnalyticsUtils {
    /**
     * Created on the first getHelper call and kept for the rest of the process; init and
     * AppAnalyticsInitializer both write their values into this same instance.
     */
    private var sGtmHelper: GtmHelper? = null
    /**
     * Read and written only by setCurrentScreen; it holds the converted screen name last sent to
     * Firebase, possibly with a trailing "_".
     */
    private var lastShowedScreen: String? = null

    const val PROMO_IMPRESSION: String = "promo_impression"

    /**
     * Exclusive upper bound for the random number drawn in pushKcid, so the random part of a kcid
     * always lies in [0, KCID_MAX_RANDOM).
     */
    const val KCID_MAX_RANDOM = 0xFFFFFF
    /**
     * Reads the package's first install time in milliseconds since the epoch; pushKcid divides the
     * result by 1000 and encodes the seconds.
     */
    private fun getInstallDate(context: Context): Long {
        var installDate: Long = 0
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            installDate = packageInfo.firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            installDate = System.currentTimeMillis()
        }
        return installDate
    }
    /**
     * Resolves which activity would answer an ACTION_MAIN intent in CATEGORY_HOME and returns its
     * package name. init stores the result so that appLaunchSplashScreen does not count a launch
     * referred by the home screen as a launch from another app.
     */
    private fun getDeviceLauncherInfo(app: MainApplication): String? {
        try {
            val packageManager = app.packageManager ?: return null

            val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)

            // MATCH_DEFAULT_ONLY limits the answer to activities that accept the default category,
            // which is how an implicit home intent would be resolved.
            val primaryResolveInfo = packageManager
                    .resolveActivity(launcherIntent, PackageManager.MATCH_DEFAULT_ONLY)

            return primaryResolveInfo?.activityInfo?.packageName

        } catch (ignored: Throwable) {
        }
        // Reached only when the lookup threw. Kotlin's equals with ignoreCase returns false when
        // compared against null, so with a null result the launcher check in appLaunchSplashScreen
        // never matches.
        return null
    }

    /**
     * Returns the shared helper, creating it on first use. It is not tied to any Activity, so its
     * fields last as long as the process.
     */
    @JvmStatic
    fun getHelper(): GtmHelper {
        if (sGtmHelper == null) {
            sGtmHelper = GtmHelper()
        }
        return sGtmHelper!!
    }
    /**
     * Order matters here: the injected initializer must run first, because setUserId reads
     * mApplication, which only AppAnalyticsInitializer.init assigns.
     */
    @JvmStatic
    fun init(app: MainApplication) {
        val appInitializer = AppAnalyticsInitializer()
        app.applicationGraph.inject(appInitializer)
        appInitializer.init()
        // The stored id is restored on each start. A missing or empty value skips setUserId, which
        // would otherwise remove "userID" from the common info and send an empty id to the SDKs.
        val personalUserId = TinyDB(app).getString("personal_user_id")
        if (!TextUtils.isEmpty(personalUserId)) {
            getHelper().setUserId(personalUserId)
        }
        // Both package names feed the referrer checks in appLaunchSplashScreen: a referrer equal
        // to either one is not treated as another app.
        getHelper().mDeviceLauncherPackageName = getDeviceLauncherInfo(app)
        getHelper().mApplicationPackageName = app.packageName
    }
    /**
     * Receives its values from the dependency graph: applicationGraph.inject fills the four
     * fields, which is allowed because GTMModule lists this class. Any field left null either
     * makes init throw at a !!, which is caught and recorded there, or leaves the matching helper
     * field null.
     */
    class AppAnalyticsInitializer {
        @Inject
        @JvmField
        var application: Application? = null

        /**
         * Id of the tag container; it is passed to loadContainerPreferNonDefault.
         */
        @Inject
        @field:Named("GtmId") //tagManager container ID
        @JvmField
        var containerId: String? = null

        /**
         * Handed to the helper as mRestApi, which uses it only in debug mode to upload data-layer
         * snapshots.
         */
        @Inject
        @JvmField
        var restApi: AnalyticsRestApi? = null

        @Inject
        @JvmField
        var restApiAn: RestApi? = null

        /**
         * Reads the debug flag and fills the helper before the container load starts, so pushEvent
         * can already reach the data layer while the container is still loading. The load runs
         * asynchronously; the callback below runs once a container is ready or the wait times out.
         */
        fun init() {
            try {
                // The flag is stored in TinyDB under GtmHelper.GTM_DEBUG_MODE, the same key that
                // setDebugMode writes, so a change made there takes effect only at the next init.
                val isDebugMode = TinyDB(application).getBoolean(GtmHelper.GTM_DEBUG_MODE)
                // Logged at error level so the value shows even when lower log levels are filtered
                // out.
                Log.e("GoogleTagManager", GtmHelper.GTM_DEBUG_MODE + "=" + isDebugMode)
                if (isDebugMode) {
                    TagManager.getInstance(application!!).setVerboseLoggingEnabled(true)
                }

                val tagManager: TagManager = TagManager.getInstance(application!!)

                getHelper().mTagManager = tagManager
                getHelper().mApplication = application!!
                getHelper().mIsDebugMode = isDebugMode
                getHelper().mRestApi = restApi
                getHelper().mRestApiAN = restApiAn

                if (restApi == null) Log.e("GoogleTagManager", "mRestApi == null")
                // Sets verbose logging to match the flag in both directions; the earlier call
                // could only turn it on.
                tagManager.setVerboseLoggingEnabled(isDebugMode)
                // The bundled raw resource is the default container; the library prefers a saved
                // or downloaded container over it when one is available.
                val pending = tagManager.loadContainerPreferNonDefault(
                        containerId!!,
                        R.raw.gtm_default_container_v26
                )

                pending.setResultCallback(object : ResultCallback<ContainerHolder> {
                    override fun onResult(containerHolder: ContainerHolder) {
                        // Without a container nothing further happens: the holder is not stored
                        // and OnAnalyticsInitializedEvent is not posted.
                        if (containerHolder.container == null) {
                            Log.e("GoogleTagManager", "Failure loading container: containerHolder is null")
                            return
                        }
                       // Kept in ContainerHolderSingleton so other code can reach the loaded
                       // container; that field stays null until this point.
                       ContainerHolderSingleton.containerHolder = containerHolder
                        Log.e("GoogleTagManager", "DBG-isDefault=" + containerHolder.container.isDefault())
                        Log.e("GoogleTagManager", "DBG-status=" + containerHolder.status)
                        // A non-success status, such as a timed-out wait, is reported to
                        // Crashlytics but does not stop set-up, and the container present at this
                        // point is still used.
                        if (!containerHolder.status.isSuccess) {
                            FirebaseCrashlytics.getInstance().recordException(Throwable("GoogleTagManager - Failure loading container"))
                            Log.e("GoogleTagManager", "Failure loading container")
                        }
                        // The TagManager is fetched again and the verbose flag is reapplied from
                        // the helper, so the helper holds the instance as it stands when the
                        // container arrives.
                        getHelper().mTagManager = TagManager.getInstance(application!!)
                        getHelper().mTagManager!!.setVerboseLoggingEnabled(getHelper().mIsDebugMode)
                        // Posted through EventBus.postToUi so that listeners on the UI side learn
                        // the data layer is ready.
                        EventBus.postToUi(OnAnalyticsInitializedEvent())
                    }
                }, 4, TimeUnit.SECONDS)
            } catch (t: Throwable) {
                // Any error during set-up is recorded and swallowed, so app start-up continues;
                // helper fields that would have been set after the failing step keep their
                // defaults.
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        }
    }

    /**
     * pushBlackSubscriptionToAppsFlyer sends the lower-cased constant name, for example "yearly".
     */
    enum class BlackType {
        PROMO,      //акция
        YEARLY,     //условия при покупке год
        TRIAL;
    }

    /**
     * The string returned by get() is what appLaunch writes into the "method" parameter of
     * app_open.
     */
    enum class AppLaunchMethod(private val method: String) {
        PUSH("push"),
        MANUAL("manual"),
        LINK("link"),
        LINK_BRANCH("link_branch"),
        LOCAL_NOTIFICATION("local_notification"),
        APP("app");

        fun get(): String {
            return method
        }
    }

    /**
     * Holds the container passed over by the load callback; it is null until the first load that
     * returns a container.
     */
    object ContainerHolderSingleton {
        var containerHolder: ContainerHolder? = null
    }

    class GtmHelper : AppsFlyerConversionListener {
        /**
         * Used as the fallback label by pushLoginError when that call receives a null type.
         */
        private var mLoginType: String? = null
        /**
         * Merged into every openScreen event. It starts as an anonymous visitor and is updated by
         * setUserAuth, setUserId and setOrdersCount.
         */
        private val mCommonAuthInfo: MutableMap<String, Any> = HashMap(DataLayer.mapOf("userType", "Visitor", "userAuth", "0"))
        /**
         * Set by pushRegistration and cleared when setUserId receives an empty id.
         */
        private var mIsNewRegistration = false
        /**
         * Serves as the actionField of the "transaction" event in pushPaymentDone. Its "id" key
         * also marks that pushCheckoutDone has already run for this order; resetCheckoutProducts
         * removes that key, and setCheckoutSubmitInfo adds revenue and shipping.
         */
        private val mCheckoutSubmitInfo: MutableMap<String, Any?> = HashMap(DataLayer.mapOf("affiliation", "telviRo", "tax", "0"))
        /**
         * Option value for checkout step 2 in pushBasketCheckout; set by pushCheckoutPaymentState.
         */
        private var mCheckoutPaymentType: String? = null
        /**
         * Set by pushCheckoutDeliveryState and sent again as the option of checkout step 3 by
         * pushCheckoutBuy.
         */
        private var mCheckoutDeliveryType: String? = null
        /**
         * Comma-separated basket position ids of the current checkout, for example "12,15".
         * updateFirebaseProductList rebuilds it, updateCheckoutProduct extends it and
         * resetCheckoutProducts empties it.
         */
        private var mCheckoutBasketIds = ""
        /**
         * Firebase item bundles of the current checkout. Several checkout methods log their
         * Firebase event only when this list is not empty.
         */
        private val mCheckoutItems = ArrayList<Bundle>()
        /**
         * Data-layer product maps of the current checkout; entries are merged by id in the private
         * updateCheckoutProduct.
         */
        private val mCheckoutProducts: MutableList<Any> = ArrayList()
        /**
         * AppsFlyer per-item maps that pushCheckoutDone sends with the purchase event.
         */
        private val mAppsFlyerCheckoutProducts: MutableList<Map<String, Any?>> = ArrayList()
        /**
         * Set by setCheckoutShippingPrice and used as shipping in pushCheckoutDone and
         * pushFirstOrder.
         */
        private var mCheckoutShippingPrice: Float = 0.toFloat()
        /**
         * Source list of the current checkout, taken from the source passed to pushClickCheckout.
         */
        private var mCheckoutSourceList: Source.SourceList? = null
        /**
         * The mBuyProduct fields describe the product being added to the basket. setBuyProduct and
         * setBuyProductSize fill them, pushAddToChart overwrites the id, count, size and
         * authorisation, and pushAddBasket, pushClickAddBasket and pushProductClickAddToChart read
         * them.
         */
        private var mBuyProductInWishlist: Boolean = false
        private var mBuyProductIsAuthorized: Boolean = false
        private var mBuyProductId: Int = 0
        private var mBuyProductCount: Int = 0
        private var mBuyProduct: ProductInfo? = null
        private var mBuyProductMarketMenuKey: String? = null
        private var mBuyProductSize: ProductInfo.Size? = null
        private var mBuyProductSourceList: Source.SourceList? = null
        private var mBuyProductContext: Source.SourceList? = null
        private var mBuyProductCampaignCodeName: String? = null
        private var mBuyProductSearchText: String? = null
        /**
         * Key of the last product tapped in a list. It lets the ProductInfo overload of
         * pushProductListItemClick ignore repeated taps, and pushProductListView resets it.
         */
        private var mProductListSelectedContent: String? = null
        /**
         * Screen name and time of the previous openScreen call, used to build the Crashlytics
         * "ScreenPrevious" key.
         */
        private var mPreviousScreen: String? = null
        private var mPreviousScreenTimestamp:Long = 0

        /**
         * Written by AppAnalyticsInitializer, including its container callback, and read by the
         * dataLayer getter. While it is null, no event can reach the data layer.
         */
        @Volatile
        internal var mTagManager: TagManager? = null
        /**
         * Stays zero until setScreen first runs, so the first stack entry gets no seconds suffix.
         */
        private var mPreviousSetScreenTimestamp:Long = 0

        /**
         * Builds one AppsFlyer item map from a basket item that has product info and appends it;
         * items without product info are skipped. af_revenue is price times quantity, for example
         * 250 × 2 = 500.
         */
        private fun addAppsFlyerCheckoutProduct(basketItem: BasketItem?) {
            if (basketItem != null && basketItem.mProductInfo != null) {
                val map = HashMap<String, Any?>()

                map["af_content_id"] = basketItem.product_id!!
                map["af_quantity"] = basketItem.quantity!!
                map["af_price"] = basketItem.price!!
                map["af_revenue"] = basketItem.price!! * basketItem.quantity!!
                map["af_currency"] = "UAH"

                // A campaignId of 0 marks a catalogue product, which is sent as "market"; any
                // other id is sent as "campaign".
                map["af_content_type"] = if (basketItem.mProductInfo!!.campaignId == 0) "market" else "campaign"
                val campaign = basketItem.mCampaignInfo
                // af_param_1 is the campaign name when campaign info is present, and otherwise the
                // product's ProductSubgroup property.
                if (campaign != null) {
                    map["af_param_1"] = campaign.mName
                } else if (basketItem!!.mProductInfo!!.properties != null) {
                    map["af_param_1"] = (basketItem!!.mProductInfo!!.properties as HashMap<*, *>)["ProductSubgroup"]

                }

                // Parameters 2 to 4 come from the Affiliation, Kind and Brand properties and are
                // absent when the product has no properties.
                if (basketItem.mProductInfo!!.properties != null) {
                    map["af_param_2"] = (basketItem!!.mProductInfo!!.properties as HashMap<*, *>)["Affiliation"]
                    map["af_param_3"] = (basketItem!!.mProductInfo!!.properties as HashMap<*, *>)["Kind"]
                    map["af_param_4"] = (basketItem!!.mProductInfo!!.properties as HashMap<*, *>)["Brand"]
                }

                mAppsFlyerCheckoutProducts.add(map)
            }

        }
        private val mAppsFlyerTrackData = listOf("media_source", "campaign", "af_siteid", "af_keywords", "click_time", "install_time", "ad_id", "orig_cost" ,"campaign_id")

        /**
         * Sum of quantity × price over every item passed to updateCheckoutProduct since the last
         * reset; it is the revenue in the Facebook and AppsFlyer purchase events.
         */
        private var mPurchasePrice: Float = 0.toFloat()
        /**
         * Set only by setCheckoutPurchesePrice and not touched by resetCheckoutProducts. It feeds
         * the Firebase purchase values and both first-order events.
         */
        private var mCheckoutPurchesePrice: Float = 0.toFloat()
        /**
         * Last checkoutAll value given to pushClickCheckout; pushBeginCheckout uses it to choose
         * the event name.
         */
        private var mISCheckoutAll:Boolean = false

        /**
         * Assigned in AppAnalyticsInitializer.init; any method that reads it before then throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var mApplication: Application

        /**
         * Copied from the stored flag at init. It turns on error-level logging, snapshot uploads
         * through mRestApi and a dispatch call after each data-layer event.
         */
        internal var mIsDebugMode = false
        /**
         * Maps each chat topic to the product keys seen in sends for that topic. A topic missing
         * from the map makes chatMessageSend log chat_send once. pushSessionId empties the map, so
         * the count starts over each session.
         */
        private val mChatTopicProducts = HashMap<String?, MutableSet<String?>?>()

        /**
         * The app's own package name, set in init.
         */
        var mApplicationPackageName: String? = null
        /**
         * Package of the default home activity, set in init; it is null when nothing resolved.
         */
        var mDeviceLauncherPackageName: String? = null

        /**
         * Sent with every openScreen event; it is null until setAbTestVariant is called.
         */
        private var mAbTestVariant: String? = null
        /**
         * Used only in debug mode, to upload data-layer snapshots.
         */
        internal var mRestApi: AnalyticsRestApi? = null
        internal var mRestApiAN: RestApi? = null
        /**
         * Guards pushProductDetails and pushProductLandingDetails so that one product view is
         * reported only once; resetProductDetails clears it.
         */
        private var mIsPushedProductDetails:Boolean = false

        /**
         * Last deep link seen by pushDeepLink. A repeat of the same link is skipped, and
         * attributionDataReceived checks whether it is null.
         */
        private var mDeepLinkUrl: Uri? = null
        /**
         * Where the login flow started. The pushLoginFrom methods and pushLoginAuthError set it,
         * and pushLogin defaults it to "direct".
         */
        private var mLoginContext: String? = null

        /**
         * Reported as the method by pushLoginError. pushLoginAuthError sets it and the
         * pushLoginFrom methods clear it.
         */
        private var mLoginFailContext: String? = null
        /**
         * Recent screens, newest first, maintained by setScreen.
         */
        private val mScreenStack = LinkedList<String?>()

        /**
         * Builds the promotion bundle shared by pushBaner and pushClickBanner. promotion_name
         * joins title, start and link with "|", using empty text for nulls, for example
         * "Sale||/promo". creative_name prefers the video URL, then the image. creative_slot is
         * "place|position", for example "main|3", with the position used exactly as given.
         */
        private fun createBannerBundleItem(baner: Baner, position: Int): Bundle {
            val bundle = Bundle()
            bundle.putString("promotion_id", baner.id.toString())
            bundle.putString("promotion_name", (baner.title ?: "") + '|' + (baner.starts_at ?: "") + '|' + (baner.link ?: ""))
            bundle.putString("creative_name", (if (!TextUtils.isEmpty(baner.video_mobile_url)) baner.video_mobile_url else if (!TextUtils.isEmpty(baner.image)) baner.image else ""))
            bundle.putString("creative_slot", (baner.place ?: "") + '|' + position.toString())
            return bundle
        }

        /**
         * AppsFlyer registration event; eventLabel is added only when it is not null.
         */
        private fun pushSignUpAfAnalytics(context: Context?, registerMethod: String?, eventLabel: String?) {
            val data = HashMap<String, Any?>()
            data["af_registration_method"] = registerMethod
            if (eventLabel != null) data["eventLabel"] = eventLabel
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.COMPLETE_REGISTRATION, data)
        }

        /**
         * Reads mCheckoutItems and mCheckoutBasketIds, so it must run after
         * updateFirebaseProductList has filled them, as pushClickCheckout ensures. checkout_option
         * uses the same make-all or make-one wording as the Firebase begin_checkout event.
         */
        private fun pushInitiatedCheckoutAfAnalytics(context: Context?, checkoutAll: Boolean, price: Float, firebaseProduct: Bundle) {
            val data = HashMap<String, Any?>()
            data["af_price"] = price
            data["af_currency"] = "UAH"
            data["checkout_option"] = if (checkoutAll) "make-all" else "make-one"
            data["checkout_id"] = mCheckoutBasketIds
            try {
                // af_content_id lists each bundle's item_id as text. If reading them throws, the
                // key is left out and the event is still sent.
                val ids = ArrayList<String>()
                for (bundle in mCheckoutItems) ids.add(bundle["item_id"].toString())
                data["af_content_id"] = ids
            } catch (t: Throwable) {
            }
            // af_quantity counts basket lines, not units: two items with quantities 3 and 1 give
            // 2.
            data["af_quantity"] = mCheckoutItems.size
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.INITIATED_CHECKOUT, data)
        }

        /**
         * AppsFlyer wishlist event for landing products. mk_product_key is "pp_id:color_id", for
         * example "123:7", and af_price is sent only when the price is known.
         */
        private fun sendWishListAfAnalytics(product: ProductAnalytics, context: Context?) {
            val data = HashMap<String, Any?>()
            if (product.price != null) {
                data["af_price"] = product.price
            }
            data["af_content_id"] = product.id
            data["mk_product_key"] = "${product.pp_id}:${product.color_id}"
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.ADD_TO_WISH_LIST, data)
        }

        /**
         * Facebook add-to-cart event whose value to sum is parameterSum; content is the JSON array
         * text built by the caller.
         */
        private fun logAddToCartEvent(context: Context, content: String, contentId: String, contentType: String, currency: String, parameterSum: Double) {
            val parameters = Bundle()
            parameters.putString("fb_content", content)
            parameters.putString("fb_content_id", contentId)
            parameters.putString("fb_content_type", contentType)
            parameters.putString("fb_currency", currency)
            AppEventsLogger.newLogger(context).logEvent("fb_mobile_add_to_cart", parameterSum, parameters)
        }

        /**
         * Builds the Facebook purchase from the data-layer product maps. Only maps holding both
         * "id" and "quantity" add an entry, and the total is mPurchasePrice in UAH. fb_content is
         * the list of entries inside brackets, for example "[{..}, {..}]".
         */
        private fun sendLogPurchaseForFb(context: Context) {
            val contentData = ArrayList<String?>()
            for (product in mCheckoutProducts) {
                if (product is HashMap<*, *> && product.containsKey("id") && product.containsKey(
                        "quantity"
                    )
                ) {
                    contentData.add(FbContentData(product["id"].toString(), (product["quantity"] as Int)).toJson())
                }
            }
            val parameters = Bundle()
            parameters.putString("fb_content", contentData.toTypedArray().contentToString())

            val logger = AppEventsLogger.newLogger(context)
            val purchaseAmount = mPurchasePrice.toDouble().toBigDecimal()
            val currency = Currency.getInstance("UAH")
            logger.logPurchase(purchaseAmount, currency, parameters)
        }

        /**
         * Returns the EXTRA_REFERRER Uri of the launching intent if present, and otherwise parses
         * EXTRA_REFERRER_NAME; it returns null when neither extra is set.
         */
        private fun getReferrerCompatible(activity: Activity): Uri? {
            val metaReferrer = activity.intent.getParcelableExtra<Uri>(Intent.EXTRA_REFERRER)
            if (metaReferrer != null) {
                return metaReferrer
            }

            val intentReferrerName = activity.intent.getStringExtra(Intent.EXTRA_REFERRER_NAME)
            return if (intentReferrerName != null) {
                try {
                    Uri.parse(intentReferrerName)
                } catch (e: ParseException) {
                    null
                }
            } else null
        }

        /**
         * Stores the AppsFlyer map in TinyDB under the install key or the app-open key, and
         * mirrors only its changes into Firebase user properties prefixed "AF_". An empty or null
         * map removes the stored copy.
         */
        private fun onReceiveAppsFlyerData(conversionData: Map<String, String>?, install: Boolean) {
            val key = if (install) "APPSFLYER_INSTALL_CONVERSION_DATA" else "APPSFLYER_APP_OPEN_ATTRIBUTIONS"
            val tinyDB = TinyDB(mApplication)

            val oldMap = tinyDB.getMap(key)
            if (!conversionData.isNullOrEmpty()) tinyDB.putMap(key, conversionData)
            else tinyDB.remove(key)

            // Every key of the old map starts as null so that it gets cleared. New keys whose
            // value changed are then set, and keys with unchanged values are dropped. Example: old
            // {a=1, b=2} and new {a=1, c=3} give {b=null, c=3}, so AF_b is cleared, AF_c is set
            // and AF_a is left alone.
            val mapForSending = mutableMapOf<String, String?>()
            oldMap.keys.forEach { k -> mapForSending[k] = null }
            conversionData?.keys?.forEach {
                if (oldMap[it] != conversionData[it]) mapForSending[it] = conversionData[it]
                else mapForSending.remove(it)
            }
            // Passing a null value clears that user property in Firebase.
            for (key in mapForSending.keys) {
                // values of 100 chars or more are cut to 98 chars and marked with "~"
                FirebaseAnalytics.getInstance(mApplication!!).setUserProperty("AF_$key",
                    if (mapForSending[key] != null && mapForSending[key]!!.length >= 100)
                        "${mapForSending[key]!!.substring(0, 98)}~"
                    else mapForSending[key]
                )
            }
        }

        //Firebase

        private fun getFirebaseProductItem(basketItem: BasketItem?): Bundle? {
            // Returns null for a missing or removed item, or one without product info. info.id
            // must parse as an Int. Price and quantity come from the basket item, and the currency
            // is UAH.
            if (basketItem == null || basketItem.removed) return null
            val info = basketItem.mProductInfo
            if (info != null) {
                val chunk = basketItem.bpi
                info.getSizeByBpi(chunk)
                val bundle = Bundle()

                bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, info.id.toInt())
                bundle.putString("mk_product_key", basketItem.uuid)
                bundle.putInt("mk_campaign_id", basketItem.campaign_id)
                bundle.putDouble(FirebaseAnalytics.Param.PRICE, basketItem.price.toDouble())
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "UAH")
                bundle.putLong(FirebaseAnalytics.Param.QUANTITY, basketItem.quantity.toLong())
                return bundle
            }
            return null
        }

        /**
         * Null or empty text gives null; any other text is lower-cased in the default locale.
         */
        private fun getFirebaseDeliveryMethod(method: String?): String? {
            return if (method == null || method == "") null
            else method.lowercase(Locale.getDefault())
        }

        /**
         * Maps a payment method to the option code used in Firebase checkout events, adding the
         * card id as a suffix when a card is given. CARD with card 42 gives "dtapow_42", and
         * PERSONAL_ACCOUNT without a card gives "personal_account". NOT_SET and null give null.
         */
        private fun getFirebasePaymentMethod(paymentMethod: PaymentMethod?, card: Card?): String? {
            if (paymentMethod == null || paymentMethod == PaymentMethod.NOT_SET) return null
            val method: String = when (paymentMethod) {
                PaymentMethod.CARD -> "dtapow"
                PaymentMethod.CASH -> "dtapod"
                PaymentMethod.TERMINAL -> "dtaterm"
                else -> paymentMethod.name.lowercase(
                    Locale.getDefault()
                )
            }
            return if (card != null) {
                "${method}_${card.id}"
            } else {
                method
            }
        }

        /**
         * Rebuilds the checkout's Firebase items and basket ids from the basket lists. Both are
         * cleared first, so a repeated call does not add items twice, and a null list leaves them
         * empty. Positions with ids 5 and 9 give "5,9".
         */
        private fun updateFirebaseProductList(basketList: List<BasketList?>?, source: Source?) {
            mCheckoutBasketIds = ""
            mCheckoutItems.clear()
            mCheckoutSourceList = source?.list
            if (basketList == null) return
            for (list in basketList) {
                if (list == null) continue
                val items = list.items
                if (items != null) {
                    for (item in items) {
                        // getFirebaseProductItem would also return null for removed items;
                        // skipping them here avoids the call.
                        if (item.removed) continue
                        val productItem = getFirebaseProductItem(item)
                        if (productItem != null) {
                            mCheckoutItems.add(productItem)
                            if (mCheckoutBasketIds.isNotEmpty()) mCheckoutBasketIds += ","
                            mCheckoutBasketIds += item.bpi
                        }
                    }
                }
            }
        }

        /**
         * Alarm notification event; the product parameter is added only when the name is not null.
         */
        fun alarmNotificationShown(context: Context, alarmName: String?) {
            val bundle = Bundle()
            if (alarmName != null) {
                bundle.putFirebaseString("product", alarmName)
            }

            FirebaseAnalytics.getInstance(context)
                .logEvent("alarm_notififcation", bundle)
        }

        /**
         * Same bundle as alarmNotificationShown, logged under the alarm screen event name.
         */
        fun alarmShown(context: Context, alarmName: String?) {
            val bundle = Bundle()
            if (alarmName != null) {
                bundle.putFirebaseString("product", alarmName)
            }
            FirebaseAnalytics.getInstance(context)
                .logEvent("alarm_screen", bundle)
        }

        /**
         * True for a null Uri and for a parameter that is absent or empty, so "?utm_source="
         * counts as empty.
         */
        private fun isEmptyQueryParameter(deepLinkUri: Uri?, key: String): Boolean {
            return deepLinkUri == null || deepLinkUri.getQueryParameter(key).isNullOrEmpty()
        }

        fun appLaunchMainScreen() {
        }

        /**
         * Local notification launches go through appLaunch, with the alarm source as the campaign
         * and the message id as msg_id.
         */
        fun appLaunchByLocalNotification(context: Activity, deepLink: Uri?, alarmSource: String?, messageId: String?) {
            appLaunch(context, deepLink, AppLaunchMethod.LOCAL_NOTIFICATION, alarmSource, messageId)
        }

        /**
         * Reports an app start twice with the same bundle, as Firebase app_open and as
         * "campaign_details", after passing the deep link to pushDeepLink for the data layer. The
         * bundle's method, source and medium depend on the launch method. Without a method or a
         * deep link, the start counts as manual, with source direct and medium none.
         */
        fun appLaunch(context: Context, deepLinkUri: Uri?, method: AppLaunchMethod?, sourceForNoDeeplink: String?, messageId: String?) {
            pushDeepLink(deepLinkUri, AppLaunchMethod.PUSH == method)

            val bundle = Bundle()
            if (method != null && deepLinkUri != null) {
                bundle.putFirebaseString("method", method.get())
                // The kcid query parameter of a deep link is captured here, and only for launches
                // that carry a link.
                catchWebId(context, deepLinkUri)

                // A method with no branch below, such as LINK_BRANCH, keeps only the method
                // parameter set above.
                when (method) {
                    AppLaunchMethod.APP -> {
                        // A deep link whose own scheme is android-app ends the method here, before
                        // either event is logged.
                        if (deepLinkUri.scheme.equals("android-app", ignoreCase = true)) {
                            bundle.putFirebaseString("source", sourceForNoDeeplink)
                            bundle.putFirebaseString("medium", "referral")
                            return
                        }
                        // Any other deep link reaching the APP branch is reported as a link, with
                        // the referring package kept as referrer_app.
                        bundle.putFirebaseString("method", AppLaunchMethod.LINK.get())
                        bundle.putFirebaseString("referrer_app", sourceForNoDeeplink)
                        // Source precedence is utm_source, then the referrer, then "no-utm". For
                        // example, a link without utm_source opened from package "x.y" reports
                        // source "x.y".
                        if (!isEmptyQueryParameter(deepLinkUri, "utm_source")) {
                            bundle.putFirebaseString("source", deepLinkUri.getQueryParameter("utm_source"))
                        } else if (!sourceForNoDeeplink.isNullOrEmpty()) {
                            bundle.putFirebaseString("source", sourceForNoDeeplink)
                        } else {
                            bundle.putFirebaseString("source", "no-utm")
                        }
                        // Medium defaults to "referral" when the link carries none.
                        if (!isEmptyQueryParameter(deepLinkUri, "utm_medium")) {
                            bundle.putFirebaseString("medium", deepLinkUri.getQueryParameter("utm_medium"))
                        } else {
                            bundle.putFirebaseString("medium", "referral")
                        }
                        if (!isEmptyQueryParameter(deepLinkUri, "utm_campaign")) {
                            bundle.putFirebaseString("campaign", deepLinkUri.getQueryParameter("utm_campaign"))
                        }
                        if (!isEmptyQueryParameter(deepLinkUri, "utm_content")) {
                            // Without utm_content, the whole link is sent as content.
                            bundle.putFirebaseString("content", deepLinkUri.getQueryParameter("utm_content"))
                        } else {
                            bundle.putFirebaseString("content", deepLinkUri.toString())
                        }
                        if (!isEmptyQueryParameter(deepLinkUri, "utm_term")) {
                            bundle.putFirebaseString("term", deepLinkUri.getQueryParameter("utm_term"))
                        }
                        if (!isEmptyQueryParameter(deepLinkUri, "aclid")) {
                            bundle.putFirebaseString("aclid", deepLinkUri.getQueryParameter("aclid"))
                        }
                        // A referrer that is a web address is reported with a fixed browser
                        // package as referrer_app.
                        if (!sourceForNoDeeplink.isNullOrEmpty() && sourceForNoDeeplink.startsWith("http")) {
                            bundle.putFirebaseString("referrer_app", "com.google.chrome")
                        }
                    }

                    // Follows the same rules as the APP branch, without the android-app check and
                    // without the referrer_app default.
                    AppLaunchMethod.LINK -> {
                        if (!isEmptyQueryParameter(deepLinkUri, "utm_source")) {
                            bundle.putFirebaseString("source", deepLinkUri.getQueryParameter("utm_source"))
                        } else if (!sourceForNoDeeplink.isNullOrEmpty()) {
                            bundle.putFirebaseString("source", sourceForNoDeeplink)
                        } else {
                            bundle.putFirebaseString("source", "no-utm")
                        }
                        if (!isEmptyQueryParameter(deepLinkUri, "utm_medium")) {
                            bundle.putFirebaseString("medium", deepLinkUri.getQueryParameter("utm_medium"))
                        } else {
                            bundle.putFirebaseString("medium", "referral")
                        }
                        if (!isEmptyQueryParameter(deepLinkUri, "utm_campaign")) {
                            bundle.putFirebaseString("campaign", deepLinkUri.getQueryParameter("utm_campaign"))
                        }
                        if (!isEmptyQueryParameter(deepLinkUri, "utm_content")) {
                            bundle.putFirebaseString("content", deepLinkUri.getQueryParameter("utm_content"))
                        } else {
                            bundle.putFirebaseString("content", deepLinkUri.toString())
                        }
                        if (!isEmptyQueryParameter(deepLinkUri, "utm_term")) {
                            bundle.putFirebaseString("term", deepLinkUri.getQueryParameter("utm_term"))
                        }
                        if (!isEmptyQueryParameter(deepLinkUri, "aclid")) {
                            bundle.putFirebaseString("aclid", deepLinkUri.getQueryParameter("aclid"))
                        }
                        if (!sourceForNoDeeplink.isNullOrEmpty() && sourceForNoDeeplink.startsWith("http")) {
                            bundle.putFirebaseString("referrer_app", "com.google.chrome")
                        }
                    }

                    // Push launches never take the source from the referrer: source defaults to
                    // "no-utm" and medium to "push". The push message text, passed in
                    // sourceForNoDeeplink, becomes the campaign when utm_campaign is missing.
                    AppLaunchMethod.PUSH -> {
                        if (!isEmptyQueryParameter(deepLinkUri, "utm_source")) {
                            bundle.putFirebaseString("source", deepLinkUri.getQueryParameter("utm_source"))
                        } else {
                            bundle.putFirebaseString("source", "no-utm")
                        }
                        if (!isEmptyQueryParameter(deepLinkUri, "utm_medium")) {
                            bundle.putFirebaseString("medium", deepLinkUri.getQueryParameter("utm_medium"))
                        } else {
                            bundle.putFirebaseString("medium", "push")
                        }
                        if (!isEmptyQueryParameter(deepLinkUri, "utm_campaign")) {
                            bundle.putFirebaseString("campaign", deepLinkUri.getQueryParameter("utm_campaign"))
                        } else if (!sourceForNoDeeplink.isNullOrEmpty()) {
                            bundle.putFirebaseString("campaign", sourceForNoDeeplink)
                        }
                        if (!isEmptyQueryParameter(deepLinkUri, "utm_content")) {
                            bundle.putFirebaseString("content", deepLinkUri.getQueryParameter("utm_content"))
                        } else {
                            bundle.putFirebaseString("content", deepLinkUri.toString())
                        }
                        if (!isEmptyQueryParameter(deepLinkUri, "utm_term")) {
                            bundle.putFirebaseString("term", deepLinkUri.getQueryParameter("utm_term"))
                        }
                        if (!isEmptyQueryParameter(deepLinkUri, "aclid")) {
                            bundle.putFirebaseString("aclid", deepLinkUri.getQueryParameter("aclid"))
                        }
                        // The message id is sent only when it is present.
                        if (!messageId.isNullOrEmpty()) {
                            bundle.putFirebaseString("msg_id", messageId)
                        }
                    }

                    // A manual launch that still carries a deep link is reported as direct.
                    AppLaunchMethod.MANUAL -> {
                        bundle.putFirebaseString("source", "direct")
                        bundle.putFirebaseString("medium", "none")
                    }

                    // For local notifications the alarm source becomes the campaign, and msg_id is
                    // put even when it is null.
                    AppLaunchMethod.LOCAL_NOTIFICATION -> {
                        bundle.putFirebaseString("source", "local")
                        bundle.putFirebaseString("medium", "notification")
                        bundle.putFirebaseString("campaign", sourceForNoDeeplink)
                        bundle.putFirebaseString("msg_id", messageId)
                    }

                    else -> {
                    }
                }
            } else {
                // Reached when there is no deep link or no method; the launch is reported as
                // manual whatever method was passed.
                bundle.putFirebaseString("method", AppLaunchMethod.MANUAL.get())
                bundle.putFirebaseString("source", "direct")
                bundle.putFirebaseString("medium", "none")
            }
            // last_session_minutes is added only when it is positive; first_open is 1 or 0.
            if (UserSessionActivityUtils.getLastSessionMinutes() > 0) bundle.putLong("last_session_minutes", UserSessionActivityUtils.getLastSessionMinutes())
            bundle.putLong("first_open", if (UserSessionActivityUtils.isFirstOpen()) 1 else 0)

            FirebaseAnalytics.getInstance(context)
                .logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle)
            FirebaseAnalytics.getInstance(context)
                .logEvent("campaign_details", bundle)
        }

        /**
         * Returns the TagManager's data layer, or null before AppAnalyticsInitializer has set
         * mTagManager. Every caller treats null as a reason to skip the data-layer push.
         */
        val dataLayer: DataLayer?
            get() {
                if (mTagManager != null) {
                    mTagManager?.let { mTagManager ->
                        val dataLayer = mTagManager.dataLayer
                        return dataLayer
                    }
                    return null
                }

                return null
            }

        /**
         * Overwrites the "ecommerce" key with an empty map. The data layer keeps keys between
         * pushes, so without this one event's products would merge into the next. pushEvent calls
         * it after each push.
         */
        fun clearEcommerce() {
            dataLayer?.let { dataLayer ->
                dataLayer.push("ecommerce", DataLayer.mapOf())
                if (mIsDebugMode) {
                    Log.e("GoogleTagManager", "\n------------------------------\nclearEcommerce\n")
                }
            }
        }

        /**
         * Sets the generic event keys to null after a gaEvent push, so a later event does not
         * inherit a stale label, value, method or error.
         */
        fun clearGaEvent() {
            dataLayer?.let { dataLayer ->
                dataLayer.push(DataLayer.mapOf("eventCategory", null,
                        "eventAction", null, "eventLabel", null,
                        "eventValue", null, "method", null, "eventError", null))
                if (mIsDebugMode) {
                    Log.e("GoogleTagManager", "\n------------------------------\nclearGaEvent\n")
                }
            }
        }

        fun closeScreen(screenName: String?) {}

        /**
         * Uses the platform's Activity.getReferrer.
         */
        fun getReferrer(activity: Activity): Uri? {
            return activity.referrer
        }

        // The launch source is taken from the referrer: another app, a web link or a manual start
        fun appLaunchSplashScreen(context: Activity, uri: Uri?) {
            // Without a referrer, or with one that has no scheme, the type is LINK and there is no
            // message. An android-app referrer from a package other than this app and the home
            // launcher gives APP, with that package as the message. An http or https referrer
            // gives LINK, with its URL as the message. Every other case stays MANUAL, and
            // appLaunch still reports manual when uri is null.
            var type = AppLaunchMethod.MANUAL
            var message: String? = null
            val referrerUri = getReferrer(context)
            if (referrerUri == null || referrerUri.scheme == null) {
                type = AppLaunchMethod.LINK
            } else if (referrerUri.scheme.equals("android-app", true)) {
                if (!TextUtils.isEmpty(referrerUri.authority)
                        && !referrerUri.authority.equals(mApplicationPackageName, true)
                        && !referrerUri.authority.equals(mDeviceLauncherPackageName, true)) {
                    type = AppLaunchMethod.APP
                    message = referrerUri.authority
                }
            } else if (referrerUri.scheme == "http" || referrerUri.scheme == "https") {
                type = AppLaunchMethod.LINK
                message = referrerUri.toString()
            }

            appLaunch(context, uri, type, message, null)
        }

        /**
         * Without a Uri the start counts as manual, even when it came from a push. The message
         * text and id are passed on to appLaunch as the campaign fallback and as msg_id.
         */
        fun appLaunchSplashScreenWithPush(context: Context, uri: Uri?, pushMessage: String?, pushMessageId: String?) {
            appLaunch(context, uri, if (uri == null) AppLaunchMethod.MANUAL else AppLaunchMethod.PUSH, pushMessage, pushMessageId)
        }

        /**
         * Each auth tap method below logs one Firebase "gaEvent" with eventCategory "auth"; they
         * differ only in eventAction, eventLabel and method.
         */
        fun authClickNewUser(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "tab")
            bundle.putString("eventLabel", "registration")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun authClickUser(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "tab")
            bundle.putString("eventLabel", "login")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun authConfirmEmail(context: Context) {
            val bundle = Bundle()
            bundle.putString("method", "email")
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "confirm-email")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        /**
         * The select-way events carry the chosen way twice, once as method and once as eventLabel.
         */
        fun authClickPhoneMethod(context: Context) {
            val bundle = Bundle()
            bundle.putString("method", "phone")
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "select-way")
            bundle.putString("eventLabel", "phone")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun authClickPhoneOrEmailMethod(context: Context) {
            val bundle = Bundle()
            bundle.putString("method", "phone / email")
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "select-way")
            bundle.putString("eventLabel", "phone / email")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun authClickFacebookMethod(context: Context) {
            val bundle = Bundle()
            bundle.putString("method", "facebook")
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "select-way")
            bundle.putString("eventLabel", "facebook")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun authClickGoogleMethod(context: Context) {
            val bundle = Bundle()
            bundle.putString("method", "google")
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "select-way")
            bundle.putString("eventLabel", "google")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun authClickEmailMethod(context: Context) {
            val bundle = Bundle()
            bundle.putString("method", "email")
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "select-way")
            bundle.putString("eventLabel", "email")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        /**
         * The submit, back, reset and SMS events carry no eventLabel; eventAction alone names the
         * step.
         */
        fun authClickPhoneSubmit(context: Context) {
            val bundle = Bundle()
            bundle.putString("method", "phone")
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "submit-phone")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun authClickPhoneBack(context: Context) {
            val bundle = Bundle()
            bundle.putString("method", "phone")
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "back")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun authClickEmailSubmit(context: Context) {
            val bundle = Bundle()
            bundle.putString("method", "phone")
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "submit-email")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun authClickEmailBack(context: Context) {
            val bundle = Bundle()
            bundle.putString("method", "email")
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "back")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun authClickEmailResetPassword(context: Context) {
            val bundle = Bundle()
            bundle.putString("method", "phone")
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "reset-password")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun authClickSMSRepeat(context: Context) {
            val bundle = Bundle()
            bundle.putString("method", "phone")
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "repeat-sms")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun authClickSMSSubmit(context: Context) {
            val bundle = Bundle()
            bundle.putString("method", "phone")
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "submit-sms")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        /**
         * The dialog events share eventAction "dialog-show" and tell the dialogs apart by
         * eventLabel.
         */
        fun authDialogWrongPassword(context: Context) {
            val bundle = Bundle()
            bundle.putString("method", "email")
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "dialog-show")
            bundle.putString("eventLabel", "wrong-password")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun authDialogNoSuchEmail(context: Context) {
            val bundle = Bundle()
            bundle.putString("method", "email")
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "dialog-show")
            bundle.putString("eventLabel", "no-such-email")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun authDialogClickReset(context: Context) {
            val bundle = Bundle()
            bundle.putString("method", "email")
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "dialog-show")
            bundle.putString("eventLabel", "reset")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun authDialogClickReg(context: Context) {
            val bundle = Bundle()
            bundle.putString("method", "email")
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "dialog-show")
            bundle.putString("eventLabel", "reg")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun authDialogClickRepeat(context: Context) {
            val bundle = Bundle()
            bundle.putString("method", "email")
            bundle.putString("eventCategory", "auth")
            bundle.putString("eventAction", "dialog-show")
            bundle.putString("eventLabel", "repeat")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        /**
         * The face_id events use eventCategory "face_id". Opening a dialog logs "dialog_view",
         * while taps and actions log "gaEvent".
         */
        fun nortazoIDtapPrivacyPolicy(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventCategory", "face_id")
            bundle.putString("eventAction", "tap_privacy_policy")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun nortazoIDTapBlack(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventCategory", "face_id")
            bundle.putString("eventAction", "tap_black")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun nortazoIDOpenInfoDialog(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventCategory", "face_id")
            bundle.putString("eventAction", "open_dialog_download_photo")
            FirebaseAnalytics.getInstance(context).logEvent("dialog_view", bundle)
        }

        fun nortazoIDaddPhoto(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventCategory", "face_id")
            bundle.putString("eventAction", "tap_photo")
            bundle.putString("eventLabel", "add")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun nortazoIDviewPhoto(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventCategory", "face_id")
            bundle.putString("eventAction", "tap_photo")
            bundle.putString("eventLabel", "view")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun nortazoIDconfirmPhoto(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventCategory", "face_id")
            bundle.putString("eventAction", "confirm_photo")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun nortazoIDOpenDeleteDialog(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventCategory", "face_id")
            bundle.putString("eventAction", "open_dialog_delete_photo")
            FirebaseAnalytics.getInstance(context).logEvent("dialog_view", bundle)
        }

        fun nortazoIDDelete(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventCategory", "face_id")
            bundle.putString("eventAction", "delete_photo")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun nortazoIDTapBank(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventCategory", "face_id")
            bundle.putString("eventAction", "tap_bank_card")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        /**
         * place is "topic_back" when the user returns from a topic, and "label" otherwise.
         */
        fun chatListOpen(context: Context, backFromTopic: Boolean) {
            val bundle = Bundle()
            bundle.putString("place", if (backFromTopic) "topic_back" else "label")
            FirebaseAnalytics.getInstance(context).logEvent("chat_list", bundle)
        }

        /**
         * place is "product_<id>" when the chat is opened from a product, for example
         * "product_123", and "list" otherwise.
         */
        fun chatMessagesOpen(context: Context, topic: String?, productInfo: ProductInfo?) {
            val bundle = Bundle()
            bundle.putString("chat_topic", topic)
            bundle.putString("place", if (productInfo != null) "product_" + productInfo.id else "list")
            FirebaseAnalytics.getInstance(context).logEvent("chat_open", bundle)
        }

        /**
         * Logs chat_send only the first time a topic is seen since the last pushSessionId. Later
         * sends in that topic only record the product key, and a null product adds a null key.
         */
        fun chatMessageSend(context: Context, topic: String?, productInfo: ProductInfo?) {
            var set = mChatTopicProducts[topic]
            if (set == null) {
                set = HashSet()
                val bundle = Bundle()
                bundle.putString("chat_topic", topic)
                FirebaseAnalytics.getInstance(context).logEvent("chat_send", bundle)
            }
            if (!set.contains(productInfo?.uuid)) {
                set.add(productInfo?.uuid)
                mChatTopicProducts[topic] = set
            }
        }

        fun onAnalyticsInitializedEvent() {}

        /**
         * Copies the kcid query parameter of a link into the "kcid_web" user property and passes
         * it to FirebaseHelper.setWebKcid; links without that parameter change nothing.
         */
        fun catchWebId(context: Context, uri: Uri?) {
            if (isEmptyQueryParameter(uri, "kcid")) {
                return
            }

            val id = uri!!.getQueryParameter("kcid")
            FirebaseAnalytics.getInstance(context).setUserProperty("kcid_web", id)
            FirebaseHelper.setWebKcid(id)
        }

        /**
         * Facebook content-view event with the price as the value to sum.
         */
        fun logViewContentEvent(context: Context, contentType: String?,
                                contentData: String?, contentId: String?,
                                currency: String?, price: Double) {
            val bundle = Bundle()
            bundle.putString("fb_content_type", contentType)
            bundle.putString("fb_content", contentData)
            bundle.putString("fb_content_id", contentId)
            bundle.putString("fb_currency", currency)
            val instance = AppEventsLogger.newLogger(context)
            instance.logEvent("fb_mobile_content_view", price, bundle)
        }

        /**
         * App-open attributions are compared against the copy stored under the app-open key.
         */
        override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
            onReceiveAppsFlyerData(attributionData, false)
        }

        /**
         * Converts the conversion map to strings, dropping null values, then stores it and
         * compares it as install data. On a first launch it also sends the whole map to
         * MKAnalytics, followed by a FIRST_OPEN event. Errors are recorded as a single Crashlytics
         * exception and the callback returns normally.
         */
        override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
            if (conversionData == null) {
                return
            }

            try {

                val map = HashMap<String, String>()
                for (key in conversionData.keys) {
                    if (key != null && conversionData[key] != null) {
                        map.put(key, conversionData[key].toString())
                    }
                }

                // toBoolean is true only for "true" in any letter case, so a missing or different
                // value skips the first-open event.
                if (map.containsKey("is_first_launch") && map["is_first_launch"].toBoolean()) {
                    val mkAnalyticsGeneralMap = MKAnalytics.mapOf("CH_APPSPLYER_DATA", map)
                    MKAnalytics.get().putData(mkAnalyticsGeneralMap)
                    MKAnalytics.get().pushEvent(EventType.FIRST_OPEN)
                }
                onReceiveAppsFlyerData(map, true)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(Throwable("APPSFLYER FIRST_OPEN ERROR$e"))
            }

        }

        /**
         * The listener interface requires the failure callbacks; they record nothing.
         */
        override fun onConversionDataFail(s: String?) {}

        override fun onAttributionFailure(s: String?) {}

        /**
         * Facebook install event, with the install link when one is given.
         */
        fun fbInstall(context: Context, link: String?) {
            val bundle = Bundle()
            if (link != null) {
                bundle.putFirebaseString("fb_install_link", link)
            }
            FirebaseAnalytics.getInstance(context).logEvent("fb_install", bundle)
        }

        fun onStartMainActivity() {
            onAnalyticsInitializedEvent()
        }

        /**
         * Pushes "openScreen" straight to the data layer with the screen name, the A/B variant and
         * the common auth info. It then updates the Crashlytics keys whether or not the data layer
         * exists. Unlike pushEvent, it does not call clearEcommerce.
         */
        fun openScreen(screenName: String) {
            val dataLayer = dataLayer
            if (dataLayer != null) {
                val params = DataLayer.mapOf(
                    "screenName", screenName,
                    "abTestVariant", mAbTestVariant
                )

                // userType and userAuth, plus userID and userOrders when set, travel with every
                // screen view.
                params.putAll(mCommonAuthInfo)

                dataLayer.pushEvent("openScreen", params)

                // In debug mode the event and a snapshot of the whole data layer (key ".") are
                // sent to the debug endpoint, and TagManager.dispatch is called right after.
                if (mIsDebugMode) {
                    if (mRestApi != null) {
                        mRestApi?.sendGtmDebugContainer(
                            AnalyticsRestApi.GtmData(
                                "openScreen", params, dataLayer.get(".")
                            )
                        )
                            ?.subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribe(AnalyticsDebugObserver())

                        Log.e("GoogleTagManager", "\n------------------------------\n" +
                                        "openScreen(" + screenName + ")\n" +
                                        dataLayer
                        )
                    } else {
                        Log.e("GoogleTagManager", "mRestApi == null")
                    }

                    this.mTagManager!!.dispatch()
                }
            }

            // elapsedRealtime is not affected by wall-clock changes. On the first call the
            // previous timestamp is 0, but the result is not written into the key because
            // mPreviousScreen is still null.
            val duration: Long =
                TimeUnit.MILLISECONDS.toSeconds((SystemClock.elapsedRealtime() - mPreviousScreenTimestamp))

            FirebaseCrashlytics.getInstance().setCustomKey("Screen", screenName)
            // For example, leaving "Cart" after 12 seconds sets ScreenPrevious to "Cart-12".
            FirebaseCrashlytics.getInstance().setCustomKey(
                "ScreenPrevious",
                if (mPreviousScreen !== null) "$mPreviousScreen-$duration" else ""
            )

            // Both fields are updated only after the keys are set, because the keys describe the
            // screen being left.
            mPreviousScreenTimestamp = SystemClock.elapsedRealtime()
            mPreviousScreen = screenName
        }

        /**
         * Product page taps are logged as Firebase "gaEvent" with the action and label shown; no
         * data-layer event is pushed.
         */
        fun productPhotoPreviewClick(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventAction", "photoBig")
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        /**
         * eventLabel says whether the swipe happened in the big preview or in the small gallery.
         */
        fun productPhotoSlideClick(context: Context, isPreview: Boolean) {
            val bundle = Bundle()
            bundle.putString("eventLabel", if (isPreview) "big" else "small")
            bundle.putString("eventAction", "switch_photo")

            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        /**
         * Logged as dialog_view, with the label "offer" or "sale".
         */
        fun productCampaignInfoClick(context: Context, isOffer: Boolean) {
            val bundle = Bundle()
            bundle.putString("eventLabel", if (isOffer) "offer" else "sale")
            bundle.putString("eventAction", "info_dialog")

            FirebaseAnalytics.getInstance(context).logEvent("dialog_view", bundle)
        }

        fun productDeliveryDescriptionClick(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventLabel", "inline_up")
            bundle.putString("eventAction", "show_delivery")

            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        /**
         * Description and feature taps share eventAction "show_specifications" and differ only by
         * the label "desc" or "spec".
         */
        fun productAllDescriptionClick(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventLabel", "desc")
            bundle.putString("eventAction", "show_specifications")

            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun productAllFeaturesClick(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventLabel", "spec")
            bundle.putString("eventAction", "show_specifications")

            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        fun productAllReviewClick(context: Context) {
            val bundle = Bundle()
            bundle.putString("eventLabel", "inline")
            bundle.putString("eventAction", "show_review")

            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        /**
         * Reports an add to basket from the buy-product fields, so setBuyProduct and either
         * setBuyProductSize or pushAddToChart must have run for this product first. The data layer
         * gets an ecommerce "add" with one product, Firebase gets add_to_cart and AppsFlyer gets
         * af_add_to_cart. The price is the size's new_price, or 0 when there is no size.
         */
        fun pushAddBasket(context: Context) {
            val product = DataLayer.mapOf(
                "name", if (mBuyProduct != null) mBuyProduct!!.short_desc else null,
                "id", mBuyProductId,
                "price", (if (mBuyProductSize != null) mBuyProductSize!!.new_price else 0f).toString(),
                "quantity", mBuyProductCount
            )

            // Brand and category are added only when the product has properties; the category
            // comes from getCategory and may be null.
            if (mBuyProduct != null) {
                if (mBuyProduct!!.properties != null) {
                    val brand = mBuyProduct!!.properties!!["Brand"] as String?
                    val category = getCategory(mBuyProduct!!.properties)
                    product["brand"] = brand
                    product["category"] = category
                }
            }

            val params = DataLayer.mapOf(
                "ecommerce",
                DataLayer.mapOf(
                    "currencyCode", "UAH",
                    "add", DataLayer.mapOf("products", DataLayer.listOf(product))
                )
            )
            pushEvent("addToCart", params)

            var source: String
            if (!TextUtils.isEmpty(mBuyProductSearchText)) {
                source = Source.SourceList.SEARCH.toString()
            } else if (!TextUtils.isEmpty(mBuyProductMarketMenuKey)) {
                source = Source.SourceList.MARKET.toString()
            } else {
                source = Source.SourceList.CAMPAIGN.toString()
            }

            if (mBuyProductInWishlist) {
                source = Source.SourceList.WISHLIST.toString()
            }

            if (mBuyProductSourceList != null) {
                source = mBuyProductSourceList!!.toString()
            }

            val analitycsParams = Bundle()
            analitycsParams.putInt(FirebaseAnalytics.Param.ITEM_ID, mBuyProductId)
            analitycsParams.putFirebaseString("mk_product_key", if (mBuyProduct != null) mBuyProduct!!.getUuid() else null)
            analitycsParams.putDouble(
                FirebaseAnalytics.Param.PRICE,
                (if (mBuyProductSize != null) mBuyProductSize!!.new_price else 0f).toDouble()
            )
            analitycsParams.putLong(
                FirebaseAnalytics.Param.QUANTITY,
                mBuyProductCount.toLong()
            )

            // mk_campaign_id is sent only for the campaign source. The size's campaign id takes
            // priority over the product's, and 0 is used when neither exists.
            if (Source.SourceList.CAMPAIGN == mBuyProductSourceList) {
                var campaignId: Int
                if (mBuyProductSize != null) {
                    campaignId = mBuyProductSize!!.campaign_id
                } else {
                    campaignId = if (mBuyProduct != null) mBuyProduct!!.getCampaignId() else 0
                }

                analitycsParams.putInt("mk_campaign_id", campaignId)
            }

            FirebaseAnalytics.getInstance(context)
                .logEvent(FirebaseAnalytics.Event.ADD_TO_CART, analitycsParams)

            // add to cart AppsFlyer
            val eventValue = HashMap<String, Any>()
            eventValue["af_content_id"] = mBuyProductId
            // Without a product the type falls back to "campaign", because only a known product
            // with campaignId 0 counts as "market".
            eventValue["af_content_type"] =
                if (mBuyProduct != null && mBuyProduct!!.getCampaignId() == 0) "market" else "campaign"
            eventValue["af_price"] =
                if (mBuyProductSize != null) mBuyProductSize!!.new_price else 0f
            eventValue["af_currency"] = "UAH"
            eventValue["af_quantity"] = mBuyProductCount
            // Revenue is new_price × count, for example 199 × 2 = 398, and 0 when there is no
            // size.
            eventValue["af_revenue"] =
                if (mBuyProductSize != null) mBuyProductSize!!.new_price * mBuyProductCount else 0f
            AppsFlyerLib.getInstance().logEvent(context, "af_add_to_cart", eventValue)
        }

        /**
         * Add to basket for a landing product. Firebase always receives mk_campaign_id, which is 0
         * when the product has no campaign, and AppsFlyer reports "market" for that 0.
         */
        fun pushAddBasketLanding(
            context: Context, productAnalytics: ProductAnalytics,
            productKey: String?, quantity: Int, size: Size?
        ) {
            val bundle = Bundle()
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, productAnalytics.id)

            bundle.putFirebaseString("mk_product_key", productKey)

            val campaign_id = productAnalytics.campaign_id ?: 0

            bundle.putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
            bundle.putInt("mk_campaign_id", campaign_id)

            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)

            // add to cart AppsFlyer
            val eventValue = HashMap<String, Any>()
            eventValue["af_content_id"] = productAnalytics.id
            eventValue["af_content_type"] =
                if (campaign_id != 0) "campaign" else "market"
            eventValue["af_currency"] = "UAH"
            eventValue["af_quantity"] = quantity
            eventValue["af_revenue"] = if (mBuyProductSize != null)
                mBuyProductSize!!.new_price * quantity
            else
                0f
            AppsFlyerLib.getInstance().logEvent(context, "af_add_to_cart", eventValue)
        }

        /**
         * These wrappers send a question or comment event through pushReviewsEvent with the given
         * source.
         */
        fun pushAddQuestion(context: Context, source: Source.SourceList?) {
            pushReviewsEvent(context, "add_item_question", source)
        }

        fun pushAddQuestionComment(context: Context, source: Source.SourceList?) {
            pushReviewsEvent(context, "add_item_question_comment", source)
        }

        fun pushAddReviewComment(context: Context, source: Source.SourceList?) {
            pushReviewsEvent(context, "add_item_review_comment", source)
        }

        /**
         * Reports a wishlist add for a full product: a data-layer gaEvent with price and source,
         * Firebase add_to_wishlist, and the AppsFlyer event from the ProductInfo overload of
         * sendWishListAfAnalytics. getId() must parse as an Int.
         */
        fun pushAddToWishlist(
            productInfo: ProductInfo?,
            source: Source.SourceList?,
            context: Context,
            analyticsCategory: String?
        ) {

            if (productInfo != null) {
                val params = DataLayer.mapOf(
                    "eventCategory", "WishList",
                    "eventAction", "addToWish",
                    "eventLabel", productInfo.getId(),
                    "eventValue", productInfo.getCurrentPrice(),
                    "method", source?.toString()
                )

                // Each gaEvent push is followed by clearGaEvent so that its keys do not stay in
                // the data layer.
                pushEvent("gaEvent", params)
                clearGaEvent()

                // Firebase
                val analitycsParams = Bundle()
                analitycsParams.putInt(FirebaseAnalytics.Param.ITEM_ID, productInfo.getId().toInt())

                analitycsParams.putFirebaseString("mk_product_key", productInfo.getUuid())
                analitycsParams.putDouble(
                    FirebaseAnalytics.Param.PRICE,
                    productInfo.getCurrentPrice().toDouble()
                )

                // mk_campaign_id is sent only when the add came from a campaign list.
                if (Source.SourceList.CAMPAIGN == source) {
                    analitycsParams.putInt(
                        "mk_campaign_id",
                        productInfo.getCampaignId()
                    )
                }
                FirebaseAnalytics.getInstance(context)
                    .logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, analitycsParams)

                //Appsflyer
                sendWishListAfAnalytics(productInfo, source, context)
            } else {
                Log.e("Analytics", "Failed to track wishlist remove event: Product info null.")
            }
        }

        /**
         * The black checkout steps go black1 (pushCheckoutBlackInfo), black2 (pushBlackBuy),
         * black3 (pushBlackAcceptRules), black4 (this method) and black5 (pushBlackBuySuccess),
         * each logged as checkout_progress.
         */
        fun pushBlackBuyBankPayment(context: Context) {
            val bundle = Bundle()
            bundle.putString("checkout_step", "black4")

            FirebaseAnalytics.getInstance(context).logEvent("checkout_progress", bundle)
        }

        fun pushBankPaymentResult(isSuccess: Boolean, result: String?) {
        }

        /**
         * Sends the order total set by setCheckoutPurchesePrice, rounded to a whole number, so
         * 1249.5 becomes 1250. Errors are recorded rather than thrown.
         */
        fun pushAppsflyerFirstOrder(context: Context?, transactionId: String?) {
            try {
                val eventValue = HashMap<String, Any?>()
                eventValue["af_price"] = Math.round(mCheckoutPurchesePrice)
                eventValue["af_revenue"] = Math.round(mCheckoutPurchesePrice)
                eventValue["af_order_id"] = transactionId
                eventValue["af_currency"] = "UAH"

                AppsFlyerLib.getInstance().logEvent(context, "af_first_purchase ", eventValue)
            } catch (error: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(error)
            }
        }

        /**
         * Banner view event; the position goes into creative_slot unchanged, whereas
         * pushClickBanner adds 1.
         */
        fun pushBaner(context: Context, position: Int, baner: Baner?) {
            if (baner == null) {
                return
            }
            val bundleBannerItem = createBannerBundleItem(baner, position)
            FirebaseAnalytics.getInstance(context).logEvent("view_promotion", bundleBannerItem)
        }

        /**
         * Sets the payment option to card before pushing checkout step 2 with the current
         * products.
         */
        fun pushBasketCheckout() {
            this.mCheckoutPaymentType = "paymentType_Card"

            val params =
                DataLayer.mapOf(
                    "ecommerce",
                    DataLayer.mapOf(
                        "checkout",
                        DataLayer.mapOf(
                            "actionField",
                            DataLayer.mapOf(
                                "step",
                                2,
                                "option",
                                this.mCheckoutPaymentType
                            ),
                            "products",
                            this.mCheckoutProducts
                        )
                    )
                )

            pushEvent("checkout", params)
        }

        /**
         * Reports a change to a basket line. An editQuantity of 0 means nothing changed, and
         * nothing is sent. An editQuantity equal to quantity means the reservation was prolonged,
         * labelled with the product id. Any other value is a quantity change labelled "plus" or
         * "minus" with the new quantity, so quantity 2 edited to 3 sends "plus" and "3".
         */
        fun pushBasketItemChanges(item: BasketItem?) {
            if (item == null) {
                return
            }

            if (item.mProductInfo != null) {
                if (item.editQuantity != 0) {
                    var eventAction: String?
                    var eventLabel: String?
                    var eventValue: String? = null

                    if (item.editQuantity == item.quantity) {
                        // Track reservation prolongation
                        eventAction = "reserve-prolong"
                        eventLabel = item.mProductInfo!!.id
                    } else {
                        // Track quantity change
                        eventAction = "quantity-change"
                        eventLabel =
                            if (item.editQuantity > item.quantity)
                                "plus"
                            else
                                "minus"
                        eventValue = item.editQuantity.toString()
                    }
                    // method is the campaign code name, or "catalog" for products outside a
                    // campaign.
                    val method =
                        if (item.mCampaignInfo != null) (item.mCampaignInfo!!.mCodeName) else "catalog"

                    val event = DataLayer.mapOf(
                        "eventCategory", "ecommerce",
                        "eventAction", eventAction,
                        "eventLabel", eventLabel,
                        "eventValue", eventValue,
                        "method", method
                    )
                    pushEvent("gaEvent", event)
                    clearGaEvent()
                }
            }
        }

        /**
         * Pushes checkout step 1 with one product map per item that has product info; a null or
         * empty list still pushes the step, with no products.
         */
        fun pushBasketItems(items: List<BasketItem?>?) {
            val products = DataLayer.listOf()
            if (items != null) {
                for (item in items) {
                    if (item?.mProductInfo != null) {
                        val product = DataLayer.mapOf(
                            "name",
                            item.mProductInfo!!.short_desc,
                            "id",
                            item.mProductInfo!!.getId(),
                            "price",
                            item.mProductInfo!!.getCurrentPrice().toString(),
                            "brand",
                            item.mProductInfo!!.name,
                            "quantity",
                            item.quantity
                        )

                        products.add(product)
                    }
                }
            }

            val params = DataLayer.mapOf(
                "ecommerce",
                DataLayer.mapOf(
                    "checkout",
                    DataLayer.mapOf(
                        "actionField",
                        DataLayer.mapOf(
                            "step",
                            1
                        ),
                        "products",
                        products
                    )
                )
            )

            pushEvent("checkout", params)
        }

        /**
         * Chooses begin_checkout_all or begin_checkout based on the checkoutAll value last passed
         * to pushClickCheckout.
         */
        fun pushBeginCheckout(context: Context, price: Float) {
            val bundle = Bundle()
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, price.toDouble())
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "UAH")

            if (mISCheckoutAll)
                FirebaseAnalytics.getInstance(context).logEvent("begin_checkout_all", bundle)
            else
                FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
        }

        fun pushBlackAcceptRules(context: Context) {
            val bundle = Bundle()
            bundle.putString("checkout_step", "black3")

            FirebaseAnalytics.getInstance(context).logEvent("checkout_progress", bundle)
        }

        /**
         * checkout_option is "year" or "month".
         */
        fun pushBlackBuy(context: Context, isYear: Boolean) {
            val bundle = Bundle()
            bundle.putString("checkout_step", "black2")
            bundle.putString("checkout_option", if (isYear) "year" else "month")

            FirebaseAnalytics.getInstance(context).logEvent("checkout_progress", bundle)
        }

        /**
         * checkout_option "success" is added only on success; a failure sends the step alone.
         */
        fun pushBlackBuySuccess(context: Context, isSuccess: Boolean) {
            val bundle = Bundle()
            bundle.putString("checkout_step", "black5")
            if (isSuccess) {
                bundle.putString("checkout_option", "success")
            }

            FirebaseAnalytics.getInstance(context).logEvent("checkout_progress", bundle)
        }

        /**
         * AppsFlyer in-app purchase carrying the lower-cased BlackType name, for example "trial".
         */
        fun pushBlackSubscriptionToAppsFlyer(context: Context?, blackType: BlackType) {
            val eventValue = HashMap<String, Any>()
            eventValue["subscription_type"] =
                blackType.name.lowercase(Locale.getDefault())
            AppsFlyerLib.getInstance().logEvent(context, "af_in_app_purchase", eventValue)
        }

        /**
         * Banner click; position is 0-based here and becomes 1-based in creative_slot, so the
         * first banner reports the slot "place|1".
         */
        fun pushClickBanner(context: Context, banner: Baner?, position: Int) {
            if (banner == null) return
            val bundle = createBannerBundleItem(banner, position + 1)
            bundle.putFirebaseString(FirebaseAnalytics.Param.PROMOTION_ID, banner.id.toString())
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, bundle)
        }

        /**
         * Delivery steps: delivery0 is the saved-address list, delivery1 is the choice of a new
         * address type and delivery2 is the new address form. checkout_progress marks reaching a
         * step, and set_checkout_option records the choice made at it.
         */
        fun pushCheckoutOnOpenNewDeliveryAddressType(context: Context) {
            val extras = Bundle()
            extras.putString("checkout_step", "delivery1")
            FirebaseAnalytics.getInstance(context).logEvent("checkout_progress", extras)
        }

        /**
         * Logs two events: the type chosen at delivery1, then progress to delivery2 with the same
         * type.
         */
        fun pushCheckoutOnSelectNewDeliveryAddressType(context: Context, method: String?) {
            var extras = Bundle()
            extras.putString("checkout_step", "delivery1")
            extras.putString("checkout_option", method)
            FirebaseAnalytics.getInstance(context).logEvent("set_checkout_option", extras)
            extras = Bundle()
            extras.putString("checkout_step", "delivery2")
            extras.putString("checkout_option", method)
            FirebaseAnalytics.getInstance(context).logEvent("checkout_progress", extras)
        }

        /**
         * A preselected address is reported as "saved_<id>", for example "saved_17".
         */
        fun pushCheckoutOpenDeliveryAddresses(context: Context, selectedAddress: Address?) {
            val extras = Bundle()
            extras.putString("checkout_step", "delivery0")
            if (selectedAddress != null) extras.putString(
                "checkout_option",
                "saved_" + selectedAddress.id
            )
            FirebaseAnalytics.getInstance(context).logEvent("checkout_progress", extras)
        }

        fun pushCheckoutOnSaveNewDeliveryAddress(context: Context) {
            val extras = Bundle()
            extras.putString("checkout_step", "delivery2")
            extras.putString("checkout_option", "saved")
            FirebaseAnalytics.getInstance(context).logEvent("set_checkout_option", extras)
        }

        /**
         * Without a selected address the choice is reported as "new".
         */
        fun pushCheckoutOnSelectDeliveryAddress(context: Context, selectedAddress: Address?) {
            var extras: Bundle = Bundle()
            extras.putString("checkout_step", "delivery0")
            if (selectedAddress != null) extras.putString(
                "checkout_option",
                "saved_" + selectedAddress.id
            ) else extras.putString("checkout_option", "new")
            FirebaseAnalytics.getInstance(context).logEvent("set_checkout_option", extras)
        }

        /**
         * Атрибуция для Firebase.
         * Выбор способа оплаты
         */
        fun pushCheckoutOpenPaymentMethod(context: Context, method: Payment.PaymentMethod?) {
            // The payment option code is built without a card.
            val extras = Bundle()
            extras.putString("checkout_step", "payment")
            extras.putString("checkout_option", getFirebasePaymentMethod(method, null))
            FirebaseAnalytics.getInstance(context).logEvent("checkout_progress", extras)
        }

        /**
         * Атрибуция для Firebase.
         * Выбор способа оплаты
         */
        fun pushCheckoutOnSelectPaymentMethod(context: Context, method: Payment.PaymentMethod?, card: Card?) {
            // Firebase event
            if (mCheckoutItems != null && !mCheckoutItems!!.isEmpty()) {
                // This block runs only once the checkout has Firebase items, that is, after
                // pushClickCheckout with a new checkout or after updateCheckoutProduct.
                val extras = Bundle()
                extras.putString("checkout_step", "payment")
                extras.putString("checkout_option", getFirebasePaymentMethod(method, card))
                FirebaseAnalytics.getInstance(context).logEvent("set_checkout_option", extras)
            }
        }

        /**
         * Progress to the bank payment page.
         */
        fun pushCheckoutBankPayment(context: Context) {
            val extras = Bundle()
            extras.putString("checkout_step", "wayforpay")
            FirebaseAnalytics.getInstance(context).logEvent("checkout_progress", extras)
        }

        fun pushCheckoutConfirm(context: Context) {
            val extras = Bundle()
            extras.putString("checkout_step", "confirm")
            FirebaseAnalytics.getInstance(context).logEvent("checkout_progress", extras)
        }

        /**
         * Pushes data-layer checkout step 3 with the delivery option stored by
         * pushCheckoutDeliveryState. The Firebase "submit" step is logged only when the checkout
         * has items.
         */
        fun pushCheckoutBuy(context: Context) {
            pushEvent(
                "checkout",
                DataLayer.mapOf(
                    "ecommerce", DataLayer.mapOf(
                        "checkout", DataLayer.mapOf(
                            "actionField", DataLayer.mapOf(
                                "step", 3,
                                "option", mCheckoutDeliveryType
                            ),
                            "products", mCheckoutProducts
                        )
                    )
                )
            )

            // firebase
            if (mCheckoutItems != null && !mCheckoutItems!!.isEmpty()) {
                val extras = Bundle()
                extras.putString("checkout_step", "submit")
                FirebaseAnalytics.getInstance(context).logEvent("checkout_progress", extras)
            }
        }

        /**
         * Контрольоный статус
         */
        fun pushCheckoutDone(context: Context, transactionId: String?) {
            if (mCheckoutSubmitInfo["id"] != null) {
                // Триггерим тильки 1 раз на оформление заказа
                return
            }
            // The id is stored before anything is sent, so a second call for the same order
            // returns at once; resetCheckoutProducts removes it for the next order.
            mCheckoutSubmitInfo["id"] = transactionId
            // Sends, in order: data-layer checkout step 4, the Facebook purchase based on
            // mPurchasePrice, Firebase checkout_progress "thanks" when items exist, Firebase
            // ecommerce_purchase, and the AppsFlyer purchase.
            pushEvent(
                "checkout",
                DataLayer.mapOf(
                    "ecommerce", DataLayer.mapOf(
                        "checkout", DataLayer.mapOf(
                            "actionField", DataLayer.mapOf("step", 4),
                            "products", mCheckoutProducts
                        )
                    )
                )
            )

            // fb
            sendLogPurchaseForFb(context)
            // firebase Checkout event
            var extras = Bundle()
            if (mCheckoutItems != null && !mCheckoutItems!!.isEmpty()) {
                extras.putString("checkout_step", "thanks")
                // Firebase values use the price set by setCheckoutPurchesePrice, while the
                // Facebook and AppsFlyer revenue use mPurchasePrice, which is summed from the
                // items.
                extras.putDouble(FirebaseAnalytics.Param.VALUE, mCheckoutPurchesePrice.toDouble())
                extras.putString(FirebaseAnalytics.Param.CURRENCY, "UAH")
                extras.putDouble(FirebaseAnalytics.Param.SHIPPING, mCheckoutShippingPrice.toDouble())
                extras.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
                extras.putString("checkout_id", mCheckoutBasketIds)
                // A copy of the list is passed, so later changes to mCheckoutItems do not alter
                // the bundle.
                extras.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(mCheckoutItems))
                FirebaseAnalytics.getInstance(context).logEvent("checkout_progress", extras)
            }

            // firebase Standard event
            extras = Bundle()
            extras.putDouble(FirebaseAnalytics.Param.VALUE, mCheckoutPurchesePrice.toDouble())
            extras.putString(FirebaseAnalytics.Param.CURRENCY, "UAH")
            extras.putDouble(FirebaseAnalytics.Param.SHIPPING, mCheckoutShippingPrice.toDouble())
            extras.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)

            // ecommerce_purchase is logged even without items, in which case it has no items
            // array.
            if (mCheckoutItems != null && !mCheckoutItems!!.isEmpty()) {
                extras.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(mCheckoutItems))
            }
            FirebaseAnalytics.getInstance(context).logEvent("ecommerce_purchase", extras)
            var product: MutableMap<String, Any?> = HashMap()
            // With one AppsFlyer item, that item's own map becomes the event map and receives the
            // receipt, revenue and currency keys. With several items they are nested under
            // "product".
            if (mAppsFlyerCheckoutProducts.size == 1) {
                product = mAppsFlyerCheckoutProducts[0] as MutableMap<String, Any?>
            } else {
                product["product"] = mAppsFlyerCheckoutProducts
            }
            product[AFInAppEventParameterName.RECEIPT_ID] = transactionId
            product[AFInAppEventParameterName.REVENUE] = mPurchasePrice
            product[AFInAppEventParameterName.CURRENCY] = "UAH"
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.PURCHASE, product)
        }

        /**
         * Кнопка на экране корзины "Купить все" и "Купить выбранные".
         */
        fun pushClickCheckout(context: Context, basketList: List<BasketList?>?, checkoutAll: Boolean, isNewCheckout: Boolean, source: Source?) {
            // Sums price × quantity over the non-removed positions of all lists, for example 100 ×
            // 2 + 50 × 1 = 250, and sends the result as the data-layer event value and the
            // Firebase begin_checkout value.
            var basketSum = 0f
            if (basketList != null) {
                for (item in basketList) {
                    if (item != null && item.items != null) {
                        for (position in item.items) {
                            if (position != null && !position.removed) {
                                basketSum += position.price * position.quantity.toFloat()
                            }
                        }
                    }
                }
            }
            val details = DataLayer.mapOf(
                    "eventCategory", "ecommerce",
                    "eventAction", "makeOrder",
                    "eventLabel", if (checkoutAll) "makeAll" else "makeOne",
                    "eventValue", basketSum
            )
            this.pushEvent("gaEvent", details)
            this.clearGaEvent()
            // Only a new checkout rebuilds the Firebase item list and logs begin_checkout and the
            // AppsFlyer initiated-checkout event. The list must be rebuilt before
            // pushInitiatedCheckoutAfAnalytics reads it.
            if (isNewCheckout) {
                updateFirebaseProductList(basketList, source)

                // firebase Checkout event
                val extras = Bundle()
                extras.putDouble(FirebaseAnalytics.Param.VALUE, basketSum.toDouble())
                extras.putString(FirebaseAnalytics.Param.CURRENCY, "UAH")
                extras.putString("checkout_step", "cart")
                extras.putString("checkout_option", if (checkoutAll) "make-all" else "make-one")
                extras.putString("checkout_id", mCheckoutBasketIds)
                extras.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(mCheckoutItems))
                FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, extras)

                // InitiatedCheckout
                pushInitiatedCheckoutAfAnalytics(context, checkoutAll, basketSum, extras)
            }
            // Stored in every case, for use by pushBeginCheckout.
            mISCheckoutAll = checkoutAll
        }

        /**
         * Data-layer option "bonus_used" at step 2; the Firebase bonus step is logged only when
         * the checkout has items.
         */
        fun pushCheckoutSelectBonuses(context: Context) {
            pushEvent(
                "checkoutOption",
                DataLayer.mapOf(
                    "ecommerce", DataLayer.mapOf(
                        "checkout_option", DataLayer.mapOf(
                            "actionField", DataLayer.mapOf(
                                "step", 2,
                                "option", "bonus_used"
                            ),
                            "products", DataLayer.listOf()
                        )
                    )
                )
            )
            if (mCheckoutItems != null && !mCheckoutItems!!.isEmpty()) {
                val extras = Bundle()
                extras.putString("checkout_step", "bonus")
                FirebaseAnalytics.getInstance(context).logEvent("checkout_progress", extras)
            }
        }

        /**
         * Data-layer option for paying from the personal account; no Firebase event is sent.
         */
        fun pushCheckoutUsePersonalAccount() {
            pushEvent(
                "checkoutOption",
                DataLayer.mapOf(
                    "ecommerce", DataLayer.mapOf(
                        "checkout_option", DataLayer.mapOf(
                            "actionField", DataLayer.mapOf(
                                "step", 2,
                                "option", "paymentType_PersonalAccount"
                            ),
                            "products", DataLayer.listOf()
                        )
                    )
                )
            )
        }

        /**
         * Pushes the same data-layer option as pushCheckoutSelectBonuses, plus a Firebase
         * set_checkout_option carrying the bonus total.
         */
        fun pushCheckoutUseBonuses(context: Context, selectedBonuses: List<Bonus?>?) {
            var sum = 0
            pushEvent(
                    "checkoutOption",
                    DataLayer.mapOf(
                            "ecommerce", DataLayer.mapOf(
                                    "checkout_option", DataLayer.mapOf(
                                            "actionField", DataLayer.mapOf("step", 2, "option", "bonus_used"),
                                            "products", DataLayer.listOf()
                                    )
                            )
                    )
            )
            if (selectedBonuses != null) {
                for (bonus in selectedBonuses) {
                    // The running total is converted to Int after each addition, so any fractional
                    // part is dropped at every step; null bonuses are skipped.
                    if (bonus != null) sum = (sum + bonus.amount).toInt()
                }
            }
            if (mCheckoutItems != null && !mCheckoutItems!!.isEmpty()) {
                val extras = Bundle()
                extras.putString("checkout_step", "bonus")
                extras.putInt("checkout_option", sum)
                FirebaseAnalytics.getInstance(context).logEvent("set_checkout_option", extras)
            }
        }

        /**
         * The stored type is sent again as the step 3 option by pushCheckoutBuy.
         */
        fun pushCheckoutDeliveryState(state: String?) {
            mCheckoutDeliveryType = state
            pushEvent(
                "checkoutOption",
                DataLayer.mapOf(
                    "ecommerce", DataLayer.mapOf(
                        "checkout_option", DataLayer.mapOf(
                            "actionField", DataLayer.mapOf(
                                "step", 2,
                                "option", mCheckoutDeliveryType
                            ),
                            "products", DataLayer.listOf()
                        )
                    )
                )
            )
        }

        /**
         * Stores the payment type string for later steps and pushes it as the step 2 option;
         * methods not listed here become "paymentType_unknown".
         */
        fun pushCheckoutPaymentState(payment: Payment.PaymentMethod) {
            mCheckoutPaymentType = when (payment) {
                Payment.PaymentMethod.CASH -> "paymentType_Cash"
                Payment.PaymentMethod.CARD -> "paymentType_Card"
                Payment.PaymentMethod.TERMINAL -> "paymentType_Terminal"
                Payment.PaymentMethod.PERSONAL_ACCOUNT -> "paymentType_PersonalAccount"
                else -> "paymentType_unknown"
            }
            pushEvent(
                "checkoutOption",
                DataLayer.mapOf(
                    "ecommerce", DataLayer.mapOf(
                        "checkout_option", DataLayer.mapOf(
                            "actionField", DataLayer.mapOf(
                                "step", 2,
                                "option", mCheckoutPaymentType
                            ),
                            "products", DataLayer.listOf()
                        )
                    )
                )
            )
        }

        fun pushCheckoutBlackInfo(context: Context) {
            // firebase
            val extras = Bundle()
            extras.putString("checkout_step", "black1")
            FirebaseAnalytics.getInstance(context).logEvent("checkout_progress", extras)
        }

        /**
         * checkout_option tells whether a promo code was applied at the confirm step.
         */
        fun pushCheckoutApplyPromoCode(context: Context, hasPromoCode: Boolean) {
            // firebase
            val extras = Bundle()
            extras.putString("checkout_step", "confirm")
            extras.putString("checkout_option", if (hasPromoCode) "promocode" else "no-promocode")
            FirebaseAnalytics.getInstance(context).logEvent("set_checkout_option", extras)
        }

        /**
         * Клик добавить в карзину
         *
         */
        fun pushClickAddBasket(context: Context) {
            // Facebook add-to-cart for the buy product, with one content entry of quantity 1 and
            // the size price as the value. mBuyProduct must have been set by setBuyProduct,
            // otherwise the !! below throws.
            val price = if (mBuyProductSize != null) mBuyProductSize!!.new_price else 0f
            val eventValue: MutableList<String> = ArrayList()
            eventValue.add(FbContentData(mBuyProduct?.id ?: "", 1).toJson())
            val content_ids = Arrays.toString(eventValue.toTypedArray())
            logAddToCartEvent(context, content_ids, mBuyProduct!!.id, "product", "UAH", price.toDouble())
        }

        /**
         * Firebase event, with no parameters, for a basket tap by a user who is not logged in.
         */
        fun pushClickAddBasketAnonym(context: Context) {
            // firebase
            val extras = Bundle()
            FirebaseAnalytics.getInstance(context).logEvent("add_to_cart_anonym", extras)
        }

        /**
         * Counted as a screen view named "AddModnaKarta".
         */
        fun pushClickModnaKarta() {
            openScreen("AddModnaKarta")
        }

        /**
         * A tap on a search hit sends the search gaEvent and then a screen view named
         * "SearchActivitySelect".
         */
        fun pushClickSearchItem(filter: String?, name: String?) {
            val details = DataLayer.mapOf(
                    "eventCategory", "search",
                    "eventAction", "FoundClick",
                    "eventLabel", filter,
                    "method", name
            )
            this.pushEvent("gaEvent", details)
            this.clearGaEvent()
            openScreen("SearchActivitySelect")
        }

        fun pushCloseSearchScreen(filter: String?) {
            val details = DataLayer.mapOf(
                    "eventCategory", "search",
                    "eventAction", "CancelClick",
                    "eventLabel", filter
            )
            this.pushEvent("gaEvent", details)
            this.clearGaEvent()
        }

        /**
         * The event name carries the 1-based level: level 0 logs "view_item_list_banner_1".
         */
        fun pushClickMarketBanner(context: Context, level: Int) {
            FirebaseAnalytics.getInstance(context).logEvent("view_item_list_banner_" + (level + 1), null)
        }

        fun pushClickMarketItem() {
        }

        fun pushClickMarket() {
        }

        /**
         * Story tap. A "campaign" story type is reported as "main", and the slot is 1-based, so
         * position 0 gives "main|1".
         */
        fun pushClickStory(context: Context, storyItem: StoryItem?, position: Int, storyType: String?) {
            if (storyItem == null) return

            var type = storyType
            if (type == "campaign") type = "main"
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.PROMOTION_ID, storyItem.reference)
            bundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, "story|" + storyItem.authorId)
            bundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, type + "|" + (position + 1))
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, bundle)
        }

        /**
         * Slide tap. promotion_name is "slide|<product id or empty>|<target path>", with the site
         * prefix stripped from targetUrl, and the slot is "<story reference>|<1-based position>".
         */
        fun pushClickSlide(context: Context, slide: Slide?, position: Int, storyReference: String?) {
            if (slide == null) return

            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.PROMOTION_ID, slide.reference)
            bundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, "slide|" + (if (slide.banner.productId != null) slide.banner.productId else "") + "|" + slide.banner.targetUrl.replace("https://shop.example", ""))
            bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, slide.src)
            bundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, storyReference + "|" + (position + 1))
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, bundle)
        }

        /**
         * filter_type is the tag URL, or "all" when no tag is selected.
         */
        fun pushCampaignCategoryTagClick(context: Context, campaignTag: CampaignTags?) {
            val bundle = Bundle()
            bundle.putString("filter_type", if (campaignTag != null) campaignTag.mUrl else "all")
            FirebaseAnalytics.getInstance(context).logEvent("filter_campaigns", bundle)
        }

        fun pushClickFiltersSort(context: Context) {
            FirebaseAnalytics.getInstance(context).logEvent("view_sort", null)
        }

        fun pushClickFilters(context: Context) {
            FirebaseAnalytics.getInstance(context).logEvent("view_filters", null)
        }

        /**
         * The sort index is sent as text.
         */
        fun pushClickFiltersSortItem(context: Context, item_sort: Int) {
            val bundle = Bundle()
            bundle.putString("item_sort", "" + item_sort)
            FirebaseAnalytics.getInstance(context).logEvent("view_item_list_sort", bundle)
        }

        /**
         * Timer banner view. A missing id becomes "0", and creative_name reads
         * "title|bg#<colour>|font#<colour>" with empty parts for missing values, for example
         * "Sale|bg#000000|". It uses mApplication, so init must have completed.
         */
        fun pushBlackTimer(configTimer: ConfigTimer) {

            // мероприятие
            val eOut2 = Bundle()
            eOut2.putString(FirebaseAnalytics.Param.PROMOTION_ID, configTimer.id ?: "0")
            eOut2.putString(FirebaseAnalytics.Param.PROMOTION_NAME,
                "${configTimer.starts_at ?: ""}|${configTimer.url ?: ""}")
            eOut2.putString(FirebaseAnalytics.Param.CREATIVE_NAME,
                "${configTimer.title ?: ""}|${if (configTimer.bg_color != null) "bg#${configTimer.bg_color}" else ""}|${if (configTimer.font_color != null) "font#${configTimer.font_color}" else ""}")
            eOut2.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, "main")
            FirebaseAnalytics.getInstance(mApplication!!).logEvent(FirebaseAnalytics.Event.VIEW_PROMOTION, eOut2)
        }

        /**
         * Uses the same bundle as pushBlackTimer, logged as a promotion selection.
         */
        fun pushClickBlackTimer(configTimer: ConfigTimer) {

            // мероприятие
            val eOut2 = Bundle()
            eOut2.putString(FirebaseAnalytics.Param.PROMOTION_ID, configTimer.id ?: "0")
            eOut2.putString(FirebaseAnalytics.Param.PROMOTION_NAME,
                "${configTimer.starts_at ?: ""}|${configTimer.url ?: ""}")
            eOut2.putString(FirebaseAnalytics.Param.CREATIVE_NAME,
                "${configTimer.title ?: ""}|${if (configTimer.bg_color != null) "bg#${configTimer.bg_color}" else ""}|${if (configTimer.font_color != null) "font#${configTimer.font_color}" else ""}")
            eOut2.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, "main")
            FirebaseAnalytics.getInstance(mApplication!!).logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, eOut2)
        }

        /**
         * Pushes "sourceTracking" to the data layer for a new http or https deep link. The event
         * carries the utm parameters together with either method "push" or the link as "gtm.url";
         * utm values missing from the link are sent as null. A repeat of the last link is ignored,
         * and a push without such a link sends only method "push".
         */
        fun pushDeepLink(deepLinkUri: Uri?, isPushNotification: Boolean) {

            if (null != mDeepLinkUrl && mDeepLinkUrl == deepLinkUri) {
                return
            }

            // Stored even for null or non-web links, so a later call with the same link is skipped
            // by the check above.
            mDeepLinkUrl = deepLinkUri

            if (deepLinkUri != null && deepLinkUri.scheme != null
                    && (deepLinkUri.scheme.startsWith("http", true)
                            || deepLinkUri.scheme.startsWith("https", true))) {
                // The push case starts from a mutable map holding method "push" and keeps that key
                // when the utm values are added.
                var args: MutableMap<String, Any> = HashMap()

                if (isPushNotification) {
                    args.put("method", "push")
                }
                else {
                    // For a non-push link the map is replaced, so gtm.url is its only key before
                    // the utm values are added.
                    args = DataLayer.mapOf(
                            "gtm.url", mDeepLinkUrl.toString()
                    )
                }

                // putAll merges the utm keys into whichever map was chosen above.
                args.putAll(
                        DataLayer.mapOf(
                                "utm_source",
                                mDeepLinkUrl!!.getQueryParameter("utm_source"),
                                "utm_medium",
                                mDeepLinkUrl!!.getQueryParameter("utm_medium"),
                                "utm_campaign",
                                mDeepLinkUrl!!.getQueryParameter("utm_campaign"),
                                "utm_content",
                                mDeepLinkUrl!!.getQueryParameter("utm_content"),
                                "utm_term",
                                mDeepLinkUrl!!.getQueryParameter("utm_term")
                        )
                )

                pushEvent("sourceTracking", args)
            }
            else if (isPushNotification) {
                pushEvent("sourceTracking", DataLayer.mapOf("method", "push"))
            }
        }

        fun pushOpenFutureCampaignsScreen(context: Context) {
            FirebaseAnalytics.getInstance(context)
                    .logEvent("view_coming_soon", Bundle())
        }

        /**
         * Local notification event for a campaign alarm. The event name comes from the
         * LocalNotificationEvent constant, and msg_time holds the timestamp converted to Int. A
         * null event sends nothing.
         */
        fun pushNotificationCampaignAlarm(
                context: Context, event: LocalNotificationEvent?, campaignId: Int, campaignName: String?,
                timestamp: Long) {

            if (null == event) {
                return
            }

            val args = Bundle()
            args.putString("msg_id", campaignId.toString())
            args.putString("msg_name", "soon")
            args.putInt("msg_time",
                    timestamp.toInt())

            FirebaseAnalytics.getInstance(context).logEvent(event
                    .eventName, args)
        }

        /**
         * Same shape for an expiry alarm, with msg_name "expire".
         */
        fun pushNotificationExpireAlarm(
                context: Context, event: LocalNotificationEvent?, id: Long, timestamp: Int) {

            if (null == event) {
                return
            }

            val args = Bundle()
            args.putString("msg_id", id.toString())
            args.putString("msg_name", "expire")
            args.putInt("msg_time",
                    timestamp)

            FirebaseAnalytics.getInstance(context).logEvent(event
                    .eventName, args)
        }

        /**
         * Pushes the "transaction" purchase with mCheckoutSubmitInfo as the actionField; it
         * carries revenue, shipping and id only if setCheckoutSubmitInfo and pushCheckoutDone have
         * already run.
         */
        fun pushPaymentDone() {
            pushEvent(
                    "transaction", DataLayer.mapOf(
                    "ecommerce", DataLayer.mapOf(
            "purchase", DataLayer.mapOf(
                    "actionField", mCheckoutSubmitInfo,
                    "products", mCheckoutProducts
            )
                    )
            )
                    )
        }

        /**
         * Filter change event. item_sort and item_list_column are sent as text, and nothing is
         * logged without a context.
         */
        fun pushFilterChanged(
                context: Context?,
                list: SourceList?,
                category: String?,
                sort: Int,
                column: Int
        ) {
            if (null != context) {
                val args = Bundle()
                args.putString("item_list", list?.toString())
                args.putString("item_category", category)
                args.putString("item_sort", sort.toString() + "")
                args.putString("item_list_column", column.toString() + "")
                FirebaseAnalytics.getInstance(context)
                        .logEvent("view_item_list_filters", args)
            }
        }

        /**
         * Creates the user's kcid only once: if TinyDB already holds one the method returns,
         * otherwise it stores the new value and sets the "kcid" user property.
         */
        fun pushKcid(context: Context) {
            val db = TinyDB(context)

            if (!TextUtils.isEmpty(db.getString(
                            "kcid"))) {
                return
            }

            val r = Random()
            // A random part below KCID_MAX_RANDOM padded to 4 symbols, followed by the install time in
            // seconds. The seconds are truncated to Int, so a value past Int range wraps before
            // encoding.
            val kcid = kencode(r.nextInt(KCID_MAX_RANDOM), 4) + kencode((getInstallDate(context) / 1000).toInt(), 0)

            db.putString("kcid", kcid)

            // TinyDB uses the passed context, but the user property uses mApplication, so init
            // must have run.
            FirebaseAnalytics.getInstance(mApplication!!)
                    .setUserProperty("kcid", kcid)

        }

        /**
         * The login context defaults to "direct" when no flow has set it.
         */
        fun pushLogin() {
            if (null == mLoginContext) {
                mLoginContext = "direct"
            }
            clearGaEvent()
        }

        /**
         * After an auth error, the next pushLoginError reports "restore" or "register" as the
         * method.
         */
        fun pushLoginAuthError(isRestore: Boolean) {
            mLoginFailContext = if (isRestore) "restore" else "register"
            mLoginContext = "authError"
        }

        /**
         * Sends the auth error gaEvent. The method defaults to "register", and a null type falls
         * back to mLoginType.
         */
        fun pushLoginError(type: String?) {
            if (null == mLoginFailContext) {
                mLoginFailContext = "register"
            }

            var t = type

            if (null == t) {
                t = mLoginType
            }

            pushEvent(
                    "gaEvent", DataLayer.mapOf(
                    "eventCategory", "auth",
                    "eventAction", "authError",
                    "eventLabel", t,
                    "method", mLoginFailContext
            )
                    )
            clearGaEvent()
        }

        fun pushLoginFailed() {

        }

        /**
         * The pushLoginFrom methods record where login started and clear any earlier failure
         * context.
         */
        fun pushLoginFromBasket() {
            mLoginContext = "Cart"
            mLoginFailContext = null
        }

        fun pushLoginFromBnpl() {
            mLoginContext = "Bnpl"
            mLoginFailContext = null
        }

        fun pushLoginFromDetails() {
            mLoginContext = "addToCart"
            mLoginFailContext = null
        }

        fun pushLoginFromList() {
            mLoginContext = "addToCartList"
            mLoginFailContext = null
        }

        fun pushLoginFromMenu() {
            mLoginContext = "direct"
            mLoginFailContext = null
        }

        fun pushLoginFromOrders() {
            mLoginContext = "Orders"
            mLoginFailContext = null
        }

        fun pushOpenMarketScreen() {
            openScreen("MarketActivity")
        }

        /**
         * Sends the search-opened gaEvent and then a screen view named "SearchActivity".
         */
        fun pushOpenSearchScreen() {
            pushEvent(
                    "gaEvent", DataLayer.mapOf(
                    "eventCategory", "search",
                    "eventAction", "SearchActive"
            )
                    )
            clearGaEvent()

            openScreen("SearchActivity")
        }

        /**
         * Order item tap. It also stores the product key as the last selected content, and index
         * is 1-based.
         */
        fun pushOrderProductListItemClick(c: Context?, orderId: String?, product: OrderHistoryBasketItem?, position: Int) {

            if (null == c) {
                return
            }

            if (null == product) {
                return
            }

            mProductListSelectedContent = product.uUid

            val p = Bundle()
            p.putInt("item_id", product.id)
            p.putFirebaseString("mk_product_key", product.uUid)
            p.putFloat("price", product.paidPrice)

            // mk_campaign_id is sent only for campaign products.
            if (0 != product.campaign_id) {
                p.putInt("mk_campaign_id", product.campaign_id)
            }

            p.putInt("index", position + 1)

            p.putFirebaseString("item_list", "order")
            p.putFirebaseString("item_list_id", orderId)

            FirebaseAnalytics.getInstance(c)
                    .logEvent("select_item", p)
        }

        /**
         * Order item list view. Null items are skipped and the index counts only the items kept,
         * so [a, null, b] gives indexes 1 and 2. Nothing is logged when no item is left.
         */
        fun pushOrederProductListView(c: Context?, o: OrderDetails?) {
            if (null == c) {
                return
            }

            if (null == o) {
                return
            }

            val items = ArrayList<Parcelable>()

            var position = 0

            for (item in o.items) {
                if (null == item) {
                    continue
                }

                var p = Bundle()
                p.putInt("item_id", item.id)
                p.putFirebaseString("mk_product_key", item.uUid)
                p.putFloat("price", item.paidPrice)

                if (0 != item.campaign_id) {
                    p.putInt("mk_campaign_id", item.campaign_id)
                }

                p.putInt("index", ++position)

                items.add(p)
            }

            if (items.isEmpty()) {
                return
            }

            var p = Bundle()
            p.putFirebaseString("item_list", "order")
            p.putFirebaseString("item_list_id", o.id)
            p.putParcelableArrayList("items", items)

            FirebaseAnalytics.getInstance(c)
                    .logEvent("view_item_list", p)
        }

        /**
         * Sends two gaEvents for an add-to-cart tap: one under productUX, with "Log-in first" as
         * the error for guests, and one under ecommerce, with the buy-product source as the
         * method. The value is count × new_price, for example 2 × 150 = 300, or 0 when there is no
         * size.
         */
        fun pushProductClickAddToChart() {
            var ev: String
            var evLabel: Int
            var evVal: Float
            var evErr: String?

            ev = if (mBuyProductIsAuthorized) "addToCart" else "addToCart_error"
            evLabel = mBuyProductId
            evVal = if (mBuyProductSize != null) mBuyProductCount * mBuyProductSize!!.new_price else 0f
            evErr = if (mBuyProductIsAuthorized) null else "Log-in first"

            pushEvent(
                    "gaEvent", DataLayer.mapOf(
                    "eventCategory", "productUX",
                    "eventAction", ev,
                    "eventLabel", evLabel,
                    "eventValue", evVal,
                    "eventError", evErr
            )
                    )
            clearGaEvent()

            ev = if (mBuyProductIsAuthorized) "addToCart" else "addToCart_error"
            evLabel = mBuyProductId
            evVal = 0f

            if (mBuyProductSize != null) {
                evVal = mBuyProductCount * mBuyProductSize!!.new_price
            }

            pushEvent(
                    "gaEvent", DataLayer.mapOf(
                    "eventCategory", "ecommerce",
                    "eventAction", ev,
                    "eventLabel", evLabel,
                    "eventValue", evVal,
                    "method", if (mBuyProductContext != null) mBuyProductContext.toString() else null
            )
                    )
            clearGaEvent()
        }

        /**
         * The productUX helpers below each push one data-layer gaEvent and then clear it;
         * color_select carries the chosen campaign name as its label.
         */
        fun pushProductClickCampaignProducts() {
            pushEvent(
                    "gaEvent", DataLayer.mapOf(
                    "eventCategory", "productUX",
                    "eventAction", "otherProductClick"
            )
                    )
            clearGaEvent()
        }

        fun pushProductClickColor(selectedCampaignName: String?) {
            pushEvent(
                    "gaEvent", DataLayer.mapOf(
                    "eventCategory", "productUX",
                    "eventAction", "color_select",
                    "eventLabel", selectedCampaignName
            )
                    )
            clearGaEvent()
        }

        fun pushProductClickPhotoChange(photoInfo: String?) {
            pushEvent(
                    "gaEvent", DataLayer.mapOf(
                    "eventCategory", "productUX",
                    "eventAction", "photoOther",
                    "eventLabel", photoInfo
            )
                    )
            clearGaEvent()
        }

        /**
         * The label is "open" or "close".
         */
        fun pushProductClickPreview(isOpen: Boolean) {
            pushEvent(
                    "gaEvent", DataLayer.mapOf(
                    "eventCategory", "productUX",
                    "eventAction", "photoBig",
                    "eventLabel", if (isOpen) "open" else "close"
            )
                    )
            clearGaEvent()
        }

        /**
         * The Firebase label joins key and size, for example "123_M". The data layer gets a
         * productUX event saying whether the size came from the popup, and an ecommerce event
         * saying which list it came from.
         */
        fun pushProductClickSelectSize(c: Context, productKey: String?, productSize: String?, isFromPopup: Boolean, list: SourceList?) {

            val p = Bundle()
            p.putString("eventLabel", productKey + "_" + productSize)
            p.putString("eventAction", "select_size")

            FirebaseAnalytics.getInstance(c)
                    .logEvent("gaEvent", p)

            pushEvent(
                    "gaEvent", DataLayer.mapOf(
                    "eventCategory", "productUX",
                    "eventAction", "sizeProduct_select",
                    "eventLabel", productSize,
                    "method", if (isFromPopup) "ProductPage_sizeListPopup" else "ProductPage"
            )
                    )
            clearGaEvent()

            pushEvent(
                    "gaEvent", DataLayer.mapOf(
                    "eventCategory", "ecommerce",
                    "eventAction", "sizeProduct_select",
                    "eventLabel", productSize,
                    "method", list?.toString()
            )
                    )
            clearGaEvent()
        }

        fun pushProductClickTableSize() {
            pushEvent(
                    "gaEvent", DataLayer.mapOf(
                    "eventCategory", "productUX",
                    "eventAction", "sizeTable",
                    "eventLabel", "open"
            )
                    )
            clearGaEvent()
        }

        /**
         * Reports one product view: the data-layer detail, a viewProduct gaEvent, Firebase
         * view_item and a Facebook content view with quantity 1. mIsPushedProductDetails ensures
         * it runs only once per view.
         */
        fun pushProductDetails(
                c: Context, productId: Int, productName: String?, product: ProductInfo?, camp: String?, productMenuKey: String?, productSearchKey: String?, productSourceCampaign: SourcePlace?, campaignId: Int) {

            if (mIsPushedProductDetails) {
                return
            }

            val productData = DataLayer.mapOf(
                    "name", productName,
                    "id", productId
            )

            var brand: String? = null
            var categoryName: String? = null

            if (null != product) {
                // The guard is set only when product info is present, so calls without it can
                // repeat until the product arrives.
                mIsPushedProductDetails = true

                brand = product.properties?.get("Brand") as String?

                categoryName = getCategory(product.properties)
                // Without product info the price is left out of the data-layer product, while
                // Firebase gets 0.
                productData["price"] = product.getCurrentPrice().toString()

                if (null != product.properties) {
                    productData["brand"] = brand
                    productData["category"] = categoryName
                }
            }

            var gaSource: String?

            gaSource = if (!TextUtils.isEmpty(productSearchKey)) {
                SourceList.SEARCH.toString()
            }
            else if (!TextUtils.isEmpty(productMenuKey)) {
                SourceList.MARKET.toString()
            }
            else {
                SourceList.CAMPAIGN.toString()
            }

            pushEvent(
                    "productDetails",
                    DataLayer.mapOf(
                            "ecommerce", DataLayer.mapOf(
                            "detail", DataLayer.mapOf(
                            "actionField",
                            DataLayer.mapOf(
                                    "list",
                                    "campaign"
                            ), "products", DataLayer.listOf(productData)
                    )
                    )
            )
            )

            pushEvent(
                    "gaEvent", DataLayer.mapOf(
                    "eventCategory", "productUX",
                    "eventAction", "viewProduct",
                    "method", if (productSourceCampaign != null) productSourceCampaign.toString() else null
            )
                    )

            val bundle = Bundle()
            bundle.putInt("item_id", productId)

            if (null != productName) {
                bundle.putFirebaseString("item_name", productName)
            }

            if (null != brand) {
                bundle.putFirebaseString("item_brand", brand)
            }
            if (null != product) {
                bundle.putFirebaseString("item_variant", product.color_group)
            }

            if (null != categoryName) {
                bundle.putFirebaseString("item_category", categoryName)
            }

            bundle.putFloat("price", product?.getCurrentPrice() ?: 0f)

            if (null != product) {
                bundle.putFirebaseString("mk_product_key", product.key)
            }

            if (0 != campaignId) {
                bundle.putInt("mk_campaign_id", campaignId)
            }

            FirebaseAnalytics.getInstance(c).logEvent("view_item", bundle)

            // The Facebook content view uses the product id with quantity 1 and the current price,
            // which is 0 without product info.
            var price = product?.getCurrentPrice() ?: 0f
            val contentData = ArrayList<String>()
            val contentItem = FbContentData(productId.toString(), 1)
            contentData.add(contentItem.toJson())
            val contentList = Arrays.toString(contentData.toTypedArray())

            logViewContentEvent(c, "product", contentList, productId.toString(), "UAH", price.toDouble())
        }

        /**
         * Pushes the data-layer productClick for a list tap. The actionField list is the list
         * title, unless a source list is given, which overrides it. Taps in a list titled "search"
         * also send the search results gaEvent with the position as its value. This overload does
         * not skip repeated taps.
         */
        fun pushProductListItemClick(context: Context?, selectedProductKey: String?, selectedCampaignName: String?, selectedTitle: String, listKey: String?, listTitle: String, selectedCampaignPosition: Int, campaignId: Int, list: SourceList?) {
            if (null != selectedProductKey) {
                mProductListSelectedContent = selectedProductKey
            }

            if (null != context) {
                var args: MutableMap<String, Any> = DataLayer.mapOf(
                        "ecommerce",
                        DataLayer.mapOf(
                                "click",
                                DataLayer.mapOf(
                                        "actionField",
                                        DataLayer.mapOf(), "products",
                                        DataLayer.listOf(
                                                DataLayer.mapOf(
                                                        "no_id",
                                                        0,
                                                        "id",
                                                        selectedProductKey,
                                                        "campaign_id",
                                                        campaignId,
                                                        "name",
                                                        selectedTitle,
                                                        "list",
                                                        listKey,
                                                        "position",
                                                        0
                                                )
                                        )
                                )
                        )
                )

                if (null != listTitle) {
                    (((args["ecommerce"] as MutableMap<String, Any>?)!!["click"] as MutableMap<String, Any>)["actionField"] as MutableMap<String, Any>)["list"] = listTitle
                }

                if (null != list) {
                    (((args["ecommerce"] as MutableMap<String, Any>?)!!["click"] as MutableMap<String, Any>)["actionField"] as MutableMap<String, Any>)["list"] = list.toString()
                }

                // The page type and category keys are fixed to search results for every list tap.
                args.putAll(
                        DataLayer.mapOf(
                        "ecomm_pagetype", "searchresults", "ecomm_category", "searchresults_page"
                )
                        )

                pushEvent("productClick", args)

                if (listTitle == "search") {
                    pushEvent(
                            "gaEvent", DataLayer.mapOf(
                            "eventCategory", "search",
                            "eventAction", "SearchResults",
                            "eventLabel", selectedTitle,
                            "eventValue", selectedCampaignPosition
                    )
                            )

                    clearGaEvent()
                }
            }
            else {
                Log.e("GTM", "context is null, selectedProductKey=$selectedProductKey")
            }
        }

        /**
         * Data-layer event with the category and the view size in pixels; the failed variant uses
         * its own event name.
         */
        fun pushProductLoad(category: String?, viewWidth: Int, viewHeight: Int) {
            pushEvent(
                    "productLoad", DataLayer.mapOf(
                    "category", category,
                    "pixelHeight", viewHeight,
                    "pixelWidth", viewWidth
            )
                    )
        }

        fun pushProductLoadFailed(category: String?, viewWidth: Int, viewHeight: Int) {
            pushEvent(
                    "productLoad_failed", DataLayer.mapOf(
                    "category", category,
                    "pixelHeight", viewHeight,
                    "pixelWidth", viewWidth
            )
                    )
        }

        /**
         * Scroll to the right: a data-layer event with tabletSize set to the view width, a
         * data-layer gaEvent and, when a context is given, a Firebase gaEvent, all with the
         * orientation as the action.
         */
        fun pushProductsListScrolledRight(context: Context?, viewWidth: Int, viewHeight: Int, orientation: String) {
            pushEvent(
                    "productsListScrolled", DataLayer.mapOf(
                    "direction", "right",
                    "tabletSize", viewWidth
            ) as Map<String, Any>
            )
            pushEvent(
                    "gaEvent",
                    DataLayer.mapOf(
                            "eventCategory", "productsListScrolled",
                            "eventAction", orientation,
                            "eventLabel", "right"
                    )
            )
            if (null != context) {
                val p = Bundle()
                p.putString("eventLabel", "right")
                p.putString("eventAction", orientation)
                FirebaseAnalytics.getInstance(context)
                        .logEvent("gaEvent", p)
            }
        }

        /**
         * Mirror of pushProductsListScrolledRight for the left direction.
         */
        fun pushProductsListScrolledLeft(context: Context?, viewWidth: Int, viewHeight: Int, orientation: String) {
            pushEvent(
                    "productsListScrolled", DataLayer.mapOf(
                    "direction", "left",
                    "tabletSize", viewWidth
            ) as Map<String, Any>
            )
            pushEvent(
                    "gaEvent",
                    DataLayer.mapOf(
                            "eventCategory", "productsListScrolled",
                            "eventAction", orientation,
                            "eventLabel", "left"
                    )
            )
            if (null != context) {
                val p = Bundle()
                p.putString("eventLabel", "left")
                p.putString("eventAction", orientation)
                FirebaseAnalytics.getInstance(context)
                        .logEvent("gaEvent", p)
            }
        }

        /**
         * Fills the buy-product fields for an add from a list, reading authorisation from
         * AuthController. descr is the product id as text and must be numeric or null. If
         * ProductRepository returns the product, its first size becomes mBuyProductSize, and when
         * that size has a positive price its new_price is overwritten with the given price, so a
         * size priced 300 added at 250 reports 250. A Facebook add-to-cart follows when a context
         * is given.
         */
        fun pushAddToChart(context: Context?, descr: String?, quantity: Int, price: Float) {
            var descr = descr
            mBuyProductIsAuthorized = MainApplication.getInstance().applicationGraph.get(AuthController::class.java).authorized()
            mBuyProductId = descr?.toInt() ?: 0
            mBuyProductCount = quantity
            if (mBuyProductId != 0) {
                ProductRepository.getInstance().getProduct(descr, true)?.let { product ->

                    val size = product.getSizeList().firstOrNull()

                    // When no size is found, the stored size is cleared and nothing is sent.
                    if (null == size) {
                        mBuyProductSize = null
                        return
                    }

                    if (size.price > 0) {
                        size.new_price = price
                    }

                    mBuyProductSize = size

                    if (null != context) {
                        var contentCount = size?.qtyTotal ?: 1

                        if (0 >= contentCount) {
                            contentCount = 1
                        }

                        var contentData = ArrayList<String>()
                        val fb = FbContentData(descr.toString(), quantity)
                        contentData.add(fb.toJson())
                        val contentList = Arrays.toString(contentData.toTypedArray())

                        if (size == null) {
                            return
                        }

                        logAddToCartEvent(context, contentList, descr.toString(), "product", "UAH", price.toDouble())
                    }
                }
            }
        }

        fun pushAddToWishlist(context: Context?, descr: String) {}

        /**
         * Firebase first_purchase with value and shipping rounded to whole numbers, so 1249.5
         * becomes 1250; errors are recorded.
         */
        fun pushFirstOrder(context: Context, orderId: String?) {
            try {
                var args = Bundle()
                args.putInt("value", Math.round(mCheckoutPurchesePrice))
                args.putInt("shipping", Math.round(mCheckoutShippingPrice))
                args.putString("transaction_id", orderId)
                args.putString("currency", "UAH")

                FirebaseAnalytics.getInstance(context)
                        .logEvent("first_purchase", args)
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(
                        e)
            }
        }

        fun startPixel(context: Context) {}

        fun stopPixel(context: Context) {}

        /**
         * Joins the four category properties with "/", for example "Women/Shoes/Boots/Winter".
         * Null properties, a missing key or an empty first category give null.
         */
        private fun getCategory(properties: HashMap<String, String>?): String? {
            var category: String? = null
            if (null == properties) {

            }
            else if (properties.containsKey(Properties.Category1) && properties.containsKey(Properties
                                    .Category2) && properties.containsKey(Properties.Category3) && properties.containsKey(Properties.Category4)) {

                val category1 = properties[Properties.Category1] as String??: ""

                // first category
                if (!category1.isNullOrEmpty()) {

                    category = category1

                    category += "/" + properties[Properties.Category2]

                    if (!category.isNullOrEmpty()) {
                        category += "/" + properties[Properties.Category3]
                    }

                    if (!category.isNullOrEmpty()) {
                        category += "/" + properties[Properties.Category4]
                    }

                }
            }
            return category
        }

        /**
         * Turns AppsFlyer attribution into a data-layer "sourceTracking" event; args must not be
         * null. Nothing is sent when there is no media_source, when the source is "autobanner" and
         * there is no deep link, or when the campaign already contains utm_source.
         */
        fun attributionDataReceived(args: MutableMap<String, String>?) {
            val AutoBannersEnabled = true
            val source = args!!["media_source"]
            args.remove("install_time")
            if (null == source) {
                return
            }

            if (source == "autobanner" && null == mDeepLinkUrl) {
                return
            }

            val campaign = args["campaign"]

            if (null != source && null != campaign) {
                if (campaign.contains("utm_source")) {
                    return
                }
                if (!AutoBannersEnabled) {
                    if (source == "autobanner") {
                        return
                    }
                }

                // The medium depends on the source: "ti.me" gives "cpa", "autobanner" stays
                // "autobanner", and any other source gives "cpc". An empty campaign is sent as
                // "other".
                val medium =
                        (if (source == "ti.me") "cpa" else (if (source == "autobanner") "autobanner" else "cpc"))
                val utmCampaign = if (!campaign.isNullOrEmpty()) campaign else "other"

                pushEvent(
                        "sourceTracking", DataLayer.mapOf(
                        "utm_source", source, "utm_medium", medium, "utm_campaign", utmCampaign
                )
                        )
            }

            if (args != null && args.containsKey("install_time")) {
                if (AutoBannersEnabled) {
                    if (null == campaign) {
                        pushEvent(
                                "sourceTracking",
                                DataLayer.mapOf("utm_source", "facebook", "utm_medium", "autobanner")
                        )
                    }
                }
            }
        }

        /**
         * Same approach for conversion data. "autobuy" and missing sources are skipped, and an
         * organic source in any letter case, such as "Organic", gets medium "organic" before the
         * other rules apply. Values are converted with toString.
         */
        fun conversionDataReceived(args: MutableMap<String?, Any?>?) {
            val source = if (null != args!!["media_source"]) args["media_source"].toString() else null

            if (null == source || source == "autobuy") {
                return
            }

            val campaign = if (null != args!!["campaign"]) args["campaign"].toString() else null

            if (campaign?.contains("utm_source") == true) {
                return
            }

            val medium =
                    (if (source.contains("organic", true)) "organic" else if (source.contains("ti.me")) "cpa" else if (source == "autobanner") "autobanner" else "cpc")
            val utmCampaign = if (!campaign.isNullOrEmpty()) campaign else "other"

            pushEvent(
                    "sourceTracking", DataLayer.mapOf(
                    "utm_source", source, "utm_medium", medium, "utm_campaign", utmCampaign

            ) as Map<String, Any>
            )
        }

        /**
         * The single path for data-layer events. Null args become an empty map and the event is
         * pushed; in debug mode a snapshot is uploaded and dispatched, and the ecommerce key is
         * then cleared. Without a data layer the event is dropped.
         */
        fun pushEvent(eventName: String, args: Map<String, Any?>?) {
            val tagManager = dataLayer

            if (null != tagManager) {
                var args: Map<String, Any?> = if (null != args) args else DataLayer.mapOf()
                tagManager.pushEvent(eventName, args)

                if (mIsDebugMode) {
                    val api = mRestApi

                    if (null != api) {
                        val data = AnalyticsRestApi.GtmData(eventName, args as Map<String, Any>, tagManager[  "."])
                        api.sendGtmDebugContainer(data)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(AnalyticsDebugObserver())

                        Log.e(
                                "GoogleTagManager", "\n------------------------------\npushEvent(" + eventName + ")\n" + tagManager
                                        .toString()
                        )
                    }
                    else {
                        Log.e("GoogleTagManager", "mRestApi == null")
                    }
                    mTagManager!!.dispatch()
                }

                clearEcommerce()
            }
        }

        /**
         * Firebase view_item for a landing product. The guard is set before the bundle is built,
         * so a second call for the same view sends nothing.
         */
        fun pushProductLandingDetails(context: Context, productAnalytics: ProductAnalytics, productKey: String?) {
            if (mIsPushedProductDetails) return

            val mkBrandName: String? = productAnalytics.brand
            val categoryName: String? = productAnalytics.category

            mIsPushedProductDetails = true

            val itemName = Bundle().apply {
                putInt("item_id", productAnalytics.id)
                if (productAnalytics.name != null) {
                    this.putFirebaseString("item_name", productAnalytics.name)
                }
                if (mkBrandName != null) {
                    this.putFirebaseString("item_brand", mkBrandName)
                }
                this.putFirebaseString("item_variant", productAnalytics.color_group)
                if (categoryName != null) {
                    this.putFirebaseString("item_category", categoryName)
                }
                putFloat("price", productAnalytics.price ?: 0f)
                this.putFirebaseString("mk_product_key", productKey)
                if (productAnalytics.campaign_id != null && (productAnalytics.campaign_id != 0)) {
                    putInt("mk_campaign_id", productAnalytics.campaign_id)
                }
            }

            FirebaseAnalytics.getInstance(context)
                .logEvent("view_item", itemName)
        }

        /**
         * Firebase select_item for a list tap. A tap on the product already recorded as selected
         * is ignored until pushProductListView resets the record or another product is tapped.
         * index is offset + 1.
         */
        fun pushProductListItemClick(context: Context?, source: SourceList?, analyticsCategory: String?, filters: String?, product: ProductInfo?, offset: Int) {
            // don't repeat for one product
            if (context == null || product == null || TextUtils.equals(mProductListSelectedContent, product.uuid)) {
                return
            }
            mProductListSelectedContent = product.uuid

            val bundle = Bundle().apply {
                putInt("item_id", product.getId().toInt())
                this.putFirebaseString("mk_product_key", product.uuid)
                putFloat("price", product.currentPrice)
                if (product.campaignId != 0) {
                    putInt("mk_campaign_id", product.campaignId)
                }
                putInt("index", offset + 1)
                this.putFirebaseString("item_list", source?.toString())
                if (!TextUtils.isEmpty(analyticsCategory)) {
                    this.putFirebaseString("item_list_id", analyticsCategory)
                }
                if (!TextUtils.isEmpty(filters)) {
                    this.putFirebaseString("filters", filters)
                }
            }
            FirebaseAnalytics.getInstance(context).logEvent("select_item", bundle)
        }

        /**
         * Without a context, no view_search_results event is logged.
         */
        fun pushProductListShow(campaign: Campaign?, marketMenuKey: String?, searchText: String?) {
            pushProductListShow(null, campaign, marketMenuKey, searchText)
        }

        /**
         * Firebase view_item_list for a batch of shown products. index is the product's entry in
         * positions plus 1, so 4 gives 5, or 0 when the key is missing. The selected-content
         * record is cleared first, even when nothing is sent.
         */
        fun pushProductListView(context: Context?, source: SourceList?, analyticsCategory: String?, filters: String?, newProducts: List<ProductInfo?>?, positions: HashMap<String, Int>) {
            mProductListSelectedContent = null
            if (context == null || newProducts == null || newProducts.isEmpty()) return

            val bundles = ArrayList<Bundle>()
            for (info in newProducts) {
                if (info == null) continue
                val bundle = Bundle().apply {
                    putInt("item_id", info.getId().toInt())
                    this.putFirebaseString("mk_product_key", info.uuid)
                    putFloat("price", info.currentPrice)
                    if (info.campaignId != 0) {
                        putInt("mk_campaign_id", info.campaignId)
                    }

                    val position = positions[info.uuid]
                    putInt("index", if (position == null) 0 else position + 1)
                }
                bundles.add(bundle)
            }
            if (bundles.isEmpty()) {
                return
            }

            val bundleEvent = Bundle()
            bundleEvent.putFirebaseString("item_list", if (source != null) source.toString() else null)
            if (!TextUtils.isEmpty(analyticsCategory)) {
                bundleEvent.putFirebaseString("item_list_id", analyticsCategory)
            }
            if (!TextUtils.isEmpty(filters)) {
                bundleEvent.putFirebaseString("filters", filters)
            }
            bundleEvent.putParcelableArrayList("items", bundles)
            FirebaseAnalytics.getInstance(context).logEvent("view_item_list", bundleEvent)
        }

        /**
         * Only flags a new registration; no event is sent.
         */
        fun pushRegistration() {
            mIsNewRegistration = true
        }

        fun pushRegistrationConfirm() {
            clearGaEvent()
        }

        fun pushRegistrationFailed() {}

        /**
         * Reports a basket removal as a data-layer removeFromCart, a delete-product gaEvent and a
         * Firebase remove_from_cart. The Firebase part is wrapped so that an error there is
         * recorded without affecting the data-layer events already sent.
         */
        fun pushRemoveBasket(context: Context, item: BasketItem?) {
            if (item != null && item.mProductInfo != null) {
                pushEvent(
                    "removeFromCart",
                    DataLayer.mapOf(
                        "ecommerce", DataLayer.mapOf(
                            "remove", DataLayer.mapOf(
                                "products", DataLayer.listOf(
                                    DataLayer.mapOf(
                                        "name", item.mProductInfo!!.short_desc,
                                        "id", item.mProductInfo!!.id,
                                        "price", item.mProductInfo!!.currentPrice.toString(),
                                        "brand", item.mProductInfo!!.name,
                                        "category", "",
                                        "variant", "",
                                        "quantity", item.quantity
                                    )
                                )
                            )
                        )
                    )
                )
                val id = item.mProductInfo!!.id
                val campaignCodeName = if (item.mCampaignInfo != null) item.mCampaignInfo!!.mCodeName else "catalog"
                pushEvent("gaEvent", DataLayer.mapOf("eventCategory", "ecommerce", "eventAction", "delete-product", "eventLabel", id, "method", campaignCodeName))
                clearGaEvent()
                try {
                    val bundle = Bundle()
                    bundle.putString("item_name", item.mProductInfo!!.short_desc)
                    bundle.putString("item_brand", item.mProductInfo!!.name)
                    bundle.putDouble("item_id", item.mProductInfo!!.getId().toDouble())
                    bundle.putString("value", item.mProductInfo!!.currentPrice.toString())
                    bundle.putString("currency", "UAH")
                    bundle.putInt("quantity", item.quantity)
                    bundle.putInt("campaign", item.campaign_id)
                    FirebaseAnalytics.getInstance(context).logEvent("remove_from_cart", bundle)
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        /**
         * Logs the event name to Firebase without parameters and pushes it as the eventAction of a
         * gaEvent with category "reviews"; the source enum goes into the map unchanged.
         */
        fun pushReviewsEvent(context: Context, event: String, source: SourceList?) {
            FirebaseAnalytics.getInstance(context).logEvent(event, null)
            pushEvent("gaEvent", DataLayer.mapOf("eventCategory", "reviews", "eventAction", event, "method", source))
            clearGaEvent()
        }

        fun pushViewProductWithReviews(context: Context, source: SourceList?) {
            pushReviewsEvent(context, "view_item_review", source)
        }

        fun pushViewProductEmptyRating(context: Context, source: SourceList?) {
            pushReviewsEvent(context, "view_item_rate_empty", source)
        }

        fun pushViewQuestions(context: Context, source: SourceList?) {
            pushReviewsEvent(context, "view_item_question_list", source)
        }

        fun pushViewQuestionComments(context: Context, source: SourceList?) {
            pushReviewsEvent(context, "view_item_question_comments", source)
        }

        fun pushViewReviews(context: Context, source: SourceList?) {
            pushReviewsEvent(context, "view_item_review_list", source)
        }

        fun pushViewReviewComments(context: Context, source: SourceList?) {
            pushReviewsEvent(context, "view_item_review_comments", source)
        }

        /**
         * VoteType.None sends nothing. A complaint overrides the direction, and any type other
         * than Up, null included, is reported as "dislike".
         */
        fun pushReviewAddVoteClick(context: Context, voteType: VoteType?, isComplain: Boolean) {
            if (voteType == VoteType.None) return

            val bundle = Bundle().apply {
                val eventLabel = if (isComplain) "complain" else if (voteType == VoteType.Up) "like" else "dislike"
                putString("eventLabel", eventLabel)
                putString("eventAction", "feedback_review")
            }

            FirebaseAnalytics.getInstance(context)
                .logEvent("gaEvent", bundle)
        }

        fun pushReviewUploadPhotoClick(context: Context, productKey: String?) {
            val bundle = Bundle().apply {
                putString("eventLabel", productKey)
                putString("eventAction", "uploadPhoto")
            }
            FirebaseAnalytics.getInstance(context)
                .logEvent("gaEvent", bundle)
        }

        /**
         * Both warehouse methods log the "warehouse" event and differ only in carrying region_id
         * or warehouse_id.
         */
        fun pushWarehouseRegion(context: Context, regionId: Int) {

            val bundle = Bundle().apply {
                putInt("region_id", regionId)
            }
            FirebaseAnalytics.getInstance(context)
                .logEvent("warehouse", bundle)
        }

        fun pushWarehouseInfo(context: Context, warehouseId: Int) {
            val bundle = Bundle().apply {
                putInt("warehouse_id", warehouseId)
            }

            FirebaseAnalytics.getInstance(context)
                .logEvent("warehouse", bundle)
        }

        /**
         * Level 0 logs "view_market1".
         */
        fun pushViewMarket(context: Context, level: Int) {
            FirebaseAnalytics.getInstance(context)
                .logEvent("view_market${level + 1}", null)
        }

        fun pushRestorePassword() {}

        /**
         * Remembers the product and where it came from for later basket events, and stores it in
         * ProductRepository, which pushAddToChart later queries by id.
         */
        fun setBuyProduct(product: ProductInfo?, campaignCodeName: String?, marketMenuKey: String?, searchText: String?, isWishlist: Boolean, sourceList: SourceList?) {
            mBuyProduct = product
            ProductRepository.getInstance().putProduct(product)
            mBuyProductCampaignCodeName = campaignCodeName
            mBuyProductMarketMenuKey = marketMenuKey
            mBuyProductSearchText = searchText
            mBuyProductInWishlist = isWishlist
            mBuyProductSourceList = sourceList
        }

        /**
         * Sets the size, count, authorisation and source for the next add-to-cart events;
         * pushAddToChart may overwrite them.
         */
        fun setBuyProductSize(productId: Int, size: ProductInfo.Size?, count: Int, isAuthorized: Boolean, source: SourceList?) {
            mBuyProductId = productId
            mBuyProductSize = size
            mBuyProductCount = count
            mBuyProductIsAuthorized = isAuthorized
            mBuyProductContext = source
        }

        /**
         * Data-layer gaEvent for removing a full product from the wishlist, with its price as the
         * value.
         */
        fun pushRemoveFromWishlist(productInfo: ProductInfo?, source: SourceList?) {
            if (productInfo == null) {
                Log.e("Analytics", "Failed to track wishlist remove event: Product info null.")
                return
            }
            val id = productInfo.getId()
            val price: Float = productInfo.currentPrice
            val category = "WishList"
            pushEvent("gaEvent", DataLayer.mapOf("eventCategory", category, "eventAction", "removeFromWish", "eventLabel", id, "eventValue", price, "method", source))
            clearGaEvent()
        }

        fun setBasketItemsCount(count: Int) {}

        /**
         * Starts a new order by clearing the items, ids, product maps, AppsFlyer maps, the summed
         * price and the once-only id. Purchase price, shipping, delivery and payment type are kept
         * and carry over unless they are set again.
         */
        fun resetCheckoutProducts() {
            mCheckoutBasketIds = ""
            mCheckoutItems.clear()
            mCheckoutProducts.clear()
            mAppsFlyerCheckoutProducts.clear()
            mPurchasePrice = 0f
            mCheckoutSubmitInfo.remove("id")
        }

        /**
         * Not cleared by resetCheckoutProducts; pushCheckoutDone and pushFirstOrder read it.
         */
        fun setCheckoutShippingPrice(сheckoutShippingPrice: Float) {
            mCheckoutShippingPrice = сheckoutShippingPrice
        }

        /**
         * Not cleared by resetCheckoutProducts; it is the Firebase purchase value and the
         * first-order total.
         */
        fun setCheckoutPurchesePrice(checkoutPurchesePrice: Float) {
            mCheckoutPurchesePrice = checkoutPurchesePrice
        }

        /**
         * Stored as text in the transaction actionField, so 1250.0 becomes "1250.0".
         */
        fun setCheckoutSubmitInfo(finalPrice: Float, deliveryCost: Float) {
            mCheckoutSubmitInfo["revenue"] = finalPrice.toString()
            mCheckoutSubmitInfo["shipping"] = deliveryCost.toString()
        }

        fun removePhoto(context: Context, source: SourceList?) {
            val event = "review_photo_remove"
            pushReviewsEvent(context, event, source)
        }

        /**
         * Lets the next product view be reported again.
         */
        fun resetProductDetails() {
            mIsPushedProductDetails = false
        }

        fun pushViewBasket(context: Context) {
            FirebaseAnalytics.getInstance(context)
                .logEvent("view_basket", null)
        }

        fun pushViewBlack(context: Context) {
            FirebaseAnalytics.getInstance(context)
                .logEvent("view_black", null)
        }

        /**
         * Firebase search event with the term and the screen it came from.
         */
        fun pushSearchClick(context: Context, from: String?, searchText: String?) {
            val bundle = Bundle().apply {
                putString("search_term", searchText)
                putString("search_from", from)
            }
            FirebaseAnalytics.getInstance(context)
                .logEvent("search", bundle)
        }

        /**
         * eventAction carries the day index, for example "remind_day3", and Firebase
         * soon_notification_on gets the campaign code name.
         */
        fun pushSetCampaignAlarm(context: Context, campaignCodename: String?, dayIndex: Long) {
            pushEvent("gaEvent", DataLayer.mapOf("eventCategory", "announce", "eventAction", "remind_day$dayIndex", "eventLabel", campaignCodename))
            clearGaEvent()

            val bundle = Bundle().apply {
                putString("mk_campaign", campaignCodename)
            }
            FirebaseAnalytics.getInstance(context)
                .logEvent("soon_notification_on", bundle)
        }

        /**
         * Without a source nothing is sent, and the data-layer gaEvent goes out before the context
         * check. item_id is -1 unless itemId is all digits, so "12a" gives -1 and "42" gives 42.
         */
        fun pushShare(context: Context?, source: SourceList?, itemId: String?) {
            if (source == null) return
            pushEvent("gaEvent", DataLayer.mapOf("eventCategory", "productUX", "eventAction", "shareProduct"))
            clearGaEvent()

            if (context == null) return
            Bundle().apply {
                putString("content_type", source.toString())
                val id: Int = if (TextUtils.isEmpty(itemId) || !TextUtils.isDigitsOnly(itemId)) {
                    -1
                } else {
                    Integer.parseInt(itemId!!)
                }
                putInt("item_id", id)
                FirebaseAnalytics.getInstance(context).logEvent("share", this)
            }

            val bundle = Bundle().apply {
                putString("eventAction", "tap_share")
            }
            FirebaseAnalytics.getInstance(context).logEvent("gaEvent", bundle)
        }

        /**
         * Slide view, with the same fields as pushClickSlide.
         */
        fun pushShowSlide(context: Context, slide: Slide?, position: Int, storyReference: String?) {
            if (slide == null) return

            FirebaseAnalytics.getInstance(context)
                .logEvent("view_promotion", Bundle().apply {
                    putString("promotion_id", slide.reference)
                    putString("promotion_name", "slide|" + (if (slide.banner.productId != null) slide.banner.productId else "") + "|" + (slide.banner.targetUrl).replace("https://shop.example", ""))
                    putString("creative_name", slide.src)
                    putString("creative_slot", storyReference + "|" + (position + 1))
                })
        }

        /**
         * Story view with the same promotion fields as pushClickStory; "campaign" is again
         * reported as "main".
         */
        fun pushShowStory(context: Context, storyItem: StoryItem?, position: Int, storyType: String?) {
            if (storyItem == null) return
            var eventType = storyType
            if (eventType == "campaign") {
                eventType = "main"
            }

            FirebaseAnalytics.getInstance(context)
                .logEvent("view_promotion", Bundle().apply {
                    putString("promotion_id", storyItem.reference)
                    putString("promotion_name", "story|" + storyItem.authorId)
                    putString("creative_slot", eventType + "|" + (position + 1))
                })
        }

        /**
         * Logs Firebase sign_up and the AppsFlyer registration event with the same method and
         * label.
         */
        fun pushSignUp(context: Context, method: String?, eventLabel: String?) {
            val bundle = Bundle().apply {
                putString("method", method)
                if (eventLabel != null) {
                    putString("eventLabel", eventLabel)
                }
            }
            FirebaseAnalytics.getInstance(context)
                .logEvent("sign_up", bundle)
            pushSignUpAfAnalytics(context, method, eventLabel)
        }

        /**
         * group_id is the price with the " грн" suffix removed, so "99 грн" gives "99"; a null
         * cost gives "".
         */
        fun pushSubscibeBlack(context: Context, cost: String?) {
            FirebaseAnalytics.getInstance(context)
                .logEvent("join_group", Bundle().apply {
                    putString("group_id", if (cost != null) cost.replace(" грн", "") else "")
                })
        }

        fun pushViewWishlist(context: Context) {
            FirebaseAnalytics.getInstance(context)
                .logEvent("view_wishlist", null)
        }

        /**
         * A new session empties the chat topic map and sets the session id user property; it uses
         * mApplication.
         */
        fun pushSessionId(sessionId: Long) {
            mChatTopicProducts.clear()
            FirebaseAnalytics.getInstance(mApplication!!)
                .setUserProperty("nortazo_session_id", sessionId.toString())
        }

        fun setAbTestVariant(abTestVariant: String?) {
            mAbTestVariant = abTestVariant
        }

        /**
         * Sends the screen view to Firebase. MarketFragment posts SendScreenTrackingAnalyticsEvent
         * instead, and WebViewFragment and NewProductListFragment are not reported here. Three
         * identical calls in a row report "X", "X_" and then "X" again, because the stored name
         * differs after each suffix.
         */
        @OptIn(ScreenAnnotation::class)
        fun setCurrentScreen(activity: Activity, screenName: String, screenClassOverride: String?) {
            if (screenName == "MarketFragment") {
                EventBus.post(SendScreenTrackingAnalyticsEvent())
                return
            }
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

        /**
         * Only persists the flag, which init reads on the next start; turning it off removes the
         * key rather than storing false.
         */
        fun setDebugMode(isDebugMode: Boolean) {
            val tinyDB = TinyDB(mApplication)
            if (isDebugMode) {
                tinyDB.putBoolean("MK_GTM_DEBUG_MODE", isDebugMode)
            } else {
                if (tinyDB.getBoolean("MK_GTM_DEBUG_MODE")) {
                    tinyDB.remove("MK_GTM_DEBUG_MODE")
                }
            }
        }

        /**
         * Stored as text in the common info sent with each screen view.
         */
        fun setOrdersCount(ordersCount: Int) {
            mCommonAuthInfo.put("userOrders", ordersCount.toString())
        }

        // Keeps the last 16 screens, each tagged with the seconds since the previous one
        fun setScreen(screen: String?) {
            // For example, when screen "Cart" is set 5 seconds after the previous call, it is
            // stored as "Cart-5"; under one second no suffix is added.
            val seconds = if (mPreviousSetScreenTimestamp > 0L) {
                TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - mPreviousSetScreenTimestamp)
            } else {
                0L
            }
            mScreenStack.add(0, if (seconds > 0L) "$screen-$seconds" else screen)
            // Past 16 entries, the oldest one is dropped.
            if (mScreenStack.size > 16) {
                mScreenStack.removeAt(mScreenStack.size - 1)
            }
            FirebaseCrashlytics.getInstance().setCustomKey("ScreenStack", mScreenStack.toString())
            mPreviousSetScreenTimestamp = SystemClock.elapsedRealtime()
        }

        /**
         * Sets Member and 1, or Visitor and 0, in the common info of later screen views.
         */
        fun setUserAuth(authorized: Boolean) {
            if (authorized) {
                mCommonAuthInfo.put("userType", "Member")
                mCommonAuthInfo.put("userAuth", "1")
            } else {
                mCommonAuthInfo.put("userType", "Visitor")
                mCommonAuthInfo.put("userAuth", "0")
            }
        }

        /**
         * A non-empty id is added to the common info; null or empty removes it and clears the
         * new-registration flag. The id is passed unchanged to Firebase and AppsFlyer, and
         * Crashlytics gets "" for null. It uses mApplication.
         */
        fun setUserId(userId: String?) {
            if (!userId.isNullOrEmpty()) {
                mCommonAuthInfo.put("userID", userId)
            } else {
                mCommonAuthInfo.remove("userID")
                mIsNewRegistration = false
            }
            FirebaseAnalytics.getInstance(mApplication).setUserId(userId)
            val reporter = FirebaseCrashlytics.getInstance()
            val reporterUserId = userId ?: ""
            // The reporter sets its user id on its own worker thread
            reporter.setUserId(reporterUserId)
            AppsFlyerLib.getInstance().setCustomerUserId(userId)
        }

        /**
         * Adds one basket item to the current order. It merges the item's data-layer map by id,
         * adds quantity × price to mPurchasePrice, appends an AppsFlyer map and, for an item that
         * is not removed, a Firebase bundle and its id. A removed item still counts toward
         * mPurchasePrice and AppsFlyer but gets no Firebase bundle or id.
         */
        fun updateCheckoutProduct(basketItem: BasketItem?) {
            if (basketItem != null && basketItem.mProductInfo != null) {
                updateCheckoutProduct(
                    basketItem.mProductInfo!!.getId().toInt(),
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
                mPurchasePrice += (basketItem.quantity * basketItem.price).toFloat()
            }
            addAppsFlyerCheckoutProduct(basketItem)
            val firebaseProductItem = getFirebaseProductItem(basketItem)
            if (firebaseProductItem != null) {
                mCheckoutItems.add(firebaseProductItem)
                // Ids are joined with commas, so positions 5 and then 9 give "5,9".
                if (mCheckoutBasketIds.length != 0) {
                    mCheckoutBasketIds = mCheckoutBasketIds + ','
                }
                mCheckoutBasketIds += basketItem!!.bpi
            }
        }

        /**
         * Adds a product's category to its checkout map; if no map has that id, a new map holding
         * only the category is appended. Products without properties change nothing.
         */
        fun updateCheckoutProductDetails(productId: Int, productInfo: ProductInfo?) {
            var properties: Properties? = null
            if (productInfo != null && productInfo.properties.also { properties = it } != null) {
                updateCheckoutProduct(
                    productId,
                    DataLayer.mapOf("category", getCategory(properties!!))
                )
            }
        }

        /**
         * Sent as the text "true" or "false".
         */
        fun updateNotificationAccessibility() {
            FirebaseAnalytics.getInstance(mApplication)
                .setUserProperty(
                    "notifications_status",
                    "" + NotificationManagerCompat.from(mApplication).areNotificationsEnabled()
                )
        }

        /**
         * The event name depends on text and photos. No text and no photos gives "add_item_rate",
         * photos without text give "add_item_rate_photos", text without photos gives
         * "add_item_review", and both give "add_item_review_photos". With photos, a photo upload
         * success is logged as well.
         */
        fun trackReview(
            context: Context,
            productKey: String?,
            source: SourceList?,
            comment: String?,
            uriList: List<*>?
        ) {
            val eventName = if (TextUtils.isEmpty(comment)) {
                if (!uriList.isNullOrEmpty()) "add_item_rate_photos" else "add_item_rate"
            } else {
                if (!uriList.isNullOrEmpty()) "add_item_review_photos" else "add_item_review"
            }
            pushReviewsEvent(context, eventName, source)
            if (!uriList.isNullOrEmpty()) uploadPhotoSuccess(context, productKey)
        }

        fun uploadError(context: Context, list: SourceList?) {
            pushReviewsEvent(context, "review_photo_upload_error", list)
        }

        /**
         * Firebase gaEvent using the bundle from StringBuilderAppender.bundleWithString, with
         * eventAction "successUploadPhoto" added.
         */
        fun uploadPhotoSuccess(context: Context, productKey: String?) {
            FirebaseAnalytics.getInstance(context)
                .logEvent("gaEvent", StringBuilderAppender.bundleWithString(
                        context,
                        "context",
                        "eventLabel",
                        productKey
                    )
                        .apply {
                            putString("eventAction", "successUploadPhoto")
                        })
        }

        /**
         * Data-layer viewList gaEvent. The label prefers campaign, then search query, then
         * catalogue key; with none of them, both label and method are empty. A search with a
         * context also logs view_search_results.
         */
        fun pushProductListShow(
            context: Context?,
            campaignCamp: Campaign?,
            key: String?,
            query: String?
        ) {
            var campaignName = ""
            var eventName = ""
            if (campaignCamp != null) {
                eventName = "Campaign"
                campaignName = campaignCamp.mCodeName.orEmpty()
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
            clearGaEvent()
            if (query != null && context != null) FirebaseAnalytics.getInstance(context).logEvent("view_search_results", StringBuilderFactory.createStringBundle(
                    "search_term",
                    query
                ))
        }

        /**
         * Firebase login event with the method.
         */
        fun pushLogin(context: Context, method: String?) {
            FirebaseAnalytics.getInstance(context)
                .logEvent("login", StringBuilderAppender.bundleWithString(context, "context", "method", method))
        }

        /**
         * Wishlist removal for a landing product; the source enum goes into the map unchanged.
         */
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

        /**
         * AppsFlyer wishlist event for a full product. Here mk_product_key is the uuid, unlike in
         * the ProductAnalytics overload, and mk_campaign_id is added only for campaign lists.
         */
        private fun sendWishListAfAnalytics(
            productInfo: ProductInfo,
            sourceList: SourceList?,
            context: Context
        ) {
            val hashMap: MutableMap<String?, Any?> = HashMap()
            hashMap["af_price"] = productInfo.currentPrice
            hashMap["af_content_id"] = productInfo.id
            hashMap["mk_product_key"] = productInfo.uuid
            if (SourceList.CAMPAIGN == sourceList) {
                hashMap["mk_campaign_id"] = productInfo.campaignId
            }
            AppsFlyerLib.getInstance().logEvent(context, "af_add_to_wishlist", hashMap)
        }

        /**
         * Chat variant of chatMessagesOpen: place is "product_<product_id>" when a chat object is
         * given, and "list" otherwise.
         */
        fun chatMessagesOpen(context: Context, topic: String?, chat: Chat?) {
            FirebaseAnalytics.getInstance(context)
                .logEvent("chat_open", StringBuilderAppender.bundleWithString(context, "context", "chat_topic", topic).apply {
                    putString("place", if ((chat != null)) ("product_" + chat.product_id) else "list")
                })
        }

        /**
         * Applies the same once-per-topic rule as the ProductInfo overload, keyed by the chat's
         * product key.
         */
        fun chatMessageSend(context: Context, topic: String?, chat: Chat?) {
            var topicProducts = mChatTopicProducts.get(topic)
            if (topicProducts == null) {
                topicProducts = HashSet<String?>()
                FirebaseAnalytics.getInstance(context).logEvent("chat_send", Bundle().apply { putString("chat_topic", topic) })
            }
            if (!topicProducts.contains(if ((chat != null)) chat.product_key else null)) {
                topicProducts.add(if ((chat != null)) chat.product_key else null)
                mChatTopicProducts.put(topic, topicProducts)
            }
        }

        /**
         * Wishlist add for a landing product: a data-layer gaEvent, Firebase add_to_wishlist with
         * mk_product_key "pp_id:color_id" and the price only when known, then the AppsFlyer event.
         */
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
                FirebaseAnalytics.getInstance(context).logEvent("add_to_wishlist", Bundle().apply {
                    putInt("item_id", productInfo.id)
                    putFirebaseString("mk_product_key", productInfo.pp_id.toString() + ":" + productInfo.color_id)
                    if (productInfo.price != null) {
                        putDouble("price", productInfo.price!!.toDouble())
                    }
                })
                sendWishListAfAnalytics(productInfo, context)
            } else {
                Log.e("Analytics", "Failed to track wishlist remove event: Product info null.")
            }
        }

        /**
         * Finds the product map whose "id" matches productId as text, so an Int 42 and a String
         * "42" match, and copies the given values into it. Without a match, the given map itself
         * is appended as a new product.
         */
        private fun updateCheckoutProduct(productId: Int, values: Map<String?, Any?>) {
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
            mCheckoutProducts.add(values)
        }

        // ProductListView reports its list being shown, with the filtered product count, and
        // hidden. No piece carries a body for these two calls, so they record nothing.
        fun showProductList(context: Context?, productCount: Long) {}

        fun hideProductList(context: Context?) {}

        companion object {
            private const val FIRST_PURCHASE: String = "first_purchase"
            const val PROMO_CLICK: String = "promo_click"
            private const val USER_KCID = "kcid"
            private const val WEB_KCID = "kcid_web"
            private const val SESSION_ID = "nortazo_session_id"
            private const val USER_ID = "userID"
            private const val USER_AUTH = "userAuth"
            private const val USER_TYPE = "userType"
            private const val ITEMS = "items"
            private const val ORDER = "order"
            private const val CONTENT_TYPE_PRODUCT_GROUP = "product_group"
            private const val CONTENT_TYPE_PRODUCT = "product"
            private const val CONTENT_TYPE_MAIN = "main"
            private const val CONTENT_TYPE_CAMPAIGNS = "campaigns"
            const val PROMO: String = "promo"
            const val STORY: String = "story"
            const val SLIDE: String = "slide"
            private const val MK_CAMPAIGN_ID = "mk_campaign_id"
            private const val MK_PRODUCT_KEY = "mk_product_key"
            private const val USER_NOTIFICATION_STATUS = "notifications_status"

            private const val REFERRER_NAME = "android.intent.extra.REFERRER_NAME"

            private const val APPSFLYER_CONVERSION_DATA = "APPSFLYER_INSTALL_CONVERSION_DATA"
            private const val APPSFLYER_ATTRIBUTIONS = "APPSFLYER_APP_OPEN_ATTRIBUTIONS"
            private const val APPSFLYER_SUBSCRIPTION_TYPE = "subscription_type"
            private const val APPSFLYER_IN_APP_PURCHASE = "af_in_app_purchase"
            private const val APPSFLYER_IS_FIRST_LAUNCH = "is_first_launch"
            private const val USER_ORDERS = "userOrders"

            private const val FBE_WAREHOUSE = "warehouse"
            private const val FBE_ACTION = "eventAction"
            private const val FBE_CATEGORY = "eventCategory"
            private const val FBE_LABEL = "eventLabel"
            private const val FBE_GA = "gaEvent"
            private const val FBE_VIEW_MARKET = "view_market"
            private const val FBE_VIEW_FILTERS = "view_item_list_filters"
            private const val FBE_OPEN_FILTERS = "view_filters"
            private const val FBE_VIEW_FILTERS_SORT = "view_item_list_sort"
            private const val FBE_OPEN_FILTERS_SORT = "view_sort"
            private const val FBE_PRODUCT_LIST_FILTERS = "filters"
            private const val FBE_ITEM_LIST_ID = "item_list_id"
            private const val FBE_ITEM_LIST_COLUMN = "item_list_column"
            private const val FBE_ITEM_SORT = "item_sort"
            private const val FBE_MARKET_BANER_CLICK = "view_item_list_banner_"
            private const val FBE_SELECT_ITEM = "select_item"
            private const val FBE_SELECT_PROMOTION = "select_promotion"
            private const val FBE_VIEW_PROMOTION = "view_promotion"
            private const val FBE_VIEW_BLACK = "view_black"
            private const val FBE_VIEW_BASKET = "view_basket"
            private const val FBE_VIEW_WISHLIST = "view_wishlist"
            private const val FBE_CHECKOUT_PAYMENT = "payment"
            private const val FBE_CHECKOUT_DELIVERY = "delivery"
            private const val FBE_CHECKOUT_CONFIRM = "confirm"
            private const val FBE_CHECKOUT_BLACK = "black"
            private const val FBE_CHECKOUT_BONUS = "bonus"
            internal const val GTM_DEBUG_MODE_ENABLE_KAY = "ga-debug"
            /**
             * Key of the stored debug flag; setDebugMode writes the same text.
             */
            internal const val GTM_DEBUG_MODE = "MK_GTM_DEBUG_MODE"
            private const val FBE_AF_USER_PROPERTY_PREFIX = "AF_"
            private const val FBE_MESSAGE_ID_PARAM = "msg_id"
            private const val FB_INSTALL = "fb_install"
            private const val FB_INSTALL_LINK = "fb_install_link"

            private const val FBP_PROMOTION_ID = "promotion_id"
            private const val FBP_PROMOTION_NAME = "promotion_name"

            private const val ALARM_SCREEN = "alarm_screen"
            private const val ALARM_NOTIFIFCATION = "alarm_notififcation"
        }
    }
    // Encodes the number in base 64 over the alphabet below, left-padded to fixLength characters
    @JvmStatic
    fun kencode(kcid: Int, fixLength: Int): String {
        var kcid = kcid

        val chars = "-_0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val sb = StringBuilder()

        // Digits are produced least significant first and inserted at the front. 65 gives "__"
        // with fixLength 0 (65 % 64 = 1, then 1) and "--__" with fixLength 4. With fixLength above
        // 0 the loop stops at exactly fixLength characters, dropping any higher digits; with 0 it
        // still runs once, so 0 gives "-".
        do {
            sb.insert(0, chars[kcid % 64])
            kcid /= 64
        } while (fixLength == 0 && kcid != 0 || sb.length < fixLength)
        return sb.toString()
    }
    /**
     * Module declaration that lets applicationGraph.inject fill AppAnalyticsInitializer.
     */
    @Module(complete = false, injects = [AppAnalyticsInitializer::class], library = true)
    class GTMModule

    /**
     * Posted to the UI by the container load callback once a container is available.
     */
    class OnAnalyticsInitializedEvent

    /**
     * Posted by setCurrentScreen for MarketFragment in place of a Firebase screen view.
     */
    class SendScreenTrackingAnalyticsEvent

    /**
     * eventName is the Firebase event logged by pushNotificationCampaignAlarm and
     * pushNotificationExpireAlarm.
     */
    enum class LocalNotificationEvent(@NotNull val eventName: String) {
        CREATE("local_notification_create"),
        UPDATE("local_notification_update"),
        DELETE("local_notification_delete"),
        FOREGROUND("local_notification_foreground"),
        BACKGROUND("local_notification_background"),
    }

    /**
     * Subscriber for debug snapshot uploads. Its empty onError gives each upload an error handler,
     * so a failed upload is dropped instead of being raised by RxJava.
     */
    internal class AnalyticsDebugObserver : Observer<Void> {
        override fun onCompleted() {

        }

        override fun onError(e: Throwable?) {
        }

        override fun onNext(aVoid: Void?) {}
    }
}
