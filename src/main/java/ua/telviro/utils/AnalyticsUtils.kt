package ua.telviro.utils

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.appsflyer.AppsFlyerConversionListener
import com.bank.ErrorReporter
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.internal.gtm.zzbv
import com.google.android.gms.tagmanager.ContainerHolder
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import dagger.Module
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import rx.Observer

import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.data.rest.AnalyticsRestApi
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.data.rest.entities.api2.BasketItem
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Properties
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.product.sections.size.Size
import ua.telviro.facilities.EventBus

object AnalyticsUtils {
    private var sGtmHelper: GtmHelper? = null
    private var lastShowedScreen: String? = null

    const val PROMO_IMPRESSION: String = "promo_impression"

    /**
     * Upper bound for a random kcid, 16777215; kencode with fixLength 4 covers it exactly, since
     * 64^4 equals 16777216.
     */
    const val KCID_MAX_RANDOM = 0xFFFFFF
    /**
     * Falls back to the current time when the package cannot be found, so callers always get a
     * usable timestamp rather than zero.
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
     * Returns the package of the activity that resolves the HOME intent, that is the default
     * launcher, or null when none resolves or any error occurs.
     */
    private fun getDeviceLauncherInfo(app: MainApplication): String? {
        try {
            val packageManager = app.packageManager ?: return null

            val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)

            val primaryResolveInfo = packageManager
                    .resolveActivity(launcherIntent, PackageManager.MATCH_DEFAULT_ONLY)

            return primaryResolveInfo?.activityInfo?.packageName

        } catch (ignored: Throwable) {
        }
        return null
    }

    /**
     * Lazily creates the single helper. It is not synchronized, so the first call should happen on
     * one thread before others use it.
     */
    @JvmStatic
    fun getHelper(): GtmHelper {
        if (sGtmHelper == null) {
            sGtmHelper = GtmHelper()
        }
        return sGtmHelper!!
    }
    /**
     * Injects and starts the Tag Manager setup before the stored user id and package names are set
     * on the helper, so the helper fields exist before any tracking call reads them.
     */
    @JvmStatic
    fun init(app: MainApplication) {
        val appInitializer = AppAnalyticsInitializer()
        app.applicationGraph.inject(appInitializer)
        appInitializer.init()
        val personalUserId = TinyDB(app).getString("personal_user_id")
        // An empty or missing stored id leaves the helper's user id untouched.
        if (!TextUtils.isEmpty(personalUserId)) {
            getHelper().setUserId(personalUserId)
        }
        getHelper().mDeviceLauncherPackageName = getDeviceLauncherInfo(app)
        getHelper().mApplicationPackageName = app.packageName
    }
    class AppAnalyticsInitializer {
        @Inject
        @JvmField
        var application: Application? = null

        @Inject
        @field:Named("GtmId") //tagManager container ID
        @JvmField
        var containerId: String? = null

        @Inject
        @JvmField
        var restApi: AnalyticsRestApi? = null

        @Inject
        @JvmField
        var restApiAn: RestApi? = null

        /**
         * Every failure, including a null injected field hit by the non-null assertions, is
         * reported rather than thrown, so app startup continues without analytics.
         */
        fun init() {
            try {
                val isDebugMode = TinyDB(application).getBoolean(GtmHelper.GTM_DEBUG_MODE)
                Log.e("GoogleTagManager", GtmHelper.GTM_DEBUG_MODE + "=" + isDebugMode)
                // Switches the Tag Manager internal log level only when the debug flag stored
                // under GTM_DEBUG_MODE is set.
                if (isDebugMode) {
                    zzbv.zzg(application!!).zzc().d.zzf().zzl(1)
                }

                val tagManager: TagManager = TagManager.getInstance(application!!)

                getHelper().mTagManager = tagManager
                getHelper().mApplication = application!!
                getHelper().mIsDebugMode = isDebugMode
                getHelper().mRestApi = restApi
                getHelper().mRestApiAN = restApiAn

                if (restApi == null) Log.e("GoogleTagManager", "mRestApi == null")
                tagManager.setVerboseLoggingEnabled(isDebugMode)
                // The bundled default container is used until a saved or network container is
                // available.
                val pending = tagManager.loadContainerPreferNonDefault(
                        containerId!!,
                        R.raw.gtm_default_container_v26
                )

                pending.setResultCallback(object : ResultCallback<ContainerHolder> {
                    override fun onResult(containerHolder: ContainerHolder) {
                        // On a missing container the initialized event is never posted, so
                        // listeners waiting for it receive nothing.
                        if (containerHolder.container == null) {
                            Log.e("GoogleTagManager", "Failure loading container: containerHolder is null")
                            return
                        }
                       // The holder is stored before the status check, so a failed load still
                       // keeps the default container for use.
                       ContainerHolderSingleton.containerHolder = containerHolder
                        Log.e("GoogleTagManager", "DBG-isDefault=" + containerHolder.container.isDefault())
                        Log.e("GoogleTagManager", "DBG-status=" + containerHolder.status)
                        if (!containerHolder.status.isSuccess) {
                            ErrorReporter.getInstance().report(Throwable("GoogleTagManager - Failure loading container"))
                            Log.e("GoogleTagManager", "Failure loading container")
                        }
                        getHelper().mTagManager = TagManager.getInstance(application!!)
                        getHelper().mTagManager!!.setVerboseLoggingEnabled(getHelper().mIsDebugMode)
                        // Posted on the UI thread once the container result or the 4 second
                        // timeout arrives, even when loading failed.
                        EventBus.postToUi(OnAnalyticsInitializedEvent())
                    }
                }, 4, TimeUnit.SECONDS)
            } catch (t: Throwable) {
                ErrorReporter.getInstance().report(t)
            }
        }
    }

    enum class BlackType {
        PROMO,      //акция
        YEARLY,     //условия при покупке год
        TRIAL;
    }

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
     * Holds the latest loaded container holder; it stays null until the callback in
     * AppAnalyticsInitializer has run.
     */
    object ContainerHolderSingleton {
        var containerHolder: ContainerHolder? = null
    }

    class GtmHelper : AppsFlyerConversionListener {
        private var mLoginType: String? = null
        private val mCommonAuthInfo: Map<String, Any> = DataLayer.mapOf("userType", "Visitor", "userAuth", "0")
        private var mIsNewRegistration = false
        private val mCheckoutSubmitInfo: Map<String, Any> = DataLayer.mapOf("affiliation", "telviRo", "tax", "0")
        private var mCheckoutPaymentType: String? = null
        private var mCheckoutDeliveryType: String? = null
        private var mCheckoutBasketIds = ""
        private val mCheckoutItems = ArrayList<Bundle>()
        private val mCheckoutProducts: List<Any> = DataLayer.listOf()
        private val mAppsFlyerCheckoutProducts: MutableList<Map<String, Any?>> = ArrayList()
        private var mCheckoutShippingPrice: Float = 0.toFloat()
        private var mCheckoutSourceList: Source.SourceList? = null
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
        private var mProductListSelectedContent: String? = null
        private var mPreviousScreen: String? = null
        private var mPreviousScreenTimestamp:Long = 0

        /**
         * Volatile because the container callback replaces this instance after init, and other
         * threads read it.
         */
        @Volatile
        internal var mTagManager: TagManager? = null
        private var mPreviousSetScreenTimestamp:Long = 0

        /**
         * Items without product info are skipped. Product id, quantity and price must be non-null
         * or the assertions throw. For example, price 150 with quantity 2 gives af_revenue 300 in
         * UAH.
         */
        private fun addAppsFlyerCheckoutProduct(basketItem: BasketItem?) {
            if (basketItem != null && basketItem.mProductInfo != null) {
                val map = HashMap<String, Any?>()

                map["af_content_id"] = basketItem.product_id!!
                map["af_quantity"] = basketItem.quantity!!
                map["af_price"] = basketItem.price!!
                map["af_revenue"] = basketItem.price!! * basketItem.quantity!!
                map["af_currency"] = "UAH"

                // A campaign id of 0 marks a market product; any other value marks a campaign
                // product.
                map["af_content_type"] = if (basketItem.mProductInfo!!.campaignId == 0) "market" else "campaign"
                val campaign = basketItem.mCampaignInfo
                // The campaign name takes priority over the product subgroup for af_param_1.
                if (campaign != null) {
                    map["af_param_1"] = campaign.mName
                } else if (basketItem!!.mProductInfo!!.properties != null) {
                    // Assumes properties is a HashMap; any other map type makes the cast throw.
                    map["af_param_1"] = (basketItem!!.mProductInfo!!.properties as HashMap<*, *>)["ProductSubgroup"]

                }

                if (basketItem.mProductInfo!!.properties != null) {
                    map["af_param_2"] = (basketItem!!.mProductInfo!!.properties as HashMap<*, *>)["Affiliation"]
                    map["af_param_3"] = (basketItem!!.mProductInfo!!.properties as HashMap<*, *>)["Kind"]
                    map["af_param_4"] = (basketItem!!.mProductInfo!!.properties as HashMap<*, *>)["Brand"]
                }

                mAppsFlyerCheckoutProducts.add(map)
            }

        }
        private val mAppsFlyerTrackData = listOf("media_source", "campaign", "af_siteid", "af_keywords", "click_time", "install_time", "ad_id", "orig_cost" ,"campaign_id")

        private var mPurchasePrice: Float = 0.toFloat()
        private var mCheckoutPurchesePrice: Float = 0.toFloat()
        private var mISCheckoutAll:Boolean = false

        internal lateinit var mApplication: Application

        internal var mIsDebugMode = false
        private val mChatTopicProducts = HashMap<String, Set<String>>()

        var mApplicationPackageName: String? = null
        var mDeviceLauncherPackageName: String? = null

        private var mAbTestVariant: String? = null
        internal var mRestApi: AnalyticsRestApi? = null
        internal var mRestApiAN: RestApi? = null
        private var mIsPushedProductDetails:Boolean = false

        private var mDeepLinkUrl: Uri? = null
        private var mLoginContext: String? = null

        private var mLoginFailContext: String? = null
        private val mScreenStack = LinkedList<String>()

        private fun createBannerBundleItem(baner: Baner, position: Int): Bundle {
            val bundle = Bundle()
            bundle.putString("promotion_id", baner.id.toString())
            // Title, start date and link are joined with "|", using empty strings for missing
            // parts, so the field count stays fixed.
            bundle.putString("promotion_name", (baner.title ?: "") + '|' + (baner.starts_at ?: "") + '|' + (baner.link ?: ""))
            // A video URL takes priority over the image; with neither, the creative name is empty.
            bundle.putString("creative_name", (if (!TextUtils.isEmpty(baner.video_mobile_url)) baner.video_mobile_url else if (!TextUtils.isEmpty(baner.image)) baner.image else ""))
            // Slot and position are joined as "place|position", for example "top|3".
            bundle.putString("creative_slot", (baner.place ?: "") + '|' + position.toString())
            return bundle
        }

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
        // Shadows the parameter so the loop can divide it in place.
        var kcid = kcid

        val chars = "-_0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val sb = StringBuilder()

        do {
            // The character is taken from the lowest base-64 digit and prepended, so the most
            // significant digit ends up first. A negative kcid makes kcid % 64 negative and the
            // index invalid, so callers must pass a non-negative value.
            sb.insert(0, chars[kcid % 64])
            kcid /= 64
        } while (fixLength == 0 && kcid != 0 || sb.length < fixLength)
        return sb.toString()
    }
    @Module(complete = false, injects = [AppAnalyticsInitializer::class], library = true)
    class GTMModule

    class OnAnalyticsInitializedEvent

    internal class AnalyticsDebugObserver : Observer<Void> {
        override fun onCompleted() {

        }

        override fun onError(e: Throwable?) {
        }

        override fun onNext(aVoid: Void?) {}
    }
}
