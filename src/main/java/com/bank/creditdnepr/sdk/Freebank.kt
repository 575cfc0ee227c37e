/*
 * Serves as the entry point through which a host application drives the SDK. initialize starts
 * Koin with the app, domain and data modules, registers activity lifecycle callbacks, starts a
 * result collector and registers an SMS retriever receiver. Each launch method stores the caller's
 * callbacks in fields and starts AuthActivity with intent extras that select the flow. Screens
 * report back through the FreebankCallbackHolder published in Koin, whose methods emit into a
 * shared flow that initialize debounces and routes to the stored handlers. initialize must run
 * before any injected property is read, because those properties resolve lazily from the global
 * Koin context.
 */
package com.bank.creditdnepr.sdk

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bank.ApplicationMainReceiver
import com.bank.DeviceInfoProvider
import com.bank.ErrorHandlingActivity
import com.bank.ReceiverRegistrar
import com.bank.databaseStorageModule
import com.bank.encryptedSharedStorageModule
import com.bank.securityProviderModule
import com.bank.SharedStateHolder
import com.bank.creditdnepr.fcm.PushReceivedWork
import com.bank.creditdnepr.sdk.deeplinks.DeeplinkMapper
import com.bank.creditdnepr.sdk.fcm.FCMParamsMapper
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.data.di.contentDataSourceModule
import com.bank.data.di.databaseModule
import com.bank.data.di.keystoreModule
import com.bank.data.di.languagePreferencesModule
import com.bank.data.di.networkingModule
import com.bank.data.di.repositoryModule
import com.bank.data.di.securePreferencesModule
import com.bank.domain.di.interactionModule
import com.bank.domain.model.FreebankResult
import com.bank.domain.model.Result
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.repository.AuthRepository
import com.bank.domain.usecase.fcm.FcmUseCase
import com.bank.domain.usecase.profile.LogoutProfileUseCase
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.dsl.module

