/*
 * Reads feature flags and config values from three sources in a fixed order: preset overrides,
 * then a per-session cache, then custom config or Firebase Remote Config. It also builds a
 * semicolon-separated A/B header from remote keys prefixed "ab_" and caches the map and header
 * under a read-write lock. Any fresh remote read clears that cache, so the header is rebuilt from
 * current config. It also sends the FCM token to the backend until a TinyDB flag records success,
 * and reports ES push interactions to analytics together with the current token.
 */
package ua.telviro.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context

import com.google.common.collect.ImmutableMap
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.util.concurrent.locks.ReentrantReadWriteLock

import kotlin.concurrent.withLock

import rx.Observer
import rx.schedulers.Schedulers

import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Token
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.TinyDB

import unnamed.CompatHelpers

/**
 * State lives in process memory and is lost on restart, except the token-success flag kept in
 * TinyDB.
 */
object FirebaseHelper {
    // Notification types
    const val PUSH = "FIREBASE_PUSH"
    const val BANK_PUSH = "BANK_PUSH"
    // ES push data
    const val ES_LINK = "es_link"
    const val ES_NOTIFICATION_IMAGE = "es_notification_image"
    const val ES_TITLE = "es_title"
    const val ES_CONTENT = "es_content"
    const val ES_LINK_RAW = "es_link_raw"
    const val NOTIFICATION_MESSAGE_ID = "google.message_id"

    const val USE_MAIN_VIEW_MODEL = "use_main_view_model"

    /**
     * Written by setWebKcid and read through webKcid; nothing else in this object touches it.
     */
    private var sKcid: String? = null

    /**
     * TinyDB key of the persisted flag that says the current token reached the backend.
     */
    private const val PUSH_TOKEN_SUCCESS = "PUSH_TOKEN_SUCCESS"
    private const val AB_VARIANT_PREFIX = "ab_"

    /**
     * Overrides set by presetParam win over every other source in all getters, and resetCache does
     * not clear them.
     */
    private val sPresetValues = mutableMapOf<String, String>()
    /**
     * Holds the first remote result per key until resetCache; the stored type depends on which
     * getter filled it.
     */
    private val sSessionCachedValues = mutableMapOf<String, Any>()

    /**
     * Cached header; variants count as valid only while this is non-null.
     */
    private var sCachedABHeader: String? = null
    private var sCachedABVariants: ImmutableMap<String, String>? = null
    /**
     * Fair lock; a read lock cannot be upgraded, so each method releases it before taking the
     * write lock.
     */
    private val sCachedABVariantsLock = ReentrantReadWriteLock(true)

    /**
     * A null or empty key is ignored; a null value is stored as "", which reads as false, 0 or "".
     */
    fun presetParam(key: String?, value: String?) {
        if (key.isNullOrEmpty()) {
            return
        }
        sPresetValues[key] = value ?: ""
    }

    fun resetCache() {
        resetServerABHeader()
        sSessionCachedValues.clear()
    }

    private fun resetServerABHeader() {
        sCachedABVariantsLock.writeLock().withLock {
            sCachedABHeader = null
            sCachedABVariants = null
        }
    }

    /**
     * Returns cached variants only while a header is cached; otherwise it rebuilds the map but
     * leaves the header unset, which only getServerABHeader fills.
     */
    fun getServerABVariants(): ImmutableMap<String, String>? {
        sCachedABVariantsLock.readLock().withLock {
            sCachedABHeader?.let {
                return sCachedABVariants
            }
        }

        // A sorted set keeps the variant order stable.
        val keys = sortedSetOf<String>()
        keys.addAll(FirebaseRemoteConfig.getInstance().getKeysByPrefix(AB_VARIANT_PREFIX))
        // toMutableSet keeps the sorted iteration order, and the builder keeps insertion order.
        val abKeys = keys.toMutableSet()

        val map = ImmutableMap.builder<String, String>()
        if (abKeys.isNotEmpty()) {
            abKeys.remove("ab_test_variant_analytics_tag")
            // The custom backend key must start with "ab_", because the prefix is cut off by
            // length; its entry goes first, before the sorted keys.
            if (CustomConfigHelper.getInstance().hasCustomConfigBackend()) {
                val tagName: String = CustomConfigHelper.getInstance().customConfigBackendKey
                abKeys.remove(tagName)
                map.put(
                    tagName.substring(AB_VARIANT_PREFIX.length),
                    CustomConfigHelper.getInstance().customConfigBackendValue
                )
            }
            for (key in abKeys) {
                // The prefix is stripped, so "ab_checkout" with long 2 becomes "checkout" to "2".
                map.put(key.substring(AB_VARIANT_PREFIX.length), FirebaseRemoteConfig.getInstance().getLong(key).toString())
            }
        }
        sCachedABVariantsLock.writeLock().withLock {
            sCachedABVariants = map.build()
            return sCachedABVariants
        }
    }

