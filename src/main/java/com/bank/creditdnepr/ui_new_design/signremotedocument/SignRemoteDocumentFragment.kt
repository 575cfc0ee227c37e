/*
 * Runs a screen where the user enters an e-mail address and then signs a remote document with a
 * locally generated key pair. onViewCreated reads the arguments that decide whether an e-mail is
 * required and that supply the screen issue and agreement id sent with every request. Debounced
 * text changes from the e-mail field reach validateEmail, which enables the sign button and
 * rebinds its click. Pressing it with a new address generates keys and sends the certificate.
 * Pressing it with the already confirmed address signs the document bytes and sends them with the
 * certificate. showErrors routes view model errors by their type.
 */
package com.bank.creditdnepr.ui_new_design.signremotedocument

import android.os.Bundle
import android.util.Base64
import android.util.Patterns
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bank.ActionLambda
import com.bank.AuthButtonClickHandler
import com.bank.BackClickListener
import com.bank.BaseFragment2
import com.bank.CallbackDispatcher15
import com.bank.ContinueButtonListener
import com.bank.DebouncedEmailCollector
import com.bank.DeviceInfoCollector
import com.bank.EmailChangeFlowCollector
import com.bank.ErrorHandler2
import com.bank.FragmentSignRemoteDocumentBinding
import com.bank.PopBackStackAction2
import com.bank.ErrorScreenType
import com.bank.NavigationHelper
import com.bank.ShareDocumentClickListener
import com.bank.SignRemoteDocumentViewModel
import com.bank.ResultCallback2
import com.bank.ResultHandlers
import com.bank.SignatureUtils
import com.bank.StringUtils3
import com.bank.TextChangeFlowFactory
import com.bank.UiCallback2
import com.bank.ViewUtils
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.card.DeclarationDomain
import com.bank.MiscUtils
import com.bank.viewBinding
import com.rebbix.telviro.R
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.net.URLEncoder
import java.security.PrivateKey
import java.security.cert.X509Certificate

