/*
 * Shows the documents of a credit-card form as tappable cards and, when the form carries
 * certificate data, builds and stores an X.509 certificate for the key pair held by the
 * activity-scoped view model. newInstance packs the form, a back-step flag and an optional design
 * into the arguments, and onViewCreated reads them back. onViewCreated sets up observers and loads
 * messengers, builds the certificate, then configures back navigation, title, buttons and one card
 * per file in a fixed type order. Tapping a card opens SignaturePdfFragment for that file's URL,
 * and failed results reach onError, which picks a dialog or an error screen by error type.
 */
package com.bank

import org.bouncycastle.asn1.x500.style.BCStyle
import org.bouncycastle.asn1.x500.X500NameBuilder
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.cert.X509v3CertificateBuilder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.auth.FilesData
import com.bank.domain.model.auth.FilesDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.model.opencreditcard.Form
import com.bank.domain.model.profile.Profile
import com.google.android.material.card.MaterialCardView
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.math.BigInteger
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Also acts as the messenger sheet's listener: onMessengerClick passes the chosen messenger id
 * straight to signViewModel.
 */
class PdfDocsListCreditCardFragment :
    BaseFragment(R.layout.fragment_pdfdocs_list_credit_card),
    MessengerBottomSheetDialog.MessengerListener {

    /**
     * Scoped to the activity, so the key pair and rsaKeys are shared with other fragments of the
     * same activity, while the other two view models live only as long as this fragment.
     */
    private val docsViewModel: CardViewModel2 by activityViewModel()
    private val signViewModel: CardViewModel by viewModel()
    private val messengerViewModel: ProfileViewModel by viewModel()

    /**
     * Set to the first entry of a successful profile result; stays null on other statuses, and
     * becomes null if the successful list is empty.
     */
    var profile: Profile? = null

    var messengers = emptyList<Messenger>()

    val binding by viewBinding(PdfDocsListCreditCardBinding::bind)

    /**
     * Emptied by the decline button.
     */
    val filesData = ArrayList<FilesData>()
    /**
     * Both are filled in onViewCreated only when the form has certificateData; otherwise they stay
     * null.
     */
    var privateKey: PrivateKey? = null
    var certificate: X509Certificate? = null

    var pending = false
    var initialized = false
    /**
     * The JVM name keeps the generated property setter from clashing with
     * setListener(CertificateHolder), since nullability does not change the JVM signature.
     */
    @set:JvmName("setListenerValue")
    var listener: CertificateHolder? = null

    fun setListener(listener: CertificateHolder) {
        this.listener = listener
    }

    override fun setNextButtonText() {
        binding.btnSign.text = getString(R.string.pdf_docs)
        binding.btnDecline.text = getString(R.string.require_location_btn_decline)
    }

    override fun onMessengerClick(mainMessengerId: String) {
        signViewModel.setMainMessenger(mainMessengerId)
    }

    /**
     * Observers and loadMessengers run even without a form; everything after the arguments lookup
     * runs only when a Form was passed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        messengerViewModel.profile.observe(viewLifecycleOwner) {
            if (it.status == Result.Status.SUCCESS) {
                profile = it.data?.firstOrNull()
            }
        }
        // Each emission of selection data is handed to a new CallbackDispatcher3 built for this
        // fragment.
        signViewModel.selectionData.observe(viewLifecycleOwner) { CallbackDispatcher3(this, 19)(it) }

        signViewModel.loadMessengers()

        arguments?.getParcelable<Form>(EXTRA_FORM)?.let { form ->
            // Issue a client certificate valid for 10 years and store it
            form.certificateData?.let { certData ->
                val issuerData = certData.issuer
                val subjectData = certData.subject

                // The signer is built from this same private key, so the certificate is signed
                // with the key whose public half it carries, while the issuer name comes from
                // certData.issuer.
                privateKey = docsViewModel.getPrivateKey()

                val publicKey = docsViewModel.getPublicKey()
                val publicKeyInfo = SubjectPublicKeyInfo.getInstance(ASN1Sequence.getInstance(publicKey.encoded))
                val sigGen = ContentSignerBuilder().build(privateKey)
                // Validity starts now and Calendar.add moves the end by ten calendar years, so a
                // start on the 3rd of a month ends on the 3rd of the same month ten years later.
                val startDate = Calendar.getInstance()
                val endDate = Calendar.getInstance()
                endDate.add(Calendar.YEAR, 10)

                // Names keep the RDN order in which they are added: issuer C, ST, O, L,
                // SERIALNUMBER.
                val x500NameBuilderIssuer = X500NameBuilder(BCStyle.INSTANCE)
                x500NameBuilderIssuer.addRDN(BCStyle.C, issuerData.countryName)
                x500NameBuilderIssuer.addRDN(BCStyle.ST, issuerData.stateOrProvinceName)
                x500NameBuilderIssuer.addRDN(BCStyle.O, issuerData.organizationName)
                x500NameBuilderIssuer.addRDN(BCStyle.L, issuerData.localityName)
                x500NameBuilderIssuer.addRDN(BCStyle.SERIALNUMBER, issuerData.serialNumber)

                val issuerDN = x500NameBuilderIssuer.build()

                // Subject name order: C, CN, SURNAME, GIVENNAME, PSEUDONYM, SERIALNUMBER, T, O,
                // OU, ST, L.
                val x500NameBuilderSubject = X500NameBuilder(BCStyle.INSTANCE)
                x500NameBuilderSubject.addRDN(BCStyle.C, subjectData.countryName)
                x500NameBuilderSubject.addRDN(BCStyle.CN, subjectData.commonName)
                x500NameBuilderSubject.addRDN(BCStyle.SURNAME, subjectData.surname)
                x500NameBuilderSubject.addRDN(BCStyle.GIVENNAME, subjectData.givenName)
                x500NameBuilderSubject.addRDN(BCStyle.PSEUDONYM, subjectData.pseudonym)
                x500NameBuilderSubject.addRDN(BCStyle.SERIALNUMBER, subjectData.serialNumber)
                x500NameBuilderSubject.addRDN(BCStyle.T, subjectData.title)
                x500NameBuilderSubject.addRDN(BCStyle.O, subjectData.organizationName)
                x500NameBuilderSubject.addRDN(BCStyle.OU, subjectData.organizationalUnitName)
                x500NameBuilderSubject.addRDN(BCStyle.ST, subjectData.stateOrProvinceName)
                x500NameBuilderSubject.addRDN(BCStyle.L, subjectData.localityName)

                val subjectDN = x500NameBuilderSubject.build()

                val rsaKeys = docsViewModel.rsaKeys
                val serialNumCert = rsaKeys.serialNumber
                var serialNum: BigInteger
                // On the first run a random non-negative 64-bit serial (0 to 2^64-1) is drawn and
                // saved as a decimal string; later runs parse that string, so every rebuilt
                // certificate keeps the same serial. A stored value that is not decimal makes
                // BigInteger throw NumberFormatException.
                if (serialNumCert.isNullOrEmpty()) {
                    serialNum = BigInteger(64, SecureRandom())
                    rsaKeys.saveSerialNumber(serialNum.toString())
                } else {
                    serialNum = BigInteger(serialNumCert)
                }


                val certGen = X509v3CertificateBuilder(
                    issuerDN,
                    serialNum,
                    startDate.time,
                    endDate.time,
                    subjectDN,
                    publicKeyInfo
                )

                val certHolder = certGen.build(sigGen)
                // The DER encoding is saved as single-line Base64 because of NO_WRAP.
                certificate = JcaX509CertificateConverter().getCertificate(certHolder)
                docsViewModel.rsaKeys.saveCertificate(
                    Base64.encodeToString(
                        certificate?.encoded,
                        Base64.NO_WRAP
                    )
                )
            }

            val design = arguments?.getParcelable<Design>(EXTRA_DESIGN)

            // A missing flag counts as false, which hides the back arrow.
            when (arguments?.getBoolean(EXTRA_IS_BACK_STEP) ?: false) {
                true -> {
                    binding.ivBack.setOnClickListener { activity?.onBackPressed() }
                    // The callback is bound to the view lifecycle; it disables itself before
                    // calling onBackPressed so the dispatcher passes the press on to the next
                    // handler instead of re-entering this callback.
                    requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        object : OnBackPressedCallback(true) {
                            override fun handleOnBackPressed() {
                                isEnabled = false
                                activity?.onBackPressed()
                            }
                        })
                }

                else -> binding.ivBack.hide()
            }

            binding.ivLogo.loadImage(form.image)
            binding.tvFormTitle.text = form.title

            // Only set when present; otherwise the layout's own text stays.
            form.description?.let(binding.tvDescription::setText)

            // Buttons and the document list are only set up when the form has a files list.
            form.files?.let { files ->
                binding.btnSign.setOnClickListener {
                    signDocuments(files)
                }
                binding.btnDecline.setOnClickListener {
                    filesData.clear()
                }

                // The design radius is converted through MiscUtils.scaleByDensity and then
                // truncated to whole pixels.
                design?.buttonCornerRadius?.let {
                    binding.btnSign.cornerRadius =
                        MiscUtils.scaleByDensity(resources, it.toFloat()).toInt()
                    binding.btnDecline.cornerRadius =
                        MiscUtils.scaleByDensity(resources, it.toFloat()).toInt()
                }
                // One parsed colour fills the sign button and outlines and colours the text of the
                // decline button.
                design?.let { GraphicsUtils.parseButtonColor(it, BankUtils) }?.let {
                    binding.btnSign.backgroundTintList = ColorStateList.valueOf(it)
                    binding.btnDecline.strokeColor = ColorStateList.valueOf(it)
                    binding.btnDecline.setTextColor(it)
                }

                initLayoutConstructor(files)
            }
        }
    }

    /**
     * Inflates with llItemDoc as parent but attachToRoot false, so the card gets that container's
     * layout params and is then added once at the end; the card's tag holds its FilesDomain.
     */
    private fun initDocumentLayout(
        it: FilesDomain
    ) {
        val docItem = layoutInflater.inflate(
            R.layout.item_pdf_doc_new_design,
            binding.llItemDoc,
            false,
        )
        val mcvDocItem = docItem.findViewById<MaterialCardView>(R.id.mcvDocItem)
        val tvDocName = docItem.findViewById<TextView>(R.id.tvDocName)
        val ivLogo = docItem.findViewById<ImageView>(R.id.ivLogo)

        tvDocName.text = it.title
        it.image?.let {
            ivLogo.loadImage(it)
        }

        mcvDocItem.tag = it
        // The click lambda's own parameter is ignored, so it refers to the FilesDomain passed in;
        // a file without a url does nothing on tap.
        mcvDocItem.setOnClickListener { _ ->
            it.url?.let { url ->
                replaceWithLeftAnimation(
                    SignaturePdfFragment.newInstance(pdfUrl = url, title = it.title, designInfo = null)
                )
            }
        }

        binding.llItemDoc.addView(mcvDocItem)
    }

    private fun signDocuments(files: List<FilesDomain>) {
        pending = true
    }

    /**
     * Each error in the list is handled separately, so several errors can open several dialogs,
     * and each unrecognised entry passes the whole error to super again.
     */
    override fun onError(error: Result.Error) {
        error.errors.forEach {
            when (it) {
                is ProtocolError -> {
                    val errorMsg =
                        it.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        message = errorMsg,
                        onClose = {
                            activity?.onBackPressed()
                        }
                    )
                }

                is Error500 -> {
                    // The flag decides between the full server-error screen and a dialog that
                    // closes without navigating.
                    if (it.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = (it.message ?: getString(R.string.error_500)),
                            onClose = { }
                        )
                    }
                }

                // ErrorIo is matched by equality, not by type.
                ErrorIo -> {
                    val errorMsg = getString(R.string.error_no_internet_connection)
                    showErrorDialog(
                        message = errorMsg,
                        onClose = {
                            activity?.onBackPressed()
                        }
                    )
                }

                else -> super.onError(error)
            }
        }
    }

    /**
     * Cards are ordered AGR_LOAN, PASSP_PRODUCT, AGR_BANK_ACC_ADD, then any other type; sortedBy
     * is stable, so [X, AGR_BANK_ACC_ADD, AGR_LOAN, Y] becomes [AGR_LOAN, AGR_BANK_ACC_ADD, X, Y].
     */
    private fun initLayoutConstructor(data: List<FilesDomain>) {
        data.sortedBy { form ->
            when (form.type) {
                "AGR_LOAN" -> 1
                "PASSP_PRODUCT" -> 2
                "AGR_BANK_ACC_ADD" -> 3
                else -> 4
            }
        }.forEach {
            initDocumentLayout(
                it = it
            )

        }
    }

    override fun setToolbarTopMargin(topDelta: Int) {
        binding.clToolBar.setMargins(top = topDelta)
    }

    private fun createPdfFile(type: String): File {
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val fileName = when (type) {
            "AGR_LOAN" -> "creditContract_${timestamp}"
            "PASSP_PRODUCT" -> "passportProduct_${timestamp}"
            "AGR_BANK_ACC_ADD" -> "rkoContract_${timestamp}"
            else -> "PDF_${timestamp}_"
        }
        val storageDir: File = requireContext().filesDir

        return File.createTempFile(
            fileName, /* prefix */
            ".pdf", /* suffix */
            storageDir      /* directory */
        )
    }

    /**
     * Argument keys shared by newInstance and onViewCreated.
     */
    companion object {
        const val EXTRA_FORM = "EXTRA_FORM"
        const val EXTRA_DESIGN = "EXTRA_DESIGN"
        const val EXTRA_IS_BACK_STEP = "EXTRA_IS_BACK_STEP"

        /**
         * The design may be null; onViewCreated then leaves the buttons' radius and colours as
         * laid out.
         */
        fun newInstance(form: Form, isBackStep: Boolean, design: Design?) = PdfDocsListCreditCardFragment().apply {
            arguments = bundleOf(
                EXTRA_FORM to form,
                EXTRA_IS_BACK_STEP to isBackStep,
                EXTRA_DESIGN to design
            )
        }
    }
}