    /**
     * Example: variants checkout=2 and size=1 give "ab_checkout=2;ab_size=1", and a null or empty
     * map gives "".
     */
    fun getServerABHeader(): String {
        sCachedABVariantsLock.readLock().withLock {
            sCachedABHeader?.let {
                return it
            }
        }
        val abMap = getServerABVariants()
        val sb = StringBuilder()
        abMap?.entries?.forEach {
            val key = it.key
            val value = it.value
            if (sb.isNotEmpty()) {
                sb.append(";")
            }
            sb.append("$AB_VARIANT_PREFIX$key=$value")
        }
        sCachedABVariantsLock.writeLock().withLock {
            sCachedABHeader = sb.toString()

            return sb.toString()
        }
    }

    /**
     * JvmOverloads lets Java callers omit useCache.
     */
    @JvmOverloads
    fun getBoolean(key: String, useCache: Boolean = true): Boolean {

        // Preset "TRUE" or "1" gives true, while "0", "false" or any other text such as "yes"
        // gives false.
        val presetValue = if (sPresetValues.isNotEmpty() && sPresetValues.containsKey(key)) sPresetValues[key] else null
        if (presetValue != null) {
            return when {
                presetValue.equals("true", ignoreCase = true) || presetValue == "1" -> true
                presetValue.equals("false", ignoreCase = true) || presetValue == "0" -> false
                else -> false
            }
        }

        if (sSessionCachedValues.containsKey(key)) {
            // A non-Boolean cached under the same key by another getter reads as false.
            return sSessionCachedValues[key] == true
        }

        // A remote read may return newer values, so the A/B cache is cleared and the next header
        // request rebuilds it.
        resetServerABHeader()

        var result: Boolean
        // A custom config entry replaces the remote value for this key.
        if (CustomConfigHelper.getInstance().hasCustomConfig(key)) {
            result = CustomConfigHelper.getInstance().customConfigValue
        } else {
            // A missing or non-boolean value reads as false
            result = FirebaseRemoteConfig.getInstance().getBoolean(key)
        }
        if (useCache) {
            sSessionCachedValues[key] = result
        }
        return result
    }

    @JvmOverloads
    fun getString(key: String, useCache: Boolean = true): String? {
        if (sPresetValues.isNotEmpty() && sPresetValues.containsKey(key)) {
            return sPresetValues[key]
        }

        if (sSessionCachedValues.containsKey(key)) {
            // A Long or Boolean cached by another getter comes back as "5" or "true".
            return sSessionCachedValues[key]?.toString()
        }

        resetServerABHeader()
        val result = FirebaseRemoteConfig.getInstance().getString(key)
        if (useCache) {
            sSessionCachedValues[key] = result
        }
        return result

    }


    @JvmOverloads
    fun getLong(key: String, useCache: Boolean = true): Long {

        if (sPresetValues.isNotEmpty() && sPresetValues.containsKey(key)) {
            try {
                // Preset text that does not parse, such as "abc" or "", gives 0.
                return sPresetValues[key]?.toLongOrNull() ?: 0
            } catch (ignore: NumberFormatException) {
            }
        }

        if (sSessionCachedValues.containsKey(key)) {
            val cachedKey = sSessionCachedValues[key]
            // A cached non-Long falls through to a remote read, which then overwrites the cache
            // with a Long.
            if (cachedKey is Long) {
                return cachedKey
            }
        }

        resetServerABHeader()
        val result = FirebaseRemoteConfig.getInstance().getLong(key)
        if (useCache) {
            sSessionCachedValues[key] = result
        }
        return result
    }

