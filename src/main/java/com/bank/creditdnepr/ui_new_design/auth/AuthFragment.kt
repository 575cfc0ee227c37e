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
import com.bank.AuthEventLambda
import com.bank.AuthScreenLambda
import com.bank.AuthenticationDocFragment
import com.bank.AuthenticationDocListener
import com.bank.BaseContainerFragment
import com.bank.BkiIdentificationFragment
import com.bank.CameraPermissionFragment
import com.bank.CardPinFragment
import com.bank.CardPinSignatureListener
import com.bank.CardsCallListener
import com.bank.CheckBoxCategoriesFragment
import com.bank.CheckBoxCategoriesListener
import com.bank.CheckDocumentsOtpListener
import com.bank.CheckOtpPhoneLambda
import com.bank.ChooseYourCardFragment
import com.bank.ConfirmMultiPhotoFragment
import com.bank.ConfirmMultiPhotoListener
import com.bank.ConfirmPhotoFragment
import com.bank.ConfirmPhotoListener
import com.bank.ContactFormVideoErrorListener
import com.bank.ContactPersonFormFragment
import com.bank.ContactPersonFragment
import com.bank.ContactVideoErrorListener
import com.bank.CoroutineLauncher
import com.bank.CreatePinFragment
import com.bank.CustomCameraFragment
import com.bank.DeclineFragment
import com.bank.EmailFragment
import com.bank.EmailVideoInfoListener
import com.bank.EndOnboardingLimitFragment
import com.bank.EnterIPNFragment
import com.bank.EnterPasswordListener
import com.bank.EnterPinFragment
import com.bank.ExpectedCreditLimitListener
import com.bank.FopDeclineFragment
import com.bank.FopDeclineListener
import com.bank.FopOrPepFragment
import com.bank.FopOrPepListener
import com.bank.GlobalOnboardErrorFragment
import com.bank.InfoScreenListener
import com.bank.IpnTimeOutListener
import com.bank.JobInfoFragment
import com.bank.JobInfoListener
import com.bank.LaunchDiyaDeepLinkLambda
import com.bank.LimitCreditFragment
import com.bank.LocationInfoFragment
import com.bank.LocationInfoListener
import com.bank.MultiSelfieAboutFragment
import com.bank.MultiSelfieAboutListener
import com.bank.MultiSelfieFragment
import com.bank.MultiSelfieListener
import com.bank.NeedToCallFragment
import com.bank.NeedToCallListener
import com.bank.NotificationsPermissionFragment
import com.bank.NotificationsPermissionListener
import com.bank.OnBoardOtpFragment
import com.bank.OnBoardingByDiyaListener
import com.bank.OnboardingByDiyaFragment
import com.bank.OnboardingByIdCardInfoFragment
import com.bank.OnboardingByOldPassportInfoFragment
import com.bank.OnboardingDeclineFragment
import com.bank.OnboardingDeclineListener
import com.bank.OpenDiya
import com.bank.OpenInApp
import com.bank.OtpFragment
import com.bank.OtpFragmentDeepLink
import com.bank.PassportFragmentListener
import com.bank.PassportListener
import com.bank.PassportProductFragment
import com.bank.PasswordSignInFragment
import com.bank.PasswordSignInListener
import com.bank.PdfDocsListFragment
import com.bank.PdfDocsListListener
import com.bank.PdfFragment
import com.bank.PdfFragmentListener
import com.bank.PersonalInfoFragment
import com.bank.PersonalInfoListener
import com.bank.PreparationForCallFragment
import com.bank.PreparationForCallUploadListener
import com.bank.PreparationForVideoCallFragment
import com.bank.RefreshTokenLambda
import com.bank.RephotoFragment
import com.bank.RephotoListener
import com.bank.SaveOtpInfoLambda
import com.bank.SelectAuthDocListener
import com.bank.SelectAuthDocPreviewFragment
import com.bank.SelectLoanProductLambda
import com.bank.SelfieInfoFragment
import com.bank.SelfieLivenessPermissionListener
import com.bank.SetupPinListener
import com.bank.SharedEventArgument
import com.bank.SignDocumentFragment
import com.bank.SigningDocumentFragment
import com.bank.SingleValueArgs
import com.bank.SourcesOfRevenueFragment
import com.bank.SourcesOfRevenueListener
import com.bank.TakePhotoListener
import com.bank.TaxCountryFragment
import com.bank.TaxCountryListener
import com.bank.TwoValueArgs
import com.bank.VideoCallBookedFragment
import com.bank.VideoCallErrorFragment
import com.bank.VideoCallLostConnectionFragment
import com.bank.VideoCallUnsuccessfulFragment
import com.bank.VideoCallWaitForReviewFragment
import com.bank.VideoIdentificationInfoArgs
import com.bank.VideoIdentificationInfoFragment
import com.bank.WaitingCheckDocumentsFragment
import com.bank.WaitingForApprovalFragment
import com.bank.WalkthroughFragment
import com.bank.WalkthroughListener
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsActivity
import com.bank.domain.model.Error430
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.FreebankResult
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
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
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AuthFragment : BaseContainerFragment() {
    var designInfo: DesignInfo? = null
    val viewModel: AuthViewModel by sharedViewModel()

    var photoFilePath: String = ""
    val sharedEvent: Lazy<SharedEvent?> = lazy(SharedEventArgument(this, 0))

    fun openBranchesAndAtms() {
        val context = requireContext()
        startActivity(BranchesAndAtmsActivity.newIntent(context, false, false))
    }

    /**
     * When every entry in PERMISSIONS is granted, only the listed page ids emit a TakePhotoScreen;
     * any other id, null included, does nothing. Without the permission a prompt is shown, and
     * dismissing it runs this check again.
     */
    fun takePhotoWithPermission(nextPageId: String?) {
        val context = requireContext()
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
                    viewModel._authScreenResult.value = Result.success(TakePhotoScreen(nextPageId))
                else -> return
            }
        } else {
            // The prompt type is "selfie" for the selfie page, "uploadDocuments" for any other
            // non-null page, and null when no page id is given.
            val type = if (nextPageId != null) {
                if (nextPageId == "selfie") "selfie" else "uploadDocuments"
            } else null
            val permissionFragment = CameraPermissionFragment.newInstance(type = type, isBkiScreen = viewModel.identificationPrefs.getIsBKIIdentification())
            permissionFragment.setCameraPermissionListener(object: CameraPermissionFragment.PermissionListener{
                override fun onLaterClicked() {
                    finishSafely()
                }
                // Dismissing calls this method again with the same page id, so a grant then opens
                // the camera and a refusal shows the prompt again.
                override fun onDismissed() {
                    takePhotoWithPermission(nextPageId)
                }
            })
            replaceFragment(this@AuthFragment, permissionFragment)
        }
    }

    /**
     * Finishing is skipped when the activity is already finishing or destroyed, and any exception
     * is swallowed, so callbacks that fire after the fragment detaches do not crash.
     */
    fun finishSafely(){
        try {
            val activity = requireActivity()
            if (!activity.isFinishing && !activity.isDestroyed) {
                // finish() is posted to the UI thread because callers may run on other threads.
                activity.runOnUiThread {
                    activity.finish()
                }
            }
        } catch (e: Exception) {}
    }

    fun openSelfieLiveness(designInfo: DesignInfo?){
        val permissionFragment = CameraPermissionFragment.newInstance(designInfo, viewModel.identificationPrefs.getIsBKIIdentification(), "selfie_liveness")
        permissionFragment.setCameraPermissionListener(SelfieLivenessPermissionListener(this, designInfo))
        replaceFragment(this@AuthFragment, permissionFragment)
    }

    fun openOnboardingByIdCardInfo(nextPageId: String?, isBackStep: Boolean?){
        val screen = OnboardingByIdCardInfoFragment.newInstance(isBackStep = isBackStep)
        val listener = OnboardingByIdCardInfoListener(nextPageId)
        screen.setListener(listener)
        replaceFragment(this@AuthFragment, screen)
    }

    inner class OnboardingByIdCardInfoListener(val nextPageId: String?)

    /**
     * The step name, when present, is reported to the login step handler before any screen is
     * shown. hideProgress() runs after every branch, including those that only start work in the
     * view model.
     */
    fun showScreen(screen: AuthScreen){
        screen.stepName?.let {
            getAuthCallbacks().freebankLoginStepHandler?.invoke(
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
                // The Diya screen opens only when the status is null or empty, but an error
                // message is still shown even when it does not open.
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
                // The OTP display info is saved before either fragment is shown. An otpType other
                // than "DEEPLINK" or "OTP" saves the info but opens nothing.
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, SaveOtpInfoLambda(viewModel, image, title, description, otpType, null), 3)
                if (otpType == "DEEPLINK") {
                    val otpFragmentDeepLink = OtpFragmentDeepLink.newInstance(dLink, title, description, designInfo, image)
                    otpFragmentDeepLink.setListener(OpenInApp(this))
                    replaceFragment(this@AuthFragment, otpFragmentDeepLink)
                } else if (otpType == "OTP") {
                    val otpFragment = OtpFragment.newInstance(designInfo = designInfo, title = title, description = description, image = image )
                    otpFragment.setCallBack(OpenDiya(this))
                    replaceFragment(this@AuthFragment, otpFragment)
                }
            }
            is CardsScreen ->{
                val fragmentCard = ChooseYourCardFragment.newInstance(cards = screen.cards)
                fragmentCard.setListener(CardsCallListener(this))
                replaceFragment(this@AuthFragment, fragmentCard)
            }
            is CardsPinScreen -> {
                // A null card shows nothing.
                screen.card?.let {
                    val cardPinFragment = CardPinFragment.newInstance(card = it)
                    cardPinFragment.setListener(CardPinSignatureListener(this))
                    replaceFragment(this@AuthFragment, cardPinFragment)
                }
            }
            is CreatePasswordScreen -> {
                val enterPinScreen = CreatePinFragment.newInstance(edit = false, from401 = screen.from401)
                enterPinScreen.setPinListener(SetupPinListener(this))
                replaceFragment(this@AuthFragment, enterPinScreen)
            }
            is EnterPasswordScreen -> {
                val enterPinFragment = EnterPinFragment.newInstance(edit = false, from401 = screen.from401)
                enterPinFragment.setPinListener(EnterPasswordListener(this))
                replaceFragment(this@AuthFragment, enterPinFragment)
            }
            is PasswordSignInScreen -> {
                val passwordSignInFragment: CreatePinFragment = PasswordSignInFragment.newInstance(designInfo = screen.designInfo)
                passwordSignInFragment.setPinListener(PasswordSignInListener(this))
                replaceFragment(this@AuthFragment, passwordSignInFragment)
            }
            is MainScreen -> {
                val isFromOnboard = screen.fromOnboard
                val challengeToken = screen.challengeToken
                val refreshToken = screen.refreshToken
                val selfToken = screen.selfToken

                when {
                    // Tokens are refreshed only when all three are non-empty. Otherwise an empty
                    // success is posted to newUserResult.
                    !challengeToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty() && !selfToken.isNullOrEmpty() ->
                        CoroutineLauncher.launch(viewModel.viewModelScope, null, null, RefreshTokenLambda(viewModel, challengeToken, selfToken, refreshToken, isFromOnboard, null), 3)
                    else ->
                        viewModel.newUserResult.value = Result.success("")
                }
            }

            is EmailScreen -> {
                val emailFragment = EmailFragment.newInstance()
                emailFragment.setListener(EmailVideoInfoListener(this))
                replaceFragment(this@AuthFragment, emailFragment)
            }

            is SignatureDocumentScreen->{
                val certData = screen.certData
                val documentUrl = screen.udbo_url
                val udboSiteUrl = screen.udboSiteUrl
                val title = screen.title
                val designInfo = screen.designInfo
                this.designInfo = designInfo
                val fragment = SigningDocumentFragment.newInstance(certData = certData, url = documentUrl, udboSiteUrl = udboSiteUrl, title = title, designInfo = designInfo)
                fragment.setListener(CardPinSignatureListener(this))
                replaceFragment(this@AuthFragment, fragment)
            }

            is SelectLoanProductScreen -> {
                val loanContracts = screen.loanContracts
                val isBackStep = screen.isBackStep
                designInfo = screen.designInfo
                // An empty or null contract list shows an error whose button closes the activity.
                // Otherwise only the first contract is selected.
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
                    CoroutineLauncher.launch(viewModel.viewModelScope, null, null, SelectLoanProductLambda(viewModel, loanContracts.first(), null), 3)
            }
            is WalkthroughScreen -> {
                val walkthroughFragment = WalkthroughFragment.newInstance()
                walkthroughFragment.setWalkthroughListener(WalkthroughListener(this))
                replaceFragment(this@AuthFragment, walkthroughFragment)
            }
            is QuestionnairePersonalInfoScreen -> {
                // Form items are sorted by their order field before display. A null form stays
                // null.
                val sortedForm = screen.form?.sortedBy { it.order }
                showPersonalInfo(form = sortedForm, additionalAddressRegStateList = screen.addr_reg_state_list, additionalAddressRegStreetType = screen.addr_reg_street_type_list, step = screen.step, designInfo = screen.designInfo)
            }
            is YourPositionScreen -> {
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
                val jobInfoFragment = JobInfoFragment.newInstance(title = title,
                    description = description,
                    isBackStep = isBackStep,
                    formDataIn = sortedForm,
                    designInfo = designInfo
                )
                val listener = JobInfoListener(this)
                jobInfoFragment.setListener(listener)
                replaceFragment(this@AuthFragment, jobInfoFragment)
            }

            is SourcesOfRevenueScreen -> {
                val title = screen.title
                val description = screen.description
                val isBackStep = screen.isBackStep
                val sortedForm = screen.form?.sortedBy { it.order }
                val designInfo = screen.designInfo
                this.designInfo = designInfo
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
                val maxCountCountry = screen.maxCountCountry
                val sortedForm = screen.form?.sortedBy { it.order }
                val designInfo = screen.designInfo
                this.designInfo = designInfo
                val taxCountryFragment = TaxCountryFragment.newInstance(title = title,
                    description = description,
                    isBackStep = isBackStep,
                    maxCountCountry = maxCountCountry,
                    formDataIn = sortedForm,
                    designInfo = designInfo
                )
                val listener = TaxCountryListener(this)
                taxCountryFragment.setListener(listener)
                replaceFragment(this@AuthFragment, taxCountryFragment)
            }

            is WorkDataScreen -> {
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
                // When requireDataRequest is set, the data is fetched and this screen is not shown
                // yet.
                if (screen.requireDataRequest){
                    viewModel.getNeedCall()
                } else {
                    val needToCallFragment = NeedToCallFragment.newInstance(authScreen = screen)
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
                replaceFragment(this@AuthFragment, 
                    WaitingForApprovalFragment.newInstance(
                        isBackStep = isBackStep,
                        designInfo = designInfo,
                        title = title,
                        image = image,
                        description = descripton,
                        step = step
                    )
                )
            }

            is PermissionsScreen -> {
                // The permission check both asks for the permission and, once granted, emits
                // TakePhotoScreen for known pages.
                takePhotoWithPermission(screen.nextPageId)
            }
            is TakePhotoScreen -> {
                val nextPageId = screen.nextPageId
                // A null page id opens no camera.
                if (nextPageId != null) {
                    val authTakePhotoFragment = CustomCameraFragment.newInstance(pageId = nextPageId)
                    authTakePhotoFragment.addListener(TakePhotoListener(this, nextPageId))
                    replaceFragment(this@AuthFragment, authTakePhotoFragment)
                }
            }
            is ConfirmPhotoScreen -> {
                val nextPageId = screen.nextPageId
                // photoFilePath is whatever the last capture stored; it is still "" if nothing has
                // been captured.
                val fragment = ConfirmPhotoFragment.newInstance(filePath = photoFilePath, nextPageId = nextPageId)
                fragment.setConfirmListener(ConfirmPhotoListener(this, nextPageId))
                replaceFragment(this@AuthFragment, fragment)
            }

            is ConfirmMultiPhotoScreen -> {
                val pathToFile = screen.pathToFile
                val designInfo = screen.designInfo
                val fragment = ConfirmMultiPhotoFragment.newInstance(pathToFile = pathToFile, designInfo = designInfo)
                fragment.setListener(ConfirmMultiPhotoListener(this, designInfo))
                replaceFragment(this@AuthFragment, fragment)
            }

            is IsFopOrPepScreen ->{
                val isFopOrPepInfo = screen.isFopOrPepInfo
                val fragment = FopOrPepFragment.newInstance(isFopOrPepInfo, false)
                fragment.setListener(FopOrPepListener(this))
                replaceFragment(this@AuthFragment, fragment)
            }

            is UnavailableOnboardingScreen -> {
                replaceFragment(this@AuthFragment, EndOnboardingLimitFragment.newInstance())
            }

            is FopDeclineScreen -> {
                val fragment = FopDeclineFragment.newInstance()
                fragment.setListener(FopDeclineListener(this))
                replaceFragment(this@AuthFragment, fragment)
            }

            is ContactPersonScreen1 -> {
                val fragment = ContactPersonFragment.newInstance(screen.form)
                fragment.setListener(ContactVideoErrorListener(this))
                replaceFragment(this@AuthFragment, fragment)
            }

            is ContactPersonScreen2 -> {
                val fragment = ContactPersonFormFragment.newInstance(screen.form, contactPersonDomain = screen.contactPersonDomain)
                fragment.setListener(ContactFormVideoErrorListener(this))
                // This form is added on top of the current fragment rather than replacing it, so
                // back returns to the previous screen.
                addFragment(fragment)
            }

            is OnBoardOtpScreen -> {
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
                val enterIPNFragment = EnterIPNFragment.newInstance(isBackStep = isBackStep,
                    designInfo = designInfo,
                    title = title,
                    description = description,
                    okpo = okpo
                )
                val listener = IpnTimeOutListener(this)
                enterIPNFragment.setListener(listener)
                replaceFragment(this@AuthFragment, enterIPNFragment)
            }

            is GlobalOnboardErrorScreen -> {
                val globalOnboardErrorFragment = GlobalOnboardErrorFragment.newInstance(
                    message = screen.errorMessage
                )
                replaceFragment(this@AuthFragment, globalOnboardErrorFragment)
            }
            is SignPdfScreen -> {
                openSignDocuments(screen.pdfUrl, null)
            }
            is UploadDocumentScreen -> {
                val nextPageId = screen.next_page_id
                // An ID card front page and an old-passport first page each show an info screen
                // first. Every other page goes straight to the camera permission check.
                if (nextPageId == "passport_id_front") {
                    openOnboardingByIdCardInfo(screen.next_page_id, screen.isBackStep)
                } else if (nextPageId == "passport_page_1") {
                    val passportNextPageId = screen.next_page_id
                    val fragment = OnboardingByOldPassportInfoFragment.newInstance(isBackStep = screen.isBackStep)
                    fragment.setListener(PassportFragmentListener(passportNextPageId, this))
                    replaceFragment(this@AuthFragment, fragment)
                } else {
                    takePhotoWithPermission(screen.next_page_id)
                }
            }
            is SelectAuthDocPreviewScreen->{
                // first() throws if the form list is non-null but empty.
                val firstFormItem = screen.form?.first()
                designInfo = screen.designInfo
                val selectAuthDocPreviewFragment =
                    SelectAuthDocPreviewFragment.newInstance(
                        isBackStep = screen.isBackStep,
                        designInfo = screen.designInfo,
                        personalInfo = firstFormItem
                    )
                val listener = SelectAuthDocListener(this)
                selectAuthDocPreviewFragment.setListener(listener)
                replaceFragment(this@AuthFragment, selectAuthDocPreviewFragment)

                // The error dialog appears over the preview that was just shown, and confirming it
                // logs out.
                if (screen.errorMessage != null) {
                    showErrorDialog(designInfo = screen.designInfo, message = screen.errorMessage){
                        logout()
                    }
                }

                // The notification permission only exists at runtime from API 33. This line's
                // return value is unused; the prompt is added only when the permission is missing
                // and either the stored flag is set or the system says a rationale should be
                // shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    viewModel.notificationPrefs.getIsShowRequestNotificationsPermission()
                    if (
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        val notificationsPermissionFragment =
                            NotificationsPermissionFragment.newInstance(
                                designInfo = screen.designInfo
                            )
                        notificationsPermissionFragment.listener = NotificationsPermissionListener(this)
                        if (viewModel.notificationPrefs.getIsShowRequestNotificationsPermission()) {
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
                val authenticationDocFragment = AuthenticationDocFragment.newInstance(authenticationDocuments = authenticationDocuments,
                    errorMessage = errorMessage,
                    isBackStep = isBackStep,
                    title = title,
                    description = description,
                    image = image,
                    designInfo = designInfo,
                    step = step
                )
                authenticationDocFragment.setCallBack(AuthenticationDocListener(this))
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
                fragment.setListener(LocationInfoListener(this, fragment))
                replaceFragment(this@AuthFragment, fragment)
            }

            is MultiSelfieScreen -> {
                val designInfo = screen.designInfo
                val fragment = MultiSelfieFragment.newInstance(designInfo = designInfo, isBKIIdentification = viewModel.identificationPrefs.getIsBKIIdentification())
                fragment.setListener(MultiSelfieListener(this, designInfo))
                replaceFragment(this@AuthFragment, fragment)
            }

            is MultiSelfieAboutScreen -> {
                val title = screen.title
                val description = screen.description
                val image = screen.image
                val isBackStep = screen.isBackStep
                val designInfo = screen.designInfo
                val notes = screen.notes
                val fragment = MultiSelfieAboutFragment.newInstance(title = title,
                    description = description,
                    image = image,
                    isBackStep = isBackStep,
                    designInfo = designInfo,
                    notes = notes,
                )
                fragment.setListener(MultiSelfieAboutListener(this))
                replaceFragment(this@AuthFragment, fragment)
            }

            is MultiSelfiePermissionsScreen -> {
                // Null design info is passed, so the liveness prompt uses its defaults, not the
                // field set by earlier screens.
                openSelfieLiveness(null)
            }

            is ExpectedCreditLimitScreen -> {
                val fragment = LimitCreditFragment.newInstance(
                    minLimit = screen.min_sum, maxLimit = screen.max_sum
                )
                fragment.setListener(ExpectedCreditLimitListener(this))
                replaceFragment(this@AuthFragment, fragment)
            }

            is PdfSignedUdboScreen -> {
                val documentUrl = screen.udbo_url
                val fragment = PdfFragment.newInstance(documentUrl)
                fragment.setListener(PdfFragmentListener(this))
                // The PDF opens on top of the current screen, so closing it returns to that
                // screen.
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
                val fragment = PdfDocsListFragment.newInstance(title = title,
                    image = image,
                    isBackStep = isBackStep,
                    files = files,
                    designInfo = designInfo,
                    description = description
                )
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
                val url = screen.url
                val room = screen.room
                val jwtToken = screen.jwtToken
                val title = screen.title
                val description = screen.description
                val image = screen.image
                val designInfo = screen.designInfo
                val notes = screen.notes
                val fragment = PreparationForCallFragment.newInstance(url = url,
                    room = room,
                    jwtToken = jwtToken,
                    title = title,
                    description = description,
                    designInfo = designInfo,
                    image = image,
                    notes = notes
                )
                fragment.setListener(PreparationForCallUploadListener(this))
                replaceFragment(this@AuthFragment, fragment)
            }

            is StartVideoCallScreen -> {
                replaceFragment(this@AuthFragment, PreparationForVideoCallFragment())
            }

            is VideoWaitCheckScreen -> {
                val title = screen.title
                val description = screen.description
                val image = screen.image
                val designInfo = screen.designInfo
                replaceFragment(this@AuthFragment, 
                    VideoCallWaitForReviewFragment.newInstance(
                        designInfo = designInfo,
                        title = title,
                        description = description,
                        image = image
                    )
                )
            }

            is VideoErrorAfterCheckScreen -> {
                val title = screen.title
                val description = screen.description
                val image = screen.image
                val designInfo = screen.designInfo
                val fragment = VideoCallUnsuccessfulFragment.newInstance(
                    title = title,
                    description = description,
                    designInfo = designInfo,
                    image = image
                )
                fragment.setListener(ContactVideoErrorListener(this))
                replaceFragment(this@AuthFragment, fragment)
            }

            is VideoErrorTimeOutScreen -> {
                val fragment = VideoCallLostConnectionFragment.newInstance()
                fragment.setListener(IpnTimeOutListener(this))
                replaceFragment(this@AuthFragment, fragment)
            }

            is WaitingCheckDocumentScreen -> {
                val form = screen.form
                val isBackStep = screen.isBackStep
                designInfo = screen.designInfo
                val fragment = WaitingCheckDocumentsFragment.newInstance(
                    formDataIn = form,
                    designInfo = designInfo,
                    isBackStep = isBackStep
                )
                fragment.setListener(CheckDocumentsOtpListener(this))
                replaceFragment(this@AuthFragment, fragment)
            }

            is VideoCallBookedInfoScreen -> {
                val bookedDate = screen.booked_date
                val bookedTime = screen.booked_time
                val title = screen.title
                val description = screen.description
                val designInfo = screen.designInfo
                val image = screen.image
                val fragment = VideoCallBookedFragment.newInstance(
                    bookedDate = bookedDate,
                    bookedTime = bookedTime,
                    title = title,
                    description = description,
                    designInfo = designInfo,
                    image = image
                )
                fragment.setListener(CardsCallListener(this))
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
                // The arguments are set directly on the fragment before the listener is attached.
                val fragment = VideoIdentificationInfoFragment()
                setArgs(
                        fragment, VideoIdentificationInfoArgs(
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
                val listener = EmailVideoInfoListener(this)
                fragment.setListener(listener)
                replaceFragment(this@AuthFragment, fragment)
            }

            is BkiIdentificationScreen -> {
                val title = screen.title
                val description = screen.description
                val backStep = screen.isBackStep
                val designInfo = screen.designInfo
                val notes = screen.notes
                this.designInfo = designInfo
                val bkiIdentificationFragment = BkiIdentificationFragment.newInstance(
                    title = title,
                    description = description,
                    isBackStep = backStep,
                    designInfo = designInfo,
                    notes = notes,
                )
                bkiIdentificationFragment.setListener(InfoScreenListener(this, 0))
                replaceFragment(this@AuthFragment, bkiIdentificationFragment)
            }

            is VideoCallErrorScreen -> {
                val title = screen.title
                val description = screen.description
                val image = screen.image
                val designInfo = screen.designInfo
                val fragment = VideoCallErrorFragment.newInstance(title, description, designInfo, image)
                fragment.setListener(ContactFormVideoErrorListener(this))
                replaceFragment(this@AuthFragment, fragment)
            }

            is DeclineScreen -> {
                val title = screen.title
                val description = screen.description
                val designInfo = screen.designInfo
                val image = screen.image
                this.designInfo = designInfo
                replaceFragment(this@AuthFragment, DeclineFragment.newInstance(designInfo, title, description, image))
            }

            is OnboardingDeclineScreen -> {
                val fragment = OnboardingDeclineFragment.newInstance()
                fragment.setListener(OnboardingDeclineListener(this))
                replaceFragment(this@AuthFragment, fragment)
            }

            is OnboardingByIdCardInfoScreen -> {
                openOnboardingByIdCardInfo(screen.nextPageId, null)
            }

            is PassportProductScreen -> {
                val pass = screen.product_passport
                val passportFragment = PassportProductFragment.newInstance(pass)
                passportFragment.setListener(PassportListener(this))
                replaceFragment(this@AuthFragment, passportFragment)
            }
        }
        hideProgress()
    }

    /**
     * This uses the designInfo stored from the last screen that set it. The fragment is added, and
     * back pops it off the child back stack.
     */
    fun openSignDocuments(documentUrl: String?, docTypeForInstruction: String?){
        val signingDocumentFragment = SignDocumentFragment.newInstance(
            url = documentUrl,
            docType = docTypeForInstruction,
            designInfo = designInfo,
            screenType = "sign_documents"
        )
        signingDocumentFragment.setSignDocumentListener(object : SignDocumentFragment.BackListener {
            override fun onBack() {
                childFragmentManager.popBackStack()
            }
        })
        addFragment(signingDocumentFragment)
    }

    /**
     * The logout callback runs before the activity finishes, so the host hears of it while still
     * alive.
     */
    fun logout(){
        getAuthCallbacks().logoutFreebankCallBack?.invoke()
        finishSafely()
    }

    /**
     * This stores designInfo for later dialogs and opens the shared personal-info form. The
     * optional lists are null unless the screen supplies them.
     */
    fun showPersonalInfo(

        form: List<PersonalInfoDomain>?,
        additionalAddressRegStateList: List<NeedToCall.AdditionalAddressRegState>? = null,
        additionalAddressRegStreetType: List<NeedToCall.AdditionalAddressRegState>? = null,
        statesFromServerList: List<NeedToCall.AdditionalAddressRegState>? = null,
        autoValues: List<NeedToCall.AutoValues>? = null,
        step: String?,
        designInfo: DesignInfo?,
    ){
        this.designInfo = designInfo
        val personalInfoFragment = PersonalInfoFragment.newInstance(
            formDataIn = form,
            additionalAddressRegStateList = additionalAddressRegStateList,
            additionalAddressRegStreetType = additionalAddressRegStreetType,
            statesFromServerList = statesFromServerList,
            autoValues = autoValues,
            step = step,
            designInfo = designInfo
        )
        val listener = PersonalInfoListener(this)
        personalInfoFragment.setListener(listener)
        replaceFragment(this@AuthFragment, personalInfoFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressView?.hide()

        // Start-up routing is chosen by the first matching argument in this order: "deep_link",
        // then "IS_REGISTERED_USER", then "need_call", then "user_phone", and otherwise an OTP
        // check with the "otp" argument, which may be null.
        if (arguments?.getString("deep_link") != null){
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, LaunchDiyaDeepLinkLambda(null, viewModel), 3)
        } else if (arguments?.getBoolean("IS_REGISTERED_USER") == true){
            viewModel._authScreenResult.value = Result.success(EnterPasswordScreen())
        } else {
            val isPhone =
                arguments?.getBoolean("user_phone")
            val otpPhone =
                arguments?.getString("otp")

            if (arguments?.getString("need_call") != null) {
                viewModel.getNeedCall()
            } else {
                // The shared event is handed to the view model before the first screen is chosen,
                // so the screens that follow can read it.
                sharedEvent.value?.let {
                    viewModel.putSharedEvent(it)
                }
                // Only an explicit true for "user_phone" opens the phone screen; a missing
                // argument falls through to the OTP check.
                if (isPhone == true) viewModel._authScreenResult.value = Result.success(PhoneScreen("phone"))
                else CoroutineLauncher.launch(viewModel.viewModelScope, null, null, CheckOtpPhoneLambda(viewModel, otpPhone, null), 3)
            }
        }

        requireActivity().window.setBackgroundDrawableResource(ua.telviro.R.color.white)
        val userPhone = viewModel.phoneVerificationUseCase.getUserPhone()
        // An empty phone leaves the Crashlytics user id unchanged. Otherwise every non-digit is
        // stripped, so "+38 (050) 123" becomes "38050123".
        if(userPhone.isNotEmpty())
        {
            // Crash reports are tagged with the digits of the user's phone
            FirebaseCrashlytics.getInstance().setUserId(userPhone.replace(Regex("[^\\d]"), ""))
        }
        // Both observers use viewLifecycleOwner, so they stop with the view and are attached again
        // whenever the view is recreated.
        viewModel.eventLiveData.observe(viewLifecycleOwner, Observer(AuthEventLambda(this, 2)))
        viewModel.authScreenResultLiveData.observe(viewLifecycleOwner, Observer(AuthScreenLambda(this, 2)))
    }

    /**
     * Each error in the result is handled on its own, so several errors can show several dialogs.
     * Every dialog here logs out when confirmed.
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

    override fun setToolbarTopMargin(state: Int) {}

    companion object {
        /**
         * This array drives the granted-permission check in takePhotoWithPermission.
         */
        val PERMISSIONS = arrayOf("android.permission.CAMERA")

        /**
         * The parcelable goes in slot 0; sharedEvent reads the SharedEvent from that same slot.
         */
        fun newInstance(se: Parcelable): AuthFragment {
            val fragment = AuthFragment()
            setArgs(fragment, SingleValueArgs(se, 0))
            return fragment
        }

        /**
         * The command names the argument AuthFragment starts from, so "need_call" opens the
         * need-to-call flow; without a command the usual start-up routing runs.
         */
        fun newInstanceWithOptionalArgs(cmd: String? = null): AuthFragment {
            val fragment = AuthFragment()
            fragment.arguments = Bundle().apply { cmd?.let { putString(it, it) } }
            return fragment
        }

        fun showBranchesAndAtms(fragment: AuthFragment) = fragment.openBranchesAndAtms()

        /** "Go to the bank" on an onboarding error screen opens the branches. */
        fun onGoToBankClick(fragment: AuthFragment) = fragment.openBranchesAndAtms()

        fun create(firstValue: String? = null, secondValue: String? = null): AuthFragment {
            val fragment = AuthFragment()
            setArgs(fragment, TwoValueArgs(1, firstValue, secondValue))
            return fragment
        }
    }
}