class Freebank(
    private val app: Application
) : Application.ActivityLifecycleCallbacks,
    KoinComponent {

    /**
     * Handler for Error and Success results. It is one-shot: the collector in initialize clears it
     * after invoking it once, so each launch method that expects a result must set it again.
     */
    private var freebankResultHandler: ((FreebankResult) -> Unit)? = null
    /**
     * Unlike freebankResultHandler, this handler is never cleared by the collector, so it keeps
     * receiving OnboardingSuccessResult values until a later call replaces it.
     */
    var freebankOnboardingResultHandler: ((FreebankResult) -> Unit)? = null
    /**
     * Built with default arguments, so it has no replay and no buffer. A result emitted while no
     * collector is subscribed, for example before initialize has launched its collector, is
     * dropped.
     */
    private var freebankResultFlow = MutableSharedFlow<FreebankResult>()

    /**
     * Published to other components through declareCallbackHolderModule. Both overrides emit from
     * the process lifecycle scope, so callers never suspend and emission order follows coroutine
     * dispatch.
     */
    private val freebankCallbackHolder = object : FreebankCallbackHolder() {
        override fun saveResult(freebankResult: FreebankResult) {
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                freebankResultFlow.emit(freebankResult)
            }
        }

        // closeActivity runs on the caller's thread before the emit is launched, so the close step
        // happens first and the result reaches the handler afterwards, after the debounce delay.
        override fun saveResultAndClose(freebankResult: FreebankResult) {
            closeActivity()
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                freebankResultFlow.emit(freebankResult)
            }
        }

    }

    /**
     * Passed to startKoin together with the domain and data lists. The last two entries bind this
     * instance and its callback holder as singletons, so injected components resolve the same
     * objects the launch methods use.
     */
    private val appModules =
        listOf(
            securityProviderModule, databaseStorageModule, encryptedSharedStorageModule,
            SharedStateHolder.DEFAULT_STATE,
            declareAppModule(freebank = this),
            declareCallbackHolderModule(freebank = this)
        )

    private val domainModules =
        listOf(
            interactionModule
        )

    private val dataModules =
        listOf(
            repositoryModule,
            securePreferencesModule,
            networkingModule,
            keystoreModule,
            contentDataSourceModule,
            databaseModule,
            languagePreferencesModule
        )

    companion object {
        // Keys read from FCM message parameter maps.
        private const val PUSH_EVENT_ID = "eventId"
        private const val IS_BCD = "isBCD"
        private const val MESSAGE_ID = "messageId"

        private fun declareAppModule(freebank: Freebank) = module {
            // Registers this existing instance rather than letting Koin build a new one, so
            // injecting Freebank returns the object that holds the callbacks.
            single { freebank }
        }

        // The holder is read when Koin resolves it, not when the module is declared
        private fun declareCallbackHolderModule(freebank: Freebank) =
            module {
                single<FreebankCallbackHolder> { freebank.freebankCallbackHolder }
            }

        // Gives Koin the Application as its Android context and logs only errors.
        private fun KoinApplication.configureKoin(context: Context) {
            androidContext(context)
            // Use Koin Android Logger
            androidLogger(Level.ERROR)
        }

        // Insets listener for ErrorHandlingActivity windows. It records the first top and bottom
        // system insets it sees and passes the view an inset set that keeps only the bottom value.
        private fun onWindowInsetsApplied(
            instance: Freebank,
            v: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            val systemInsetBottom = insets.systemWindowInsetBottom

            val height: Int = v.resources.displayMetrics.heightPixels

            // Each inset is stored only while still null, so later inset changes, such as a
            // rotation, do not overwrite the first values.
            if (instance.systemWindowInsetTop == null) {
                instance.systemWindowInsetTop = insets.systemWindowInsetTop
            }

            if (instance.systemWindowInsetBottom == null) {
                instance.systemWindowInsetBottom = insets.systemWindowInsetBottom
            }

            // Example: top 72 and bottom 48 store 72 and 48 on the instance, and the decor view
            // receives insets (0, 0, 0, 48), so its default handling pads only the bottom.
            return ViewCompat.onApplyWindowInsets(
                v, insets.replaceSystemWindowInsets(
                    0,
                    0,
                    0,
                    systemInsetBottom
                )
            )
        }
    }

    /**
     * launchFreebank resets this to true on every call; no code in this class sets it to false.
     */
    var requireLoginCallback = true

    /**
     * Set by launchFreebank. The debounced result flow never delivers to it, because that flow
     * invokes only freebankResultHandler and freebankOnboardingResultHandler.
     */
    var loginCallback: ((FreebankResult) -> Unit)? = null

    var freebankLoginStepHandler: ((FreebankResult?) -> Unit)? = null

    var freebankGpayCardStatusHandler: ((FreebankResult?) -> Unit)? = null

    var freebankLogHandler: ((FreebankResult) -> Unit)? = null

    /**
     * Null until the first ErrorHandlingActivity receives insets; written only by
     * onWindowInsetsApplied.
     */
    var systemWindowInsetTop: Int? = null
        private set

    var systemWindowInsetBottom: Int? = null
        private set

    var logoutFreebankCallBack: (() -> Unit)? = null

    /**
     * Resolved lazily from Koin on first access, which fails if initialize has not started Koin
     * yet.
     */
    val fcmUseCase: FcmUseCase by inject()

    val logoutProfileUseCase: LogoutProfileUseCase by inject()

    private val authRepository: AuthRepository by inject()

    /**
     * Only enqueues background work. Unlike handleFcmMessage, it does not touch callbacks, mark
     * the message read or open a screen.
     */
    fun freebankPushReceivedCallback(
        context: Context,
        messageParams: Map<String, String>
    ) {
        // Only the exact string "true" counts, so "True" or "1" leaves the message ignored.
        var isBcd = messageParams[IS_BCD] == "true"

        if (isBcd) {
            val eventID = messageParams[PUSH_EVENT_ID]
            if (eventID != null) {
                // PushReceivedWork receives the event id under EVENT_ID. A message without an
                // eventId enqueues nothing.
                var workRequest = OneTimeWorkRequestBuilder<PushReceivedWork>()
                    .setInputData(
                        workDataOf("EVENT_ID" to eventID)
                    )
                    .build()

                WorkManager
                    .getInstance(context)
                    .enqueue(workRequest)
            }
        }
    }

    /**
     * Runs the push work, read marking and screen opening only for messages flagged isBCD. Both
     * handlers are replaced even with null, which discards callbacks stored by earlier calls.
     */
    fun handleFcmMessage(context: Context,
                         messageParams: Map<String, String>,
                         isAppAlive: Boolean,
                         freebankCallback: ((FreebankResult) -> Unit)? = null,
                         freebankOnboardingCallback: ((FreebankResult) -> Unit)? = null
    ) {
        var isBcd = messageParams[IS_BCD] == "true"
        if (isBcd) {
            freebankResultHandler = freebankCallback
            freebankOnboardingResultHandler = freebankOnboardingCallback

            val eventID = messageParams[PUSH_EVENT_ID]
            if (eventID != null) {
                var workRequest = OneTimeWorkRequestBuilder<PushReceivedWork>()
                    .setInputData(
                        workDataOf("EVENT_ID" to eventID)
                    )
                    .build()

                WorkManager
                    .getInstance(context)
                    .enqueue(workRequest)
            }

            val messageId = messageParams[MESSAGE_ID]
            if (messageId != null) {
                // The read mark is sent whenever a messageId is present, independent of whether a
                // command is mapped below.
                fcmUseCase.markNotificationAsRead(messageId)
            }

            val command = FCMParamsMapper.mapFcmParams(messageParams)

            // A message that maps to no command resets the close flag to false, so a value left by
            // an earlier launch does not carry over.
            freebankCallbackHolder.needCloseFreebank = command?.isNeedCloseFreebank ?: false

            command?.let {
                val intent = Intent(context, AuthActivity::class.java)
                // The caller's context may not be an Activity, and starting an activity from a
                // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(command.extras)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Stored in both places so logOutFreebank and holders of the callback holder invoke the same
     * callback.
     */
    fun registerFreebankLogoutCallBack(logoutCallBack: () -> Unit) {
        this.logoutFreebankCallBack = logoutCallBack
        this.freebankCallbackHolder.logoutFreebankCallback = logoutCallBack
    }

    /**
     * Maps a deep link to a launcher type and starts AuthActivity with the extras that type needs.
     * The result handler is replaced before parsing, so it changes even when the link maps to
     * nothing.
     */
    fun handleDeepLink(
        context: Context,
        deeplink: String,
        freebankCallback: ((FreebankResult) -> Unit)? = null
    ) {

        try {
            freebankResultHandler = freebankCallback
            val uri = Uri.parse(deeplink)
            if (uri != null) {
                val launcherDataDeeplink = DeeplinkMapper.getLaunchParams(appLinkData = uri)
                // The close flag follows the mapped launcher and falls back to false when the link
                // is not recognised.
                freebankCallbackHolder.needCloseFreebank =
                    launcherDataDeeplink?.isNeedCloseFreebank ?: false
                // Each branch builds its own intent. Several branches share the DEEP_LINK key but
                // put different values under it, so AuthActivity distinguishes them by the extra
                // keys present.
                when (launcherDataDeeplink) {
                    is DeeplinkMapper.DeeplinkLauncherData.LauncherAdjustReferal -> {
                        val intent = Intent(
                            context,
                            AuthActivity::class.java
                        )
                        intent.putExtra(
                            "referral",
                            launcherDataDeeplink.referalKey
                        )
                        context.startActivity(intent)
                    }

                    is DeeplinkMapper.DeeplinkLauncherData.LauncherBankGovUA -> {
                        val intent = Intent(
                            context,
                            AuthActivity::class.java
                        )
                        intent.putExtra(
                            "DEEP_LINK",
                            "bank.gov.ua"
                        )
                        intent.putExtra(
                            "IBAN_FROM_QR_EVENT",
                            launcherDataDeeplink.ibanFromQrEvent
                        )
                        context.startActivity(intent)
                    }

                    is DeeplinkMapper.DeeplinkLauncherData.LauncherDiyaCallback -> {
                        val intent = Intent(
                            context,
                            AuthActivity::class.java
                        )
                        intent.putExtra(
                            "DEEP_LINK",
                            launcherDataDeeplink.diyaCallbackParam
                        )
                        context.startActivity(intent)
                    }

                    is DeeplinkMapper.DeeplinkLauncherData.LauncherMarketingEvent -> {
                        val intent = Intent(
                            context,
                            AuthActivity::class.java
                        )
                        intent.putExtra(
                            "DEEP_LINK",
                            "https://links.example/links/?"
                        )
                        intent.putExtra(
                            "MARKETING_NOTIFICATION_NAVIGATION_EVENT",
                            launcherDataDeeplink.sharedEvent
                        )
                        context.startActivity(intent)
                    }

                    is DeeplinkMapper.DeeplinkLauncherData.LauncherOTP -> {
                        val intent = Intent(
                            context,
                            AuthActivity::class.java
                        )
                        intent.putExtra(
                            "otp",
                            launcherDataDeeplink.otpParams
                        )
                        context.startActivity(intent)
                    }

                    is DeeplinkMapper.DeeplinkLauncherData.LauncherOranta -> {
                        val intent = Intent(
                            context,
                            AuthActivity::class.java
                        )
                        intent.putExtra(
                            "referral",
                            launcherDataDeeplink.referalKey
                        )
                        intent.putExtra(
                            "client",
                            launcherDataDeeplink.orantaClientGuid
                        )
                        context.startActivity(intent)
                    }

                    // An unrecognised link opens nothing, although the handler and close flag were
                    // already updated above.
                    null -> {

                    }
                }
            }
        } catch (ex: Exception) {
            // Any exception from parsing, mapping or startActivity ends the call without opening a
            // screen or invoking the callback.
            return
        }
    }

    /**
     * Registers a global Koin context with startKoin, so it belongs in a single call per process.
     * It also starts the only collector of freebankResultFlow.
     */
    fun initialize() {
        // The native library is loaded before Koin starts, ahead of any module resolution.
        System.loadLibrary("sqlcipher")
        startKoin {
            configureKoin(app)
            modules(appModules + domainModules + dataModules)
        }

        // Needed for onActivityCreated to attach the insets listener to ErrorHandlingActivity
        // instances.
        app.registerActivityLifecycleCallbacks(this)

        // The process lifecycle scope is not tied to any activity, so the collector outlives
        // individual screens.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            // debounce(400) passes a result only after 400 ms without a newer one. Example: Error
            // at t=0 and Success at t=100 deliver just the Success, at about t=500.
            freebankResultFlow
                .debounce(400)
                .collectLatest { result ->
                    when (result) {
                        is FreebankResult.ErrorResult -> {
                            freebankResultHandler?.invoke(result)
                            freebankResultHandler = null
                        }

                        is FreebankResult.SuccessResult -> {
                            freebankResultHandler?.invoke(result)
                            freebankResultHandler = null
                        }

                        is FreebankResult.OnboardingSuccessResult -> {
                            freebankOnboardingResultHandler?.invoke(result)
                        }
                    }
                }
        }

        // Registered last, after Koin is running and the collector is launched.
        registerSmsBroadcastReceiver()
    }

    /**
     * Read from the repository on every access, not cached here.
     */
    val userPhone: String
        get() = authRepository.userPhone

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerSmsBroadcastReceiver() {
        // From API 26 the registration goes through ReceiverRegistrar. Older devices call
        // Context.registerReceiver without export flags, which the SuppressLint covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ReceiverRegistrar.registerReceiver(
                this.app,
                ApplicationMainReceiver(),
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            )
        } else {
            run {
                this.app.registerReceiver(
                    ApplicationMainReceiver(),
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                )
            }
        }
    }

    /**
     * Passes the user's identity fields to AuthActivity as extras; null values are stored as null
     * extras. The callbacks are assigned after startActivity, and freebankCallback goes to
     * loginCallback rather than freebankResultHandler.
     */
    fun launchFreebank(
        context: Context,
        nortazoId: String?,
        userPhone: String?,
        firstName: String?,
        lastName: String?,
        patronymicName: String?,
        userAgreement: Boolean? = true,
        freebankCallback: ((FreebankResult) -> Unit)? = null,
        freebankOnboardingCallback: ((FreebankResult) -> Unit)? = null,
        freebankLoginStepCallback: ((FreebankResult?) -> Unit)? = null,
        freebankLogCallback: ((FreebankResult) -> Unit)? = null
    ) {
        val intent = Intent(
            context,
            AuthActivity::class.java
        )

        intent.putExtra(
            "NORTAZO_ID",
            nortazoId
        )
        intent.putExtra(
            "NORTAZO_USER_PHONE",
            userPhone
        )
        intent.putExtra(
            "NORTAZO_FIRST_NAME",
            firstName
        )
        intent.putExtra(
            "NORTAZO_LAST_NAME",
            lastName
        )
        intent.putExtra(
            "NORTAZO_PATRONYMIC_NAME",
            patronymicName
        )
        intent.putExtra(
            "NORTAZO_USER_AGREEMENT",
            userAgreement
        )
        context.startActivity(intent)
        // freebankResultHandler is not touched here, so a handler left by an earlier call can
        // still receive the next debounced result.
        requireLoginCallback = true
        loginCallback = freebankCallback
        freebankOnboardingResultHandler = freebankOnboardingCallback
        freebankLoginStepHandler = freebankLoginStepCallback
        freebankLogHandler = freebankLogCallback
    }

    /**
     * The token is saved first, then sent.
     */
    fun onNewFcmToken(newFcmToken: String) {
        fcmUseCase.saveToken(newFcmToken)
        fcmUseCase.sendToken()
    }

    /**
     * The callback goes to freebankGpayCardStatusHandler, which the debounced result flow does not
     * use.
     */
    fun openGpaySettings(
        context: Context,
        token: String?,
        freebankGpayCardStatusCallback: ((FreebankResult?) -> Unit)? = null
    ) {
        freebankGpayCardStatusHandler = freebankGpayCardStatusCallback
        val intent = Intent(
            context,
            AuthActivity::class.java
        )
        intent.putExtra(
            "REQUIRE_OPEN_GPAY",
            true
        )
        intent.putExtra(
            "TOKEN",
            token
        )
        context.startActivity(intent)
    }

    /**
     * A fixed string, not read from build configuration.
     */
    fun getSdkVersion(): String {
        return "3.10.2"
    }

    /**
     * The callback becomes the one-shot freebankResultHandler, so it receives the next debounced
     * Error or Success result. Token, source token and amount are passed as strings and may be
     * null.
     */
    fun replanishCard(
        context: Context,
        token: String?,
        fromToken: String?,
        amount: String?,
        freebankCallback: ((FreebankResult) -> Unit)? = null
    ) {
        freebankResultHandler = freebankCallback
        val intent = Intent(
            context,
            AuthActivity::class.java
        )
        intent.putExtra(
            "REQUIRE_TOPUP",
            true
        )
        intent.putExtra(
            "TOKEN",
            token
        )
        intent.putExtra("FROM_TOKEN", fromToken)
        intent.putExtra("AMOUNT", amount)
        context.startActivity(intent)
    }

    /**
     * Same flow as replanishCard, but the source is identified by card number and expiry under
     * FROM_PAN and FROM_DATE instead of FROM_TOKEN.
     */
    fun replanishCardByCredentials(
        context: Context,
        token: String?,
        fromPan: String?,
        fromExpDate: String?,
        amount: String?,
        freebankCallback: ((FreebankResult) -> Unit)? = null
    ) {
        freebankResultHandler = freebankCallback
        val intent = Intent(
            context,
            AuthActivity::class.java
        )
        intent.putExtra(
            "REQUIRE_TOPUP_BY_OTHER",
            true
        )
        intent.putExtra(
            "TOKEN",
            token
        )
        intent.putExtra("FROM_PAN", fromPan)
        intent.putExtra("FROM_DATE", fromExpDate)
        intent.putExtra("AMOUNT", amount)
        context.startActivity(intent)
    }

    fun openNewCard(
        context: Context,
        cardProductId: String,
        freebankCallback: ((FreebankResult) -> Unit)? = null
    ) {
        freebankResultHandler = freebankCallback
        // Set to true on every call, whereas the deep link and push paths take the value from the
        // mapped command.
        freebankCallbackHolder.needCloseFreebank = true
        val intent = Intent(
            context,
            AuthActivity::class.java
        )
        intent.putExtra(
            "REQUIRE_OPEN_CARD",
            true
        )
        intent.putExtra("REQUIRE_OPEN_CARD_PRODUCT_ID", cardProductId)
        context.startActivity(intent)
    }

    /**
     * Logs out on the server and reports the outcome to the registered logout callback and the
     * per-call callback. The activity is used only to collect device info.
     */
    fun logOutFreebank(
        activity: Activity,
        succesFreebankLogoutCallback: ((FreebankResult) -> Unit)? = null) {

        // Runs in the process lifecycle scope, so the request continues if the activity is
        // finished.
        ProcessLifecycleOwner.get().lifecycleScope.launch {

            // osType is fixed to "Android" and both operator fields are fixed values; every other
            // field comes from DeviceInfoProvider.collectDeviceInfo.
            var domain = DeviceInfoDomain(
                deviceType = DeviceInfoProvider.collectDeviceInfo(activity).deviceType,
                img = DeviceInfoProvider.collectDeviceInfo(activity).img,
                currency = DeviceInfoProvider.collectDeviceInfo(activity).currency,
                language = DeviceInfoProvider.collectDeviceInfo(activity).language,
                deviceName = DeviceInfoProvider.collectDeviceInfo(activity).deviceName,
                model = DeviceInfoProvider.collectDeviceInfo(activity).model,
                osType = "Android",
                osVersion = DeviceInfoProvider.collectDeviceInfo(activity).osVersion,
                appVersion = DeviceInfoProvider.collectDeviceInfo(activity).appVersion,
                screenSize = DeviceInfoProvider.collectDeviceInfo(activity).screenSize,
                connectType = DeviceInfoProvider.collectDeviceInfo(activity).connectType,
                operatorName = "",
                operatorCode = "",
                wifiName = DeviceInfoProvider.collectDeviceInfo(activity).wifiName,
                audioType = DeviceInfoProvider.collectDeviceInfo(activity).audioType,
                batteryLevel = DeviceInfoProvider.collectDeviceInfo(activity).batteryLevel,
                hasWatch = DeviceInfoProvider.collectDeviceInfo(activity).hasWatch,
                watchModel = DeviceInfoProvider.collectDeviceInfo(activity).watchModel,
                localTime = DeviceInfoProvider.collectDeviceInfo(activity).localTime,
                has3dTouch = DeviceInfoProvider.collectDeviceInfo(activity).has3dTouch,
                biometricsType = DeviceInfoProvider.collectDeviceInfo(activity).biometricsType,
                ip = DeviceInfoProvider.collectDeviceInfo(activity).ip,
                isVPN = DeviceInfoProvider.collectDeviceInfo(activity).isVPN,
                dateTimeStamp = DeviceInfoProvider.collectDeviceInfo(activity).dateTimeStamp,
                latitude = DeviceInfoProvider.collectDeviceInfo(activity).latitude,
                longitude = DeviceInfoProvider.collectDeviceInfo(activity).longitude,
                timeGPS = DeviceInfoProvider.collectDeviceInfo(activity).timeGPS,
                isUserEnable = DeviceInfoProvider.collectDeviceInfo(activity).isUserEnable,
                altitude = DeviceInfoProvider.collectDeviceInfo(activity).altitude,
                horizontalAccuracy = DeviceInfoProvider.collectDeviceInfo(activity).horizontalAccuracy,
                verticalAccuracy = DeviceInfoProvider.collectDeviceInfo(activity).verticalAccuracy,
                isGPS = DeviceInfoProvider.collectDeviceInfo(activity).isGPS,
                deviceIdConst = DeviceInfoProvider.collectDeviceInfo(activity).deviceIdConst
            )

            // SUCCESS and ERROR both run logoutFreebankCallBack first and then the per-call
            // callback, so the host's logout hook fires whatever the server answers. Other
            // statuses are ignored.
            logoutProfileUseCase.logout(domain).collectLatest { result ->
                when (result.status) {
                    Result.Status.SUCCESS -> {
                        var response = result.data!!
                        this@Freebank.logoutFreebankCallBack?.invoke()
                        succesFreebankLogoutCallback?.invoke(
                            FreebankResult.SuccessResult()
                        )
                    }

                    Result.Status.ERROR -> {
                        var error = result.error!!
                        this@Freebank.logoutFreebankCallBack?.invoke()
                        succesFreebankLogoutCallback?.invoke(
                            FreebankResult.ErrorResult()
                        )
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Only ErrorHandlingActivity subclasses get the insets listener, so the inset fields stay null
     * until one of them is created.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is ErrorHandlingActivity) {
            ViewCompat.setOnApplyWindowInsetsListener(
                activity.window.decorView
            ) { v, insets -> onWindowInsetsApplied(this, v, insets) }
        }
    }

    /**
     * The remaining lifecycle callbacks are required by ActivityLifecycleCallbacks and do nothing.
     */
    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

}
