package ua.telviro.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import com.bank.ErrorReporter
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.AnalyticsRestApi
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.firebase.FirebaseHelper

class AnalyticsUtils {

    /**
     * Each launch method carries the string that is sent to analytics. get() gives that string,
     * not the enum name.
     */
    enum class AppLaunchMethod(private val method: String) {
        PUSH("push"),
        MANUAL("manual"),
        LINK("link"),
        LINK_BRANCH("link_branch"),
        LOCAL_NOTIFICATION("local_notification"),
        APP("app");

        fun get(): String = method
    }

    /**
     * Sends app events to Firebase, Tag Manager's data layer and the Facebook logger, and gets
     * AppsFlyer install and open attribution as its listener.
     */
    class GtmHelper : AppsFlyerConversionListener {

        internal lateinit var mApplication: Application

        @Volatile
        internal var mTagManager: TagManager? = null

        internal var mIsDebugMode: Boolean = false
        internal var mRestApiAN: RestApi? = null
        internal var mRestApi: AnalyticsRestApi? = null

        var mCheckoutBasketIds = ""
        var mPurchasePrice: Float = 0f
        var mCheckoutSourceList: Source.SourceList? = null
        /**
         * These checkout collections are never cleared here, so their owner must reset them
         * between checkouts.
         */
        val mCheckoutItems = ArrayList<Bundle>()
        val mCheckoutProducts: MutableList<Any> = ArrayList()
        val mAppsFlyerCheckoutProducts: MutableList<Map<String, Any>> = ArrayList()

        /**
         * Remembers, per chat topic, which product uuids already had a message sent, so
         * chatMessageSend logs chat_send only once per topic.
         */
        val mChatTopicProducts = HashMap<String?, MutableSet<String?>>()

        var mDeepLinkUrl: Uri? = null

        var mApplicationPackageName: String? = null
        var mDeviceLauncherPackageName: String? = null

        /**
         * This is null until mTagManager is set, and every push below is then skipped without
         * error.
         */
        val dataLayer: DataLayer?
            get() {
                if (mTagManager != null) {
                    // let works on one snapshot of the volatile field, so a concurrent write
                    // cannot null it between the check and the read.
                    mTagManager?.let { mTagManager ->
                        val dataLayer = mTagManager.dataLayer
                        return dataLayer
                    }
                    return null
                }

                return null
            }

