/*
 * Routes an authentication and onboarding flow one step at a time: each AuthScreen subtype handed
 * to showScreen becomes a child fragment, given its arguments and a listener object built around
 * this fragment, then passed to replaceFragment or addFragment. onViewCreated picks the first
 * request from the start arguments and wires the view model's LiveData to observers, including
 * AuthScreenLambda for screens and newUserResult for the finished session. Steps share state: the
 * designInfo field, which error dialogs and the signing screen reuse; photoFilePath, read when a
 * photo is confirmed; and the BKI flag kept in the auth repository. Failures go to onError, whose
 * dialogs end in logout.
 */
package com.bank.creditdnepr.ui_new_design.auth

import com.bank.ErrorScreenType
import com.bank.NavigationHelper
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.bank.ResultObserver2
import com.bank.AuthScreenLambda
import com.bank.AuthHolder
import com.bank.SelectOnboardingWayFragment
import com.bank.SelectCardsFragment
import com.bank.AuthDocArgsBuilder
import com.bank.AuthenticationDocListener
import com.bank.BaseContainerFragment
import com.bank.BkiIdentificationFragment
import com.bank.ArgumentsPutter3
import com.bank.CameraPermissionFragment
import com.bank.EnterCardPinFragment
import com.bank.CardPinSignatureListener
import com.bank.CardsCallListener
import com.bank.CheckBoxCategoriesFragment
import com.bank.CheckBoxCategoriesListener
import com.bank.CheckDocumentsOtpListener
import com.bank.ConfirmDocumentPhotoFragment2
import com.bank.SelfieCaptureCallback
import com.bank.ConfirmDocumentPhotoFragment
import com.bank.PhotoPickerCallback
import com.bank.ContactFormVideoErrorListener
import com.bank.ContactNavigator
import com.bank.ContactPersonCallback
import com.bank.ContactPersonFragment2
import com.bank.ContactPersonFragment3
import com.bank.ContactVideoErrorListener
import com.bank.CreatePasswordFragment2
import com.bank.ArgumentsWriter
import com.bank.AuthSuccessListener
import com.bank.PhotoCaptureFragment
import com.bank.DeclineFragment
import com.bank.AuthEmailFragment
import com.bank.EmailVideoInfoListener
import com.bank.UnavailableOnboardingFragment
import com.bank.EnterIpnFragment
import com.bank.ArgsBuilder
import com.bank.EnterPasswordFragment
import com.bank.AuthLaunchCallback
import com.bank.ExpectedCreditLimitListener
import com.bank.FopDeclineFragment
import com.bank.FopDeclineListener
import com.bank.IsFopOrPepFragment
import com.bank.AuthCallbackAdapter
import com.bank.GlobalOnboardingErrorFragment
import com.bank.InfoScreenListener
import com.bank.ScreenHolder
import com.bank.QuestionnaireFragment
import com.bank.ArgumentsBundler6
import com.bank.JobInfoListener
import com.bank.ExpectedCreditLimitFragment
import com.bank.LocationInfoFragment
import com.bank.ActionListener
import com.bank.InfoAboutMultiselfieFragment
import com.bank.AuthStepListener
import com.bank.SelfieCameraFragment
import com.bank.PhotoPathsCallback
import com.bank.NeedToCallFragment
import com.bank.NeedToCallListener
import com.bank.NotificationPermissionFragment
import com.bank.DesignInfoArgsWriter
import com.bank.PermissionDialogCallback
import com.bank.OnBoardOtpFragment
import com.bank.OnBoardingByDiyaListener
import com.bank.OnboardingByDiyaFragment
import com.bank.OnboardingSelectedMethodInfoFragment
import com.bank.OnboardingSelectedMethodInfoFragment2
import com.bank.OnboardingDeclineFragment
import com.bank.OnboardingDeclineListener
import com.bank.OpenDiya
import com.bank.OtpFragment
import com.bank.BundleArgumentsSetter
import com.bank.EnterOtpFragment
import com.bank.OtpDelegate
import com.bank.FlowHolder
import com.bank.PassportListener
import com.bank.ProductPassportFragment
import com.bank.CreatePasswordFragment
import com.bank.LocationReadyListener
import com.bank.PdfDocsListFragment2
import com.bank.CertificateArgsBuilder
import com.bank.PdfDocsListListener
import com.bank.PdfSignedUdboFragment
import com.bank.ParentPresenter
import com.bank.PersonalInfoContainerFragment3
import com.bank.ArgumentsBuilder2
import com.bank.PersonalInfoListener
import com.bank.PrepareVideoCallFragment
import com.bank.ScreenArgumentsBundler
import com.bank.PreparationForCallUploadListener
import com.bank.PreparationForVideoCallFragment
import com.bank.RephotoFragment
import com.bank.RephotoListener
import com.bank.SelectAuthDocListener
import com.bank.InfoAboutStepsFragment
import com.bank.SelfieInfoFragment
import com.bank.SelfieStepCallback
import com.bank.setPendingOtpCoroutine
import com.bank.collectDeepLinkScreen
import com.bank.SignaturePdfFragment
import com.bank.SignatureDocumentFragment
import com.bank.CertificateArgsSetter
import com.bank.SourcesOfRevenueFragment
import com.bank.SourcesOfRevenueListener
import com.bank.TakePhotoListener
import com.bank.TaxResidencyInfoFragment
import com.bank.ArgumentsBundleWriter3
import com.bank.TaxCountryListener
import com.bank.TwoValueArgs
import com.bank.CallOperatorInfoFragment
import com.bank.BookingArgsBundler
import com.bank.VideoErrorFragment3
import com.bank.VideoErrorFragment2
import com.bank.VideoErrorFragment
import com.bank.VideoWaitingCheckFragment
import com.bank.ArgumentsBundleWriter
import com.bank.VideoIdentificationInfoFragment
import com.bank.WaitingCheckDocumentsFragment
import com.bank.HostFragment
import com.bank.ArgumentsBuilder
import com.bank.WalkthroughFragment
import com.bank.WalkthroughListener
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsActivity
import com.bank.domain.model.Error430
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.FreebankResult
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AddRegStateDomain
import com.bank.domain.model.auth.AddRegStreetTypeDomain
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.auth.BkiIdentificationScreen
import com.bank.domain.model.auth.CardsPinScreen
import com.bank.domain.model.auth.CardsScreen
import com.bank.domain.model.auth.CheckBoxCategoriesScreen
import com.bank.domain.model.auth.ConfirmMultiPhotoScreen
import com.bank.domain.model.auth.ConfirmPhotoScreen
import com.bank.domain.model.auth.ContactPersonScreen1
import com.bank.domain.model.auth.ContactPersonScreen2
import com.bank.domain.model.auth.CreatePasswordScreen
import com.bank.domain.model.auth.DeclineScreen
import com.bank.domain.model.auth.DocumentsRecievedScreen
import com.bank.domain.model.auth.EmailScreen
import com.bank.domain.model.auth.EnterIpnScreen
import com.bank.domain.model.auth.EnterPasswordScreen
import com.bank.domain.model.auth.ExpectedCreditLimitScreen
import com.bank.domain.model.auth.FopDeclineScreen
import com.bank.domain.model.auth.GlobalOnboardErrorScreen
import com.bank.domain.model.auth.IsFopOrPepScreen
import com.bank.domain.model.auth.LaunchDiyaScreen
import com.bank.domain.model.auth.LocationScreen
import com.bank.domain.model.auth.MainScreen
import com.bank.domain.model.auth.MultiSelfieAboutScreen
import com.bank.domain.model.auth.MultiSelfiePermissionsScreen
import com.bank.domain.model.auth.MultiSelfieScreen
import com.bank.domain.model.auth.NeedToCall
import com.bank.domain.model.auth.OnBoardOtpScreen
import com.bank.domain.model.auth.OnboardingByIdCardInfoScreen
import com.bank.domain.model.auth.OnboardingDeclineScreen
import com.bank.domain.model.auth.OtpScreen
import com.bank.domain.model.auth.PassportProductScreen
import com.bank.domain.model.auth.PasswordSignInScreen
import com.bank.domain.model.auth.PdfDocsListScreen
import com.bank.domain.model.auth.PdfSignedUdboScreen
import com.bank.domain.model.auth.PermissionsScreen
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.auth.PhoneScreen
import com.bank.domain.model.auth.PrepareVideoCallScreen
import com.bank.domain.model.auth.QuestionnairePersonalInfoScreen
import com.bank.domain.model.auth.RegisterDo
import com.bank.domain.model.auth.RephotoScreen
import com.bank.domain.model.auth.SelectAuthDocPreviewScreen
import com.bank.domain.model.auth.SelectAuthenticationDocScreen
import com.bank.domain.model.auth.SelectLoanProductScreen
import com.bank.domain.model.auth.SelfieInfoScreen
import com.bank.domain.model.auth.SignPdfScreen
import com.bank.domain.model.auth.SignatureDocumentScreen
import com.bank.domain.model.auth.SourcesOfRevenueScreen
import com.bank.domain.model.auth.StartVideoCallScreen
import com.bank.domain.model.auth.TakePhotoScreen
import com.bank.domain.model.auth.TaxResidencyInfoScreen
import com.bank.domain.model.auth.UnavailableOnboardingScreen
import com.bank.domain.model.auth.UploadDocumentScreen
import com.bank.domain.model.auth.VideoCallBookedInfoScreen
import com.bank.domain.model.auth.VideoCallErrorScreen
import com.bank.domain.model.auth.VideoErrorAfterCheckScreen
import com.bank.domain.model.auth.VideoErrorTimeOutScreen
import com.bank.domain.model.auth.VideoWaitCheckScreen
import com.bank.domain.model.auth.WaitingCheckDocumentScreen
import com.bank.domain.model.auth.WaitingFinishOnboardingScreen
import com.bank.domain.model.auth.WalkthroughScreen
import com.bank.domain.model.auth.WorkDataScreen
import com.bank.domain.model.auth.YourPositionScreen
import com.bank.domain.model.auth.YourWorkInfoScreen
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.hide
import com.bank.setArgs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rebbix.telviro.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Holds the current flow step as a child fragment. Each showScreen branch builds a new fragment
 * from the screen's own fields rather than updating the one on view, so whatever that fragment
 * held is gone once the next screen arrives.
 */
