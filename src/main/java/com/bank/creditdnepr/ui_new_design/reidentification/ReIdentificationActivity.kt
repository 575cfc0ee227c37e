/*
 * Hosts the re-identification flow by choosing a start point from the intent extras and then
 * turning each screen result of ReIdentificationViewModel into a pushed fragment. Failed results
 * are routed to handleErrors, which shows dialogs or the server error screen. A transparent
 * progress view is inflated once and attached while a result is loading. Design colours from
 * DesignViewModel are cached in design and copied into DesignInfo for screens and dialogs. Child
 * screens report back through ViewModelFactory, PersonalInfoFormOpener or
 * ReIdentificationCallbacks, each of which holds this activity.
 */
package com.bank.creditdnepr.ui_new_design.reidentification

import com.bank.domain.model.onFailure
import com.bank.domain.model.onSuccess
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bank.DesignViewModel
import com.bank.ErrorScreenType
import com.bank.NavigationHelper
import com.bank.ErrorHandlingActivity
import com.bank.ReIdentificationViewModel
import com.bank.FragmentNavigator
import com.bank.InfoAboutMultiselfieFragment
import com.bank.PhotoDocFormFragment
import com.bank.ViewModelFactory
import com.bank.VisitBranchFragment
import com.bank.WaitCheckDocumentsFragment
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.profile.WarningScreenData
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.reidentification.ErrorReIdentification
import com.bank.domain.model.reidentification.MultiSelfie
import com.bank.domain.model.reidentification.PendingReidentificationRequestData
import com.bank.domain.model.reidentification.PersonalInfo
import com.bank.domain.model.reidentification.ReIdentification
import com.bank.domain.model.reidentification.ReIdentificationScreen
import com.bank.domain.model.reidentification.VisitBranch
import com.bank.domain.model.reidentification.WaitingCheckDocuments
import com.bank.domain.model.reidentification.WorkInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReIdentificationActivity : ErrorHandlingActivity() {

    val reIdentificationViewModel by viewModel<ReIdentificationViewModel>()
    private val designViewModel by viewModel<DesignViewModel>()

    /**
     * Stays null until the first successful design arrives, so DesignInfo values built before then
     * are null.
     */
    var design: Design? = null
    /**
     * Inflated once in onCreate and only added to or removed from the container in
     * setProgressVisible.
     */
    private var progressView: View? = null
    /**
     * Starts as "" and is replaced by the Diia request's orderId, which may be null.
     */
    var orderId: String? = ""

    /**
     * Each factory puts a single extra: either the warning screen data or a pending Diia request,
     * and onCreate reads them in that order.
     */
    companion object IntentFactory {
        private const val EXTRA_RE_IDENTIFICATION_SCREEN_DATA = "EXTRA_RE_IDENTIFICATION_SCREEN_DATA"
        private const val DIYA_CALLBACK = "DIYA_CALLBACK"

        fun createIntent(context: Context, data: WarningScreenData?): Intent {
            return Intent(context, ReIdentificationActivity::class.java).apply {
                putExtra(EXTRA_RE_IDENTIFICATION_SCREEN_DATA, data)
            }
        }

        /**
         * Builds the same intent as createIntent.
         */
        fun newIntent(context: Context, data: WarningScreenData?): Intent = createIntent(context, data)

        fun createDiyaIntent(c: Context, pendingReIdRequest: PendingReidentificationRequestData): Intent {
            return Intent(c, ReIdentificationActivity::class.java).apply {
                putExtra(DIYA_CALLBACK, pendingReIdRequest)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container is passed only for layout params; with attachToRoot false the view is not
        // shown yet.
        progressView = layoutInflater.inflate(R.layout.view_progress_transparent, binding.container, false)
        designViewModel.designState.observe(this) { it.onSuccess(::handleDesign) }
        // Every step answer opens that step's screen, as AuthFragment.showScreen does for onboarding.
        reIdentificationViewModel.screenResult.observe(this) {
            // Each emission sets the overlay again: LOADING attaches it and any other status
            // removes it.
            setProgressVisible(it.status == Result.Status.LOADING)
            // A success opens the step's screen, and a failure goes to the error handling below.
            it.onSuccess(::showScreen).onFailure(::handleErrors)
        }

        designViewModel.subscribeDesignRoom()

        // Start from the warning screen, a pending Diia callback, or a fresh request
        intent.extras?.getParcelable<WarningScreenData>(EXTRA_RE_IDENTIFICATION_SCREEN_DATA)?.let { data ->
            pushFragment(ReIdentificationInfoFragment.newInstance(data))
        } ?: intent?.extras
            ?.getParcelable<PendingReidentificationRequestData>(DIYA_CALLBACK)
            ?.let { data ->
                orderId = data.orderId
                // The order id falls back to "" when null; the elvis branches run only when the
                // preceding let yields null, for example when its extra is missing.
                reIdentificationViewModel.launchOnce(
                    "launch_diya",
                    data.orderId.orEmpty(),
                    data.diyaRequestId,
                    data.isVpo
                )
            }
            ?: reIdentificationViewModel.onButtonClicked()
    }

    private fun handleDesign(design: Design) {
        this.design = design
    }

    /**
     * Pushes the screen of [screen]'s step. LaunchDiya, SignDocuments, SelfieLiveness, the selfie
     * permission steps and ConfirmMultiSelfie have no re-identification screen in the tree and open
     * nothing.
     */
    private fun showScreen(screen: ReIdentificationScreen) {
        // Built again on every screen from the current design, so colours loaded later reach only
        // screens pushed afterwards.
        val designInfo = DesignInfo(
            buttonCornerRadius = design?.buttonCornerRadius,
            buttonBackgroundColor = design?.buttonColor,
            baseColor = design?.baseColor
        )
        when (screen) {
            is ReIdentification -> pushFragment(ReIdentificationQuestionsFragment().apply {
                activityHost = ViewModelFactory(this@ReIdentificationActivity, screen)
                // Collects the ids of form fields whose disableNextStep is exactly true. For
                // example, fields a(true), b(false) and c(null) give [a], and a null form gives an
                // empty list.
                requiredIds = screen.form?.filter { it.disableNextStep == true }?.map { it.id } ?: emptyList()
            })
            is PersonalInfo -> pushFragment(PhotoDocFormFragment.newInstance(null, null, designInfo).apply {
                listener = PersonalInfoFormOpener(this@ReIdentificationActivity, screen)
            })
            is WorkInfo -> pushFragment(PersonalInfoContainerFragment.newInstance(
                formField = screen.form?.sortedBy { it.order },
                formFields4 = screen.statesList,
                formFields5 = screen.autoWorkValues,
                designInfo = designInfo
            ).apply { listener = ReIdentificationCallbacks(this@ReIdentificationActivity, screen) })
            is VisitBranch -> pushFragment(VisitBranchFragment().apply {
                viewModelFactory = ViewModelFactory(this@ReIdentificationActivity, screen)
            })
            is WaitingCheckDocuments -> pushFragment(WaitCheckDocumentsFragment())
            is ErrorReIdentification -> pushFragment(
                ErrorReidentificationFragment.newInstance(screen.title, screen.text, screen.imageBig, screen.buttons)
            )
            is MultiSelfie -> pushFragment(InfoAboutMultiselfieFragment.newInstance(isReident = true, designInfo = designInfo))
            else -> {}
        }
    }

    /**
     * Handles each error in the list in turn, so one result can open several dialogs. Every
     * unmatched item passes the whole error to super.
     */
    override fun handleErrors(error: Result.Error) {
        error.errors.forEach {
            when (it) {
                is ProtocolError -> showErrorDialog(
                    message = it.message ?: getString(R.string.error_message),
                    designInfo = DesignInfo(
                        buttonBackgroundColor = design?.buttonColor,
                        buttonCornerRadius = design?.buttonCornerRadius
                    ),
                    onClose = { finish() }
                )
                is Error500 -> {
                    // Chooses between the full server error screen and a dialog whose close pops
                    // the back stack rather than finishing the activity.
                    if (it.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, this)
                    } else {
                        showErrorDialog(
                            message = it.message ?: getString(R.string.error_500),
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            onClose = { FragmentNavigator.backStack(this) }
                        )
                    }
                }
                // ErrorIo is matched by equality rather than by type, and closing its dialog
                // finishes the activity.
                ErrorIo -> showErrorDialog(
                    message = getString(R.string.error_no_internet_connection),
                    designInfo = DesignInfo(
                        buttonBackgroundColor = design?.buttonColor,
                        buttonCornerRadius = design?.buttonCornerRadius
                    ),
                    onClose = { finish() }
                )
                else -> super.handleErrors(error)
            }
        }
    }

    /**
     * Public, so other code holding the activity can toggle the overlay as well. Removing a view
     * that is not a child of the container does nothing.
     */
    fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            progressView?.let { binding.container.addView(it) }
        } else {
            progressView?.let { binding.container.removeView(it) }
        }
    }
}