class SignRemoteDocumentFragment :
    BaseFragment2(R.layout.fragment_sign_remote_document),
    ErrorHandler2,
    ContinueButtonListener {

    val binding by viewBinding(FragmentSignRemoteDocumentBinding::bind)
    val viewModel: SignRemoteDocumentViewModel by viewModel()

    // E-mail domains that are not accepted
    private val blockedDomainRegex = Regex("^.*(\\.ru|\\.su|\\.рф|\\.by|\\.бел)$", RegexOption.IGNORE_CASE)

    /**
     * When false, an empty e-mail still enables the sign button; when true, an empty field
     * disables it and shows the invalid-address hint.
     */
    private var needEmail = false
    var documentFile: File? = null
    /**
     * Holds the address for which a certificate was last sent; validateEmail compares the current
     * input with it to choose between requesting a certificate and signing.
     */
    var confirmedEmail: String? = null
    var privateKey: PrivateKey? = null
    var certificate: X509Certificate? = null
    var declaration: DeclarationDomain? = null
    /**
     * Missing arguments leave these empty; both are passed unchanged to sendCertificate and
     * sendSignCurrencyPdf.
     */
    private var screenIssue: String = ""
    private var agreementId: String = ""

    override fun setNextButtonText() {
        binding.tvEmailTitle.text = getString(R.string.sign_doc_email_title)
        binding.tvToolbarTitle.text = getString(R.string.sign_document)
        binding.btnSign.text = getString(R.string.sign_doc_confirme)
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        needEmail = arguments?.getBoolean("EXTRA_IS_NEED_EMAIL") ?: false
        screenIssue = arguments?.getString("EXTRA_SCREEN_ISSUE").orEmpty()
        agreementId = arguments?.getString("EXTRA_AGREEMENT_ID").orEmpty()
        // The observers are tied to viewLifecycleOwner, so they stop receiving states once the
        // view is destroyed.
        viewModel.profileState.observe(
            viewLifecycleOwner,
            Observer { UiCallback2(this, 2)(it) }
        )
        viewModel.declarationState.observe(
            viewLifecycleOwner,
            Observer { CallbackDispatcher15(this, 26)(it) }
        )
        viewModel.fileState.observe(
            viewLifecycleOwner,
            Observer { ResultHandlers(this, 21)(it) }
        )
        viewModel.signState.observe(
            viewLifecycleOwner,
            Observer { ResultCallback2(this, 19)(it) }
        )

        with(binding) {
            ivBtnBack.setOnClickListener(BackClickListener(this@SignRemoteDocumentFragment))
            ivBtnShare.setOnClickListener(ShareDocumentClickListener(this@SignRemoteDocumentFragment))
            TextChangeFlowFactory.textChanges(binding.etEmail)
                .onEach(EmailChangeFlowCollector(this@SignRemoteDocumentFragment, this))
                .debounce(400L)
                .onEach(DebouncedEmailCollector(this@SignRemoteDocumentFragment))
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Switches the status bar to light appearance and pads the toolbar by the inset so it sits
     * below the status bar.
     */
    override fun setToolbarTopMargin(inset: Int) {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).apply {
            isAppearanceLightStatusBars = true
        }
        ViewUtils.applyPadding(binding.llToolbar, top = inset)
    }

    /**
     * Hides the progress overlay and re-runs validation on the current text, so the button state
     * and label match what is typed.
     */
    override fun release() {
        ViewUtils.hide(binding.progress.flProgress)
        validateEmail(binding.etEmail.text.toString())
    }

    // Checks the entered e-mail and sets up the sign button for it
    fun validateEmail(email: String) {
        if (StringUtils3.isEmpty(email)) {
            if (needEmail) {
                binding.tilEmail.helperText = getString(R.string.error_email_no_valid)
                applyButtonState(false, binding.btnSign)
                return
            }
            binding.tilEmail.helperText = null
        } else {
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.tilEmail.helperText = getString(R.string.error_email_no_valid)
                applyButtonState(false, binding.btnSign)
                return
            } else if (blockedDomainRegex.containsMatchIn(email)) {
                binding.tilEmail.helperText = getString(R.string.error_email_block_list)
                applyButtonState(false, binding.btnSign)
                return
            }
            binding.tilEmail.helperText = null
        }

        applyButtonState(true, binding.btnSign)

        // A new e-mail first requests a certificate; the same e-mail again signs the document
        binding.btnSign.setOnClickListener { view ->
            ViewUtils.hideKeyboard(view)

            // The listener captures this email, so each validation replaces the previous listener.
            // The button is disabled before signing, and only a later validation enables it again.
            if (email == confirmedEmail) {
                applyButtonState(false, binding.btnSign)
                documentFile?.let { file ->
                    val signedData = Base64.encodeToString(SignatureUtils.sign(
                        data = file.readBytes(),
                        certificate = certificate,
                        privateKey = privateKey
                    ), Base64.NO_WRAP)
                    // The signature and the DER-encoded certificate are both Base64 without line
                    // breaks, so each is sent as a single-line string.
                    val certData = Base64.encodeToString(certificate?.encoded, Base64.NO_WRAP)

                    viewModel.sendSignCurrencyPdf(
                        declaration?.url,
                        certData,
                        signedData,
                        DeviceInfoCollector.collectDeviceInfo(requireActivity()),
                        agreementId,
                        screenIssue,
                        confirmedEmail
                    )
                }
            } else {
                sendCertificateForEmail(email)
                // Storing the address after the request is sent means the next validation of the
                // same text labels the button as confirm and routes the next press to signing.
                confirmedEmail = email
            }

            // Focus is cleared 400 ms after the keyboard is hidden.
            view.postDelayed({
                ViewUtils.clearFocus(view)
            }, 400)
        }

        // The label follows the branch a press would take: confirm for the confirmed address,
        // refresh for any other.
        binding.btnSign.setText(getString(
            if (email == confirmedEmail) {
            R.string.sign_doc_confirme
        } else {
            R.string.sign_doc_refresh
        }))


    }

    /**
     * generateKeys must run first, because the certificate read next comes from the key pair it
     * creates. The DER bytes are hex-encoded, then URL-encoded as UTF-8, and sent with the screen
     * issue, agreement id and address.
     */
    fun sendCertificateForEmail(email: String) {
        viewModel.generateKeys()
        val cert = viewModel.certificate.encoded
        val hexString = cert?.let { MiscUtils.toHex(it) }
        val encodedCert = URLEncoder.encode(hexString, "UTF-8")
        viewModel.sendCertificate(encodedCert, screenIssue, agreementId, email)
    }

    /**
     * Hides the progress overlay and wraps the exception text in a Result.Error, so it passes
     * through the same routing as server errors.
     */
    override fun onError(e: Exception) {
        ViewUtils.hide(binding.progress.flProgress)
        showErrors(Result.Error(e.toString()))
    }

    /**
     * Each error in the list is handled on its own, so one result can open several dialogs.
     * ProtocolError and Error500 fall back to a generic string when their message is null. An
     * Error500 marked isShowErrorScreen opens the full server-error screen instead of a dialog.
     */
    override fun showErrors(error: Result.Error) {
        for (domain in error.errors) {
            if (domain is ProtocolError) {
                val message = domain.message ?: getString(R.string.error_message)
                showErrorDialog(message = message, onClose = { AuthButtonClickHandler(this, 21)() })
                continue
            }
            if (domain is Error500) {
                if (domain.isShowErrorScreen) {
                    NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    continue
                }
                val message = domain.message ?: getString(R.string.error_500)
                showErrorDialog(message = message, onClose = { ActionLambda(this, 15)() })
                continue
            }
            if (domain == ErrorIo) {
                showErrorDialog(
                    message = getString(R.string.error_no_internet_connection),
                    onClose = { PopBackStackAction2(this, 15)() }
                )
                continue
            }
            // Errors not handled here go to the base handling
            super.showErrors(error)
        }
    }

    companion object
}
