/*
 * Shows an installment agreement document and signs it on the device. On creation the fragment
 * reads the agreement data from its arguments and asks the view model to generate a key pair. It
 * then sends the public key as URL-encoded hex with the declaration request. The declaration
 * result gives a URL from which the PDF is downloaded, and signData supplies the private key and
 * certificate. The continue button signs the PDF bytes with these and submits the Base64 signature
 * and certificate, and a bsSuccess emission pops the back stack. Errors are routed by type to
 * dialogs, a server error screen or the base handler.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.installment.sign

import com.bank.ErrorScreenType
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.view.View
import androidx.core.content.FileProvider
import com.bank.BaseFragment2
import com.bank.ContinueButtonListener
import com.bank.ErrorHandler2
import com.bank.FileReader
import com.bank.NavigationHelper
import com.bank.SignInstallmentViewModel
import com.bank.SignatureUtils
import com.bank.disable
import com.bank.DeviceInfoCollector.collectDeviceInfo
import com.bank.enable
import com.bank.hide
import com.bank.MiscUtils
import com.bank.viewBinding
import com.bank.creditdnepr.databinding.FragmentSignInstallmentNewBinding
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.onFailure
import com.bank.domain.model.onSuccess
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.DeclarationDomain
import com.rebbix.telviro.R
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.net.URLEncoder
import java.security.PrivateKey
import java.security.cert.X509Certificate
import androidx.core.view.updatePadding

class SignInstallmentNewFragment :
    BaseFragment2(R.layout.fragment_sign_installment_new),
    ErrorHandler2,
    ContinueButtonListener {

    val binding by viewBinding(FragmentSignInstallmentNewBinding::bind)
    private val viewModel: SignInstallmentViewModel by viewModel()

    /**
     * Argument parcel read under the key EXTRA_SIGN_INSTALLMENT_DATA; onViewCreated copies
     * agreementId, email, operID, transactionID and amount from it into the fields below.
     */
    @Parcelize
    data class SignInstallmentData(
        val email: String,
        val agreementId: String,
        val monthlyPayment: Double,
        val monthCountTitle: String,
        val operID: String?,
        val transactionID: String?,
        val amount: Double,
    ) : Parcelable

    private var agreementId: String = ""
    private var email: String = ""
    /**
     * The same screen code is sent with both the declaration request and the sign request.
     */
    private val screenIssue = "M_INSTALLMENT"

    var card: Card? = null
    private var transactionId: String? = null
    private var operId: String? = null
    private var amount: Double = 0.0

    /**
     * These four fields are filled asynchronously by the observers in observeViewModel, so they
     * stay null until the matching LiveData emits.
     */
    private var pdfFile: File? = null
    private var privateKey: PrivateKey? = null
    private var certificate: X509Certificate? = null
    private var declaration: DeclarationDomain? = null

    override fun setNextButtonText() = with(binding) {
        btnContinue.text = getString(R.string.sign_doc_confirme)
        tvScreenTitle.text = getString(R.string.installment_sign_title)
        tvConfirmTitile.setText(R.string.installment_sign_switch_text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeViewModel()

        // Without this parcel no keys are generated and no declaration is requested, and
        // agreementId and email keep their empty defaults.
        arguments?.getParcelable<SignInstallmentData>("EXTRA_SIGN_INSTALLMENT_DATA")
            ?.let { extra ->
                agreementId = extra.agreementId
                email = extra.email
                // Keys must exist before getPublicKey is called on the next line, so this call has
                // to come first.
                viewModel.generateKeys()
                // The public key is sent hex-encoded and URL-encoded
                val publicKeyBytes = viewModel.getPublicKey().encoded
                val publicKeyHex = URLEncoder.encode(publicKeyBytes?.let { MiscUtils.toHex(it) }, "UTF-8")
                viewModel.declarationSend(publicKeyHex, agreementId, screenIssue, email)

                transactionId = extra.transactionID
                operId = extra.operID
                amount = extra.amount
            }
    }

    override fun setToolbarTopMargin(top: Int) = with(binding) {
        clToolBar.updatePadding(top = top)
    }

    private fun observeViewModel() = with(viewModel) {
        declaration.observe(viewLifecycleOwner) { result ->
            result.onSuccess { declaration ->
                this@SignInstallmentNewFragment.declaration = declaration
                // A declaration without a URL leaves pdfFile null, and then the continue button
                // sends nothing and share attaches no stream.
                pdfFile = declaration.url?.let {
                    FileReader.retrieveFileFromUrl(
                        requireActivity(), it, binding.progress
                    )
                }
            }.onFailure { showErrors(it) }
        }

        bsSuccess.observe(viewLifecycleOwner) {
            requireActivity().supportFragmentManager.popBackStack()
        }

        // The emitted value is destructured into private key and certificate, which the continue
        // handler later uses for signing.
        signData.observe(viewLifecycleOwner) { (key, cert) ->
            this@SignInstallmentNewFragment.privateKey = key
            this@SignInstallmentNewFragment.certificate = cert
        }
    }

    /**
     * ErrorHandler2 callback: hides the progress overlay first, then shows the exception message,
     * or the PDF-render error text when the message is null.
     */
    override fun onError(e: Exception) {
        release()
        showErrors(Result.Error(e.message ?: getString(R.string.error_render_pdf)))
    }

    private fun bindListeners() = with(binding) {
        ivBack.setOnClickListener { v ->
            v.disable()
            requireActivity().supportFragmentManager.popBackStack()
            v.postDelayed({ v.enable() }, 400L)
        }

        btnContinue.setOnClickListener { v ->
            v.disable()
            btnContinue.disable()
            // Signing happens only once the PDF is downloaded; before that a tap just disables and
            // re-enables the button.
            pdfFile?.let { pdf ->
                val sign = Base64.encodeToString(
                    SignatureUtils.sign(pdf.readBytes(), certificate, privateKey),
                    Base64.NO_WRAP
                )
                // The certificate's encoded form is sent alongside the signature so the receiver
                // can check it against the same document.
                val encCert = Base64.encodeToString(certificate?.encoded, Base64.NO_WRAP)

                viewModel.signDocument(
                    declarationUrl = declaration?.url,
                    base64EncodeCert = encCert,
                    base64SignData = sign,
                    deviceInfo = collectDeviceInfo(requireActivity()),
                    agreementID = agreementId,
                    screenIssue = screenIssue,
                    email = email,
                )
            }
            // Re-enabled after 400 ms whether or not the sign request has finished.
            v.postDelayed({ v.enable() }, 400L)
        }

        ivShare.setOnClickListener { v ->
            v.disable()
            val shareIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                type = "application/pdf"
                // The authority packageName.provider must match a FileProvider declared for the
                // app, or getUriForFile throws; with no PDF the stream extra is null.
                val uri: Uri? = pdfFile?.let { file ->
                    FileProvider.getUriForFile(
                        requireContext(),
                        "${requireContext().packageName}.provider",
                        file
                    )
                }
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_SUBJECT, "Договір розстрочки")
            }
            // When no activity can handle the chooser, the exception message, if any, is shown as
            // a toast instead of crashing.
            try {
                startActivity(Intent.createChooser(shareIntent, "Share document"))
            } catch (e: ActivityNotFoundException) {
                e.message?.let { showToast(it) }
            }
            v.postDelayed({ v.enable() }, 400L)
        }
    }

    override fun release() {
        // Hides only the progress overlay; onError and the no-internet dialog both call it.
        binding.progress.flProgress.hide()
    }

    override fun showErrors(error: Result.Error) {
        // Each error in the list is handled in turn, so an unmatched entry passes the whole
        // Result.Error to the base handler once per such entry.
        return error.errors.forEach { domain ->
            when (domain) {
                is ProtocolError -> {
                    showErrorDialog(
                        message = domain.message ?: getString(R.string.error_message)
                    ) { requireActivity().supportFragmentManager.popBackStack() }
                }

                is Error500 -> {
                    // The Error500 flag chooses between the full server error screen and a
                    // dismissible dialog that pops the back stack.
                    if (domain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = domain.message ?: getString(R.string.error_500)
                        ) { requireActivity().supportFragmentManager.popBackStack() }
                    }
                }

                // ErrorIo is matched as a single object; dismissing its dialog only hides the
                // progress overlay and keeps the user on this screen, unlike the other branches.
                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection)
                    ) { release() }
                }

                else -> super.showErrors(error)
            }
        }
    }

    companion object
}