class AuthFragment : BaseContainerFragment() {
    /**
     * Last DesignInfo taken from a screen. Many branches overwrite it, but some (SelfieInfoScreen,
     * MultiSelfieScreen, VideoWaitCheckScreen) only use a local copy and leave it alone. onError
     * and openSignDocuments read it, so their dialogs and screens take the look of the most recent
     * screen that stored it; before any such screen it is null.
     */
    var designInfo: DesignInfo? = null
    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so other fragments of
     * that activity work on the same instance and the same LiveData.
     */
    val viewModel: AuthViewModel by sharedViewModel()

    /**
     * Starts empty, and this class only reads it, in the ConfirmPhotoScreen branch. Whatever
     * captures the photo has to set it before that screen arrives; otherwise the confirm screen
     * gets the empty path.
     */
    var photoFilePath: String = ""
    /**
     * Lazy so the arguments bundle is read on first use in onViewCreated, not at construction,
     * when arguments may not be set yet. It is null when the fragment was created without
     * newInstance, because nothing else stores EXTRA_SHARED_EVENT.
     */
    val sharedEvent: Lazy<SharedEvent?> = lazy { arguments?.getParcelable<SharedEvent>("EXTRA_SHARED_EVENT") }

    /**
     * Opens the branches and ATMs list as a separate activity, with both flags false. The
     * LaunchDiyaScreen error dialog and the companion helpers call it.
     */
    fun openBranchesAndAtms() {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must only run while it is.
        val context = requireContext()
        startActivity(BranchesAndAtmsActivity.newIntent(context, false, false))
    }

    /**
     * Either goes straight to the camera step or asks for camera permission first. With CAMERA
     * granted and nextPageId "selfie", it posts TakePhotoScreen("selfie") to authScreenResult. An
     * id outside the list, or a null id, returns without showing anything. Without the permission,
     * a CameraPermissionFragment is shown, and its listener comes back here once it is dismissed.
     */
    fun takePhotoWithPermission(nextPageId: String?) {
        val context = requireContext()
        // PERMISSIONS holds only CAMERA, so this all{} is one check, but it keeps working if more
        // permissions are added to the array.
        if (PERMISSIONS.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        ) {
            // Only the known document pages open the camera
            when(nextPageId) {
                "passport_page_address",
                "selfie",
                "doc_living_residence",
                "vpo",
                "passport_page_1",
                "passport_id_back",
                "customer_tin",
                "passport_id_front",
                "passport_page_2_3",
                "passport_page_4_5",
                "passport_page_6_7" ->
                    viewModel.authScreenResult.value = Result.success(TakePhotoScreen(nextPageId))
                else -> return
            }
        } else {
            // The permission screen only knows two step kinds. A null id gives null, "selfie"
            // gives "selfie", and any other id, e.g. "passport_page_1" or even an id outside the
            // camera list, gives "uploadDocuments".
            val type = if (nextPageId != null) {
                if (nextPageId == "selfie") "selfie" else "uploadDocuments"
            } else null
            // The BKI flag is the one stored by goToSelectIdentificationMethod. It is read now, so
            // a later change does not reach this instance.
            val permissionFragment = CameraPermissionFragment.newInstance(step = type, isBki = viewModel.authRepository.getIsBKIIdentification())
            permissionFragment.listener = object: CameraPermissionFragment.PermissionListener{
                override fun onLaterClicked() {
                    // "Later" ends the whole flow by finishing the host activity rather than going
                    // back a step.
                    finishSafely()
                }
                override fun onDismissed() {
                    // Re-runs the whole check with the same id. If access was granted meanwhile,
                    // the camera step is posted. If not, a fresh permission fragment replaces this
                    // one, so the user stays in this loop until they grant access or choose Later.
                    takePhotoWithPermission(nextPageId)
                }
            }
            // replaceFragment gets this fragment as its first argument. Every branch of showScreen
            // passes the same value.
            replaceFragment(this@AuthFragment, permissionFragment)
        }
    }

