/*
 * Runs the BNPL registration flow: it turns a server path into an API-relative URL, fetches the
 * panel for the next step on a background dispatcher, and then, on the main thread, opens the
 * fragment for the returned step id or polls again after a fixed delay. Progress indicators are
 * switched by posting EventBus events, and a separate BNPL progress dialog is used while polling.
 * The latest coroutine job and the main-looper handler are shared state, and hideProgress cancels
 * both, so any error or navigation stops pending polls. It also holds the chosen size, product id,
 * size list and campaign id behind getters and setters.
 */
package ua.telviro.ui.bnpl.registration

import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplStep
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplStepEnum
import ua.telviro.data.rest.entities.api2.product.sections.size.Size
import ua.telviro.facilities.EventBus
import ua.telviro.ui.bnpl.dialogs.ShowBnplProgressDialog
import ua.telviro.ui.bnpl.profile.lists.main.BnplListsMainFragment
import ua.telviro.ui.bnpl.registration.already.BnplAlreadyFragment
import ua.telviro.ui.bnpl.registration.approved.BnplApprovedFragment
import ua.telviro.ui.bnpl.registration.black.BnplBlackFragment
import ua.telviro.ui.bnpl.registration.card.BnplChooseCardFragment
import ua.telviro.ui.bnpl.registration.diia.BnplGoToDiiaFragment
import ua.telviro.ui.bnpl.registration.diia.pre_dia.BnplPreDiaFragment
import ua.telviro.ui.bnpl.registration.intro.BnplIntroFragment
import ua.telviro.ui.bnpl.registration.ipn.BnplIpnFragment
import ua.telviro.ui.bnpl.registration.onboarding.BnplOnboardingFragment
import ua.telviro.ui.bnpl.registration.rejected.BnplRejectedFragment
import ua.telviro.ui.bnpl.registration.split.BnplSplitInfoFragment
import ua.telviro.ui.bnpl.registration.user_info.BnplUserInfoFragment
import ua.telviro.ui.checkout.NewCheckoutFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.utils.Retrofit2ErrorUtils

