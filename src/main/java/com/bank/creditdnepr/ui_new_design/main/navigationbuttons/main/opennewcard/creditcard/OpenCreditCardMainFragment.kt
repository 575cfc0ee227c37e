/*
 * Runs a multi-step credit-card application inside a container fragment, one child screen per
 * form. showNextScreen walks the forms list by currentStepIndex, picks a child fragment by form id
 * and gives it a listener object built with this fragment. When the index has passed the last
 * form, it sends the collected answers, signature, device and file data through getActualStepCC
 * instead. putAnswer records one answer and then moves on to the next step. Errors published by
 * the shared CardViewModel2 are turned here into dialogs, an error screen or navigation.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.bank.ActionListener
import com.bank.BackAction
import com.bank.BaseContainerFragment
import com.bank.BaseFragment2
import com.bank.CardViewModel2
import com.bank.CertificateHolder
import com.bank.ConfirmAmountCreditCardFragment
import com.bank.ConsentFormFragment
import com.bank.CreditCardLocationFragment
import com.bank.DesignViewModel
import com.bank.DeviceInfo
import com.bank.NavigationAction
import com.bank.NavigationHelper
import com.bank.ErrorScreenType
import com.bank.FormField
import com.bank.OpenCreditCardSwitchFormFragment
import com.bank.OpenCreditCardWaitingFragment
import com.bank.PdfDocsListCreditCardFragment
import com.bank.PersonalInfoEditTextFormFragment2
import com.bank.PersonalInfoFragment
import com.bank.PopBackStackAction2
import com.bank.TaskCompleteListener
import com.bank.TaskResultHandler
import com.bank.WaitingFragmentListener
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.auth.FilesData
import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.limits.Field
import com.bank.domain.model.limits.SendSignFiles
import com.bank.domain.model.opencreditcard.Form
import com.bank.domain.model.opencreditcard.OpenCreditCardActualStep
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OpenCreditCardMainFragment : BaseContainerFragment() {

    /**
     * Activity-scoped through Koin, so the same instance is shared with the activity and any other
     * fragment that uses activityViewModel; geoViewModel below belongs to this fragment only.
     */
    val cardViewModel: CardViewModel2 by activityViewModel()
    private val geoViewModel: DesignViewModel by viewModel()
    /**
     * Forms are shown in list order; currentStepIndex is the position of the next form to show,
     * and a value equal to forms.size means every form has been shown.
     */
    val forms = mutableListOf<Form>()
    var currentStepIndex = 0
    /**
     * Keyed by form id through putAnswer; a second answer for the same id overwrites the first, so
     * only the latest value is sent.
     */
    val answers = mutableMapOf<String, String>()
    var autoWorkTypes: List<AutoWorkTypeDomain>? = null
    var autoWorkType: AutoWorkTypeDomain? = null
    var isPreviewMode: Boolean = false
    var secondarySignature: String? = null
    var livingInfo: LivingInfoDomain? = null
    var clientNumber: String? = null
    var type: String? = null
    var productId: String? = null
    var encodedSignature: String? = null
    var requestId: String? = null
    var deviceInfo: DeviceInfo? = null
    var files: ArrayList<FilesData>? = null
    var design: Design? = null
    var source: String? = null
    /**
     * Starts empty; showNextScreen compares it with "credit_card_geo" to decide whether each Field
     * also carries the device info.
     */
    var currentScreen = ""
    var fieldValue: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        design = arguments?.getParcelable("EXTRA_SCREEN_DESIGN")
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed;
        // values that are not Result.Error are ignored.
        cardViewModel.error.observe(viewLifecycleOwner, { data -> (data as? Result.Error)?.let { error -> onError(error) } })
        geoViewModel.subscribeDesignRoom()
        val openCreditCardStep = arguments?.getParcelable<OpenCreditCardActualStep>("EXTRA_OPEN_CREDIT_CARD_SCREEN")
        // Only runs when the argument is present, and then publishes the initial step to every
        // observer of stepResult.
        if (openCreditCardStep != null) cardViewModel.stepResult.value = Result.success(openCreditCardStep)
    }

    /**
     * Each error in the list is handled on its own, so one Result.Error holding several entries
     * can open several dialogs.
     */
    override fun onError(error: Result.Error) {
        for (errorDomain in error.errors) {
            when (errorDomain) {
                is ProtocolError -> showErrorDialog(
                    message = errorDomain.message ?: getString(R.string.error_message),
                    designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius),
                    onClose = { NavigationAction(this, 15)() })
                is Error500 -> if (errorDomain.isShowErrorScreen) NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                else showErrorDialog(
                    message = errorDomain.message ?: getString(R.string.error_500),
                    designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius),
                    onClose = { requireActivity().finish() })
                ErrorIo -> showErrorDialog(
                    message = getString(R.string.error_no_internet_connection),
                    designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius),
                    onClose = { PopBackStackAction2(this, 9)() })
                else -> super.onError(error)
            }
        }
    }

    /**
     * The parameter only decides whether the delayed cleanup runs; the field this.isPreviewMode
     * decides add versus replace and is passed to the child fragments.
     */
    fun showNextScreen(isPreviewMode: Boolean?) {
        // With no forms, nothing is shown or sent and the index stays where it is.
        if (forms.isEmpty()) return
        // Example: with three forms, the first three calls show forms 0 to 2 and leave the index
        // at 3, so the fourth call sends the request; the index is not advanced here, so every
        // later call sends it again.
        if (currentStepIndex >= forms.size) {
            cardViewModel.getActualStepCC(requestId = requestId, type = type, productId = productId,
                openCreditCardStep = currentScreen, deviceInfo = deviceInfo?.toDomainModel(), source = source,
                fields = answers.map {
                    Field(
                        it.key,
                        it.value.toString(),
                        livingInfo,
                        deviceInfo = if (currentScreen == "credit_card_geo") deviceInfo?.toDomainModel() else null,
                        clientNumber = clientNumber,
                        files = files?.map { file ->
                            SendSignFiles(file.title, file.content, file.url, file.type, file.contractID, file.tariffId)
                        },
                        fieldValue = fieldValue
                    )
                }, signature = encodedSignature, signature2 = secondarySignature
            )
            // Returning here skips the index increment and the preview cleanup.
            return
        }
        try {
            val form = forms[currentStepIndex]
            // The signature is rebuilt before each form is shown, so encodedSignature holds the
            // key that was current at the last step shown.
            encodedSignature = encodeSignature()
            val fragment: BaseFragment2? = when (form.id) {
                "date_start_in_company", "main_income", "submit_amount", "total_exp", "email", "company_name" -> {
                    // productId and type are read again from the arguments only when one of these
                    // six forms is shown.
                    productId = arguments?.getString("EXTRA_PRODUCT_ID")
                    type = arguments?.getString("EXTRA_TYPE")
                    PersonalInfoEditTextFormFragment2.newInstance(
                        form,
                        this.isPreviewMode,
                        autoWorkType,
                        design
                    ).apply { setListener(TaskResultHandler(2, form.id, this@OpenCreditCardMainFragment)) }
                }
                "relevant_fact_address" -> OpenCreditCardSwitchFormFragment.newInstance(form, this.isPreviewMode, design).apply { setListener(TaskCompleteListener(this@OpenCreditCardMainFragment, form.id)) }
                "family_status", "employment_type", "kind_activity", "education", "position", "birth_place" -> PersonalInfoFragment.newInstance(
                    form,
                    autoWorkType,
                    this.isPreviewMode,
                    design
                ).apply { setListener(FormField(form.id, this@OpenCreditCardMainFragment)) }
                "need_geo" -> CreditCardLocationFragment.newInstance(form, this.isPreviewMode, design).apply { setListener(ActionListener(this@OpenCreditCardMainFragment, form.id)) }
                "waiting_permission", "documents_signed", "account_opened", "credit_card_waiting_documents_check", "waiting_documents_check", "waiting_generate_documents" ->
                    OpenCreditCardWaitingFragment.newInstance(form, this.isPreviewMode, design).apply { setListener(WaitingFragmentListener(this@OpenCreditCardMainFragment)) }
                "consent" -> ConsentFormFragment.newInstance(form, this.isPreviewMode, design).apply { setListener(TaskCompleteListener(this@OpenCreditCardMainFragment, form.id)) }
                "sign_documents" -> PdfDocsListCreditCardFragment.newInstance(form, this.isPreviewMode, design).apply { setListener(CertificateHolder(this@OpenCreditCardMainFragment, form.id)) }
                "credit_card_result" -> ConfirmAmountCreditCardFragment.newInstance(form, this.isPreviewMode).apply { setListener(BackAction(this@OpenCreditCardMainFragment, form.id)) }
                else -> null
            }
            // Preview mode adds fragments on top of each other, while the normal flow replaces the
            // one already shown.
            if (fragment != null) {
                if (this@OpenCreditCardMainFragment.isPreviewMode) addFragment(fragment)
                else replaceFragment(this, fragment)
            } else {
                // An unknown form id ends the activity.
                requireActivity().finish()
            }
        } catch (e: Exception) {
            // Any exception while building or showing the child ends the activity, and the
            // increment below still runs.
            requireActivity().finish()
        }
        // The index moves on even after finish has been called.
        currentStepIndex++
        if (isPreviewMode == true) lifecycleScope.launch {
            // The wait runs in lifecycleScope, so it is cancelled if this fragment is destroyed
            // before 400 ms have passed.
            delay(400)
            // keep only the fragment currently shown in the container
            val fragment = childFragmentManager.findFragmentById(R.id.clFragmentContainer)
            val transaction = childFragmentManager.beginTransaction()
            // Every child fragment except the one now in clFragmentContainer is removed in a
            // single transaction.
            childFragmentManager.fragments.forEach { if (it != fragment) transaction.remove(it) }
            transaction.commit()
        }
    }

    /**
     * Asks the view model to prepare the key first, then writes each byte of its encoded form as a
     * signed decimal with no separator and URL-encodes the result. Example: bytes 12, -5, 7 give
     * "12-57".
     */
    private fun encodeSignature(): String {
        cardViewModel.prepareSignature()
        val signatureBytes = cardViewModel.signatureKey?.encoded
        return URLEncoder.encode(signatureBytes?.joinToString("") { it.toByte().toString() }, "UTF-8")
    }

    /**
     * Left empty, so no top inset is applied to a toolbar here.
     */
    override fun setToolbarTopMargin(inset: Int) = Unit

    /** Offers the downloaded declaration PDF to other apps through the app's FileProvider. */
    fun shareFile(file: File) {
        // The authority is the package name plus ".provider", and it must match a FileProvider
        // declared in the app manifest.
        val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Without this flag the receiving app cannot read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The chooser has no title.
        startActivity(Intent.createChooser(intent, null))
    }

    /** Opens the page the flow hands over in the browser. */
    fun openWebPage(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        fun newInstance(
            screen: OpenCreditCardActualStep,
            type: String?,
            productId: String?,
            design: Design?
        ): OpenCreditCardMainFragment = OpenCreditCardMainFragment().apply {
            // These keys must match the ones read in onViewCreated and showNextScreen.
            arguments = Bundle().apply {
                putParcelable("EXTRA_OPEN_CREDIT_CARD_SCREEN", screen)
                putString("EXTRA_TYPE", type)
                putString("EXTRA_PRODUCT_ID", productId)
                putParcelable("EXTRA_SCREEN_DESIGN", design)
            }
        }

        /**
         * Stores the answer and then advances with a null preview flag, so the cleanup coroutine
         * in showNextScreen never starts from here. Example: putAnswer(f, "email", "a@b") with
         * forms.size 2 and index 1 shows form 1; a further call then sends both answers.
         */
        fun putAnswer(fragment: OpenCreditCardMainFragment, key: String, value: String) {
            fragment.answers[key] = value
            fragment.showNextScreen(null)
        }
    }
}