    /**
     * Finishes the host activity only when it is neither finishing nor destroyed, with the finish
     * posted through runOnUiThread so a call from a callback thread is allowed. requireActivity
     * throws once the fragment is detached, and the empty catch swallows that, so a late call does
     * nothing.
     */
    fun finishSafely(){
        try {
            val activity = requireActivity()
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    activity.finish()
                }
            }
        } catch (e: Exception) {}
    }

    /**
     * The BKI identification step's choice: confirm (true) or change the data (false). It is kept
     * for the selfie and camera steps, which read it; the select-identification screen it leads to
     * and the method it sends (authorization/select_identification) are in no file.
     */
    fun goToSelectIdentificationMethod(isBki: Boolean) {
        // Store the flag before the camera or selfie fragments are built. Each of them reads it
        // through getIsBKIIdentification only when it is created.
        viewModel.authRepository.setBKIIdentification(isBki)
    }

    /**
     * Starts selfie liveness behind the camera permission screen, with step "selfie_liveness". The
     * given designInfo goes to both the permission screen and SelfieStepCallback.
     * MultiSelfiePermissionsScreen passes null, so in that path neither gets one.
     */
    fun openSelfieLiveness(designInfo: DesignInfo?){
        // Positional arguments in the order designInfo, BKI flag, step. takePhotoWithPermission
        // uses named step and isBki instead.
        val permissionFragment = CameraPermissionFragment.newInstance(designInfo, viewModel.authRepository.getIsBKIIdentification(), "selfie_liveness")
        permissionFragment.listener = SelfieStepCallback(this, designInfo)
        replaceFragment(this@AuthFragment, permissionFragment)
    }

    /**
     * Used for UploadDocumentScreen with "passport_id_front" and for OnboardingByIdCardInfoScreen,
     * which passes a null isBackStep. The page id is not in the fragment's arguments: the fragment
     * gets it through the listener's getInfo.
     */
    fun openOnboardingByIdCardInfo(nextPageId: String?, isBackStep: Boolean?){
        val screen = OnboardingSelectedMethodInfoFragment.newInstance(isBackStep = isBackStep)
        val listener = OnboardingByIdCardInfoListener(nextPageId)
        screen.listener = listener
        replaceFragment(this@AuthFragment, screen)
    }

    /**
     * Inner, so it keeps a reference to this AuthFragment and can return it from getAuthFragment.
     * It hands the info screen the page id to continue with.
     */
    inner class OnboardingByIdCardInfoListener(val nextPageId: String?) :
        OnboardingSelectedMethodInfoFragment.OnboardingByIdCardInfoListener {
        override fun getInfo(): String? = nextPageId

        override fun getAuthFragment(): AuthFragment = this@AuthFragment
    }

    /**
     * Reports the step to the login step handler, then shows the matching screen, then calls
     * hideProgress. The when is a statement, so a subtype with no branch only reports its step and
     * hides progress. The same goes for branches that end up showing nothing: a CardsPinScreen
     * without a card, a TakePhotoScreen without an id, or an OtpScreen of an unknown type.
     */
    fun showScreen(screen: AuthScreen){
        // A screen with stepName "otp" sends SuccessResult with data {"step": "otp"}. A null
        // stepName or a null handler sends nothing.
        screen.stepName?.let {
            getFreebank().freebankLoginStepHandler?.invoke(
                FreebankResult.SuccessResult(data = mapOf("step" to it))
            )
        }
        when(screen) {
            is PhoneScreen,
            is RegisterDo -> logout()
            is LaunchDiyaScreen ->{
                val deepLink = screen.deep_link
                val status = screen.status
                val errorMessage = screen.errorMessage
                val isBackStep = screen.isBackStep
                val designInfo = screen.designInfo
                val title = screen.title
                val image = screen.image
                val description = screen.description
                this.designInfo = designInfo
                // The two checks are independent. An empty status shows the Diya screen. A
                // non-null errorMessage shows a dialog as well, on top of it or, when status is
                // non-empty, on top of the previous step. Its button opens branches and ATMs.
                if (status.isNullOrEmpty()) {
                    val fragment = OnboardingByDiyaFragment.newInstance(deepLink, title, description, isBackStep, designInfo, image, "launch_diya")
                    fragment.setListener(OnBoardingByDiyaListener(this))
                    replaceFragment(this@AuthFragment, fragment)
                }
                if (errorMessage != null){
                    showErrorDialog(designInfo = designInfo, message = errorMessage){ openBranchesAndAtms() }
                }
            }
            is OtpScreen -> {
                val dLink = screen.dLinkOtp
                val otpType = screen.otpType
                designInfo = screen.designInfo
                val title = screen.title
                val description = screen.description
                val image = screen.image
                // Started for every otpType, including those that show no screen below. It runs on
                // viewModelScope, so it is not tied to this fragment's view.
                viewModel.viewModelScope.launch { viewModel.setPendingOtpCoroutine(image, title, description, otpType) }
                // Only "DEEPLINK" and "OTP" are handled. Any other otpType leaves the current step
                // on screen.
                if (otpType == "DEEPLINK") {
                    // The deep-link code screen is EnterOtpFragment: it reads exactly these five arguments
                    // (DLINK_OTP submits the code at once) and hands codes to its OtpDelegate.
                    val otpFragmentDeepLink = EnterOtpFragment()
                    otpFragmentDeepLink.setArgs({
                        putString("DLINK_OTP", dLink)
                        putString("EXTRA_TITLE", title)
                        putString("EXTRA_DESCRIPTION", description)
                        putParcelable("EXTRA_DESIGN_INFO", designInfo)
                        putString("EXTRA_IMAGE", image)
                    })
                    otpFragmentDeepLink.otpDelegate = OtpDelegate(this)
                    replaceFragment(this@AuthFragment, otpFragmentDeepLink)
                } else if (otpType == "OTP") {
                    // The plain code entry uses OtpFragment with BundleArgumentsSetter for its
                    // arguments. Its callback is OpenDiya, not the OtpDelegate used for deep-link
                    // codes.
                    val otpFragment = OtpFragment()
                    otpFragment.setArgs(BundleArgumentsSetter(designInfo = designInfo, title = title, description = description, image = image))
                    otpFragment.setCallBack(OpenDiya(this))
                    replaceFragment(this@AuthFragment, otpFragment)
                }
            }
            is CardsScreen ->{
                // The card list screen gets two helpers built from this fragment: AuthHolder as
                // router and CardsCallListener as listener.
                val fragmentCard = SelectCardsFragment.newInstance(cards = screen.cards)
                fragmentCard.router = AuthHolder(this)
                fragmentCard.setListener(CardsCallListener(this))
                replaceFragment(this@AuthFragment, fragmentCard)
            }
            is CardsPinScreen -> {
                // A screen without a card shows nothing new. The previous step stays and only the
                // progress is hidden.
                screen.card?.let {
                    val cardPinFragment = EnterCardPinFragment()
                    cardPinFragment.setArgs({ putParcelable("card", it) })
                    // The PIN screen's resulting AuthScreen comes straight back into showScreen
                    // instead of going through the view model. A nested call runs the step report
                    // and hideProgress again.
                    cardPinFragment.setListener { showScreen(it) }
                    replaceFragment(this@AuthFragment, cardPinFragment)
                }
            }
            is CreatePasswordScreen -> {
                // cameFromSettings is always false in this flow. from401 comes from the screen.
                val enterPinScreen = CreatePasswordFragment2()
                enterPinScreen.setArgs(ArgumentsWriter(cameFromSettings = false, from401 = screen.from401))
                enterPinScreen.listener = AuthSuccessListener(this)
                replaceFragment(this@AuthFragment, enterPinScreen)
            }
            is EnterPasswordScreen -> {
                // onViewCreated posts a default EnterPasswordScreen for registered users, which
                // lands here. Its listener is AuthLaunchCallback.
                val enterPinFragment = EnterPasswordFragment.newInstance(comeFromSettingsFromLk = false, comeFrom401 = screen.from401)
                enterPinFragment.listener = AuthLaunchCallback(this)
                replaceFragment(this@AuthFragment, enterPinFragment)
            }
            is PasswordSignInScreen -> {
                // CreatePasswordFragment is used where a CreatePasswordFragment2 is expected. The
                // second DesignInfoArgsWriter argument is 0 here and 1 for the notifications
                // prompt.
                val passwordSignInFragment: CreatePasswordFragment2 = CreatePasswordFragment()
                passwordSignInFragment.setArgs(DesignInfoArgsWriter(screen.designInfo, 0))
                passwordSignInFragment.listener = LocationReadyListener(this)
                replaceFragment(this@AuthFragment, passwordSignInFragment)
            }
            is MainScreen -> {
                val isFromOnboard = screen.fromOnboard
                val challengeToken = screen.challengeToken
                val refreshToken = screen.refreshToken
                val selfToken = screen.selfToken

                // Example: all three tokens non-empty runs refreshToken in the view model. If any
                // of them is null or empty, e.g. refreshToken "", newUserResult is set to success
                // directly, and the observer in onViewCreated treats that as a finished session.
                when {
                    !challengeToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty() && !selfToken.isNullOrEmpty() ->
                        viewModel.viewModelScope.launch { viewModel.refreshToken(challengeToken, selfToken, refreshToken, isFromOnboard) }
                    else ->
                        viewModel.newUserResult.value = Result.success("")
                }
            }

            is EmailScreen -> {
                val emailFragment = AuthEmailFragment()
                emailFragment.authHandler = EmailVideoInfoListener(this)
                replaceFragment(this@AuthFragment, emailFragment)
            }

            is SignatureDocumentScreen->{
                // Stores designInfo in the field so that later error dialogs and openSignDocuments
                // use this screen's look.
                val certData = screen.certData
                val documentUrl = screen.udbo_url
                val udboSiteUrl = screen.udboSiteUrl
                val title = screen.title
                val designInfo = screen.designInfo
                this.designInfo = designInfo
                val fragment = SignatureDocumentFragment()
                fragment.setArgs(CertificateArgsSetter(data = certData, udbUrl = documentUrl, udboSiteUrl = udboSiteUrl, title = title, designInfo = designInfo))
                // CardPinSignatureListener takes the signature screen's results back to this
                // fragment.
                fragment.signatureHandler = CardPinSignatureListener(this)
                replaceFragment(this@AuthFragment, fragment)
            }

            is SelectLoanProductScreen -> {
                val loanContracts = screen.loanContracts
                val isBackStep = screen.isBackStep
                designInfo = screen.designInfo
                // A null or empty contract list shows the "product not found" dialog, and its
                // button finishes the activity. Otherwise only the first contract is selected,
                // e.g. [A, B] selects A.
                if (loanContracts.isNullOrEmpty()){
                    val title = getString(R.string.error_find_product)
                    val description = getString(R.string.error_find_product_description)
                    showErrorDialog(
                        buttonText = getString(R.string.error_dialog_screen_button_text),
                        title = title,
                        designInfo = designInfo,
                        message = description
                    ) {
                        finishSafely()
                    }
                } else
                    viewModel.viewModelScope.launch { viewModel.selectLoanProduct(loanContracts.first()) }
            }
            is WalkthroughScreen -> {
                val walkthroughFragment = WalkthroughFragment()
                walkthroughFragment.setWalkthroughListener(WalkthroughListener(this))
                replaceFragment(this@AuthFragment, walkthroughFragment)
            }
            is QuestionnairePersonalInfoScreen -> {
                // sortedBy is stable and sorts by order ascending. Orders [3, 1, 2] become [1, 2,
                // 3], and items with equal order keep the server's order. A null form stays null.
                val sortedForm = screen.form?.sortedBy { it.order }
                showPersonalInfo(form = sortedForm, additionalAddressRegStateList = screen.addr_reg_state_list, additionalAddressRegStreetType = screen.addr_reg_street_type_list, step = screen.step, designInfo = screen.designInfo)
            }
            is YourPositionScreen -> {
                // Same personal-info container as the questionnaire screen, without the address
                // state and street type lists.
                val sortedForm = screen.form?.sortedBy { it.order }
                showPersonalInfo(form = sortedForm, step = screen.step, designInfo = screen.designInfo)
            }

            is CheckBoxCategoriesScreen -> {
                val title = screen.title
                val description = screen.description
                val isBackStep = screen.isBackStep
                val sortedForm = screen.form?.sortedBy { it.order }
                val designInfo = screen.designInfo
                this.designInfo = designInfo
                // Check-box categories get the sorted form and the screen texts.
                // CheckBoxCategoriesListener carries the answers back.
                val checkBoxCategoriesFragment = CheckBoxCategoriesFragment.newInstance(title = title,
                    description = description,
                    isBackStep = isBackStep,
                    formDataIn = sortedForm,
                    designInfo = designInfo
                )
                val listener = CheckBoxCategoriesListener(this)
                checkBoxCategoriesFragment.setListener(listener)
                replaceFragment(this@AuthFragment, checkBoxCategoriesFragment)
            }

            is YourWorkInfoScreen -> {
                val title = screen.title
                val description = screen.description
                val isBackStep = screen.isBackStep
                val sortedForm = screen.form?.sortedBy { it.order }
                val designInfo = screen.designInfo
                this.designInfo = designInfo
                // Work info reuses QuestionnaireFragment with argumentsType 0. Its listener is
                // attached as backListener, not through setListener.
                val jobInfoFragment = QuestionnaireFragment()
                jobInfoFragment.setArgs(ArgumentsBundler6(title = title,
                    description = description,
                    isBackStep = isBackStep,
                    form = sortedForm,
                    designInfo = designInfo,
                    argumentsType = 0
                ))
                val listener = JobInfoListener(this)
                jobInfoFragment.backListener = listener
                replaceFragment(this@AuthFragment, jobInfoFragment)
            }

            is SourcesOfRevenueScreen -> {
                val title = screen.title
                val description = screen.description
                val isBackStep = screen.isBackStep
                val sortedForm = screen.form?.sortedBy { it.order }
                val designInfo = screen.designInfo
                this.designInfo = designInfo
                // Sources of revenue follow the same pattern as check-box categories: sorted form,
                // screen texts and their own listener.
                val sourcesOfRevenueFragment = SourcesOfRevenueFragment.newInstance(title = title,
                    description = description,
                    isBackStep = isBackStep,
                    formDataIn = sortedForm,
                    designInfo = designInfo
                )
                val listener = SourcesOfRevenueListener(this)
                sourcesOfRevenueFragment.setListener(listener)
                replaceFragment(this@AuthFragment, sourcesOfRevenueFragment)
            }

            is TaxResidencyInfoScreen -> {
                val title = screen.title
                val description = screen.description
                val isBackStep = screen.isBackStep
                // The screen's maxCountCountry goes into the bundle as maxCountryCount.
                val maxCountCountry = screen.maxCountCountry
                val sortedForm = screen.form?.sortedBy { it.order }
                val designInfo = screen.designInfo
                this.designInfo = designInfo
                val taxCountryFragment = TaxResidencyInfoFragment()
                taxCountryFragment.setArgs(ArgumentsBundleWriter3(title = title,
                    description = description,
                    isBackStep = isBackStep,
                    maxCountryCount = maxCountCountry,
                    form = sortedForm,
                    designInfo = designInfo
                ))
                val listener = TaxCountryListener(this)
                taxCountryFragment.setListener(listener)
                replaceFragment(this@AuthFragment, taxCountryFragment)
            }

            is WorkDataScreen -> {
                // Work data fills the container's states and autoWorkValues slots instead of the
                // address lists.
                val sortedForm = screen.form?.sortedBy { it.order }
                showPersonalInfo(form = sortedForm, statesFromServerList = screen.states_list, autoValues = screen.autoValues, step = screen.step, designInfo = screen.designInfo)
            }

            is SelfieInfoScreen -> {
                val title = screen.title
                val description = screen.description
                val image = screen.image
                val isBackStep = screen.isBackStep
                val designInfo = screen.designInfo
                val notes = screen.notes
                // designInfo stays local here, so the field keeps the previous screen's value.
                // InfoScreenListener gets 1 here and 0 for the BKI screen.
                val authTakePhotoFragment = SelfieInfoFragment.newInstance(title = title,
                    description = description,
                    isBackStep = isBackStep,
                    notes = notes,
                    designInfo = designInfo,
                    image = image
                )
                authTakePhotoFragment.setListener(InfoScreenListener(this, 1))
                replaceFragment(this@AuthFragment, authTakePhotoFragment)
            }

            is NeedToCall-> {
                designInfo = screen.designInfo
                // When requireDataRequest is set, the content comes from getNeedCall in the view
                // model. Otherwise it is built from the screen's own fields under these plain
                // string keys, so renaming a key means changing every place that reads it.
                if (screen.requireDataRequest){
                    viewModel.getNeedCall()
                } else {
                    val needToCallFragment = NeedToCallFragment()
                    needToCallFragment.setArgs({
                        putString("need_tocall_img", screen.img)
                        putString("need_tocall_desc", screen.description)
                        putString("need_tocall_tiltle", screen.title)
                        putString("need_tocall_url", screen.url)
                        putParcelable("EXTRA_DESIGN_INFO", screen.designInfo)
                    })
                    needToCallFragment.setListener(NeedToCallListener(this))
                    replaceFragment(this@AuthFragment, needToCallFragment)
                }
            }

            is WaitingFinishOnboardingScreen -> {
                val title = screen.title
                val image = screen.image
                val descripton = screen.description
                val isBackStep = screen.isBackStep
                val designInfo = screen.designInfo
                val step = screen.step
                this.designInfo = designInfo
                // The waiting-for-approval step uses HostFragment with ArgumentsBuilder and gets
                // no listener from here.
                val waitingForApprovalFragment = HostFragment()
                waitingForApprovalFragment.setArgs(ArgumentsBuilder(
                    isBackStep = isBackStep,
                    design = designInfo,
                    title = title,
                    image = image,
                    description = descripton,
                    step = step
                ))
                replaceFragment(this@AuthFragment, waitingForApprovalFragment)
            }

            is PermissionsScreen -> {
                // Goes through the camera permission check. A denied permission shows the
                // permission screen first.
                takePhotoWithPermission(screen.nextPageId)
            }
            is TakePhotoScreen -> {
                val nextPageId = screen.nextPageId
                // Without a page id nothing is shown. With one, the capture screen gets the id
                // both in its arguments and in TakePhotoListener.
                if (nextPageId != null) {
                    val authTakePhotoFragment = PhotoCaptureFragment()
                    authTakePhotoFragment.setArgs({ putString("EXTRA_PAGE_ID", nextPageId) })
                    authTakePhotoFragment.listener = TakePhotoListener(this, nextPageId)
                    replaceFragment(this@AuthFragment, authTakePhotoFragment)
                }
            }
            is ConfirmPhotoScreen -> {
                val nextPageId = screen.nextPageId
                // The image path comes from the photoFilePath field, not from the screen. A null
                // nextPageId is stored as a null string under EXTRA_DOC.
                val fragment = ConfirmDocumentPhotoFragment()
                fragment.setArgs({
                    putString(ConfirmDocumentPhotoFragment.IMAGE_FILE_PATH, photoFilePath)
                    putString(ConfirmDocumentPhotoFragment.EXTRA_DOC, nextPageId)
                })
                fragment.listener = PhotoPickerCallback(this, nextPageId)
                replaceFragment(this@AuthFragment, fragment)
            }

            is ConfirmMultiPhotoScreen -> {
                // Multi-photo confirmation gets the list of paths from the screen. The design info
                // is put into the bundle only when it is non-null.
                val pathToFile = screen.pathToFile
                val designInfo = screen.designInfo
                val fragment = ConfirmDocumentPhotoFragment2()
                fragment.setArgs({
                    putStringArrayList("image_file_path", pathToFile)
                    designInfo?.let { putParcelable("EXTRA_DESIGN_INFO", it) }
                })
                fragment.listener = SelfieCaptureCallback(this, designInfo)
                replaceFragment(this@AuthFragment, fragment)
            }

            is IsFopOrPepScreen ->{
                val isFopOrPepInfo = screen.isFopOrPepInfo
                // In this flow IS_REIDENTIFICATION is always false. AuthCallbackAdapter carries
                // the answer back.
                val fragment = IsFopOrPepFragment()
                fragment.setArgs({
                    putParcelable("isFopOrPepInfo", isFopOrPepInfo)
                    putBoolean("IS_REIDENTIFICATION", false)
                })
                fragment.callback = AuthCallbackAdapter(this)
                replaceFragment(this@AuthFragment, fragment)
            }

            is UnavailableOnboardingScreen -> {
                // The unavailable-onboarding screen has no arguments and no listener.
                replaceFragment(this@AuthFragment, UnavailableOnboardingFragment())
            }

            is FopDeclineScreen -> {
                val fragment = FopDeclineFragment.newInstance()
                fragment.setListener(FopDeclineListener(this))
                replaceFragment(this@AuthFragment, fragment)
            }

            is ContactPersonScreen1 -> {
                // The first contact-person form gets ContactPersonCallback.
                val fragment = ContactPersonFragment2.newInstance(screen.form)
                fragment.callback = ContactPersonCallback(this)
                replaceFragment(this@AuthFragment, fragment)
            }

            is ContactPersonScreen2 -> {
                // Unlike most steps this one goes through addFragment rather than replaceFragment.
                // The signed UDBO PDF, the signing screen and the notifications prompt do the
                // same.
                val fragment = ContactPersonFragment3.newInstance(screen.form, contactPersonDomain = screen.contactPersonDomain)
                fragment.navigator = ContactNavigator(this)
                addFragment(fragment)
            }

            is OnBoardOtpScreen -> {
                // Stores designInfo in the field. CheckDocumentsOtpListener is shared with the
                // waiting-check-documents screen.
                designInfo = screen.designInfo
                val otpFragment = OnBoardOtpFragment.newInstance(designInfo = designInfo)
                otpFragment.setCallBack(CheckDocumentsOtpListener(this))
                replaceFragment(this@AuthFragment, otpFragment)
            }

            is EnterIpnScreen -> {
                val isBackStep = screen.isBackStep
                designInfo = screen.designInfo
                val title = screen.title
                val description = screen.description
                val okpo = screen.okpo
                val enterIPNFragment = EnterIpnFragment()
                // Positional arguments in the order isBackStep, designInfo, title, description,
                // okpo, then 0. The order must match ArgsBuilder's parameters.
                enterIPNFragment.setArgs(ArgsBuilder(isBackStep,
                    designInfo,
                    title,
                    description,
                    okpo,
                    0
                ))
                // ScreenHolder is also the navigator for the video time-out error screen.
                val listener = ScreenHolder(this)
                enterIPNFragment.router = listener
                replaceFragment(this@AuthFragment, enterIPNFragment)
            }

            is GlobalOnboardErrorScreen -> {
                val globalOnboardErrorFragment = GlobalOnboardingErrorFragment()
                // Only the message string is passed. The error screen gets no listener from here.
                globalOnboardErrorFragment.setArgs({ putString("error_message", screen.errorMessage) })
                replaceFragment(this@AuthFragment, globalOnboardErrorFragment)
            }
            is SignPdfScreen -> {
                // Signing gets no instruction title, and its design comes from whatever the
                // designInfo field last held.
                openSignDocuments(screen.pdfUrl, null)
            }
            is UploadDocumentScreen -> {
                val nextPageId = screen.next_page_id
                // Example: "passport_id_front" opens the ID card info screen, "passport_page_1"
                // opens the passport info screen, and anything else, e.g. "selfie", goes through
                // the camera permission check to TakePhotoScreen.
                if (nextPageId == "passport_id_front") {
                    openOnboardingByIdCardInfo(screen.next_page_id, screen.isBackStep)
                } else if (nextPageId == "passport_page_1") {
                    // Same value as nextPageId. FlowHolder carries it, with this fragment, to the
                    // passport info screen.
                    val passportNextPageId = screen.next_page_id
                    val fragment = OnboardingSelectedMethodInfoFragment2()
                    // The backstep key is left out when isBackStep is null, so the fragment sees
                    // no key rather than false.
                    fragment.setArgs({ screen.isBackStep?.let { putBoolean("backstep", it) } })
                    fragment.flowHolder = FlowHolder(passportNextPageId, this)
                    replaceFragment(this@AuthFragment, fragment)
                } else {
                    takePhotoWithPermission(screen.next_page_id)
                }
            }
            is SelectAuthDocPreviewScreen->{
                // An empty or null form list passes no form item.
                val firstFormItem = screen.form?.firstOrNull()
                // Stores designInfo in the field for later dialogs.
                designInfo = screen.designInfo
                val selectAuthDocPreviewFragment = InfoAboutStepsFragment()
                selectAuthDocPreviewFragment.setArgs({
                    screen.isBackStep?.let { putBoolean("EXTRA_IS_BACK_STEP", it) }
                    putParcelable("EXTRA_DESIGN_INFO", screen.designInfo)
                    putParcelable("EXTRA_FORM", firstFormItem)
                })
                val listener = SelectAuthDocListener(this)
                selectAuthDocPreviewFragment.navigator = listener
                replaceFragment(this@AuthFragment, selectAuthDocPreviewFragment)

                // The error dialog appears over the preview just added, and its button logs out,
                // ending the flow.
                if (screen.errorMessage != null) {
                    showErrorDialog(designInfo = screen.designInfo, message = screen.errorMessage){
                        logout()
                    }
                }

                // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33), so
                // older versions skip the prompt.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    viewModel.settingsRepository.getIsShowRequestNotificationsPermission()
                    if (
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        val notificationsPermissionFragment = NotificationPermissionFragment()
                        notificationsPermissionFragment.setArgs(DesignInfoArgsWriter(screen.designInfo, 1))
                        notificationsPermissionFragment.listener = PermissionDialogCallback(this)
                        // Example: with the stored flag true, the prompt is added whenever the
                        // permission is missing. With the flag false, it is added only when
                        // shouldShowRequestPermissionRationale is true, which Android reports
                        // after the user has denied the permission before.
                        if (viewModel.settingsRepository.getIsShowRequestNotificationsPermission()) {
                            addFragment(notificationsPermissionFragment)
                        } else {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                                addFragment(notificationsPermissionFragment)
                            }
                        }
                    }
                }
            }

            is SelectAuthenticationDocScreen -> {
                val authenticationDocuments = screen.authenticationDocuments
                val errorMessage = screen.errorMessage
                val isBackStep = screen.isBackStep
                val title = screen.title
                val description = screen.description
                val image = screen.image
                val designInfo = screen.designInfo
                val step = screen.step
                // Every field of the authentication document screen goes into the bundle through
                // AuthDocArgsBuilder. AuthenticationDocListener carries the user's choice back.
                val authenticationDocFragment = SelectOnboardingWayFragment()
                authenticationDocFragment.setArgs(AuthDocArgsBuilder(authDocs = authenticationDocuments,
                    errorMessage = errorMessage,
                    backStep = isBackStep,
                    title = title,
                    description = description,
                    image = image,
                    designInfo = designInfo,
                    step = step
                ))
                authenticationDocFragment.listener = AuthenticationDocListener(this)
                replaceFragment(this@AuthFragment, authenticationDocFragment)
            }

            is LocationScreen -> {
                val title = screen.title
                val description = screen.description
                val isBackStep = screen.isBackStep
                val designInfo = screen.designInfo
                val image = screen.image
                this.designInfo = designInfo
                val fragment = LocationInfoFragment.newInstance(title = title, description = description, isBackStep = isBackStep, designInfo = designInfo, image = image)
                // ActionListener receives both this fragment and the location fragment it serves.
                fragment.setListener(ActionListener(this, fragment))
                replaceFragment(this@AuthFragment, fragment)
            }

            is MultiSelfieScreen -> {
                val designInfo = screen.designInfo
                // The BKI flag is read now. It has to be stored by goToSelectIdentificationMethod
                // before this screen arrives.
                val fragment = SelfieCameraFragment.newInstance(designInfo = designInfo, isBKIIdentification = viewModel.authRepository.getIsBKIIdentification())
                fragment.setListener(PhotoPathsCallback(this, designInfo))
                replaceFragment(this@AuthFragment, fragment)
            }

            is MultiSelfieAboutScreen -> {
                val title = screen.title
                val description = screen.description
                val image = screen.image
                val isBackStep = screen.isBackStep
                val designInfo = screen.designInfo
                val notes = screen.notes
                // A null isBackStep becomes false, because this fragment takes a non-null value.
                val fragment = InfoAboutMultiselfieFragment.newInstance(title = title,
                    description = description,
                    image = image,
                    isBackStep = isBackStep ?: false,
                    designInfo = designInfo,
                    notes = notes,
                )
                fragment.listener = AuthStepListener(this)
                replaceFragment(this@AuthFragment, fragment)
            }

            is MultiSelfiePermissionsScreen -> {
                // Null designInfo, so the permission screen and SelfieStepCallback get no design
                // here.
                openSelfieLiveness(null)
            }

            is ExpectedCreditLimitScreen -> {
                val fragment = ExpectedCreditLimitFragment()
                fragment.setArgs({
                    // Each bound is put into the bundle only when present. A missing bound leaves
                    // its key absent.
                    screen.min_sum?.let { putInt("min_credit_sum", it) }
                    screen.max_sum?.let { putInt("max_credit_sum", it) }
                })
                fragment.navigator = ExpectedCreditLimitListener(this)
                replaceFragment(this@AuthFragment, fragment)
            }

            is PdfSignedUdboScreen -> {
                val documentUrl = screen.udbo_url
                val fragment = PdfSignedUdboFragment()
                // The signed UDBO PDF is added with ParentPresenter as its presenter.
                fragment.setArgs({ putString("udb_url", documentUrl) })
                fragment.presenter = ParentPresenter(this)
                addFragment(fragment)
            }

            is PdfDocsListScreen -> {
                val files = screen.files
                val title = screen.title
                val image = screen.image
                val description = screen.description
                val isBackStep = screen.isBackStep
                val designInfo = screen.designInfo
                this.designInfo = designInfo
                val fragment = PdfDocsListFragment2()
                // Positional arguments in the order title, image, isBackStep, files, designInfo,
                // description. description comes last, so a reorder here would swap values without
                // any compile error when the types match.
                fragment.setArgs(CertificateArgsBuilder(title,
                    image,
                    isBackStep,
                    files,
                    designInfo,
                    description
                ))
                fragment.setListener(PdfDocsListListener(this))
                replaceFragment(this@AuthFragment, fragment)
            }

            is RephotoScreen -> {
                val files = screen.files
                val fragment = RephotoFragment.newInstance(files = files)
                fragment.setListener(RephotoListener(this))
                replaceFragment(this@AuthFragment, fragment)
            }

            is PrepareVideoCallScreen -> {
                // The video call's url, room and jwtToken pass unchanged into the fragment's
                // arguments, together with the display texts.
                val url = screen.url
                val room = screen.room
                val jwtToken = screen.jwtToken
                val title = screen.title
                val description = screen.description
                val image = screen.image
                val designInfo = screen.designInfo
                val notes = screen.notes
                val fragment = PrepareVideoCallFragment()
                fragment.setArgs(ScreenArgumentsBundler(url = url,
                    room = room,
                    jwtToken = jwtToken,
                    title = title,
                    description = description,
                    designInfo = designInfo,
                    imageUrl = image,
                    notes = notes
                ))
                fragment.setListener(PreparationForCallUploadListener(this))
                replaceFragment(this@AuthFragment, fragment)
            }

            is StartVideoCallScreen -> {
                // Starting the call needs no data from the screen.
                replaceFragment(this@AuthFragment, PreparationForVideoCallFragment())
            }

            is VideoWaitCheckScreen -> {
                val title = screen.title
                val description = screen.description
                val image = screen.image
                val designInfo = screen.designInfo
                // The waiting-check screen gets only display data and no listener.
                val videoWaitingCheckFragment = VideoWaitingCheckFragment()
                videoWaitingCheckFragment.setArgs({
                    putParcelable("EXTRA_DESIGN_INFO", designInfo)
                    putString("title", title)
                    putString("description", description)
                    putString("EXTRA_IMAGE", image)
                })
                replaceFragment(this@AuthFragment, videoWaitingCheckFragment)
            }

            is VideoErrorAfterCheckScreen -> {
                val title = screen.title
                val description = screen.description
                val image = screen.image
                val designInfo = screen.designInfo
                // Each of the three video error screens gets its own helper:
                // ContactVideoErrorListener here, ScreenHolder for the time-out, and
                // ContactFormVideoErrorListener for call errors.
                val fragment = VideoErrorFragment()
                fragment.setArgs({
                    putString("title", title)
                    putString("description", description)
                    putParcelable("EXTRA_DESIGN_INFO", designInfo)
                    putString("EXTRA_IMAGE", image)
                })
                fragment.host = ContactVideoErrorListener(this)
                replaceFragment(this@AuthFragment, fragment)
            }

            is VideoErrorTimeOutScreen -> {
                val fragment = VideoErrorFragment2()
                fragment.navigator = ScreenHolder(this)
                replaceFragment(this@AuthFragment, fragment)
            }

            is WaitingCheckDocumentScreen -> {
                val form = screen.form
                val isBackStep = screen.isBackStep
                designInfo = screen.designInfo
                // The form passes through unsorted here, unlike the questionnaire screens.
                val fragment = WaitingCheckDocumentsFragment.newInstance(
                    formDataIn = form,
                    designInfo = designInfo,
                    isBackStep = isBackStep
                )
                fragment.listener = CheckDocumentsOtpListener(this)
                replaceFragment(this@AuthFragment, fragment)
            }

            is VideoCallBookedInfoScreen -> {
                val bookedDate = screen.booked_date
                val bookedTime = screen.booked_time
                val title = screen.title
                val description = screen.description
                val designInfo = screen.designInfo
                val image = screen.image
                // Booked date and time pass through as given. AuthHolder, the same helper class as
                // the cards router, is the listener.
                val fragment = CallOperatorInfoFragment()
                fragment.setArgs(BookingArgsBundler(
                    bookedDate = bookedDate,
                    bookedTime = bookedTime,
                    title = title,
                    description = description,
                    designInfo = designInfo,
                    image = image
                ))
                fragment.setListener(AuthHolder(this))
                replaceFragment(this@AuthFragment, fragment)
            }

            is DocumentsRecievedScreen -> {
                val dateFrom = screen.date_from
                val dateTo = screen.date_to
                val title = screen.title
                val description = screen.description
                val dateSoon = screen.date_soon
                val timeSoon = screen.time_soon
                val designInfo = screen.designInfo
                val image = screen.image
                val notes = screen.notes
                val errorMessage = screen.errorMessage
                // Dates, notes and errorMessage all go into the bundle. No listener is attached.
                val fragment = VideoIdentificationInfoFragment()
                fragment.setArgs(
                        ArgumentsBundleWriter(
                        dateFrom = dateFrom,
                        dateSoon = dateSoon,
                        timeSoon = timeSoon,
                        dateTo = dateTo,
                        title = title,
                        description = description,
                        designInfo = designInfo,
                        image = image,
                        notes = notes, errorMessage = errorMessage
                )
                )
                replaceFragment(this@AuthFragment, fragment)
            }

            is BkiIdentificationScreen -> {
                val title = screen.title
                val description = screen.description
                val backStep = screen.isBackStep
                val designInfo = screen.designInfo
                val notes = screen.notes
                this.designInfo = designInfo
                val bkiIdentificationFragment = BkiIdentificationFragment()
                // The notes are passed as payload with mode 0. The navigator is InfoScreenListener
                // with 0, while the selfie info screen uses 1.
                bkiIdentificationFragment.setArgs(ArgumentsPutter3(
                    title = title,
                    description = description,
                    isBackStep = backStep,
                    designInfo = designInfo,
                    payload = notes,
                    mode = 0,
                ))
                bkiIdentificationFragment.navigator = InfoScreenListener(this, 0)
                replaceFragment(this@AuthFragment, bkiIdentificationFragment)
            }

            is VideoCallErrorScreen -> {
                val title = screen.title
                val description = screen.description
                val image = screen.image
                val designInfo = screen.designInfo
                // Call errors use VideoErrorFragment3 with the same four bundle keys as the other
                // video error screens.
                val fragment = VideoErrorFragment3()
                fragment.setArgs({
                    putString("title", title)
                    putString("description", description)
                    putParcelable("EXTRA_DESIGN_INFO", designInfo)
                    putString("EXTRA_IMAGE", image)
                })
                fragment.authComponentHolder = ContactFormVideoErrorListener(this)
                replaceFragment(this@AuthFragment, fragment)
            }

            is DeclineScreen -> {
                val title = screen.title
                val description = screen.description
                val designInfo = screen.designInfo
                val image = screen.image
                this.designInfo = designInfo
                // The decline screen gets only display data and no listener.
                replaceFragment(this@AuthFragment, DeclineFragment.newInstance(designInfo, title, description, image))
            }

            is OnboardingDeclineScreen -> {
                // The onboarding decline screen gets OnboardingDeclineListener and no arguments.
                val fragment = OnboardingDeclineFragment.newInstance()
                fragment.setListener(OnboardingDeclineListener(this))
                replaceFragment(this@AuthFragment, fragment)
            }

            is OnboardingByIdCardInfoScreen -> {
                // isBackStep is null here, unlike the upload-document route into the same screen.
                openOnboardingByIdCardInfo(screen.nextPageId, null)
            }

            is PassportProductScreen -> {
                val pass = screen.product_passport
                val passportFragment = ProductPassportFragment()
                // The product passport address goes under ProductPassportFragment.KEY_URL.
                passportFragment.setArgs({ putString(ProductPassportFragment.KEY_URL, pass) })
                passportFragment.setListener(PassportListener(this))
                replaceFragment(this@AuthFragment, passportFragment)
            }
        }
        // Runs after every branch, including those that show nothing.
        hideProgress()
    }

    /**
     * The title slot carries docTypeForInstruction and the design comes from the designInfo field.
     * Back pops one entry from childFragmentManager's back stack.
     */
    fun openSignDocuments(documentUrl: String?, docTypeForInstruction: String?){
        val signingDocumentFragment = SignaturePdfFragment.newInstance(
            pdfUrl = documentUrl,
            title = docTypeForInstruction,
            designInfo = designInfo,
            step = "sign_documents"
        )
        signingDocumentFragment.backListener = SignaturePdfFragment.BackListener {
            childFragmentManager.popBackStack()
        }
        addFragment(signingDocumentFragment)
    }

    /**
     * Calls the logout callback if one is set, then finishes the activity. Without a callback it
     * only finishes.
     */
    fun logout(){
        getFreebank().logoutFreebankCallBack?.invoke()
        finishSafely()
    }

    /**
     * Shared by the questionnaire, position and work-data screens. Each fills only its own
     * optional lists and leaves the rest null. isBackStep is always null.
     */
    fun showPersonalInfo(

        form: List<PersonalInfoDomain>?,
        additionalAddressRegStateList: List<AddRegStateDomain>? = null,
        additionalAddressRegStreetType: List<AddRegStreetTypeDomain>? = null,
        statesFromServerList: List<AddRegStateDomain>? = null,
        autoValues: List<AutoWorkTypeDomain>? = null,
        step: String?,
        designInfo: DesignInfo?,
    ){
        // Stores designInfo in the field for later dialogs and the signing screen.
        this.designInfo = designInfo
        val personalInfoFragment = PersonalInfoContainerFragment3()
        personalInfoFragment.setArgs(ArgumentsBuilder2(
            personalInfoForm = form,
            stateList = additionalAddressRegStateList,
            streetTypes = additionalAddressRegStreetType,
            states = statesFromServerList,
            autoWorkValues = autoValues,
            step = step,
            designInfo = designInfo,
            isBackStep = null
        ))
        val listener = PersonalInfoListener(this)
        personalInfoFragment.setListener(listener)
        replaceFragment(this@AuthFragment, personalInfoFragment)
    }

    /**
     * The first request is decided by the arguments, in this order: deep_link, then
     * IS_REGISTERED_USER, then need_call, then the user_phone flag, then checkOtpPhone with the
     * otp string, which may be null. Observers are attached after these requests start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress view starts hidden. showScreen also hides it after each step.
        progressView?.hide()

        // newInstanceWithOptionalArgs("deep_link") stores "deep_link" under the key "deep_link",
        // so this check passes for that command.
        if (arguments?.getString("deep_link") != null){
            viewModel.viewModelScope.launch { viewModel.collectDeepLinkScreen() }
        } else if (arguments?.getBoolean("IS_REGISTERED_USER") == true){
            viewModel.authScreenResult.value = Result.success(EnterPasswordScreen())
        } else {
            // Bundle.getBoolean gives false for a missing key, so isPhone is null only when there
            // are no arguments at all.
            val isPhone =
                arguments?.getBoolean("user_phone")
            val otpPhone =
                arguments?.getString("otp")

            if (arguments?.getString("need_call") != null) {
                viewModel.getNeedCall()
            } else {
                // The shared event is passed to the view model only on this path. The deep-link,
                // registered-user and need_call starts do not pass it.
                sharedEvent.value?.let {
                    viewModel.putSharedEvent(it)
                }
                // Example: user_phone true posts PhoneScreen("phone"), and showScreen answers that
                // with logout. Otherwise checkOtpPhone runs, with null when there is no otp
                // argument.
                if (isPhone == true) viewModel.authScreenResult.value = Result.success(PhoneScreen("phone"))
                else viewModel.viewModelScope.launch { viewModel.checkOtpPhone(otpPhone) }
            }
        }

        // The window background is set to white on every view creation.
        requireActivity().window.setBackgroundDrawableResource(ua.telviro.R.color.white)
        // Example: "+1 (555) 010" becomes "1555010". An empty phone leaves the Crashlytics user id
        // as it was.
        val userPhone = viewModel.authRepository.userPhone
        if(userPhone.isNotEmpty())
        {
            // Crash reports are tagged with the digits of the user's phone
            FirebaseCrashlytics.getInstance().setUserId(userPhone.replace(Regex("[^\\d]"), ""))
        }
        // These observers use viewLifecycleOwner, so they stop with the view and are attached again
        // whenever the view is recreated.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { ResultObserver2(this, 2).invoke(it) }
        // "Change phone" (need-to-call screen) cleared the stored sign-in data: sign-in starts again.
        viewModel.rollBackEventLiveData.observe(viewLifecycleOwner) { ResultObserver2(this, 2).invoke(it) }
        // The session is ready (tokens stored): in the auth activity the main screens open, after the
        // contacts permission; shown over another screen (need_call), this screen closes.
        viewModel.newUserResult.observe(viewLifecycleOwner) {
            // Only SUCCESS and ERROR are handled. Any other status is ignored.
            if (it.status == Result.Status.SUCCESS) {
                val host = requireActivity()
                // Inside AuthActivity the next step is the contact permission request. In any
                // other host this fragment's transaction is popped from the activity's back stack.
                if (host is AuthActivity) host.requestContactPermission() else host.supportFragmentManager.popBackStack()
            }
            // An ERROR result must carry a non-null error, because !! throws otherwise.
            if (it.status == Result.Status.ERROR) onError(it.error!!)
        }
        // Values set earlier in this method are not lost: LiveData gives an observer its latest
        // value once the view lifecycle is started.
        viewModel.authScreenResultLiveData.observe(viewLifecycleOwner, Observer(AuthScreenLambda(this, 2)))
    }

    /**
     * Each error in the list is handled on its own, so two errors can open two dialogs. An unknown
     * error type hands the whole exception to super.onError, once per such error. Example: a list
     * with ErrorIo and one unknown error shows the no-internet dialog and calls super once.
     */
    override fun onError(exception: Result.Error) {
        exception.errors.forEach { error ->
            when (error) {
                is ProtocolError -> showErrorDialog(designInfo = designInfo, message = error.message ?: getString(R.string.error_message)){
                    logout()
                }
                is Error500 -> if (error.isShowErrorScreen) NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity()) else {
                    showErrorDialog(designInfo = designInfo, message = error.message ?: getString(R.string.error_500)){
                        logout()
                    }
                }
                // ErrorIo and Error430 are matched as single values, not with is. They get fixed
                // texts and also end in logout.
                ErrorIo -> {
                    showErrorDialog(designInfo = designInfo, message = getString(R.string.error_no_internet_connection)){
                        logout()
                    }
                }
                Error430 ->{
                    showErrorDialog(designInfo = designInfo, message = getString(R.string.error_430)){
                        logout()
                    }
                }
                else -> super.onError(exception)
            }
        }
    }

    /**
     * Left empty, so this container never adjusts a toolbar margin.
     */
    override fun setToolbarTopMargin(state: Int) {}

    companion object {
        /**
         * Only the camera is required before photo steps.
         */
        val PERMISSIONS = arrayOf("android.permission.CAMERA")

        /**
         * Stores the event under the key that sharedEvent reads. onViewCreated passes it to the
         * view model on the default start path.
         */
        fun newInstance(se: Parcelable): AuthFragment {
            val fragment = AuthFragment()
            fragment.setArgs({ putParcelable("EXTRA_SHARED_EVENT", se) })
            return fragment
        }

        /**
         * The command names the argument AuthFragment starts from, so "need_call" opens the
         * need-to-call flow; without a command the usual start-up routing runs.
         */
        fun newInstanceWithOptionalArgs(cmd: String? = null): AuthFragment {
            val fragment = AuthFragment()
            // Key and value are both the command. Example: null gives an empty bundle, so
            // onViewCreated finds none of its keys and ends up calling checkOtpPhone(null).
            // "need_call" starts with getNeedCall.
            fragment.arguments = Bundle().apply { cmd?.let { putString(it, it) } }
            return fragment
        }

        /**
         * Static helper for callers that hold an AuthFragment reference, such as the listener
         * classes built in showScreen.
         */
        fun showBranchesAndAtms(fragment: AuthFragment) = fragment.openBranchesAndAtms()

        /** "Go to the bank" on an onboarding error screen opens the branches. */
        fun onGoToBankClick(fragment: AuthFragment) = fragment.openBranchesAndAtms()

        /**
         * The arguments come from TwoValueArgs with a leading 1. The keys it writes decide which
         * branch of onViewCreated runs.
         */
        fun create(firstValue: String? = null, secondValue: String? = null): AuthFragment {
            val fragment = AuthFragment()
            fragment.setArgs(TwoValueArgs(1, firstValue, secondValue))
            return fragment
        }
    }
}
