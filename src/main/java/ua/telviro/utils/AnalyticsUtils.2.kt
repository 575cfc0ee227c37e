package ua.telviro.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ParseException
import android.net.Uri
import android.os.Bundle
import android.util.Log

import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.bank.CrashShield
import com.bank.EventsLogger
import com.bank.LoggerImpl
import com.bank.PurchaseAutoLogging
import com.bank.SessionTracker
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.ArrayList
import java.util.Currency
import java.util.HashMap
import java.util.Locale

import ua.telviro.data.basket.FbContentData
import ua.telviro.data.rest.entities.api2.BasketItem
import ua.telviro.data.rest.entities.api2.BasketList
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.data.rest.entities.api2.Payment.PaymentMethod
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.Source.SourceList
import ua.telviro.data.rest.entities.api2.product.landing.ProductAnalytics

class AnalyticsUtils {

    enum class AppLaunchMethod(private val method: String) {
        PUSH("push"),
        MANUAL("manual"),
        LINK("link"),
        LINK_BRANCH("link_branch"),
        LOCAL_NOTIFICATION("local_notification"),
        APP("app");

        fun get(): String = method
    }

    class GtmHelper : AppsFlyerConversionListener {

        private var mCheckoutBasketIds = ""
        private var mCheckoutSourceList: SourceList? = null
        private val mCheckoutItems = ArrayList<Bundle>()
        private var mPurchasePrice = 0f
        private val mCheckoutProducts = mutableListOf<Any>()

        private fun pushSignUpAfAnalytics(context: Context?, registerMethod: String, eventLabel: String?) {
            val data = HashMap<String, Any?>()
            data["af_registration_method"] = registerMethod
            if (eventLabel != null) data["eventLabel"] = eventLabel
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.COMPLETE_REGISTRATION, data)
        }