        /**
         * Pushing an empty map under "ecommerce" clears the earlier ecommerce payload, so old
         * items are not merged into the next push.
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
         * The data layer keeps values between pushes, so these keys are set to null to stop one
         * gaEvent's category, action, label, value, method or error from carrying into the next.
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

        fun getReferrer(activity: Activity): Uri? {
            return activity.referrer
        }

        // The launch source is taken from the referrer: another app, a web link or a manual start
        fun appLaunchSplashScreen(context: Activity, uri: Uri?) {
            var type = AppLaunchMethod.MANUAL
            var message: String? = null
            val referrerUri = getReferrer(context)
            // A missing referrer or one without a scheme counts as a link launch with no message,
            // not as a manual start.
            if (referrerUri == null || referrerUri.scheme == null) {
                type = AppLaunchMethod.LINK
            } else if (referrerUri.scheme.equals("android-app", true)) {
                // Referrers from this app itself or from the device launcher stay MANUAL, so only
                // a launch handed over by some other app is recorded as APP, with that app's
                // package as the message.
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

        fun appLaunchSplashScreenWithPush(context: Context, uri: Uri?, pushMessage: String?, pushMessageId: String?) {
            // A push launch with no uri is recorded as MANUAL, yet the push message and id are
            // still passed on.
            appLaunch(context, uri, if (uri == null) AppLaunchMethod.MANUAL else AppLaunchMethod.PUSH, pushMessage, pushMessageId)
        }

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
            // Dialog openings go to dialog_view, not gaEvent, so they are counted apart from taps.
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

        fun chatListOpen(context: Context, backFromTopic: Boolean) {
            val bundle = Bundle()
            bundle.putString("place", if (backFromTopic) "topic_back" else "label")
            FirebaseAnalytics.getInstance(context).logEvent("chat_list", bundle)
        }

        fun chatMessagesOpen(context: Context, topic: String?, productInfo: ProductInfo?) {
            val bundle = Bundle()
            bundle.putString("chat_topic", topic)
            // "product_" is joined with the product id so the place tells which product the chat
            // was opened from. Without a product it is "list".
            bundle.putString("place", if (productInfo != null) "product_" + productInfo.id else "list")
            FirebaseAnalytics.getInstance(context).logEvent("chat_open", bundle)
        }

        fun chatMessageSend(context: Context, topic: String?, productInfo: ProductInfo?) {
            // Topics are keyed by nullable strings, so a null topic is a valid key of its own.
            var set = mChatTopicProducts[topic]
            // chat_send is logged only on the first message seen for a topic. Later messages in
            // the same topic, for any product, only update the set.
            if (set == null) {
                set = HashSet()
                val bundle = Bundle()
                bundle.putString("chat_topic", topic)
                FirebaseAnalytics.getInstance(context).logEvent("chat_send", bundle)
            }
            // A null productInfo adds a null uuid to the set, so messages sent without a product
            // are tracked once per topic like any other product.
            if (!set.contains(productInfo?.uuid)) {
                set.add(productInfo?.uuid)
                // Storing the set here also registers a newly created set, which marks the topic
                // as already sent. The map lives as long as this helper, so a topic reports at
                // most once per helper.
                mChatTopicProducts[topic] = set
            }
        }

        fun onAnalyticsInitializedEvent() {}

        fun catchWebId(context: Context, uri: Uri?) {
            // Returns early when the kcid parameter is absent or empty, which is what makes the
            // uri!! below non-null.
            if (isEmptyQueryParameter(uri, "kcid")) {
                return
            }

            val id = uri!!.getQueryParameter("kcid")
            // The same kcid is set as a Firebase user property and also stored through
            // FirebaseHelper.
            FirebaseAnalytics.getInstance(context).setUserProperty("kcid_web", id)
            FirebaseHelper.setWebKcid(id)
        }

        fun logViewContentEvent(context: Context, contentType: String?,
                                contentData: String?, contentId: String?,
                                currency: String?, price: Double) {
            val bundle = Bundle()
            bundle.putString("fb_content_type", contentType)
            bundle.putString("fb_content", contentData)
            bundle.putString("fb_content_id", contentId)
            bundle.putString("fb_currency", currency)
            val instance = AppEventsLogger.newLogger(context)
            // The price goes in as the event's value sum, not as a bundle parameter.
            instance.logEvent("fb_mobile_content_view", price, bundle)
        }

        override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
            onReceiveAppsFlyerData(attributionData, false)
        }

        override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
            // A null payload is ignored, so neither FIRST_OPEN nor the forwarding runs.
            if (conversionData == null) {
                return
            }

            try {

                // Values are flattened with toString() so they fit the String map shared with
                // onAppOpenAttribution; entries whose value is null are dropped.
                val map = HashMap<String, String>()
                for (key in conversionData.keys) {
                    if (key != null && conversionData[key] != null) {
                        map.put(key, conversionData[key].toString())
                    }
                }

                // toBoolean() is true only for "true" ignoring case, so values like "1" or "yes"
                // do not count as a first launch.
                if (map.containsKey("is_first_launch") && map["is_first_launch"].toBoolean()) {
                    // FIRST_OPEN is pushed right after the conversion data is stored, so the event
                    // goes out with this install's attribution attached.
                    val mkAnalyticsGeneralMap = MKAnalytics.mapOf("CH_APPSPLYER_DATA", map)
                    MKAnalytics.get().putData(mkAnalyticsGeneralMap)
                    MKAnalytics.get().pushEvent(EventType.FIRST_OPEN)
                }
                // Conversion data is passed on with true and open attribution with false, so the
                // two sources stay apart downstream. This call runs whether or not it is a first
                // launch.
                onReceiveAppsFlyerData(map, true)
            } catch (e: Exception) {
                ErrorReporter.getInstance().report(Throwable("APPSFLYER FIRST_OPEN ERROR$e"))
            }

        }

        override fun onConversionDataFail(s: String?) {}

        override fun onAttributionFailure(s: String?) {}

        fun fbInstall(context: Context, link: String?) {
            val bundle = Bundle()
            if (link != null) {
                // The link is set only when present, so fb_install is still logged with an empty
                // bundle when it is null.
                bundle.putFirebaseString("fb_install_link", link)
            }
            FirebaseAnalytics.getInstance(context).logEvent("fb_install", bundle)
        }

        fun onStartMainActivity() {
            onAnalyticsInitializedEvent()
        }
    }
}
