/*
 * Shows a declaration PDF and lets the user sign and send it. onViewCreated loads or creates an
 * RSA key pair and a serial number through pdfViewModel.rsaBCKeys. It then builds an X.509
 * certificate from the issuer and subject fields in the "pdf_declaration" argument, signs it with
 * that private key and stores it. Last, it starts the PDF download. The downloadState observer
 * opens the file and records it in pdfFile. Continue signs the downloaded bytes into a CMS using
 * the certificate and privateKey fields set earlier, and hands everything to savePdf. The result
 * comes back through signAndSendState. The messenger observers run alongside and do not touch the
 * signing state.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.BankUtils
import com.bank.BaseFragment2
import com.bank.ContentSignerBuilder
import com.bank.DeviceInfoProvider
import com.bank.DocumentViewModel
import com.bank.ErrorAware
import com.bank.LoadingAware
import com.bank.MessengerBottomSheetDialog
import com.bank.MessengerErrorState
import com.bank.MessengerSupportUrlState
import com.bank.MessengerViewModel
import com.bank.MiscUtils
import com.bank.NavigationHelper
import com.bank.PdfDownloadState
import com.bank.PdfSignAndSendState
import com.bank.SignatureUtils
import com.bank.enable
import com.bank.creditdnepr.databinding.FragmentNewCurrencyPdfViewBinding
import com.bank.disable
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.auth.IssuerDomain
import com.bank.domain.model.auth.SubjectDomain
import com.bank.domain.model.card.DeclarationDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.ErrorScreenType
import com.bank.scaleByDensity
import com.bank.show
import com.bank.hide
import com.bank.viewBinding
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.x500.X500NameBuilder
import org.bouncycastle.asn1.x500.style.BCStyle
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.cert.X509v3CertificateBuilder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.operator.ContentSigner
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.math.BigInteger
import java.security.Key
import java.security.KeyPair
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import androidx.core.view.updatePadding

//дизайн новый
class NewCardPdfFragment : BaseFragment2(R.layout.fragment_new_currency_pdf_view), LoadingAware, ErrorAware,
    MessengerBottomSheetDialog.MessengerListener {
    val binding by viewBinding(FragmentNewCurrencyPdfViewBinding::bind)
    /**
     * Fragment-scoped; it holds the key and serial storage (rsaBCKeys), the download, the
     * downloaded file and the sign-and-send request, and reports back through downloadState and
     * signAndSendState.
     */
    private val pdfViewModel by viewModel<DocumentViewModel>()
    /**
     * Activity-scoped, so fragments of the same activity share this instance; it handles saving
     * the main messenger and fetching the support URL.
     */
    val promoViewModel by activityViewModel<MessengerViewModel>()
    /**
     * A separate, fragment-scoped instance of the same type; it is used only to fetch the list
     * kept in messengers.
     */
    private val messengerViewModel by viewModel<MessengerViewModel>()
    /**
     * Notified before the back stack is popped, both by the toolbar back icon and by the system
     * back callback.
     */
    var listener: OnCloseListener? = null

    /**
     * Set in onViewCreated only when the declaration argument is present; otherwise it stays null
     * and is passed as null to SignatureUtils.sign.
     */
    private var certificate: X509Certificate? = null
    private var privateKey: PrivateKey? = null
    /**
     * The last file reported by a successful download; the share button reads it, a newer download
     * replaces it, and onDestroy deletes it.
     */
    var pdfFile: File? = null
    var profile: Profile? = null

    interface OnCloseListener {
        fun onClose()
    }

    /**
     * Written only by handleSuccessMessengers, with the list delivered by messengerViewModel.
     */
    var messengers: List<Messenger> = emptyList()

    /**
     * Returns null when the argument is absent; every styling call below then keeps the layout's
     * default colour and radius.
     */
    private fun getDesign(): Design? = arguments?.getParcelable("EXTRA_SCREEN_DESIGN")

    /**
     * Saves the chosen id through the shared view model; a successful save returns through
     * messengerState to onSaveMessenger, which fetches the list again.
     */
    override fun onMessengerClick(mainMessengerId: String) {
        promoViewModel.saveMainMessenger(mainMessengerId)
    }

    /**
     * Observers are registered before the fetch and download calls below, so their results reach
     * this view's handlers; the click handlers are attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val design = getDesign()
        with(binding) {
            // The tint is applied only when a colour is parsed; otherwise the button keeps its
            // layout colour.
            MiscUtils.parseColorOrNull(design?.buttonColor)?.let {
                btnContinue.backgroundTintList = ColorStateList.valueOf(it)
            }
            design?.buttonCornerRadius?.let {
                btnContinue.cornerRadius = resources.scaleByDensity(it).toInt()
            }
            // The button starts in its false state; onLoadingFinished and onLoadingFailed later
            // switch it to true.
            applyButtonState(false, btnContinue, color = MiscUtils.parseColorOrNull(design?.buttonColor))
        }

        val pdfBinding = binding
        messengerViewModel.messengersLiveData.observe(viewLifecycleOwner, ::handleMessengers)
        promoViewModel.messengerState.observe(viewLifecycleOwner, ::onSaveMessenger)
        promoViewModel.messengerDeletedState.observe(viewLifecycleOwner, ::onDeletedMessenger)
        promoViewModel.messengerSupportUrlState.observe(viewLifecycleOwner, ::onSupportUrlMessenger)
        promoViewModel.messengererrorState.observe(viewLifecycleOwner, ::onErrorMessenger)

        // The binding is captured once and passed to the handler along with each state.
        pdfViewModel.downloadState.observe(viewLifecycleOwner) { onPdfDownloadState(pdfBinding, it) }
        pdfViewModel.signAndSendState.observe(viewLifecycleOwner, ::onPdfSignAndSendState)

        // Three fetches: the first fills messengers; the other two feed the promoViewModel
        // observers registered above.
        messengerViewModel.getMessengers()
        promoViewModel.getMessengers()
        promoViewModel.getMessengersSupport()

        // All certificate work and the download happen only when this argument exists; without it,
        // certificate and privateKey stay null and no file is requested.
        arguments?.getParcelable<DeclarationDomain>("pdf_declaration")?.let { declarationDomain ->
            val issuerCertificateDomain: IssuerDomain = declarationDomain.certificate_data.issuer
            val subjectCertificateDomain: SubjectDomain = declarationDomain.certificate_data.subject

            // Stored key pair is reused, otherwise a new one is generated and saved
            val privateKeysUseCase: RsaBCKeysUseKeys = pdfViewModel.rsaBCKeys
            val privateBCKey = privateKeysUseCase.privateBCKey
            // A non-empty stored private key is decoded and reused. If it is null or empty, a new
            // pair is generated and both halves are saved.
            this.privateKey = if (!privateBCKey.isNullOrEmpty()) {
                BankUtils.decodePrivateKey(privateBCKey)
            } else {
                val keyPair: KeyPair = BankUtils.generateRsaKeyPair()
                privateKeysUseCase.saveBCKeyPair(
                    BankUtils.encodePrivateKey(keyPair.private),
                    BankUtils.encodePublicKey(keyPair.public)
                )
                keyPair.private
            }

            val publicKeysUseCase: RsaBCKeysUseKeys = pdfViewModel.rsaBCKeys
            val publicBCKey = publicKeysUseCase.publicBCKey
            // The public key is looked up on its own with the same pattern; when it is missing,
            // another pair is generated and saved, and only its public half is used here.
            val publicKey: Key = if (!publicBCKey.isNullOrEmpty()) {
                BankUtils.decodePublicKey(publicBCKey)
            } else {
                val keyPair: KeyPair = BankUtils.generateRsaKeyPair()
                publicKeysUseCase.saveBCKeyPair(
                    BankUtils.encodePrivateKey(keyPair.private),
                    BankUtils.encodePublicKey(keyPair.public)
                )
                keyPair.public
            }

            // The standard encoding of a Java public key is a DER SubjectPublicKeyInfo, so
            // re-parsing it gives the Bouncy Castle structure that the certificate builder needs.
            val subjectPublicKeyInfo = SubjectPublicKeyInfo.getInstance(
                ASN1Sequence.getInstance(publicKey.encoded)
            )
            // The certificate is signed with the same private key that later signs the document.
            val signer: ContentSigner = ContentSignerBuilder().build(privateKey)
            // Validity runs from the current moment to ten calendar years later. A new certificate
            // with a new start time is built every time this view is created.
            val notBefore = Calendar.getInstance()
            val notAfter = Calendar.getInstance()
            notAfter.add(Calendar.YEAR, 10)

            // The issuer name uses the server's issuer fields in the order C, ST, O, L,
            // SERIALNUMBER; the builder keeps this order in the encoded name.
            val issuerBuilder = X500NameBuilder(BCStyle.INSTANCE)
            issuerBuilder.addRDN(BCStyle.C, issuerCertificateDomain.countryName)
            issuerBuilder.addRDN(BCStyle.ST, issuerCertificateDomain.stateOrProvinceName)
            issuerBuilder.addRDN(BCStyle.O, issuerCertificateDomain.organizationName)
            issuerBuilder.addRDN(BCStyle.L, issuerCertificateDomain.localityName)
            issuerBuilder.addRDN(BCStyle.SERIALNUMBER, issuerCertificateDomain.serialNumber)
            val issuerDN = issuerBuilder.build()

            // The subject name is built the same way from eleven subject fields, in the order
            // listed.
            val subjectBuilder = X500NameBuilder(BCStyle.INSTANCE)
            subjectBuilder.addRDN(BCStyle.C, subjectCertificateDomain.countryName)
            subjectBuilder.addRDN(BCStyle.CN, subjectCertificateDomain.commonName)
            subjectBuilder.addRDN(BCStyle.SURNAME, subjectCertificateDomain.surname)
            subjectBuilder.addRDN(BCStyle.GIVENNAME, subjectCertificateDomain.givenName)
            subjectBuilder.addRDN(BCStyle.PSEUDONYM, subjectCertificateDomain.pseudonym)
            subjectBuilder.addRDN(BCStyle.SERIALNUMBER, subjectCertificateDomain.serialNumber)
            subjectBuilder.addRDN(BCStyle.T, subjectCertificateDomain.title)
            subjectBuilder.addRDN(BCStyle.O, subjectCertificateDomain.organizationName)
            subjectBuilder.addRDN(BCStyle.OU, subjectCertificateDomain.organizationalUnitName)
            subjectBuilder.addRDN(BCStyle.ST, subjectCertificateDomain.stateOrProvinceName)
            subjectBuilder.addRDN(BCStyle.L, subjectCertificateDomain.localityName)
            val subjectDN = subjectBuilder.build()

            val serialKeysUseCase: RsaBCKeysUseKeys = pdfViewModel.rsaBCKeys
            val storedSerialNumber = serialKeysUseCase.serialNumber
            // A stored serial is parsed as a decimal string. Otherwise a random non-negative value
            // from 0 to 2^64−1 is drawn and saved as its decimal toString(), which
            // BigInteger(String) reads back unchanged. Rebuilt certificates therefore keep the
            // same serial.
            val serialNumber: BigInteger = if (!storedSerialNumber.isNullOrEmpty()) {
                BigInteger(storedSerialNumber)
            } else {
                BigInteger(64, SecureRandom()).also {
                    serialKeysUseCase.saveSerialNumber(it.toString())
                }
            }

            // The X.509 v3 builder puts the values together and build(signer) signs the
            // to-be-signed part, producing a certificate holder.
            val certificateHolder = X509v3CertificateBuilder(
                issuerDN, serialNumber, notBefore.time, notAfter.time, subjectDN, subjectPublicKeyInfo
            ).build(signer)

            // The holder is turned into a JCA certificate; its DER bytes are stored as single-line
            // Base64 (NO_WRAP), the same encoding sent with savePdf.
            certificate = JcaX509CertificateConverter().getCertificate(certificateHolder)
            pdfViewModel.rsaBCKeys.saveCertificate(
                Base64.encodeToString(certificate?.encoded, Base64.NO_WRAP)
            )

            // The target file lives in the app's internal files directory. Its prefix carries a
            // second-resolution timestamp, and createTempFile adds a unique part before ".pdf", so
            // two downloads in the same second get different names.
            pdfViewModel.downloadFile(
                File.createTempFile(
                    "rkoContract_${SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())}",
                    ".pdf",
                    requireContext().filesDir
                ),
                declarationDomain.url
            )
        }

        with(binding) {
            // The icon is disabled for 400 ms after a tap, so a quick double tap cannot pop the
            // back stack twice; the listener is notified first.
            ivBack.setOnClickListener { clickedView ->
                clickedView.disable()
                listener?.onClose()
                requireActivity().supportFragmentManager.popBackStack()
                clickedView.postDelayed({
                    clickedView.enable()
                }, 400)
            }
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed;
            // it does the same as the icon, without the delay guard.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    listener?.onClose()
                    requireActivity().supportFragmentManager.popBackStack()
                }
            })
            btnContinue.setOnClickListener {
                // The document comes from pdfViewModel.pdfFile, not from this fragment's pdfFile
                // field. If it is null, the tap does nothing.
                pdfViewModel.pdfFile?.let { pdfFile ->
                    val documentContent = pdfFile.readBytes()

                    val cms = SignatureUtils.sign(
                        data = documentContent,
                        certificate = certificate,
                        privateKey = privateKey
                    )

                    // Both the CMS and the certificate are sent as single-line Base64.
                    val encCMS = Base64.encodeToString(
                        cms, Base64.NO_WRAP
                    )

                    val encCertificate = Base64.encodeToString(certificate?.encoded, Base64.NO_WRAP)
                    // The declaration URL is read from the arguments again, and the three string
                    // arguments may be null. Progress, success and failure come back through
                    // signAndSendState.
                    pdfViewModel.savePdf(
                        pdfUrl = arguments?.getParcelable<DeclarationDomain>("pdf_declaration")?.url,
                        encCertificate = encCertificate,
                        encCMS = encCMS,
                        deviceInfo = DeviceInfoProvider.collectDeviceInfo(requireActivity()),
                        contractaccountid = arguments?.getString("contractaccountid"),
                        screen_code = arguments?.getString("screenCode"),
                        user_email = arguments?.getString("user_email")
                    )
                }
            }
            // Shares the file from the pdfFile field. If no download has succeeded yet,
            // EXTRA_STREAM is set to null.
            ivShareLogo.setOnClickListener {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "application/pdf" // Укажите MIME-тип PDF

                // Получите URI файла PDF
                val pdfUri = pdfFile?.let { file ->
                    FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".provider",
                        file
                    )
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri)

                // Указываем заголовок
                val subject = getString(R.string.doc_open_card)

                shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)


                // A dialog appears only when the ActivityNotFoundException carries a message.
                try {
                    startActivity(Intent.createChooser(shareIntent, "Share document"))
                } catch (e: ActivityNotFoundException) {
                    e.message?.let { showErrorDialog(message = it) }
                }
            }
        }
    }

    /**
     * Only an explicit true reaches the handler; null and false are ignored.
     */
    private fun onDeletedMessenger(state: Boolean?) {
        if (state == true) {
            handleMessengerDeleted()
        }
    }

    private fun handleMessengerDeleted() {
    }

    /**
     * After a successful save, the shared view model fetches its messenger list again.
     */
    private fun onSaveMessenger(state: Boolean?) {
        if (state == true) {
            handleSaveMessenger()
        }
    }

    private fun handleSaveMessenger() {
        promoViewModel.getMessengers()
    }

    /**
     * A Success opens the returned URL; an Error is ignored.
     */
    private fun onSupportUrlMessenger(state: MessengerSupportUrlState?) {
        state?.let {
            when (state) {
                is MessengerSupportUrlState.Success -> handleSupportUrlMessenger(state.url)
                is MessengerSupportUrlState.Error -> {}
            }
        }
    }

    private fun handleSupportUrlMessenger(url: String) {
        openUrl(url)
    }

    /**
     * Any failure, including having no app that can open the URL, shows the generic error dialog.
     */
    fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            showErrorDialog(message = getString(R.string.error_message))
        }
    }

    /**
     * A Success here asks the shared view model for the support URL, which comes back to
     * onSupportUrlMessenger and opens in a browser.
     */
    private fun onErrorMessenger(state: MessengerErrorState?) {
        state?.let {
            when (state) {
                is MessengerErrorState.Success -> handleErrorMessenger()
                is MessengerErrorState.Error -> {}
            }
        }
    }

    private fun handleErrorMessenger() {
        promoViewModel.messengerSupportUrl()
    }


    private fun onPdfDownloadState(pdfBinding: FragmentNewCurrencyPdfViewBinding, state: PdfDownloadState?) {
        state?.let {
            when (it) {
                is PdfDownloadState.DownloadSuccess -> handleDownloadSuccess(pdfBinding, it.urlFile)
                is PdfDownloadState.DownloadError -> handleDownloadError(it.exception)
            }
        }
    }

    /**
     * Deletes the previous download unless it is the same file, so repeated downloads leave only
     * one file behind, then shows the new file in the viewer.
     */
    private fun handleDownloadSuccess(pdfBinding: FragmentNewCurrencyPdfViewBinding, urlFile: File) {
        pdfFile?.takeIf { it != urlFile }?.delete()
        pdfFile = urlFile
        pdfBinding.pdfViewPassportProduct.openDocument(urlFile)
    }

    /**
     * Restores the button before the error is shown, so the user can try again after dismissing
     * it.
     */
    private fun handleDownloadError(exception: Exception) {
        onLoadingFailed(exception)
        showError(CloudErrorMapper().mapToDomainErrorException(exception))
    }

    /**
     * The three states map to showing the overlay, no action, and hiding the overlay with an
     * error.
     */
    private fun onPdfSignAndSendState(state: PdfSignAndSendState?) {
        state?.let { signAndSendState ->
            when (signAndSendState) {
                is PdfSignAndSendState.SignAndSendStateIsInProgress -> handleSignAndSendIsProgress()
                is PdfSignAndSendState.SignAndSendStateSuccess -> handleSignAndSendSuccess()
                is PdfSignAndSendState.SignAndSendStateError ->
                    handleSignAndSendError(signAndSendState.exception)
            }
        }
    }

    /**
     * Only the overlay changes here; the button stays in its true state.
     */
    private fun handleSignAndSendIsProgress() {
        showContinueLoading()
    }

    private fun handleSignAndSendSuccess() {
    }

    /**
     * The overlay shown on progress is hidden first, then the button is restored and the mapped
     * error is shown.
     */
    private fun handleSignAndSendError(exception: Exception) {
        binding.layoutProgress.flProgress.hide()
        onLoadingFailed(exception)
        showError(CloudErrorMapper().mapToDomainErrorException(exception))
    }

    /**
     * The exception is not inspected; only the button is returned to its enabled style.
     */
    override fun onLoadingFailed(e: Exception) {
        with(binding) {
            applyButtonState(true, btnContinue, color = MiscUtils.parseColorOrNull(getDesign()?.buttonColor))
        }
    }

    /**
     * Each entry of the error list is handled on its own, so a list with several entries can open
     * several dialogs. Protocol, server and connection dialogs pop the back stack when dismissed.
     * An Error500 with isShowErrorScreen opens the full server-error screen instead. Any other
     * entry passes the whole error to the base class, once per unmatched entry.
     */
    override fun showError(error: Result.Error) {
        error.errors.forEach { errorDomain ->
            when (errorDomain) {
                is ProtocolError -> {
                    // The server's own message is preferred; the generic string is used only when
                    // it is null.
                    showErrorDialog(
                        message = errorDomain.message ?: getString(R.string.error_message),
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign()?.buttonColor,
                            buttonCornerRadius = getDesign()?.buttonCornerRadius
                        ),
                        cornerRadius = getDesign()?.buttonCornerRadius
                    ) {
                        parentFragmentManager.popBackStack()
                    }
                }

                is Error500 -> {
                    if (errorDomain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = errorDomain.message ?: getString(R.string.error_500),
                            designInfo = DesignInfo(
                                buttonBackgroundColor = getDesign()?.buttonColor,
                                buttonCornerRadius = getDesign()?.buttonCornerRadius
                            ),
                            cornerRadius = getDesign()?.buttonCornerRadius
                        ) {
                            parentFragmentManager.popBackStack()
                        }
                    }
                }

                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign()?.buttonColor,
                            buttonCornerRadius = getDesign()?.buttonCornerRadius
                        ),
                        cornerRadius = getDesign()?.buttonCornerRadius
                    ) {
                        parentFragmentManager.popBackStack()
                    }
                }

                else -> super.showError(error)
            }
        }
    }


    /**
     * Fills the button, description and title with the new-card document texts.
     */
    override fun setNextButtonText() {
        with(binding) {
            btnContinue.text = getString(R.string.pdf_docs)
            tvDescription.text = getString(R.string.open_new_pdf_description)
            tvTitle.text = getString(R.string.new_card_pdf_title)
        }
    }

    /**
     * Switches the status bar to dark icons and pads the toolbar by the given height, so it sits
     * below the status bar.
     */
    override fun setToolbarTopMargin(statusBarHeight: Int) {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).isAppearanceLightStatusBars =
            true
        with(binding) {
            clToolBar.updatePadding(top = statusBarHeight)
        }
    }

    /**
     * The document is shown: the progress overlay is hidden and the Continue button is put into
     * its enabled style (the [LoadingAware] "loaded" callback).
     */
    override fun onLoadingFinished() {
        with(binding) {
            layoutProgress.flProgress.hide()
            applyButtonState(true, btnContinue, color = MiscUtils.parseColorOrNull(getDesign()?.buttonColor))
        }
    }

    /**
     * Shows the progress overlay while sign-and-send runs; the button keeps its true state
     * underneath.
     */
    fun showContinueLoading() {
        with(binding) {
            layoutProgress.flProgress.show()
            applyButtonState(true, btnContinue, color = MiscUtils.parseColorOrNull(getDesign()?.buttonColor))
        }
    }

    override fun onDestroy() {
        // A configuration change keeps the file; any other destruction deletes the current
        // download.
        if (activity?.isChangingConfigurations != true) {
            pdfFile?.delete()
        }
        super.onDestroy()
    }

    /**
     * Hands the list straight to handleSuccessMessengers, which only stores it.
     */
    private fun handleMessengers(state: List<Messenger>) {
        handleSuccessMessengers(state)
    }

    private fun handleSuccessMessengers(domain: List<Messenger>) {
        messengers = domain
    }

    companion object
}
