/*
 * Starts the app's SDKs and shared services when the process starts, and exposes the application
 * object to the rest of the program. onCreate runs the steps in a fixed order: the push SDK, the
 * static instance, the bank SDK, the session and config helpers, Firebase and crash collection,
 * the Facebook event logger, the dependency graph, the server-time correction, analytics,
 * AppsFlyer and Branch, and finally fonts. Several SDK setups catch any Throwable and send it to
 * Crashlytics, so a failing SDK does not abort the rest of onCreate. Other code can read two
 * pieces of shared state: the currently resumed activity and a LiveData that receives AppsFlyer
 * deep links.
 */
package ua.telviro

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDexApplication
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.bank.creditdnepr.sdk.Freebank
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.reteno.core.Reteno
import com.reteno.core.RetenoConfig
import dagger.ObjectGraph
import io.branch.referral.Branch
import java.lang.ref.WeakReference
import ua.nortazo.hubapp.datetime.HubServerDateTime
import ua.telviro.firebase.CustomConfigHelper
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.DateTimeUtils
import ua.telviro.utils.MKCustomizer
import ua.telviro.utils.ServerDateTimeUtils
import ua.telviro.utils.UserSessionActivityUtils

public open class MainApplication : MultiDexApplication() {
    private var mDebugRefWatcher: Any? = null

    public lateinit var freebank: Freebank

    public lateinit var applicationGraph: ObjectGraph

    private var mCurrentActivity: WeakReference<Activity>? = null
    /**
     * Null when no activity is resumed, or when the garbage collector has already reclaimed the
     * last resumed one.
     */
    public val currentActivity: Activity?
        get() = mCurrentActivity?.get()

    /**
     * Set with postValue from the AppsFlyer callback, so the callback may run off the main thread;
     * observers get only the latest value, on the main thread.
     */
    public val appsflyerLiveData: MutableLiveData<DeepLink> = MutableLiveData()

    private fun initFreeBank() {
        // freebank is lateinit, so reading it before this line has run throws
        // UninitializedPropertyAccessException.
        freebank = Freebank(this)
        freebank.initialize()
    }

    override fun onCreate() {
        super.onCreate()

        // Build the Reteno configuration and start the SDK unless it is already running
        val configSdkReteno = RetenoConfig.Builder()
            .accessKey("YOUR_RETENO_ACCESS_KEY")
            .build()
        val reteno: Reteno = Reteno.instance
        // The check means initWithConfig runs at most once, even if onCreate is reached while the
        // SDK is already up.
        if (reteno.isInitialized) {
            Log.d(Reteno.TAG, "RetenoSDK was already initialized, skipping")
        } else {
            Log.d(Reteno.TAG, "setConfig()")
            Reteno.initWithConfig(configSdkReteno)
        }

        // Set only after the Reteno setup.
        sInstance = this

        initFreeBank()

        UserSessionActivityUtils.init(this)

        CustomConfigHelper.init(this)

        setupFirebaseConfig()
        enableCrashCollection()

        setupRemoteLogger()

        // The Modules array is spread into the vararg; applicationGraph stays uninitialised, and
        // throws on read, until this line runs.
        applicationGraph = ObjectGraph.create(*Modules.list(this))

        // Only registers a provider here; the correction is fetched each time getCorrectionMillis
        // is called, not once at startup.
        setupDateTime()

        // AnalyticsUtils.init comes before getHelper is used on the next lines and inside
        // setupAppsFlyer.
        AnalyticsUtils.init(this)
        setupAppSessionTimer()
        AnalyticsUtils.getHelper().pushKcid(this)
        setupAppsFlyer()
        setupBranchIo()

        setupFonts()
        DateTimeUtils.initDateTimeUtils(this)
    }

    //===============================================================================================