        private fun pushInitiatedCheckoutAfAnalytics(context: Context?, checkoutAll: Boolean, price: Float, firebaseProduct: Bundle) {
            val data = HashMap<String, Any?>()
            data["af_price"] = price
            data["af_currency"] = "UAH"
            data["checkout_option"] = if (checkoutAll) "make-all" else "make-one"
            // Uses the ids collected by the last updateFirebaseProductList call, or an empty
            // string if none has run.
            data["checkout_id"] = mCheckoutBasketIds
            try {
                val ids = ArrayList<String>()
                // Each item_id is read from the bundle built in getFirebaseProductItem. Any
                // failure here just leaves af_content_id out, and the event is still logged.
                for (bundle in mCheckoutItems) ids.add(bundle["item_id"].toString())
                data["af_content_id"] = ids
            } catch (t: Throwable) {
            }
            // The quantity is the number of checkout lines, not the sum of the item quantities.
            data["af_quantity"] = mCheckoutItems.size
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.INITIATED_CHECKOUT, data)
        }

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
         * Joins Affiliation, ProductGroup, ProductSubgroup and Kind with "/", skipping null or
         * empty parts. For example, "A", "", "S", "K" gives "A/S/K".
         */
        private fun getCategory(data: HashMap<String, String?>?): String? {
            if (data == null) return null
            var category = data["Affiliation"]
            val group = data["ProductGroup"]
            if (group?.isEmpty() == false) {
                // When Affiliation is null and a group is present, the template yields
                // "null/group", because category is not null-or-empty check passes as false but
                // the null is still interpolated.
                category = "$category${if (!(category.isNullOrEmpty())) "/" else ""}$group"
            }
            val subgroup = data["ProductSubgroup"]
            if (subgroup?.isEmpty() == false) {
                category = "$category${if (!category.isNullOrEmpty()) "/" else ""}$subgroup"
            }
            val kind = data["Kind"]
            if (kind?.isEmpty() == false) {
                category = "$category${if (!category.isNullOrEmpty()) "/" else ""}$kind"
            }
            return category
        }

        private fun logAddToCartEvent(context: Context, content: String, contentId: String, contentType: String, currency: String, parameterSum: Double) {
            val parameters = Bundle()
            parameters.putString("fb_content", content)
            parameters.putString("fb_content_id", contentId)
            parameters.putString("fb_content_type", contentType)
            parameters.putString("fb_currency", currency)
            val loggerImpl = EventsLogger.newLogger(context).loggerImpl
            // the logger is skipped while it is marked as crashing
            if (!CrashShield.isObjectCrashing(loggerImpl)) {
                try {
                    loggerImpl.logEvent("fb_mobile_add_to_cart", parameterSum, parameters, false, SessionTracker.getCurrentSessionId())
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(loggerImpl, e)
                }
            }
        }

        private fun sendLogPurchaseForFb(context: Context) {
            val contentData = ArrayList<String?>()
            for (product in mCheckoutProducts) {
                // Only map entries that have both "id" and "quantity" are sent. A quantity that is
                // not an Int throws here.
                if (product is HashMap<*, *> && product.containsKey("id") && product.containsKey(
                        "quantity"
                    )
                ) {
                    contentData.add(FbContentData(product["id"].toString(), (product["quantity"] as Int)).toJson())
                }
            }
            val parameters = Bundle()
            // The content is a bracketed list of the JSON strings, for example "[{...}, {...}]".
            parameters.putString("fb_content", contentData.toTypedArray().contentToString())

            val logger = EventsLogger.newLogger(context)
            // The purchase amount is the float mPurchasePrice widened to double, so any float
            // rounding carries into the decimal value.
            val purchaseAmount = mPurchasePrice.toDouble().toBigDecimal()
            val currency = Currency.getInstance("UAH")
            val loggerImpl = logger.loggerImpl
            // the logger is skipped while it is marked as crashing
            if (!CrashShield.isObjectCrashing(loggerImpl)) {
                try {
                    // This only warns about possible duplicate purchase events. The purchase is
                    // still logged.
                    if (PurchaseAutoLogging.isEnabled()) {
                        Log.w(
                            LoggerImpl.TAG,
                            "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events"
                        )
                    }
                    loggerImpl.logPurchase(purchaseAmount, currency, parameters, false)
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(loggerImpl, e)
                }
            }
        }

        private fun getReferrerCompatible(activity: Activity): Uri? {
            // A Uri referrer extra takes priority. Otherwise the referrer-name string is parsed,
            // and it is null if parsing fails.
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
         * Stores install conversion data and open attribution data under separate keys, so each
         * kind is diffed only against its own previous snapshot.
         */
        private fun onReceiveAppsFlyerData(conversionData: MutableMap<String, String>?, install: Boolean) {
            val key = if (install) "APPSFLYER_INSTALL_CONVERSION_DATA" else "APPSFLYER_APP_OPEN_ATTRIBUTIONS"
            val tinyDB = TinyDB(mApplication)

            val oldMap = tinyDB.getMap<String, String>(key)
            // A null or empty map removes the stored snapshot, so the next call compares against
            // an empty map and resends every key.
            if (!conversionData.isNullOrEmpty()) tinyDB.putMap(key, conversionData)
            else tinyDB.remove(key)

            val mapForSending = mutableMapOf<String, String?>()
            // Every key from the previous snapshot starts out as null, so a key missing from the
            // new data clears its user property instead of leaving the old value behind.
            oldMap.keys.forEach { k -> mapForSending[k] = null }
            conversionData?.keys?.forEach {
                // Keys whose value is unchanged are dropped, so only new, changed or vanished keys
                // reach setUserProperty. For example, old {a=1, b=2} and new {a=1, c=3} send
                // b=null and c=3.
                if (oldMap[it] != conversionData[it]) mapForSending[it] = conversionData[it]
                else mapForSending.remove(it)
            }
            // The property name is the raw key with an "AF_" prefix. A value of 100 characters or
            // more becomes its first 98 characters plus "~", 99 in total.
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
            // Removed items and items without product info yield null, and the caller then skips
            // them.
            if (basketItem == null || basketItem.removed) return null
            val info = basketItem.mProductInfo
            if (info != null) {
                val chunk = basketItem.bpi
                // The result of this call is discarded.
                info.getSizeByBpi(chunk)
                val bundle = Bundle()

                bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, info.id)
                bundle.putString("mk_product_key", basketItem.uuid)
                bundle.putInt("mk_campaign_id", basketItem.campaign_id)
                bundle.putDouble(FirebaseAnalytics.Param.PRICE, basketItem.price)
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "UAH")
                bundle.putLong(FirebaseAnalytics.Param.QUANTITY, basketItem.quantity.toLong())
                return bundle
            }
            return null
        }

        private fun getFirebaseDeliveryMethod(method: String?): String? {
            // Both null and an empty string map to null, and any other value is lowercased using
            // the default locale.
            return if (method == null || method == "") null
            else method.lowercase(Locale.getDefault())
        }

        private fun getFirebasePaymentMethod(paymentMethod: PaymentMethod?, card: Card?): String? {
            // NOT_SET is treated the same as null.
            if (paymentMethod == null || paymentMethod == PaymentMethod.NOT_SET) return null
            val method: String = when (paymentMethod) {
                PaymentMethod.CARD -> "dtapow"
                PaymentMethod.CASH -> "dtapod"
                PaymentMethod.TERMINAL -> "dtaterm"
                else -> paymentMethod.name.lowercase(
                    Locale.getDefault()
                )
            }
            // When a card is given, its id is appended after an underscore, for example
            // "dtapow_<id>".
            return if (card != null) {
                "${method}_${card.id}"
            } else {
                method
            }
        }

        /**
         * Resets the checkout state on every call, so values from an earlier checkout never carry
         * over. A null list leaves it empty but still records the source list.
         */
        private fun updateFirebaseProductList(basketList: List<BasketList>?, source: Source?) {
            mCheckoutBasketIds = ""
            mCheckoutItems.clear()
            mCheckoutSourceList = source?.list
            if (basketList == null) return
            for (list in basketList) {
                if (list == null) continue
                val items = list.items
                if (items != null) {
                    for (item in items) {
                        if (item.removed) continue
                        val productItem = getFirebaseProductItem(item)
                        if (productItem != null) {
                            mCheckoutItems.add(productItem)
                            // Builds a comma-separated list of bpi values with no leading comma,
                            // for example "11,12,13". Only items that produced a bundle are added.
                            if (mCheckoutBasketIds.isNotEmpty()) mCheckoutBasketIds += ","
                            mCheckoutBasketIds += item.bpi
                        }
                    }
                }
            }
        }

        fun alarmNotificationShown(context: Context, alarmName: String?) {
            val bundle = Bundle()
            if (alarmName != null) {
                bundle.putFirebaseString("product", alarmName)
            }

            FirebaseAnalytics.getInstance(context)
                .logEvent("alarm_notififcation", bundle)
        }

        fun alarmShown(context: Context, alarmName: String?) {
            val bundle = Bundle()
            if (alarmName != null) {
                bundle.putFirebaseString("product", alarmName)
            }
            FirebaseAnalytics.getInstance(context)
                .logEvent("alarm_screen", bundle)
        }

        private fun isEmptyQueryParameter(deepLinkUri: Uri?, key: String): Boolean {
            return deepLinkUri == null || deepLinkUri.getQueryParameter(key).isNullOrEmpty()
        }

        fun appLaunchMainScreen() {
        }

        fun appLaunchByLocalNotification(context: Activity, deepLink: Uri?, alarmSource: String?, messageId: String?) {
            appLaunch(context, deepLink, AppLaunchMethod.LOCAL_NOTIFICATION, alarmSource, messageId)
        }

        fun appLaunch(context: Context, deepLinkUri: Uri?, method: AppLaunchMethod?, sourceForNoDeeplink: String?, messageId: String?) {
            // pushDeepLink runs before the null checks, so it also sees launches that end up
            // logged as manual.
            pushDeepLink(deepLinkUri, AppLaunchMethod.PUSH == method)

            val bundle = Bundle()
            // Without both a method and a deep link, the launch is logged as a manual, direct
            // launch whatever method was passed.
            if (method != null && deepLinkUri != null) {
                bundle.putFirebaseString("method", method.get())
                catchWebId(context, deepLinkUri)

                when (method) {
                    AppLaunchMethod.APP -> {
                        if (deepLinkUri.scheme.equals("android-app", ignoreCase = true)) {
                            bundle.putFirebaseString("source", sourceForNoDeeplink)
                            bundle.putFirebaseString("medium", "referral")
                            // With APP and an android-app referrer URI, this return skips the
                            // session fields and both logEvent calls, so no app_open or
                            // campaign_details event is sent for that launch.
                            return
                        }
                        // A non android-app link under APP overwrites "method" with "link", and
                        // the raw sender goes into "referrer_app".
                        bundle.putFirebaseString("method", AppLaunchMethod.LINK.get())
                        bundle.putFirebaseString("referrer_app", sourceForNoDeeplink)
                        // The source comes from utm_source first, then the referrer, then
                        // "no-utm". An empty parameter counts as absent.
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
                            // Without utm_content, the whole deep link string is logged as the
                            // content.
                            bundle.putFirebaseString("content", deepLinkUri.toString())
                        }
                        if (!isEmptyQueryParameter(deepLinkUri, "utm_term")) {
                            bundle.putFirebaseString("term", deepLinkUri.getQueryParameter("utm_term"))
                        }
                        if (!isEmptyQueryParameter(deepLinkUri, "aclid")) {
                            bundle.putFirebaseString("aclid", deepLinkUri.getQueryParameter("aclid"))
                        }
                        // A referrer starting with "http" replaces "referrer_app" with the browser
                        // package, overwriting the value set above.
                        if (!sourceForNoDeeplink.isNullOrEmpty() && sourceForNoDeeplink.startsWith("http")) {
                            bundle.putFirebaseString("referrer_app", "com.google.chrome")
                        }
                    }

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
                        if (!messageId.isNullOrEmpty()) {
                            bundle.putFirebaseString("msg_id", messageId)
                        }
                    }

                    AppLaunchMethod.MANUAL -> {
                        bundle.putFirebaseString("source", "direct")
                        bundle.putFirebaseString("medium", "none")
                    }

                    AppLaunchMethod.LOCAL_NOTIFICATION -> {
                        bundle.putFirebaseString("source", "local")
                        bundle.putFirebaseString("medium", "notification")
                        // Campaign and msg_id are put even when null. What a null value does
                        // depends on putFirebaseString.
                        bundle.putFirebaseString("campaign", sourceForNoDeeplink)
                        bundle.putFirebaseString("msg_id", messageId)
                    }

                    else -> {
                    }
                }
            } else {
                bundle.putFirebaseString("method", AppLaunchMethod.MANUAL.get())
                bundle.putFirebaseString("source", "direct")
                bundle.putFirebaseString("medium", "none")
            }
            // last_session_minutes is put only when positive, while first_open is always sent as 1
            // or 0.
            if (UserSessionActivityUtils.getLastSessionMinutes() > 0) bundle.putLong("last_session_minutes", UserSessionActivityUtils.getLastSessionMinutes())
            bundle.putLong("first_open", if (UserSessionActivityUtils.isFirstOpen()) 1 else 0)

            // Both events are sent with the same bundle.
            FirebaseAnalytics.getInstance(context)
                .logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle)
            FirebaseAnalytics.getInstance(context)
                .logEvent("campaign_details", bundle)
        }
    }

}
