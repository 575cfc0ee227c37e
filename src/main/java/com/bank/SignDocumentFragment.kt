/*
 * Signs a document with a key pair and certificate. When the view is created it loads or creates
 * an RSA key pair through viewModel.keys. It wraps the public key in an X.509 certificate signed
 * with the private key, then starts the PDF download or reuses a cached result. After that,
 * control runs through DocumentEvents from the view model: SignPdf builds the DocumentState kept
 * in documentState, and CheckToken, CheckStatus and Apply pass that same state back, so SignPdf
 * has to arrive first. Errors go to showErrors, and the observed design colors the continue button
 * while it is loading.
 */
package com.bank

import org.bouncycastle.asn1.x500.style.BCStyle
import org.bouncycastle.asn1.x500.X500NameBuilder
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.cert.X509v3CertificateBuilder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.core.view.updatePadding
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.auth.CertificateDateDomain
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R
import java.io.File
import java.math.BigInteger
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignDocumentFragment :
    BaseFragment2(R.layout.fragment_sign_document_new),
    ErrorHandler2,
    ContinueButtonListener
{
    // These are the argument keys: EXTRA_CERT carries a CertificateDateDomain parcelable with the
    // issuer and subject fields, and EXTRA_PDF_URL carries the document address as a String.
    companion object {
        private const val EXTRA_CERT = "EXTRA_CERT"
        private const val EXTRA_PDF_URL = "EXTRA_PDF_URL"
    }

    val binding by viewBinding(SignDocumentBinding::bind)

    private val viewModel: SignDocumentViewModel by viewModel()
    private val agreementViewModel: DesignViewModel by viewModel()
    // privateKey and certificate are set only in onViewCreated and read in handleEvent; without
    // EXTRA_CERT the certificate stays null, and every event except Error is then ignored.
    private var privateKey: PrivateKey? = null
    private var certificate: X509Certificate? = null
    private var pdfUrl: String? = null
    // This is null until a SignPdf event stores the result of signDocumentPort; the later
    // CheckToken, CheckStatus and Apply events unwrap it with !! and throw if it is still null.
    var documentState: DocumentState? = null
    // This stays null until agreementViewModel.design emits, so loading states shown before then
    // pass a null button color.
    var design: Design ?= null

    init {
        Paint().apply {
            color = Color.BLACK
            strokeWidth = 1f
        }
    }


    override fun setNextButtonText() {
        binding.apply {
            btnContinue.text = getString(R.string.deposit_agreement_approve)
            tvTitle.text = getString(R.string.re_identification_sign_title)
            swAgreement.text = getString(R.string.re_identification_sign_agreement)
        }
    }

    // Shows the progress overlay and puts the continue button into its loading look; onFailure
    // below only takes the button out of loading.
    override fun onLoading() {
        showProgress(binding.progress.flProgress)
        binding.btnContinue.setLoading(true, homeColor = design?.buttonColor.toColorOrNull())
    }

    override fun onFailure(e: Exception?) {
        binding.btnContinue.setLoading(false, homeColor = design?.buttonColor.toColorOrNull())
    }

    // Both halves of the key pair are read independently; when one is missing a new pair is
    // generated and saved, and both halves of that new pair are used.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds a self-signed certificate, valid for ten years, from the passed issuer and subject data
        arguments?.getParcelable<CertificateDateDomain>(EXTRA_CERT)?.let {
            // A stored private key is decoded only when the string is non-empty; null or empty
            // generates a fresh pair and saves both encoded halves.
            viewModel.keys.run {
                val privateBCKey = privateBCKey
                privateKey = if (!privateBCKey.isNullOrEmpty()) BankUtils.decodePrivateKey(privateBCKey)
                else {
                    val keys = BankUtils.generateRsaKeyPair()
                    saveBCKeyPair(BankUtils.encodePrivateKey(keys.private), BankUtils.encodePublicKey(keys.public))
                    keys.private
                }
            }

            // When no public key is stored, a second fresh pair is made and saved, and privateKey
            // is overwritten with its private half so that signer and certified key come from one
            // pair.
            val publicKey = viewModel.keys.run {
                val publicBCKey = publicBCKey
                if (!publicBCKey.isNullOrEmpty()) BankUtils.decodePublicKey(publicBCKey)
                else {
                    val keys = BankUtils.generateRsaKeyPair()
                    saveBCKeyPair(BankUtils.encodePrivateKey(keys.private), BankUtils.encodePublicKey(keys.public))
                    this@SignDocumentFragment.privateKey = keys.private
                    keys.public
                }
            }

            // This re-parses the encoded public key into a SubjectPublicKeyInfo, the form the
            // certificate builder takes.
            val keyInfo = SubjectPublicKeyInfo.getInstance(ASN1Sequence.getInstance(publicKey.encoded))

            // privateKey is read after both branches above, so it holds whatever key the later
            // branch left.
            val contentSigner = ContentSignerBuilder().build(privateKey)

            // Validity runs from now on the device clock to ten calendar years later; Calendar
            // clamps a start of 29 February to 28 February ten years on.
            val calendarFrom = Calendar.getInstance()
            val calendarTo = Calendar.getInstance().apply {
                add(Calendar.YEAR, 10)
            }

            val style = BCStyle.INSTANCE

            // The issuer name is built from five attributes, C, ST, O, L and SERIALNUMBER, kept in
            // the order they are added.
            val issuerBuilder = X500NameBuilder(style)

            issuerBuilder.addRDN(BCStyle.C, it.issuer.countryName)
            issuerBuilder.addRDN(BCStyle.ST, it.issuer.stateOrProvinceName)
            issuerBuilder.addRDN(BCStyle.O, it.issuer.organizationName)
            issuerBuilder.addRDN(BCStyle.L, it.issuer.localityName)
            issuerBuilder.addRDN(BCStyle.SERIALNUMBER, it.issuer.serialNumber)
            val issuer = issuerBuilder.build()

            // The subject name carries eleven attributes taken from the subject part of the passed
            // data.
            val subjectBuilder = X500NameBuilder(style)
            subjectBuilder.addRDN(BCStyle.C, it.subject.countryName)
            subjectBuilder.addRDN(BCStyle.CN, it.subject.commonName)
            subjectBuilder.addRDN(BCStyle.SURNAME, it.subject.surname)
            subjectBuilder.addRDN(BCStyle.GIVENNAME, it.subject.givenName)
            subjectBuilder.addRDN(BCStyle.PSEUDONYM, it.subject.pseudonym)
            subjectBuilder.addRDN(BCStyle.SERIALNUMBER, it.subject.serialNumber)
            subjectBuilder.addRDN(BCStyle.T, it.subject.title)
            subjectBuilder.addRDN(BCStyle.O, it.subject.organizationName)
            subjectBuilder.addRDN(BCStyle.OU, it.subject.organizationalUnitName)
            subjectBuilder.addRDN(BCStyle.ST, it.subject.stateOrProvinceName)
            subjectBuilder.addRDN(BCStyle.L, it.subject.localityName)
            val subject = subjectBuilder.build()

            // A stored non-empty decimal string is reused, so every rebuild of the certificate
            // keeps one serial. Otherwise a random non-negative value below 2^64 is drawn and
            // saved in decimal. A stored string that is not a valid integer makes BigInteger throw
            // NumberFormatException.
            val serialNumber: BigInteger = viewModel.keys.serialNumber?.takeIf { it.isNotEmpty() }?.let { BigInteger(it) } ?: BigInteger(64, SecureRandom()).also { serialNumber ->
                viewModel.keys.saveSerialNumber(serialNumber.toString())
            }

            val builder = X509v3CertificateBuilder(
                issuer,
                serialNumber,
                calendarFrom.time,
                calendarTo.time,
                subject,
                keyInfo
            )
            // Signing with contentSigner produces the certificate holder, which is converted to a
            // JCA X509Certificate for signDocumentPort.
            val holder = builder.build(contentSigner)
            certificate = JcaX509CertificateConverter().getCertificate(holder)
        }

        arguments?.getString(EXTRA_PDF_URL)?.let { url ->
            pdfUrl = url
            // The temp file gets a timestamp prefix and lives in filesDir; createTempFile adds its
            // own unique part between the prefix and ".pdf".
            File.createTempFile(
                "rkoContract_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()),
                ".pdf",
                requireContext().filesDir
            ).also {
                // A cached result skips the download: the empty temp file is deleted and the
                // cached value is posted straight to resultState.
                val cache = viewModel.getCached()
                if (cache == null) {
                    // The download runs in viewModelScope, so it keeps going if the view is
                    // destroyed.
                    viewModel.viewModelScope.launch { viewModel.downloadPdfIdentification(url, it) }
                }else{
                    it.delete()
                    viewModel.resultState.value = Result.success(cache)
                }
            }
        }

        // The back button is disabled for 400 ms after a tap so that rapid taps trigger only one
        // back press.
        binding.ivBack.setOnClickListener { backButton ->
            backButton.disable()
            requireActivity().onBackPressed()
            backButton.postDelayed({ backButton.enable() }, 400)
        }

        agreementViewModel.design.observe(viewLifecycleOwner) { design ->
            this.design = design
        }

        // Events are observed with viewLifecycleOwner, so none are handled while the view does not
        // exist.
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)

        // The design subscription starts after the design observer is attached.
        agreementViewModel.subscribeDesignRoom()

        // Continue is enabled only while the agreement switch is on. Setting the switch to checked
        // after attaching the listener enables the button at start, provided the switch was
        // unchecked before.
        binding.swAgreement.setOnCheckedChangeListener { _, isChecked ->
            binding.btnContinue.isEnabled = isChecked
        }
        binding.swAgreement.isChecked = true

    }

    // Each error in the list is handled on its own, so several errors can open several dialogs. A
    // non-fatal Error500 dialog leaves the screen when dismissed. Every unmatched entry calls
    // super.showErrors with the whole Result.Error, once per such entry.
    override fun showErrors(error: Result.Error) {
        with(error.errors) {
            forEach {
                when (it) {
                    is ProtocolError -> showErrorDialog(message = it.message ?: getString(R.string.error_message)) {}
                    is Error500 -> {
                        if (it.isShowErrorScreen) {
                            val activity = requireActivity()
                            NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, activity)
                        } else {
                            showErrorDialog(message = it.message ?: getString(R.string.error_500)) { activity?.onBackPressed() }
                        }
                    }
                    ErrorIo -> showErrorDialog(message = getString(R.string.error_no_internet_connection)) {}

                    else -> super.showErrors(error)
                }
            }
        }
    }

    // Error events are always shown; every other event needs the built certificate, which is
    // passed to the signing call as this.
    private fun handleEvent(event: DocumentEvents) {
        when (event) {
            is DocumentEvents.Error -> showErrors(event.error)
            else -> {
                certificate?.run {
                    when (event) {
                        is DocumentEvents.SignPdf -> {
                            // The DocumentState returned by signDocumentPort is changed in place
                            // first. The token is set, the digest algorithm is set when a document
                            // is present, and the signature bitmap is stored as single-line Base64
                            // (NO_WRAP). A copy then replaces printImage.
                            documentState = viewModel.signDocumentPort(
                                event.inputFile,
                                event.tmpFile,
                                privateKey!!,
                                this
                            )
                                .run {
                                    token = "TOKEN_PLACEHOLDER"

                                    document?.digestAlgorithmOid =
                                        "1.2.643.7.1.1.2.2"

                                    printImageBase64 =
                                        Base64.encodeToString(bitmap.byteArray, Base64.NO_WRAP)

                                    copy(
                                        printImage = PrintImageDTO().apply {
                                            // The stamp shows only the certificate items, titled
                                            // with apply_label, and the certificate owner name.
                                            // Login name, subject CN, image, logo, signing date
                                            // and handwritten fields are switched off, and the
                                            // handwritten texts are empty.
                                            isDisplayLoginName = false
                                            isDisplayCertificateSubjectCN = false
                                            isDisplayImage = false
                                            isDisplaySigningDate = false
                                            isDisplayOnTheRight = false
                                            isDisplayCertificateItems = true
                                            certificateItemsTitle = getString(R.string.apply_label)
                                            isDisplayCertificateOwnerName = true

                                            smsMessageNumber = ""
                                            isDisplayLogo = false
                                            handwrittenSignatureText = ""
                                            handwrittenSigningDate = ""
                                            isDisplayHandwrittenSignatureText = false
                                            isDisplayHandwrittenSigningDate = false
                                        }
                                    )
                                }
                            // documentState was assigned just above, so the !! here cannot fail on
                            // this path.
                            viewModel.signTela(documentState!!)
                        }
                        is DocumentEvents.CheckToken ->
                            viewModel.startCryptoCallable(documentState!!)
                        is DocumentEvents.CheckStatus ->
                            viewModel.startSyncCryptoCallable(documentState!!)
                        is DocumentEvents.Apply ->
                            viewModel.applyDocument(documentState!!, true)
                        is DocumentEvents.GotoSuccess -> (activity as? Navigator)?.openIdentificationSuccessFragment() ?: event.error?.let(::showErrors)
                        is DocumentEvents.GotoMain -> (activity as? Navigator)?.openMainFragment()
                        is DocumentEvents.FileUrl -> {
                            (activity as? ScreenNavigator)?.openViewDocumentFragment(
                                event.url,
                                viewLifecycleOwner.getString(AuthResponse::phoneNumber),
                                showSendButton = false
                            )
                        }

                        is DocumentEvents.File -> {
                            (activity as? ScreenNavigator)?.openViewDocumentFragment(
                                event.pdfFile,
                                viewLifecycleOwner.getString(AuthResponse::phoneNumber),
                                showSendButton = false
                            )
                        }
                        // Handled by the outer when.
                        is DocumentEvents.Error -> Unit
                    }
                }
            }
        }
    }

    // Applies the top inset as toolbar padding, so the toolbar content sits below the status bar
    // area.
    override fun setToolbarTopMargin(topPadding: Int) {
        binding.llToolbar.updatePadding(top = topPadding)
    }
}