    val webKcid get() = sKcid

    fun setWebKcid(kcid: String?) {
        sKcid = kcid
    }

    /**
     * With force the success flag is cleared, so the token is sent again; otherwise nothing
     * happens once a send has succeeded.
     */
    fun push(context: Context, restApi: RestApi, force: Boolean) {
        val db = TinyDB(context)
        if (force) {
            db.putBoolean(PUSH_TOKEN_SUCCESS, false)
        }

        if (!db.getBoolean(PUSH_TOKEN_SUCCESS)) {
            try {
                // The token arrives asynchronously, and a null token is skipped.
                FirebaseMessaging.getInstance().token.addOnSuccessListener { token: String? ->
                    if (token != null) {
                        pushToken(context, restApi, token)
                        onNewFcmToken(token)
                    }
                }
            } catch (e: IllegalStateException) {
                // A failure while obtaining the messaging token is reported to Crashlytics instead
                // of propagating to the caller.
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }
    }

    private fun pushToken(context: Context, restApi: RestApi, token: String) {
        // An empty token is never sent.
        if (token.isEmpty()) return

        val db = TinyDB(context)

        restApi.pushToken(Token(token, DeviceUtils.getUDID(context)))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<Void> {
                    override fun onCompleted() {
                        // The flag is set only on completion, so after an error the next
                        // non-forced push tries again.
                        db.putBoolean(PUSH_TOKEN_SUCCESS, true)
                    }

                    override fun onError(e: Throwable) {
                        e.toString()
                    }

                    override fun onNext(aVoid: Void?) {}
                })
    }

    /**
     * JvmField exposes these keys to Java as plain static fields.
     */
    @JvmField
    val URL = "url"

    @JvmField
    val BUTTON = "button"

    @JvmField
    val IMAGE = "image"

    @JvmField
    val CHANNEL = "channel"

    @JvmField
    val MESSAGE = "message"

    @JvmField
    val TOPIC = "topic"

    /**
     * JvmStatic lets Java call this as a static method.
     */
    @JvmStatic
    fun maxSelectFilters():Long {
        return getLong( "config_max_select_filters")
    }

    fun isEnableUALocale(): kotlin.Boolean {
        return getBoolean( "ua_locale")
    }

    fun abHiddenNavbar(): Boolean {
        return getBoolean( "hidden_navbar" )
    }

    /**
     * Returns true without reading any config key, as abNewTryBlackCheckoutPage and isEnableStory
     * also do.
     */
    fun abMap(): Boolean {
        return true
    }

    fun abBuyButtonTest(): Boolean {
        return getBoolean("product_button")
    }

    fun abWishAndDiscount(): Boolean {
        return getBoolean("product_list_view_wish_and_discount")
    }

    fun abNewTryBlackCheckoutPage(): Boolean {
        return true
    }

    fun isNewProductTopDeliveryPane(): kotlin.Boolean {
        return getBoolean( "new_product_top_delivery")
    }

    fun arrivalDateFromProduct(): kotlin.Boolean {
        return getBoolean( "delivery_period_from_product")
    }

    fun buyButtonIncrementProduct(): kotlin.Boolean {
        return getBoolean( "buy_button_increment_product_count")
    }

    fun useHttp2(): kotlin.Boolean {
        return getBoolean( "use_http_2")
    }

    fun isEnableStory(): Boolean {
        return true
    }

    fun pushEsPushEvent(esInteractionId: String, eventType: EventType) {
        // The complete listener also runs on failure, so the event is still pushed, with a null
        // token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token = if (task.isSuccessful) task.result else null
            val companion = MKAnalytics.Companion
            // The event type and the interaction id are passed through
            // CompatHelpers.putAnalyticsData, the token is added with putData, and then pushEvent
            // is called.
            val analytics = CompatHelpers.putAnalyticsData(companion, arrayOf<Any?>("es_event_type", eventType), companion.get())
            CompatHelpers.putAnalyticsData(companion, arrayOf<Any?>("es_interaction_id", esInteractionId), analytics)
                .putData(companion.mapOf("token", token))
            companion.get().pushEvent(eventType)
        }
    }
}
