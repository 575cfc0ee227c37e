/*
 * Routes the user into an embedded banking SDK and reacts to what the SDK reports back. Depending
 * on the user's state it shows a pre-onboarding screen, the app's sign-in, a user info or phone
 * screen, or it launches the SDK directly. The SDK counts as authorized when a user id is stored
 * in TinyDB: saveUserId writes it after a success, and logout clears it. Callers set deepLinkUrl
 * and freeBankStartsFromEnum before a launch, and the controller resets both once they have been
 * used. Outcomes are reported to MKAnalytics, AppsFlyer, Firebase Analytics and Crashlytics.
 */
package ua.telviro.ui.freebank

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.appsflyer.AppsFlyerLib
import com.bank.GuestManager
import com.bank.EnvironmentChecker
import com.bank.creditdnepr.sdk.Freebank
import com.bank.domain.model.FreebankResult
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.SimpleSignListener
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.ui.basket.NewBasketFragment
import ua.telviro.ui.checkout.NewCheckoutFragment
import ua.telviro.ui.freebank.card_status.congrats.CardCongratsFragment
import ua.telviro.ui.freebank.onboard.user.BankUserInfoFragment
import ua.telviro.ui.freebank.onboard.user.BankUserPhoneFragment
import ua.telviro.ui.freebank.push.BankPushManager
import ua.telviro.ui.preonbording.PreOnboardingFragment
import ua.telviro.ui.profile.cards.BankCardsFragment
import ua.telviro.ui.tools.MaterialDialogHelper
import ua.telviro.utils.TinyDB

/**
 * Keeps per-session flow state next to the profile and auth controllers it reads, so one shared
 * instance must be used for the deep link and start screen to survive across the flow.
 */