    private fun setupAppsFlyer() {
        try {
            val afRemoteDevKey = resources.getString(R.string.apps_flyer_key)
            // The deep-link subscription is registered before start(), so a link resolved while
            // starting reaches handleDeepLinkResult.
            AppsFlyerLib.getInstance().subscribeForDeepLink { deepLinkResult -> handleDeepLinkResult(deepLinkResult) }
            AppsFlyerLib.getInstance().setCollectIMEI(false)
            // The analytics helper is passed as AppsFlyer's conversion listener, so conversion
            // data callbacks go to it.
            AppsFlyerLib.getInstance().init(afRemoteDevKey, AnalyticsUtils.getHelper(), this)
            AppsFlyerLib.getInstance().start(this, afRemoteDevKey)
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    private fun handleDeepLinkResult(deepLinkResult: DeepLinkResult) {
        // The result's status is not checked, so whatever getDeepLink returns, null included, is
        // posted to observers.
        val deepLink = deepLinkResult.getDeepLink()
        appsflyerLiveData.postValue(deepLink)
    }

    private fun setupBranchIo() {
        try {
            Branch.getAutoInstance(applicationContext)
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    private fun setupRemoteLogger() {
        try {
            FacebookSdk.fullyInitialize()
            FacebookSdk.setAutoLogAppEventsEnabled(true)
            // Logs the app-activation event after automatic event logging is switched on.
            AppEventsLogger.activateApp(this, null)
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    private fun setupDateTime() {
        HubServerDateTime.setCorrectionMillisProvider(object : HubServerDateTime.CorrectionMillisProvider {
            override fun getCorrectionMillis(): Long? {
                return fetchClientDateTimeCorrection()
            }
        })
    }

    private fun setupFirebaseConfig() {
        try {
            FirebaseApp.initializeApp(this)
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    private fun setupAppSessionTimer() {
        UserSessionActivityUtils.onNewSession()
    }

    private fun setupFonts() {
        // The same default font is applied to the three typeface slots in turn.
        MKCustomizer.setDefaultFont(this, "DEFAULT")
        MKCustomizer.setDefaultFont(this, "MONOSPACE")
        MKCustomizer.setDefaultFont(this, "SANS_SERIF")
    }

    // Turns crash report collection on, stores the choice and resolves or resets the pending collection task
    private fun enableCrashCollection() {
        // The library keeps the choice in its preferences ("firebase_crashlytics_collection_enabled")
        // and, under its task lock, completes the pending collection task once.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    public fun onActivityResumed(activity: Activity) {
        // A weak reference lets the activity be collected after it is destroyed, even though the
        // application lives on.
        mCurrentActivity = WeakReference(activity)
    }

    public fun onActivityPaused(activity: Activity) {
        // Clears without comparing against the given activity, so currentActivity is null between
        // any pause and the next resume.
        mCurrentActivity = null
    }

    public fun getRetenoInstance(): Reteno {
        return Reteno.instance
    }

    public companion object {
        private const val IS_ENABLED_LEAK_CANARY = false

        private var sInstance: MainApplication? = null

        public const val APPSFLYER_LINK: String = "link"
        public const val APPSFLYER_DEEP_LINK_VALUE: String = "deep_link_value"

        /**
         * Lives in the companion so the anonymous provider in setupDateTime can call it; it may
         * return null.
         */
        private fun fetchClientDateTimeCorrection(): Long? {
            return ServerDateTimeUtils.getClientDateTimeCorrection()
        }

        // Called as MainApplication.getInstance() from Kotlin and Java; valid once onCreate has
        // run.
        @JvmStatic
        public fun getInstance(): MainApplication {
            // The !! throws NullPointerException if this is called before onCreate has assigned
            // sInstance.
            return sInstance!!
        }

        @JvmStatic
        public operator fun get(context: Context): MainApplication {
            // Callable as MainApplication[context]; the cast throws ClassCastException if the
            // application context is not a MainApplication.
            return context.applicationContext as MainApplication
        }

        @JvmStatic
        public fun watchLeak(context: Context?, `object`: Any?) {
        }
    }

}