class BnplStepsController(
    val coroutinesRestApi: CoroutinesRestApi,
    val authController: AuthController,
    val profileController: ProfileController,
) {
    /**
     * Runs delayed polls on the main thread; removeCallbacksAndMessages(null) clears every pending
     * one, so getBnplPanelWithDelay keeps at most one poll queued.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Each getBnplPanel call overwrites this, so cancelBnplJob can stop only the latest request;
     * it stays unset until the first request, hence the isInitialized check.
     */
    private lateinit var bnplJob: Job

    var source: Source? = null

    /**
     * Written through setSelectedSize, which toggles rather than plainly assigns.
     */
    @Suppress("UnusedPrivateMember")
    private var _selectedSize: Size? = null

    @Suppress("UnusedPrivateMember")
    private var _productId: String? = null

    @Suppress("UnusedPrivateMember")
    private var _sizeList: List<Size?>? = null

    @Suppress("UnusedPrivateMember")
    private var _campaignId: Int? = null

    companion object {
        /**
         * With a trailing slash, this is prefixed to paths that have no leading slash.
         */
        const val API_V2_ = "api/v2/"

        /**
         * Without a slash, this is used to detect paths that already carry the prefix.
         */
        const val API_V2 = "api/v2"

        const val BNPL_DEEPLINK = "bnpl/onboarding"

        const val BNPL_STEP_KEY = "bnpl_step"

        /**
         * Already begins with API_V2_, so createBnplPath returns it unchanged.
         */
        const val BNPL_INTRO_URL = "${API_V2_}user/bnpl/panel/?go-back=false"

        const val BNPL_ONBOARDING = "onboarding"

        /**
         * Polling interval of 3 * 1000 = 3000 ms.
         */
        const val DELAY_MILLIS: Long = 3 * 1000
    }

    /**
     * Normalises a server path, for example "user/bnpl" becomes "api/v2/user/bnpl" and
     * "/user/bnpl" becomes "api/v2/user/bnpl"; null and "" come back as they are.
     */
    fun createBnplPath(path: String?): String? {
        return when {
            path.isNullOrEmpty() -> {
                path
            }
            // The match is anywhere in the string, so "/api/v2/x" is returned with its leading
            // slash kept.
            path.contains(API_V2) -> {
                path
            }
            path.startsWith("/") -> {
                "api/v2$path"
            }
            else -> {
                "$API_V2_$path"
            }
        }
    }

    fun cancelBnplJob() {
        handler.removeCallbacksAndMessages(null)
        // The isInitialized check avoids the exception that reading an unset lateinit property
        // would throw.
        if (::bnplJob.isInitialized && bnplJob.isActive) {
            bnplJob.cancel()
        }
    }

    /**
     * JvmOverloads gives Java callers overloads that omit trailing defaulted arguments.
     */
    @JvmOverloads
    @Suppress("LongParameterList")
    fun getBnplPanel(
        context: Context?,
        path: String? = null,
        bnplStep: BnplStep? = null,
        useSpinnerState: Boolean = false,
        isProgressShow: Boolean = true,
        exitToProfile: Boolean = false,
        refreshBnplStep: Boolean = false,
        fromDeepLink: Boolean = false,
    ) {
        if (context == null) return

        // The step's nextUrl takes precedence over path; if the result is null or empty, nothing
        // runs and no progress is shown.
        val fullUrl = bnplStep?.nextUrl ?: path
        createBnplPath(fullUrl)?.let { nextUrl ->
            if (nextUrl.isNotEmpty()) {
                if (isProgressShow) {
                    displayProgress(useSpinnerState)
                }

                // The request runs in a new scope of its own on Dispatchers.Default, and all UI
                // work switches to Main.
                bnplJob = CoroutineScope(Dispatchers.Default).launch {
                    try {
                        val response = coroutinesRestApi.getBnplPanel(nextUrl)
                        withContext(Dispatchers.Main) {
                            // On an HTTP failure, progress is hidden first and the error is then
                            // reported through an HttpException built from the response.
                            if (!response.raw().isSuccessful) {
                                hideProgress()
                                Retrofit2ErrorUtils().error(HttpException(response), context)
                            } else {
                                val stepResponse = response.body()
                                // A null body gives a null message here, so it falls through to
                                // the step handling below.
                                val errorMessage: String? = stepResponse?.layout?.error
                                if (!errorMessage.isNullOrEmpty()) {
                                    showError(errorMessage, context)
                                } else {
                                    val spinnerState = stepResponse?.layout?.spinner == true
                                    // A response with the same step id as the current one, or one
                                    // whose layout asks for a spinner, is treated as "still
                                    // processing": the panel is polled again after DELAY_MILLIS
                                    // instead of navigating.
                                    // A refresh, or a return from a deep link, shows the step
                                    // that came back even when it is the current one.
                                    val isNewStep = refreshBnplStep || fromDeepLink || !isTheSameStep(stepResponse, bnplStep)
                                    if (isNewStep && !spinnerState) {
                                        hideProgress()
                                        // exitToProfile is set on a copy of the step, so the
                                        // fragment that opens receives it; a null body hides
                                        // progress and opens nothing.
                                        goToFragment(stepResponse?.copy(exitToProfile = exitToProfile), context)
                                    } else {
                                        // Progress stays on while polling, and the response
                                        // becomes the current step that the next reply is compared
                                        // with.
                                        getBnplPanelWithDelay(context, stepResponse, exitToProfile)
                                    }
                                }
                            }
                        }
                    } catch (throwable: Throwable) {
                        // Network and parsing failures end here, and progress is hidden on the
                        // main thread before the error shows.
                        showThrowableError(throwable, context)
                    }
                }
            }
        }
    }

    /**
     * Maps each step id to the show call of its fragment; a null context or null step does
     * nothing.
     */
    fun goToFragment(
        bnplStep: BnplStep?,
        context: Context?,
    ) {
        if (context == null) return
        if (bnplStep == null) return
        when (bnplStep.stepId) {
            BnplStepEnum.BNPL_INTRO -> {
                BnplIntroFragment.show(context, bnplStep)
            }
            BnplStepEnum.BNPL_INTRO_2 -> {
                BnplOnboardingFragment.show(context, bnplStep)
            }
            BnplStepEnum.BNPL_SPLIT -> {
                BnplSplitInfoFragment.show(context, bnplStep)
            }
            BnplStepEnum.BNPL_PROFILE -> {
                BnplUserInfoFragment.show(context, bnplStep)
            }
            BnplStepEnum.BNPL_ALREADY -> {
                BnplAlreadyFragment.show(context, bnplStep)
            }
            BnplStepEnum.BNPL_APPROVED -> {
                BnplApprovedFragment.show(context, bnplStep)
            }
            BnplStepEnum.BNPL_REJECTED -> {
                BnplRejectedFragment.show(context, bnplStep)
            }
            BnplStepEnum.BNPL_REQ_BLACK -> {
                BnplBlackFragment.show(context, bnplStep)
            }
            BnplStepEnum.BNPL_DIA_QR -> {
                BnplGoToDiiaFragment.show(context, bnplStep)
            }
            BnplStepEnum.BNPL_CARD -> {
                BnplChooseCardFragment.show(context, bnplStep)
            }
            BnplStepEnum.BNPL_TAX_ID -> {
                BnplIpnFragment.show(context, bnplStep)
            }
            BnplStepEnum.BNPL_PRE_DIA -> {
                BnplPreDiaFragment.show(context, bnplStep)
            }
            // An unset or missing step id leaves the screen unchanged.
            BnplStepEnum.NOT_SET, null -> {
            }
        }
    }

    fun openBnplOrOnboarding(
        context: Context?,
        path: String? = null,
        bnplStep: BnplStep? = null,
    ) {
        if (context == null) return

        // Authorized users with a loaded profile and a nonzero bnplLimit get the lists screen
        // instead of the panel flow.
        if (shouldShowBnplLists()) {
            BnplListsMainFragment.show(context)
        } else {
            if (path != null) {
                // The positional arguments set useSpinnerState, isProgressShow and exitToProfile
                // to false, so no progress is shown; path wins over bnplStep, and when both are
                // null nothing happens.
                getBnplPanel(context, path, null, false, false, false)
            } else if (bnplStep != null) {
                getBnplPanel(context, null, bnplStep, false, false, false)
            }
        }
    }

    fun getSelectedSize(): Size? {
        return _selectedSize
    }

    fun setSelectedSize(value: Size?) {
        // Choosing the same size again clears it: selecting S twice gives S, then null.
        _selectedSize = if (_selectedSize == value) null else value
    }

    /**
     * All three values are replaced together, so a null campaignId clears an earlier one.
     */
    fun setProductAndSizes(productId: String, sizeList: List<Size?>?, campaignId: Int?) {
        _productId = productId
        _sizeList = sizeList
        _campaignId = campaignId
    }

    fun getProductId(): String? {
        return _productId
    }

    fun getCampaignId(): Int? {
        return _campaignId
    }

    fun getSizeList(): List<Size?>? {
        return _sizeList
    }

    private fun displayProgress(useSpinnerState: Boolean) {
        if (useSpinnerState) {
            // The general progress is hidden before the BNPL dialog is shown, so the two are not
            // visible at once.
            EventBus.postToUi(BaseFragment.OnShowHideProgressEvent(false))
            showBnplProgressDialog()
        } else {
            showProgress()
        }
    }

    private fun showProgress() {
        // Shows the general progress and the checkout submit progress together; hideProgress turns
        // both off.
        EventBus.postToUi(BaseFragment.OnShowHideProgressEvent(true))
        EventBus.post(NewCheckoutFragment.EventShowSubmitProgress())
    }

    private fun getBnplPanelWithDelay(context: Context, bnplStep: BnplStep? = null, exitToProfile: Boolean = false) {
        // Pending polls are cleared before posting, so repeated calls never stack requests.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            {
                // useSpinnerState is true and isProgressShow defaults to true, so each poll shows
                // the BNPL dialog rather than the general progress.
                getBnplPanel(
                    context = context,
                    bnplStep = bnplStep,
                    useSpinnerState = true,
                    exitToProfile = exitToProfile,
                )
            },
            DELAY_MILLIS,
        )
    }

    private suspend fun showThrowableError(throwable: Throwable, context: Context) {
        // Called from the Default-dispatcher coroutine, so UI work must switch to Main.
        withContext(Dispatchers.Main) {
            hideProgress()
            Retrofit2ErrorUtils().error(throwable, context)
        }
    }

    private suspend fun showError(errorMessage: String?, context: Context) {
        // Empty messages are ignored, and the progress stays as it was.
        if (!errorMessage.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                hideProgress()
                Retrofit2ErrorUtils().showErrorDialog(errorMessage, context)
            }
        }
    }

    private fun hideProgress() {
        // Cancelling the job and the pending polls first means every completion path, whether
        // error or navigation, stops further polling.
        cancelBnplJob()
        EventBus.postToUi(BaseFragment.OnShowHideProgressEvent(false))
        EventBus.post(NewCheckoutFragment.EventHideSubmitProgress())
        hideBnplProgressDialog()
    }

    fun showBnplProgressDialog() {
        EventBus.postToUi(ShowBnplProgressDialog(true))
    }

    fun hideBnplProgressDialog() {
        EventBus.postToUi(ShowBnplProgressDialog(false))
    }

    /**
     * A null response counts as a new step; with no current step, a response is the same step only
     * when its stepId is null.
     */
    private fun isTheSameStep(nextStep: BnplStep?, currentStep: BnplStep?): Boolean {
        if (nextStep == null) {
            return false
        }
        return nextStep.stepId == currentStep?.stepId
    }

    private fun shouldShowBnplLists(): Boolean {
        val userProfileInfo = profileController.userProfileInfo
        return (
            authController.authorized() &&
                userProfileInfo != null &&
                userProfileInfo.bnplLimit != 0
        )
    }
}