class FreeBankController(
    private val profileController: ProfileController,
    private val authController: AuthController,
) {
    /**
     * Opened once after a successful SDK authorization and then cleared. It is also cleared on an
     * authorization error and on onboarding success.
     */
    var deepLinkUrl: String? = null

    /**
     * Set by launchBankOrOnboarding and read by showNextFragment, which resets it to NONE.
     * launchFreeBank also resets it when the profile already has a card.
     */
    var freeBankStartsFromEnum: FreeBankStartsFromEnum = FreeBankStartsFromEnum.NONE
    /**
     * False when the profile is not loaded as well as when its card list is empty.
     */
    fun hasNortazoCard(): Boolean = !profileController.userProfileInfo?.nortazoCards.isNullOrEmpty()

    /**
     * Authorization is judged only by a non-empty stored id. The placeholder written by saveUserId
     * counts too.
     */
    fun isAuthorizedInBankSDK(): Boolean {
        val tinyDB = TinyDB(MainApplication.getInstance())
        val userId = tinyDB.getString(NORTAZO_BANK_USER_ID, null)
        return !userId.isNullOrEmpty()
    }

    /**
     * Set only by the SDK logout callback, and only while the app user is still signed in.
     */
    var showBankLoginAfterLogout: Boolean = false

    /**
     * Remembers the last registered listener so that a repeated call removes it before adding a
     * new one. Without this, one sign-in could resume the flow twice.
     */
    private var pendingSignInListener: FreeBankSignInListener? = null

    /**
     * Read from the application on every access. It is null when the application instance or its
     * SDK field is null.
     */
    val freeBank: Freebank?
        get() = MainApplication.getInstance()?.freebank

    fun cancelScheduledPush(context: Context?) {
        if (context == null) {
            return
        }
        BankPushManager.resetAll(context)
    }

    /**
     * Returns true, after showing a blocking dialog, when the user is a guest, is in freebank mode
     * or the device is rooted. A stored use_rooted flag skips every check and returns false.
     */
    private fun isDeviceRooted(context: Context): Boolean {
        val tinyDB = TinyDB(context)
        if (tinyDB.getBoolean("use_rooted")) {
            return false
        }
        return if (GuestManager.isGuest() || GuestManager.isFreebank() ||
            EnvironmentChecker(context).isRooted()
        ) {
            // Because autoDismiss is off, the dialog closes only through the positive button
            // handler.
            val builder = MaterialDialog.Builder(context)
                .title(R.string.device_rooted_title)
                .content(R.string.device_rooted_description)
                .cancelable(false)
                .autoDismiss(false)
                .positiveText(R.string.ok)
                .onPositive { dialog, _ -> dialog?.dismiss() }
            MaterialDialogHelper.buildCustomDialog(
                builder,
                R.style.MK_MD_Light,
                Gravity.CENTER,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false,
                false,
            ).show()
            // True makes launchFreeBank return before anything is written or launched.
            true
        } else {
            false
        }
    }

    /**
     * Runs in this order: drop the pending deep link, cancel reminder pushes, send completion
     * analytics, store the SDK id, and then show the congratulations screen.
     */
    fun handleOnboardingSuccess(
        context: Context,
        nortazoId: Int,
        data: Map<String, String>?,
    ) {
        resetFreebankController()
        cancelScheduledPush(context)
        sendAnalytics(nortazoId, context)
        saveUserId(data)
        CardCongratsFragment.show(context)
    }

    /**
     * Returns silently for a null context or cardId. Only a success reaches the callback, wrapped
     * as NortazoBankResult with the same message and data. Errors and null results are only
     * printed, so the callback is never invoked for them.
     */
    fun replanishCard(
        context: Context?,
        cardId: String?,
        nortazoBankResult: ((NortazoBankResult) -> Unit)?,
    ) {
        if (context == null || cardId == null) {
            return
        }

        // Copies the property once, so the getter lookup is not repeated.
        val freeBank = freeBank
        freeBank?.replanishCard(context, cardId, null, null, { resultFreebank ->
            if (resultFreebank is FreebankResult.SuccessResult) {
                nortazoBankResult?.invoke(
                    NortazoBankResult.SuccessResult(resultFreebank.successMessage, resultFreebank.data)
                )
            } else if (resultFreebank is FreebankResult.ErrorResult) {
                println("FreebankResult error: " + resultFreebank.errorMessage)
            } else if (resultFreebank == null) {
                println("FreebankResult null")
            }
        })
    }

    /**
     * Every result is only printed, so the caller gets no feedback.
     */
    fun openNewCard(context: Context, cardProductId: String) {
        freeBank?.openNewCard(context, cardProductId) { resultFreebank ->
            if (resultFreebank is FreebankResult.SuccessResult) {
                println("FreebankResult success: " + resultFreebank.successMessage)
            } else if (resultFreebank is FreebankResult.ErrorResult) {
                println("FreebankResult error: " + resultFreebank.errorMessage)
            } else if (resultFreebank == null) {
                println("FreebankResult null")
            }
        }
    }

    /**
     * The name, phone and agreement values are optional and go to the SDK unchanged. The four
     * lambdas handle, in order: authorization result, onboarding result, step progress and
     * white-screen diagnostics.
     */
    fun launchFreeBank(
        context: Context?,
        userPhone: String? = null,
        lastName: String? = null,
        firstName: String? = null,
        middleName: String? = null,
        userAgreement: Boolean? = null,
    ) {
        if (context == null || isDeviceRooted(context)) {
            return
        }

        val tinyDB = TinyDB(context)
        // Marks the onboarding info screen as seen once the rooted check has passed, even if the
        // launch stops below for lack of an id.
        tinyDB.putBoolean("card_onboarding_info_fragment_showed", true)

        // Prefers the loaded profile id and falls back to the cached personal_user_id. A cached
        // value that is not numeric, for example "abc", gives null.
        val userId = profileController.userProfileInfo?.id
            ?: tinyDB.getString("personal_user_id", null)
                ?.toIntOrNull()

        // Without an id the SDK is not launched, and a non-fatal exception is recorded instead.
        if (userId == null) {
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Test " + profileController?.userProfileInfo?.phone))
            return
        }

        // When no profile is loaded, both the enum reset and the onboarding-started event are
        // skipped.
        profileController.userProfileInfo?.let {
            if (it.hasNortazoCard()) {
                resetFreeBankStartsFromEnum()
            } else {
                MKAnalytics.get().pushEvent(EventType.KASTACARD_ONBOARDING_STARTED)
            }
        }

        // Calls the application's SDK field directly, not through the nullable freeBank property.
        MainApplication.getInstance().freebank.launchFreebank(context,
            userId.toString(),
            userPhone,
            firstName,
            lastName,
            middleName,
            userAgreement,
            { result ->
                if (result is FreebankResult.SuccessResult) {
                    MKAnalytics.get().sendNortazoBankAnalytics("authorization", true)
                    saveUserId(result.data)
                    // The deep link opens only after a successful authorization. Clearing it
                    // afterwards stops a later success from opening it again.
                    val url = deepLinkUrl
                    if (url != null) {
                        openFreeBankDeeplink(context, url)
                        resetFreebankController()
                    }
                } else if (result is FreebankResult.ErrorResult) {
                    resetFreebankController()
                    MKAnalytics.get().sendNortazoBankAnalytics("authorization", false)
                } else {
                    Log.i("FreebankResult", "FreebankResult null")
                }
            },
            { result ->
                if (result is FreebankResult.OnboardingSuccessResult) {
                    // The resolved app user id is passed on as nortazoId and ends up in the
                    // card-opened analytics.
                    handleOnboardingSuccess(context, userId, result.data)
                } else if (result is FreebankResult.ErrorResult) {
                    MKAnalytics.get().sendNortazoBankAnalytics("onboarding", false)
                } else {
                    Log.i("FreebankResult", "FreebankResult null")
                }
            },
            { result ->
                if (result is FreebankResult.SuccessResult) {
                    logStep(context, result.data)
                }
            },
            { result ->
                if (result is FreebankResult.SuccessResult) {
                    // Called with the SDK data on success, or with only the error message on
                    // failure.
                    logWhiteScreenStep(result.data)
                } else if (result is FreebankResult.ErrorResult) {
                    logWhiteScreenStep(error = result.errorMessage)
                }
            })
    }

    private fun removeUserId() {
        val tinyDB = TinyDB(MainApplication.getInstance())
        tinyDB.remove(NORTAZO_BANK_USER_ID)
    }

    /**
     * Example: {"contractid":"A1"} stores "A1". A null map, a missing key or a null value all fall
     * through to the placeholder.
     */
    fun saveUserId(data: Map<String, String>?) {
        data?.let { map ->
            if (map.containsKey("contractid")) {
                map["contractid"]?.let {
                    val tinyDB = TinyDB(MainApplication.getInstance())
                    tinyDB.putString(NORTAZO_BANK_USER_ID, it)
                    // This return leaves saveUserId from inside the inline let, so the placeholder
                    // write below is skipped.
                    return
                }
            }
        }

        // No contract id from the SDK: store a placeholder so the user counts as authorized
        val tinyDB = TinyDB(MainApplication.getInstance())
        tinyDB.putString(NORTAZO_BANK_USER_ID, "1")
    }

    /**
     * Sends nothing when the data is null or has no step entry.
     */
    private fun logStep(context: Context?, data: Map<String, String>?) {
        // True for a known profile without a card, i.e. the onboarding flow
        val hasCard = profileController.userProfileInfo?.hasNortazoCard() == true.not()

        data?.let {
            it[BANK_SDK_STEP]?.let { step ->
                if (hasCard) {
                    // Onboarding steps also schedule a reminder push chosen by the step name. This
                    // needs a non-null context.
                    MKAnalytics.get().sendNortazoBankAnalytics("onboardStep", step)
                    if (context != null) {
                        BankPushManager.scheduleOnboardingPushBySdkStep(context, step)
                    }
                } else {
                    // Users with a card, and users whose profile is not loaded, are reported as
                    // authorization steps.
                    MKAnalytics.get().sendNortazoBankAnalytics("authStep", step)
                }
            }
        }
    }

    /**
     * Either argument may be given, or both. The error is added under the "error" key.
     */
    private fun logWhiteScreenStep(data: Map<String, String>? = null, error: String? = null) {
        try {
            val hasCard = profileController.userProfileInfo?.hasNortazoCard() == true.not()

            // Copies into a fresh HashMap so the caller's map is never modified.
            val map = if (data != null) HashMap(data) else HashMap()
            if (error != null) {
                map["error"] = error
            }

            // Uses the same card rule as logStep: a loaded profile without a card means
            // onboarding.
            val type = if (hasCard) "onboarding" else "authorization"

            MKAnalytics.get().sendNortazoBankWhiteScreenAnalytics("nortazo_bank_white_screen", type, map)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Sends one completion event to MKAnalytics, a push event, and a card-opened event to both
     * AppsFlyer and Firebase. The AppsFlyer and Firebase events share the same user id and
     * timestamp.
     */
    fun sendAnalytics(nortazoId: Int, context: Context) {
        val type = "nortazo_visa_card"
        val fb_type = "nortazo_visa_card_opened"
        MKAnalytics.get().sendNortazoBankAnalytics("onboarding", true)

        MKAnalytics.get().pushEvent(EventType.KASTACARD_ONBOARDING_COMPLETED)
        try {
            val map = mutableMapOf<String, Any?>()
            map["card_type"] = type
            map["user_id"] = nortazoId.toString()
            val now = Calendar.getInstance()
            // Formats to the second in UTC with a literal Z. Locale.US keeps the digits ASCII
            // whatever the device locale.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(now.time).let { nowFormatted ->
                map["card_open_datetime"] = nowFormatted
                AppsFlyerLib.getInstance().logEvent(context, "nortazo_card_opened", map)

                val bundle = Bundle()
                bundle.putString("card_type", type)
                bundle.putString("user_id", nortazoId.toString())
                bundle.putString("card_open_datetime", nowFormatted)
                FirebaseAnalytics.getInstance(context).logEvent(fb_type, bundle)
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Signed-out users get a one-shot listener holding the context weakly, and sign-in is started
     * with an empty Intent. Signed-in users go straight to openUserInfoOrBank.
     */
    fun openUserInfoOrAuthorization(context: Context?) {
        if (!authController.authorized()) {
            val listener: FreeBankSignInListener = FreeBankSignInListener()
            listener.setContext(context)
            pendingSignInListener?.let { authController.removeSignListener(it) }
            pendingSignInListener = listener
            authController.addSignListener(listener)
            authController.runAuthenticated(Intent(), null)
        } else {
            openUserInfoOrBank(context)
        }
    }

    /**
     * A phone number already known to the SDK counts like a stored id. Otherwise a card holder
     * sees only the phone screen and anyone else sees the full info screen.
     */
    fun openUserInfoOrBank(context: Context?) {
        if (isAuthorizedInBankSDK() || freeBank?.userPhone?.isNotEmpty()
            == true
        ) {
            launchFreeBank(context)
        } else {
            if (profileController?.userProfileInfo != null
                && profileController.userProfileInfo?.hasNortazoCard() == true
            ) { // has card
                BankUserPhoneFragment.show(context)
                return
            }
            BankUserInfoFragment.show(context)
        }
    }

    /**
     * JvmOverloads lets Java callers leave out the start-screen argument.
     */
    @JvmOverloads
    fun launchBankOrOnboarding(
        context: Context?,
        freeBankStartsFromEnum: FreeBankStartsFromEnum = FreeBankStartsFromEnum.NONE,
    ) {
        if (context == null) {
            return
        }

        // Stored before branching so that showNextFragment can route later, whichever branch runs.
        this.freeBankStartsFromEnum = freeBankStartsFromEnum

        // Pre-onboarding is shown only to users without a card, and only until
        // PreOnboardingFragment reports it as shown.
        if (!PreOnboardingFragment.isShowed(context) && !hasNortazoCard()) {
            PreOnboardingFragment.show(context)
        } else {
            if (!isAuthorizedInBankSDK()) {
                openUserInfoOrAuthorization(context)
            } else {
                launchFreeBank(context)
            }
        }
    }

    /**
     * Only a successful logout clears the stored id. After an error the id remains, so
     * isAuthorizedInBankSDK stays true.
     */
    fun logOutFreeBank(activity: Activity) {
        freeBank?.logOutFreebank(
            activity, { result ->
                if (result is FreebankResult.SuccessResult) {
                    removeUserId()
                } else if (result is FreebankResult.ErrorResult) {
                    Log.i("FreebankResult", " " + result.errorMessage)
                }
            },
        )
    }

    /**
     * Handles logouts started by the SDK itself. The flag lets a signed-in user be offered the
     * bank login again.
     */
    fun registerFreebankLogoutCallBack() {
        freeBank?.registerFreebankLogoutCallBack {
            removeUserId()
            if (authController.authorized()) {
                showBankLoginAfterLogout = true
            }
        }
    }

    /**
     * MENU opens the cards screen, PRODUCT_CARD opens the basket and BASKET opens checkout.
     * CHECKOUT, THANKYOU_PAGE and NONE open nothing. The reset after the when means a second call
     * does nothing.
     */
    fun showNextFragment(context: Context?) {
        if (context == null) {
            return
        }
        when (freeBankStartsFromEnum) {
            FreeBankStartsFromEnum.MENU -> {
                BankCardsFragment.show(context)
            }
            FreeBankStartsFromEnum.PRODUCT_CARD -> {
                NewBasketFragment.show(context)
            }
            FreeBankStartsFromEnum.BASKET -> {
                NewCheckoutFragment.show(context)
            }
            else -> {}
        }
        resetFreeBankStartsFromEnum()
    }

    fun resetFreeBankStartsFromEnum() {
        freeBankStartsFromEnum = FreeBankStartsFromEnum.NONE
    }

    fun resetFreebankController() {
        deepLinkUrl = null
    }

    /**
     * Declared inner so it can reach authController and openUserInfoOrBank on the owning
     * controller.
     */
    inner class FreeBankSignInListener : SimpleSignListener() {
        /**
         * A weak reference keeps a pending sign-in from holding an Activity in memory. If the
         * Activity was collected, openUserInfoOrBank receives null.
         */
        private var contextRef: WeakReference<Context>? = null

        override fun onSignIn(profileInfo: ProfileInfo) {
            // Continue to the bank flow shortly after sign-in completes
            Handler(Looper.getMainLooper()).postDelayed({
                // The listener removes itself before continuing, so a later sign-in does not
                // restart the bank flow.
                authController.removeSignListener(this@FreeBankSignInListener)
                openUserInfoOrBank(contextRef?.get())
                setContext(null)
            }, 300L)
        }

        fun setContext(context: Context?) {
            contextRef = if (context != null) WeakReference(context) else null
        }
    }

    /**
     * NONE is the default. CHECKOUT and THANKYOU_PAGE have no next screen in showNextFragment.
     */
    enum class FreeBankStartsFromEnum {
        MENU, PRODUCT_CARD, BASKET, CHECKOUT, THANKYOU_PAGE, NONE
    }

    companion object {

        /**
         * TinyDB key whose non-empty value marks the user as authorized in the SDK.
         */
        private const val NORTAZO_BANK_USER_ID = "nortazo_bank_user_id"
        /**
         * Key under which the SDK reports the current step in its progress data.
         */
        private const val BANK_SDK_STEP = "step"
    }
}
